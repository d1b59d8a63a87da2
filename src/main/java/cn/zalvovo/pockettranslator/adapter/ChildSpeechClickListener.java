/*
 * Click handler for a child row's play button. It logs an analytics event and turns the entry's
 * stored audio value into a file name through EntryRepository.decrypt. It then starts playback
 * with a callback that swaps the holder's play and stop icons.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.AudioPlayer;
import cn.zalvovo.pockettranslator.util.EntryRepository;

class ChildSpeechClickListener implements OnClickListener {

    final EntryListAdapter adapter;
    private final ChildViewHolder holder;

    ChildSpeechClickListener(EntryListAdapter entrylistadapter, ChildViewHolder childviewholder) {
        adapter = entrylistadapter;
        holder = childviewholder;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent(view.getContext(), R.string.user_click_speech_to_speech_translation);
        // The entry is looked up from the holder's current indexes, group first, so it matches the
        // row shown at click time.
        String audio = EntryRepository.getInstance().decrypt(view.getContext(), adapter.getEntry(holder.groupIndex, holder.childIndex).audio);
        // If decrypt returns "abc", the file played is "abc.mp3". A null name becomes
        // "null.mp3". Callbacks update this holder's play button.
        AudioPlayer.getInstance().play(view.getContext(), audio + ".mp3", new ChildSpeechPlaybackListener(this, holder));
    }
}
