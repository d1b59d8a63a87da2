/*
 * Hides the soft keyboard through the view's application window token, doing nothing when the
 * input method manager reports itself inactive.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
	public static void hideKeyboard(View view) {
        InputMethodManager imm =(InputMethodManager)view.getContext().getSystemService(
        		Context.INPUT_METHOD_SERVICE);
        
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0 );
        }
	}
}
