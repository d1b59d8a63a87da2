/*
 * Holds, for each of seven styleable groups, an int array of attribute ids and one int constant
 * per attribute giving that attribute's position in its array. A constant named Group_attr is an
 * index only into the array named Group. Some indices are initialized in place as compile-time
 * constants; the rest are blank finals given their values in the static block. Once the class is
 * initialized, both kinds hold fixed numbers.
 */
package org.quatetix.library;

/**
 * Attribute arrays of the library's styleable resources, and the index of
 * each attribute within its array.
 */
public final class StyleableIds {
	/**
	 * Blank final: it gets its value in the static block below, which Java requires to assign it
	 * exactly once. Because it is not a constant expression, it cannot serve as a switch case
	 * label and is read at run time.
	 */
	public static final int AbsListView_cacheColorHint;
	/**
	 * Initialized in place, so it is a compile-time constant that the compiler copies into the
	 * classes that use it, and those classes must be recompiled if it changes. Value 9 selects
	 * AbsListView[9], the entry 0x7f010061.
	 */
	public static final int AbsListView_choiceMode = 0x9;
	public static final int AbsListView_drawSelectorOnTop;
	public static final int AbsListView_fastScrollAlwaysVisible = 0xa;
	public static final int AbsListView_fastScrollEnabled = 0x7;
	public static final int AbsListView_listSelector;
	public static final int AbsListView_scrollingCache;
	public static final int AbsListView_smoothScrollbar;
	public static final int AbsListView_stackFromBottom;
	public static final int AbsListView_textFilterEnabled = 0x4;
	public static final int AbsListView_transcriptMode;
	/**
	 * The seven GalleryIndicator indices cover 0 to 6 once each, matching the seven entries of the
	 * GalleryIndicator array; only point_size is set here, the rest in the static block.
	 */
	public static final int GalleryIndicator_count;
	public static final int GalleryIndicator_point_normal_color;
	public static final int GalleryIndicator_point_radius;
	public static final int GalleryIndicator_point_seleted_color;
	public static final int GalleryIndicator_point_size = 0x2;
	public static final int GalleryIndicator_point_style;
	public static final int GalleryIndicator_space;
	/**
	 * ListView indices 0 to 4 each appear once and match the five-entry ListView array; the two
	 * overScroll indices are set in the static block.
	 */
	public static final int ListView_dividerHeight = 0x0;
	public static final int ListView_footerDividersEnabled = 0x2;
	public static final int ListView_headerDividersEnabled = 0x1;
	public static final int ListView_overScrollFooter;
	public static final int ListView_overScrollHeader;
	/**
	 * All four PinterestLikeAdapterView indices are set in the static block to 0 through 3, one
	 * per entry of the four-entry array.
	 */
	public static final int PinterestLikeAdapterView_plaColumnNumber;
	public static final int PinterestLikeAdapterView_plaColumnPaddingLeft;
	public static final int PinterestLikeAdapterView_plaColumnPaddingRight;
	public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber;
	/**
	 * SlidingMenu has fourteen indices, all set in the static block, covering 0 to 13 once each to
	 * match its fourteen-entry array.
	 */
	public static final int SlidingMenu_behindOffset;
	public static final int SlidingMenu_behindScrollScale;
	public static final int SlidingMenu_behindWidth;
	public static final int SlidingMenu_fadeDegree;
	public static final int SlidingMenu_fadeEnabled;
	public static final int SlidingMenu_mode;
	public static final int SlidingMenu_selectorDrawable;

	public static final int SlidingMenu_selectorEnabled;

	public static final int SlidingMenu_shadowDrawable;
	public static final int SlidingMenu_shadowWidth;
	public static final int SlidingMenu_touchModeAbove;
	public static final int SlidingMenu_touchModeBehind;

	public static final int SlidingMenu_viewAbove;

	public static final int SlidingMenu_viewBehind;

	/**
	 * ViewGroup indices are all compile-time constants covering 0 to 9, one per entry of the
	 * ten-entry ViewGroup array.
	 */
	public static final int ViewGroup_addStatesFromChildren = 0x7;
	public static final int ViewGroup_alwaysDrawnWithCache = 0x6;
	public static final int ViewGroup_animateLayoutChanges = 0x0;
	public static final int ViewGroup_animationCache = 0x4;
	public static final int ViewGroup_clipChildren = 0x1;
	public static final int ViewGroup_clipToPadding = 0x2;
	public static final int ViewGroup_descendantFocusability = 0x8;
	public static final int ViewGroup_layoutAnimation = 0x3;
	public static final int ViewGroup_persistentDrawingCache = 0x5;
	public static final int ViewGroup_splitMotionEvents = 0x9;
	/**
	 * View indices run from 0 to 0x40 (64), with each value used once, matching the 65 entries of
	 * View; 0x40 is the last valid index.
	 */
	public static final int View_accessibilityFocusable = 0x40;
	public static final int View_alpha = 0x30;
	public static final int View_clickable = 0x22;
	public static final int View_contentDescription = 0x2d;
	public static final int View_drawingCacheQuality = 0x26;
	public static final int View_duplicateParentState = 0x28;
	public static final int View_fadeScrollbars = 0x10;
	public static final int View_fadingEdge = 0x1a;
	public static final int View_fadingEdgeLength = 0x1c;
	public static final int View_filterTouchesWhenObscured = 0x25;
	public static final int View_fitsSystemWindows = 0xc;
	public static final int View_focusable = 0x9;
	public static final int View_focusableInTouchMode = 0xa;
	public static final int View_hapticFeedbackEnabled = 0x2c;
	public static final int View_id = 0x0;
	public static final int View_importantForAccessibility = 0x3f;
	public static final int View_isScrollContainer = 0xf;
	public static final int View_keepScreenOn = 0x27;
	public static final int View_layerType = 0x3b;
	public static final int View_layoutDirection = 0x3c;
	public static final int View_longClickable = 0x23;
	public static final int View_minHeight = 0x29;
	public static final int View_minWidth = 0x2a;
	public static final int View_nextFocusDown = 0x20;
	public static final int View_nextFocusForward = 0x21;
	public static final int View_nextFocusLeft = 0x1d;
	public static final int View_nextFocusRight = 0x1e;
	public static final int View_nextFocusUp = 0x1f;
	public static final int View_onClick = 0x2e;
	public static final int View_overScrollMode = 0x2f;
	public static final int View_padding = 0x4;
	public static final int View_paddingBottom = 0x8;
	public static final int View_paddingLeft = 0x5;
	public static final int View_paddingRight = 0x7;
	public static final int View_paddingTop = 0x6;
	public static final int View_requiresFadingEdge = 0x1b;
	public static final int View_rotation = 0x35;
	public static final int View_rotationX = 0x36;
	public static final int View_rotationY = 0x37;
	public static final int View_saveEnabled = 0x24;
	public static final int View_scaleX = 0x38;
	public static final int View_scaleY = 0x39;
	public static final int View_scrollX = 0x2;
	public static final int View_scrollY = 0x3;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 0x18;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 0x19;
	public static final int View_scrollbarDefaultDelayBeforeFade = 0x12;
	public static final int View_scrollbarFadeDuration = 0x11;
	public static final int View_scrollbarSize = 0x13;
	public static final int View_scrollbarStyle = 0xe;
	public static final int View_scrollbarThumbHorizontal = 0x14;
	public static final int View_scrollbarThumbVertical = 0x15;
	public static final int View_scrollbarTrackHorizontal = 0x16;
	public static final int View_scrollbarTrackVertical = 0x17;
	public static final int View_scrollbars = 0xd;
	public static final int View_soundEffectsEnabled = 0x2b;
	public static final int View_tag = 0x1;
	public static final int View_textAlignment = 0x3e;
	public static final int View_textDirection = 0x3d;
	public static final int View_transformPivotX = 0x33;
	public static final int View_transformPivotY = 0x34;
	public static final int View_translationX = 0x31;
	public static final int View_translationY = 0x32;
	public static final int View_verticalScrollbarPosition = 0x3a;
	public static final int View_visibility = 0xb;

	/**
	 * Entries run in ascending order with no gaps, so an index constant's value is its offset from
	 * the first entry: AbsListView_textFilterEnabled, 4, reads 0x7f01005c.
	 */
	public static final int[] AbsListView = { 0x7f010058, 0x7f010059, 0x7f01005a,
			0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
			0x7f010060, 0x7f010061, 0x7f010062 };
	public static final int[] ListView = { 0x7f010063, 0x7f010064, 0x7f010065,
			0x7f010066, 0x7f010067 };
	public static final int[] ViewGroup = { 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
			0x7f010056, 0x7f010057 };

	public static final int[] SlidingMenu = { 0x7f010068, 0x7f010069, 0x7f01006a,
			0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f,
			0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075 };

	/**
	 * Sixty-five consecutive ids from 0x7f01000d through 0x7f01004d; adding or removing an entry
	 * shifts the position of every View attribute after it.
	 */
	public static final int[] View = { 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
			0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
			0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
			0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
			0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
			0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
			0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042,
			0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047,
			0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
			0x7f01004d };

	/**
	 * GalleryIndicator_point_style is 6 and reads the last entry, 0x7f010006.
	 */
	public static final int[] GalleryIndicator = { 0x7f010000, 0x7f010001, 0x7f010002,
			0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };

	public static final int[] PinterestLikeAdapterView = { 0x7f010009, 0x7f01000a,
			0x7f01000b, 0x7f01000c };

	static {
		// Static initialization runs in textual order, so the arrays above already exist when
		// these assignments run; the order of assignments inside the block has no effect on the
		// values.
		AbsListView_listSelector = 0x0;
		AbsListView_drawSelectorOnTop = 0x1;
		AbsListView_stackFromBottom = 0x2;
		AbsListView_scrollingCache = 0x3;
		AbsListView_transcriptMode = 0x5;
		AbsListView_cacheColorHint = 0x6;
		AbsListView_smoothScrollbar = 0x8;

		ListView_overScrollFooter = 0x4;
		ListView_overScrollHeader = 0x3;
		PinterestLikeAdapterView_plaColumnNumber = 0x0;
		PinterestLikeAdapterView_plaLandscapeColumnNumber = 0x1;
		PinterestLikeAdapterView_plaColumnPaddingLeft = 0x2;
		PinterestLikeAdapterView_plaColumnPaddingRight = 0x3;

		GalleryIndicator_point_normal_color = 0x4;
		GalleryIndicator_point_radius = 0x5;
		GalleryIndicator_point_seleted_color = 0x3;
		GalleryIndicator_point_style = 0x6;
		// SlidingMenu and GalleryIndicator assignments are interleaved here; each field is still
		// assigned exactly once, which the compiler checks for blank finals.
		SlidingMenu_selectorEnabled = 0xc;
		GalleryIndicator_space = 0x1;
		SlidingMenu_selectorDrawable = 0xd;
		SlidingMenu_shadowDrawable = 0x8;
		SlidingMenu_shadowWidth = 0x9;
		SlidingMenu_touchModeAbove = 0x6;
		SlidingMenu_touchModeBehind = 0x7;
		SlidingMenu_viewAbove = 0x1;
		SlidingMenu_viewBehind = 0x2;
		SlidingMenu_behindOffset = 0x3;
		SlidingMenu_behindScrollScale = 0x5;
		SlidingMenu_behindWidth = 0x4;
		SlidingMenu_fadeDegree = 0xb;
		SlidingMenu_fadeEnabled = 0xa;
		SlidingMenu_mode = 0x0;
		// GalleryIndicator_count is 0 and reads the first GalleryIndicator entry, 0x7f010000.
		GalleryIndicator_count = 0x0;

	}
}
