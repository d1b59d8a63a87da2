/*
 * Holds int constants from 0x7f080000 (selected_view) to 0x7f0800df
 * (xlistview_header_progressbar). Fields with a value at declaration are compile-time constants
 * inlined into the classes that read them. The fourteen blank finals are filled in by the static
 * block when the class initializes.
 */
package org.quatetix.library;

public final class ViewIds {

	/**
	 * afterDescendants, beforeDescendants and blocksDescendants take 0x7f080028 to 0x7f08002a in
	 * that order, between scrolling at 0x7f080027 and alwaysScroll at 0x7f08002b.
	 */
	public static final int afterDescendants = 0x7f080028;
	public static final int all = 0x7f080025;
	public static final int always = 0x7f08000f;
	public static final int alwaysScroll = 0x7f08002b;
	public static final int animation = 0x7f080026;
	public static final int anyRtl = 0x7f08001b;
	public static final int auto = 0x7f08000c;
	public static final int beforeDescendants = 0x7f080029;
	public static final int blocksDescendants = 0x7f08002a;
	public static final int center = 0x7f08001d;
	public static final int defaultPosition = 0x7f080012;
	public static final int disabled = 0x7f08002c;
	public static final int firstStrong = 0x7f08001c;
	public static final int fullscreen = 0x7f080031;
	/**
	 * gone, invisible and visible are 0x7f080002, 0x7f080003 and 0x7f080004.
	 */
	public static final int gone = 0x7f080002;
	public static final int gravity = 0x7f08001e;
	public static final int hardware = 0x7f080015;
	public static final int high = 0x7f08000d;
	public static final int horizontal = 0x7f080005;
	public static final int ifContentScrolls = 0x7f080010;
	/**
	 * indicator, indicator_layout, tv_title and pager_adbanner are blank finals occupying
	 * 0x7f080045 to 0x7f080048, set in the static block.
	 */
	public static final int indicator;
	public static final int indicator_layout;
	public static final int inherit = 0x7f080017;
	public static final int insideInset = 0x7f080008;
	public static final int insideOverlay = 0x7f080009;
	public static final int invisible = 0x7f080003;
	public static final int left = 0x7f080013;
	public static final int locale = 0x7f080018;
	public static final int low = 0x7f08000e;
	public static final int ltr = 0x7f080019;
	public static final int margin = 0x7f080032;
	public static final int multipleChoice = 0x7f08002e;
	public static final int multipleChoiceModal = 0x7f08002f;
	public static final int never = 0x7f080011;
	public static final int no = 0x7f080023;
	public static final int none = 0x7f080006;
	public static final int normal = 0x7f08002d;
	public static final int outsideInset = 0x7f08000a;
	public static final int outsideOverlay = 0x7f08000b;
	public static final int pager_adbanner;
	public static final int right = 0x7f080014;
	public static final int rtl = 0x7f08001a;
	public static final int scrolling = 0x7f080027;
	public static final int selected_view;
	public static final int singleChoice = 0x7f080030;
	public static final int software = 0x7f080016;
	public static final int textEnd = 0x7f08001f;
	public static final int textStart = 0x7f080020;
	public static final int tv_title;
	public static final int vertical = 0x7f080007;
	public static final int viewEnd = 0x7f080021;
	public static final int viewStart = 0x7f080022;
	public static final int visible = 0x7f080004;
	public static final int xlistview_footer_content;
	public static final int xlistview_footer_hint_textview;
	public static final int xlistview_footer_loading_view;
	public static final int xlistview_footer_progressbar;
	public static final int xlistview_header_arrow;
	public static final int xlistview_header_content;
	public static final int xlistview_header_hint_textview;
	public static final int xlistview_header_progressbar;
	/**
	 * The only xlistview field set at declaration; 0x7f0800db falls inside the block 0x7f0800d6 to
	 * 0x7f0800df that the static block fills for the other nine footer and header fields.
	 */
	public static final int xlistview_header_text = 0x7f0800db;
	public static final int xlistview_header_time;
	public static final int yes = 0x7f080024;
	static {
		indicator = 0x7f080048;
		indicator_layout = 0x7f080046;
		pager_adbanner = 0x7f080045;
		// Lowest value in the class, 0x7f080000, which is 2131230720 in decimal.
		selected_view = 0x7f080000;
		tv_title = 0x7f080047;
		// Footer fields take 0x7f0800d6 to 0x7f0800d9 and header fields take 0x7f0800da to
		// 0x7f0800df, with xlistview_header_text's declared 0x7f0800db among the header values.
		xlistview_footer_content = 0x7f0800d6;
		xlistview_footer_hint_textview = 0x7f0800d9;
		xlistview_footer_loading_view = 0x7f0800d8;
		xlistview_footer_progressbar = 0x7f0800d7;
		xlistview_header_arrow = 0x7f0800de;
		xlistview_header_content = 0x7f0800da;
		xlistview_header_hint_textview = 0x7f0800dc;
		xlistview_header_progressbar = 0x7f0800df;
		xlistview_header_time = 0x7f0800dd;
	}
}
