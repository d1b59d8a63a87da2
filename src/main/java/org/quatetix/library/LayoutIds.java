/*
 * Three int blank finals, assigned only in the static block and therefore not compile-time
 * constants.
 */
package org.quatetix.library;

public final class LayoutIds {
	public static final int ad_banner;
	public static final int xlistview_footer;
	public static final int xlistview_header;
	static {
		ad_banner = 0x7f030002;
		xlistview_footer = 0x7f030027;
		xlistview_header = 0x7f030028;
	}
}
