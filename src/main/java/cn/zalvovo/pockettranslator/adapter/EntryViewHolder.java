/*
 * Caches the views of one search-result row and records which position it is showing. The
 * adapter's click listeners read position from the holder when clicked, and bind keeps it current
 * as rows are recycled.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.LibraryEntry;

class EntryViewHolder {

    final SearchResultAdapter adapter;

    public LinearLayout hideLayout;

    public TextView leftLine;

    public TextView fromText;

    public TextView toText;

    public ImageView playButton;

    public ImageView favButton;

    public ImageView fullscreenButton;

    public ImageView moreButton;

    /**
     * Updated on every bind. Listeners pass it to adapter.getEntry, so a stale value would act on
     * the wrong entry.
     */
    public int position;

    public EntryViewHolder(SearchResultAdapter adapter, View convertView) {
        this.adapter = adapter;
        hideLayout = (LinearLayout) convertView.findViewById(R.id.hide_layout);
        leftLine = (TextView) convertView.findViewById(R.id.list_left_line);
        fromText = (TextView) convertView.findViewById(R.id.list_from);
        toText = (TextView) convertView.findViewById(R.id.list_to);
        favButton = (ImageView) convertView.findViewById(R.id.fav_btn);
        playButton = (ImageView) convertView.findViewById(R.id.play_btn);
        fullscreenButton = (ImageView) convertView.findViewById(R.id.fullscreen_btn);
        moreButton = (ImageView) convertView.findViewById(R.id.more_btn);
    }

    /**
     * Shows the source and target text. The checked flag on the entry decides whether the side
     * line and the button layout are visible.
     */
    public void bind(LibraryEntry entry, int position) {
        this.position = position;
        fromText.setText(entry.chinese);
        toText.setText(entry.foreignLanguage);
        // Both views toggle together. GONE, not INVISIBLE, is used when unchecked, so an unchecked
        // row takes no space for them.
        if(entry.checked) {
            leftLine.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            leftLine.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
        }
    }
}
