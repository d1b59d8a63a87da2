/*
 * Carries one int, the item, through view state saving on top of the superclass state.
 * writeToParcel writes the super state first and then the int, and the Parcel constructor reads
 * them back in that same order.
 */
package org.quatetix.library.views.slidingmenu;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {

    public static final Creator<SavedState> CREATOR = new SavedStateCreator();
    private final int mItem;

    SavedState(Parcel in) {
        super(in);

        mItem = in.readInt();
    }

    public SavedState(final Parcelable superState, final int item) {
        super(superState);

        mItem = item;
    }

    public int getItem() {
        return mItem;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        out.writeInt(mItem);
    }
}
