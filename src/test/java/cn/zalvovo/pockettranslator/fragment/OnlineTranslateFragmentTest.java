/*
 * Tests the online translation tab, reached through home_rela2 on MainActivity, with ServerRule's
 * replacement server as proxy. translate writes the marker "…" into the result view, types the
 * input, clicks translate and polls the main looper until the marker changes. It then returns the
 * result text, plus "|" and the latest toast text when a new toast has appeared. The tests cover a
 * reply, empty input, a word that yields the error toast, a stopped server, swapping the
 * languages, the voice input dialog and a speech setup that fails.
 */
package cn.zalvovo.pockettranslator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.ServerRule;
import cn.zalvovo.pockettranslator.activity.MainActivity;

/** The online translation tab's jobs, from the main screen's home tab home_rela2. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTranslateFragmentTest {

    @Rule
    public final ServerRule host = new ServerRule();

    private MainActivity activity;

    private void openTab() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.home_rela2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text, clicks translate and waits for the task to hand back its result. */
    private String translate(String text) throws Exception {
        // Counting toasts before the click keeps a toast from an earlier call from being taken as
        // this call's.
        int toasts = ShadowToast.shownToastCount();
        view(R.id.text_translate_result).setText("…");
        view(R.id.edit_from).setText(text);
        click(R.id.translate_layout);
        // 250 rounds of 20 ms, about 5 seconds; if the marker never changes, it is returned as it
        // is.
        for (int i = 0; i < 250 && view(R.id.text_translate_result).getText().toString().equals("…"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view(R.id.text_translate_result).getText() + (ShadowToast.shownToastCount() > toasts ? "|" + toast() : "");
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void translates() throws Exception {
        openTab();
        assertEquals("こんにちは", translate("你好"));
        // Empty input leaves the marker in place and shows no toast, so the poll runs its full 5
        // seconds before returning "…".
        assertEquals("…", translate(""));
        String error = "|" + activity.getString(R.string.translate_error);
        // On error the result text becomes empty and only the toast carries the message, which
        // gives "|" followed by the error string.
        assertEquals(error, translate("火星人"));
        host.server.stop(0);
        // With the server stopped, the input that translated before now gives the same error form.
        assertEquals(error, translate("你好"));
    }

    @Test
    public void swapsLanguages() throws Exception {
        openTab();
        View voice = activity.findViewById(R.id.voice_layout);
        click(R.id.trans_change_layout);
        assertEquals("日语", view(R.id.text_from).getText().toString());
        assertEquals("中文", view(R.id.text_to).getText().toString());
        // After the swap Japanese is the source, and voice input is disabled and shows its
        // disabled background colour.
        assertFalse(voice.isEnabled());
        assertEquals(activity.getResources().getColor(R.color.trans_online_voice_input_bg_disable),
                ((ColorDrawable) voice.getBackground()).getColor());
        assertEquals("对不起", translate("すみません"));
        click(R.id.trans_change_layout);
        assertTrue(voice.isEnabled());
        assertEquals("中文", view(R.id.text_from).getText().toString());
    }

    @Test
    public void voiceInputFillsTheBox() throws Exception {
        openTab();
        // The empty recognition result is also copied into the box, and the toast check after the
        // loop expects it to raise the recognize-failed message.
        for (String speech : new String[] {"请结账", ""}) {
            click(R.id.voice_layout);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ((TextView) dialog.findViewById(android.R.id.edit)).setText(speech);
            // button1 is the dialog's positive button, which hands the typed speech back to the
            // tab.
            dialog.findViewById(android.R.id.button1).performClick();
            assertEquals(speech, view(R.id.edit_from).getText().toString());
        }
        assertEquals(activity.getString(R.string.recognize_failed), toast());
    }

    @Test
    public void voiceInputReportsInitFailure() throws Exception {
        // Destroying the speech utility before the tab opens makes the tab's speech setup fail,
        // which must show the init-failed toast.
        SpeechUtility.getUtility().destroy();
        openTab();
        assertEquals(activity.getString(R.string.init_failed), toast());
    }
}
