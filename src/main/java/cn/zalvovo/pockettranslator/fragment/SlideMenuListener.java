/*
 * Lets the host react when the menu's about-us item is tapped.
 */
package cn.zalvovo.pockettranslator.fragment;

public abstract interface SlideMenuListener {

	/**
	 * 进入关于我们界面
	 */
	public abstract void onAboutUs();
	
}
