/*
 * Translates one TranslateRequest in the background through TranslationService and writes the
 * result into the given TextView on the main thread.
 */
package cn.zalvovo.pockettranslator.util;

import android.os.AsyncTask;
import android.widget.TextView;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.model.TranslateRequest;

public class TranslateTask extends AsyncTask {
	
	private TextView textView;
	
	public TranslateTask(TextView textView) {
		this.textView = textView;
	}
	
	protected String translate(TranslateRequest ...params) {
		TranslateRequest request = params[0];
		
		return TranslationService.translateText(request.text, 
				request.from, request.to);
	}
	
	protected void showResult(String result) {
		// A null result shows the translate_error toast, which needs ToastUtil.init first, and
		// clears the view.
		if(result == null) {
			ToastUtil.showText(R.string.translate_error);
			
			textView.setText("");
		} else {
			textView.setText(result);
		}
		
		
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return translate((TranslateRequest) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}
}
