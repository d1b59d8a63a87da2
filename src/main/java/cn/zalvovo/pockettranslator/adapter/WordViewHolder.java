/*
 * Caches the views of one collected-word row and remembers the group and child indexes it was last
 * bound to. Click listeners built around this holder read those indexes at click time.
 * SpeechPlaybackListener changes playButton's icon as playback starts and ends.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.CollectionEntry;

class WordViewHolder {

    /**
     * Overwritten on each bind together with groupIndex; listeners pass groupIndex first to
     * getEntry.
     */
    int childIndex;
    int groupIndex;
    public LinearLayout hideLayout;
    public TextView leftLine;
    final CollectAdapter adapter;
    public TextView fromText;
    public TextView toText;
    /**
     * Looked up by the delete variant of the favourite button id, unlike the child row's fav_btn.
     */
    public ImageView favDeleteButton;
    public ImageView fullscreenButton;
    public ImageView moreButton;
    /**
     * Its background is swapped between play and stop icons by SpeechPlaybackListener.
     */
    public ImageView playButton;

    public WordViewHolder(CollectAdapter collectadapter, View view) {
        adapter = collectadapter;
        playButton = (ImageView)view.findViewById(R.id.play_btn);
        hideLayout = (LinearLayout)view.findViewById(R.id.hide_layout);
        leftLine = (TextView)view.findViewById(R.id.list_left_line);
        fromText = (TextView)view.findViewById(R.id.list_from);
        toText = (TextView)view.findViewById(R.id.list_to);
        favDeleteButton = (ImageView)view.findViewById(R.id.fav_btn_delete);
        fullscreenButton = (ImageView)view.findViewById(R.id.fullscreen_btn);
        moreButton = (ImageView)view.findViewById(R.id.more_btn);
    }

    /**
     * Takes the child index before the group index, as ChildViewHolder.bind does. Both
     * branches set both views, so a recycled row never keeps the previous row's visibility.
     */
    public void bind(CollectionEntry collectionentry, int childIndex, int groupIndex) {
        // Indexes are stored before the views change, so listeners on this holder resolve to the
        // newly bound entry.
        this.childIndex = childIndex;
        this.groupIndex = groupIndex;
        fromText.setText(collectionentry.chinese);
        toText.setText(collectionentry.foreignLanguage);
        if (collectionentry.checked) {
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
