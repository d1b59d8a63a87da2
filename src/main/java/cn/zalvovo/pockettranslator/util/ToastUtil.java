/*
 * Shows short messages in one shared Toast with a custom layout; init must run first, since both
 * showText overloads do nothing while the toast is null.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
	private static Toast toast;
	/**
	 * Id of the TextView inside the inflated layout that each showText call fills before showing.
	 */
	private static int textResId;
	
	public static void showText(int textId) {
		if(toast != null) {
			View view = toast.getView();

			((TextView)view.findViewById(textResId)).setText(textId);
			
			toast.show();
		}
	}
	
	public static void init(Context context, int layoutId, int textResId) {
		toast = new Toast(context);
		toast.setView(LinearLayout.inflate(context, layoutId, null));
		toast.setDuration(Toast.LENGTH_SHORT);
		
		ToastUtil.textResId = textResId;
	}
	
	public static void showText(String text) {
		if(toast != null) {
			View view = toast.getView();
			
			((TextView)view.findViewById(textResId)).setText(text);
			
			toast.show();
		}
	}
}
