/*
 * Parcelable creator used as SavedState.CREATOR; it rebuilds a SavedState from a parcel and
 * allocates typed arrays of the requested size.
 */
package org.quatetix.library.views.slidingmenu;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator implements Parcelable.Creator<SavedState> {

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }

}
