/*
 * Six int constants written in decimal, 2131296256 to 2131296261, which in hex is 0x7f090000 to
 * 0x7f090005.
 */
package org.quatetix.library;

public final class StringIds {
    public static final int xlistview_footer_hint_normal;
    public static final int xlistview_footer_hint_ready;
    public static final int xlistview_header_hint_loading;
    public static final int xlistview_header_hint_normal;
    public static final int xlistview_header_hint_ready;
    /**
     * The only field set at its declaration, so it is inlined; 2131296259 is 0x7f090003.
     */
    public static final int xlistview_header_last_time = 2131296259;
    static {
        xlistview_footer_hint_normal = 2131296260;
        xlistview_footer_hint_ready = 2131296261;
        xlistview_header_hint_loading = 2131296258;
        xlistview_header_hint_normal = 2131296256;
        xlistview_header_hint_ready = 2131296257;
    }
}
