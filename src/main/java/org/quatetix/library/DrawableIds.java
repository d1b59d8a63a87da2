/*
 * Int constants between 0x7f020010 and 0x7f0200b8. The three floatview fields and the three xlist
 * fields are compile-time constants, while the dot and switch fields are blank finals set by the
 * static block, so only those are read at run time.
 */
package org.quatetix.library;

public final class DrawableIds {
	public final static int floatview = 0x7f020017;
	public final static int floatview_down = 0x7f020018;
	public final static int floatview_up = 0x7f020019;
	public static final int dot_normal;
	public static final int dot_press;
	public static final int switch_bottom;
	public static final int switch_btn_pressed;
	public static final int switch_btn_unpressed;
	public static final int switch_frame;
	public static final int switch_mask;
	public static final int xlist_footer_bg = 0x7f0200b6;
	public static final int xlist_header_arrow = 0x7f0200b7;
	public static final int xlistview_loading = 0x7f0200b8;
	static {
		dot_normal = 0x7f020010;
		dot_press = 0x7f020011;
		switch_bottom = 0x7f0200a4;
		switch_btn_pressed = 0x7f0200a5;
		switch_btn_unpressed = 0x7f0200a6;
		switch_frame = 0x7f0200a7;
		switch_mask = 0x7f0200a8;
	}
}
