/*
 * Plays a search result's audio when its play button is clicked. The click is logged first. The
 * entry's stored audio value is then passed through EntryRepository.decrypt, and AudioPlayer plays
 * the result with a new EntryPlaybackListener that flips this row's button image.
 */
package cn.zalvovo.pockettranslator.adapter;

import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.AudioPlayer;
import cn.zalvovo.pockettranslator.util.EntryRepository;

class EntrySpeechClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

	private final EntryViewHolder holder;

    EntrySpeechClickListener(SearchResultAdapter adapter, EntryViewHolder holder) {
        this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        Analytics.logEvent(v.getContext(), R.string.user_click_speech_to_speech_translation);

        // The position is read when the click happens, not when the listener is built. If decrypt
        // returns "hello", the name handed to play is "hello.mp3".
        String audio = EntryRepository.getInstance().decrypt(v.getContext(), adapter.getEntry(holder.position).audio);
        AudioPlayer.getInstance().play(v.getContext(), audio + ".mp3", new EntryPlaybackListener(this,holder));
    }
}
