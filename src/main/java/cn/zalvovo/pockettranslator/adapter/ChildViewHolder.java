/*
 * Caches the views of one expandable-list child row and remembers which group and child it was
 * last bound to. EntryListAdapter creates it when a row is inflated and attaches click listeners
 * that read groupIndex and childIndex at click time. The adapter then calls bind on every
 * getChildView to refresh the text and the checked-state views.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

class ChildViewHolder {

    /**
     * Overwritten on each bind; click listeners use it with childIndex to fetch the current entry
     * from the adapter.
     */
    int groupIndex;
    int childIndex;
    /**
     * Shown together with leftLine only while the bound entry is checked.
     */
    public LinearLayout hideLayout;
    public TextView leftLine;
    final EntryListAdapter adapter;
    public TextView fromText;
    public TextView toText;
    public ImageView favButton;
    public ImageView playButton;
    public ImageView fullscreenButton;
    public ImageView moreButton;

    public ChildViewHolder(EntryListAdapter entrylistadapter, View view) {
        adapter = entrylistadapter;
        hideLayout = (LinearLayout)view.findViewById(R.id.hide_layout);
        leftLine = (TextView)view.findViewById(R.id.list_left_line);
        fromText = (TextView)view.findViewById(R.id.list_from);
        toText = (TextView)view.findViewById(R.id.list_to);
        favButton = (ImageView)view.findViewById(R.id.fav_btn);
        playButton = (ImageView)view.findViewById(R.id.play_btn);
        fullscreenButton = (ImageView)view.findViewById(R.id.fullscreen_btn);
        moreButton = (ImageView)view.findViewById(R.id.more_btn);
    }

    /**
     * Takes the child index before the group index, as WordViewHolder.bind does. Both
     * branches set both views, so recycled rows keep no old state.
     */
    public void bind(LibraryEntry libraryentry, int childIndex, int groupIndex) {
        // Stored before the views are set, so listeners attached to this holder resolve to the
        // newly bound row.
        this.childIndex = childIndex;
        this.groupIndex = groupIndex;
        fromText.setText(libraryentry.chinese);
        toText.setText(libraryentry.foreignLanguage);
        if (libraryentry.checked) {
            leftLine.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            leftLine.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
            return;
        }
    }
}
