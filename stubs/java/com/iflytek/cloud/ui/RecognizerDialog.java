/*
 * Stand-in for the iFlytek speech SDK's recognizer dialog. There is no microphone or speech
 * cloud here: the dialog takes typed text (android.R.id.edit) and, on its button
 * (android.R.id.button1), hands it back in the recognizer's JSON shape
 * {"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}; empty text is reported as an error (no speech).
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog implements View.OnClickListener {

	/** Error code reported when no speech (no text) was given. */
	public static final int ERROR_NO_SPEECH = 2;

	private final EditText speech;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		speech = new EditText(context);
		speech.setId(android.R.id.edit);
		Button done = new Button(context);
		done.setId(android.R.id.button1);
		done.setText("OK");
		done.setOnClickListener(this);
		layout.addView(speech);
		layout.addView(done);
		setContentView(layout);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		String text = speech.getText().toString();
		speech.setText("");
		dismiss();
		if (listener == null) {
			return;
		}
		if (text.length() == 0) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech"));
			return;
		}
		try {
			JSONObject word = new JSONObject().put("w", text);
			JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
			JSONObject result = new JSONObject().put("sn", 1).put("ls", true)
					.put("ws", new JSONArray().put(segment));
			listener.onResult(new RecognizerResult(result.toString()), true);
		} catch (JSONException e) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, e.getMessage()));
		}
	}
}
