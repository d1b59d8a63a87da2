/*
 * Click handler for a collected word's play button. It logs an analytics event, decrypts the
 * entry's audio value into a file name and starts playback with a callback that switches the row's
 * play icon.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.AudioPlayer;
import cn.zalvovo.pockettranslator.util.EntryRepository;

class SpeechClickListener implements OnClickListener {

    final CollectAdapter adapter;
    private final WordViewHolder holder;

    SpeechClickListener(CollectAdapter collectadapter, WordViewHolder wordviewholder) {
        adapter = collectadapter;
        holder = wordviewholder;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent(view.getContext(), R.string.user_click_speech_to_speech_translation);
        // The entry comes from CollectAdapter.getEntry with the holder's current group and child
        // indexes, read at click time.
        String audio = EntryRepository.getInstance().decrypt(view.getContext(), adapter.getEntry(holder.groupIndex, holder.childIndex).audio);
        // If decrypt returns "abc", the file played is "abc.mp3". A null name becomes
        // "null.mp3".
        AudioPlayer.getInstance().play(view.getContext(), audio + ".mp3", new SpeechPlaybackListener(this, holder));
    }
}
