/*
 * Shows one phrase full screen with a button to play its audio and one to close. The phrase
 * arrives as the Serializable "fullscreen" intent extra, either a LibraryEntry or a
 * CollectionEntry; its foreign-language text is displayed and its audio string is kept for
 * playback. A play click decrypts that string into a file path for AudioPlayer, and
 * FullScreenPlayListener swaps the play button's icon as playback runs.
 */
package cn.zalvovo.pockettranslator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.CollectionEntry;
import cn.zalvovo.pockettranslator.model.LibraryEntry;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.AudioPlayer;
import cn.zalvovo.pockettranslator.util.EntryRepository;

public class FullScnActivity extends Activity implements View.OnClickListener {
    ImageView playButton;
    private String speechText;

    private void initViews(View view) {
        TextView fullText = (TextView) view.findViewById(R.id.full_screen_entry);
        // The extra must be present, or getClass throws. The class must equal LibraryEntry
        // exactly; any other object, including a LibraryEntry subclass, is cast to
        // CollectionEntry.
        if (getIntent().getSerializableExtra("fullscreen").getClass().equals(LibraryEntry.class)) {
            LibraryEntry entry = (LibraryEntry) getIntent().getSerializableExtra("fullscreen");
            fullText.setText(entry.foreignLanguage);
            // entry.audio must be non-null, since the StringBuilder constructor throws on null.
            speechText = new StringBuilder(entry.audio).toString();
        } else {
            CollectionEntry entry = (CollectionEntry) getIntent().getSerializableExtra("fullscreen");
            fullText.setText(entry.foreignLanguage);
            speechText = new StringBuilder(entry.audio).toString();
        }
        this.playButton = (ImageView) view.findViewById(R.id.full_screen_play);
        this.playButton.setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.quit_fullscreen)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.full_screen_play) {
            Analytics.logEvent(view.getContext(), R.string.user_click_speech_to_speech_translation);
            // speechText is decrypted again on every play click rather than once in initViews.
            String path = EntryRepository.getInstance().decrypt(view.getContext(), speechText);
            // ".mp3" is appended to the decrypted path; a null path becomes "null.mp3".
            AudioPlayer.getInstance().play(this, path + ".mp3", new FullScreenPlayListener(this));
        } else if (view.getId() == R.id.quit_fullscreen) {
            Analytics.logEvent(view.getContext(), R.string.user_click_amplify_words);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up on the inflated view itself, so initViews can run before
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.fullscn_layout, null);
        initViews(view);
        setContentView(view);
    }
}
