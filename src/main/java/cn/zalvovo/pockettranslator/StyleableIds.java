/*
 * Groups attribute-id arrays by component, and after each array lists int constants that give
 * positions within it. In every array shown, the constants name each index from zero to length
 * minus one exactly once. The ids inside each array rise by one from element to element, and no
 * two arrays share an id. Adding or removing an id in an array therefore means renumbering every
 * constant that points past it. The class holds only static data and has no methods.
 */
package cn.zalvovo.pockettranslator;

/*
 * Styleable attribute arrays and the index of each attribute within them.
 */
public final class StyleableIds {
	/**
	 * Eleven ids, 0x7f010058 through 0x7f010062. AbsListView_cacheColorHint = 6 selects the
	 * seventh element, 0x7f01005e.
	 */
	public static final int[] AbsListView = { 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c,
			0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
			0x7f010061, 0x7f010062 };
	/**
	 * Constants are ordered by attribute name, not by index. That is why 6 comes first here, then
	 * 9, then 1.
	 */
	public static final int AbsListView_cacheColorHint = 6;
	public static final int AbsListView_choiceMode = 9;
	public static final int AbsListView_drawSelectorOnTop = 1;
	public static final int AbsListView_fastScrollAlwaysVisible = 10;
	public static final int AbsListView_fastScrollEnabled = 7;
	public static final int AbsListView_listSelector = 0;
	public static final int AbsListView_scrollingCache = 3;
	public static final int AbsListView_smoothScrollbar = 8;
	public static final int AbsListView_stackFromBottom = 2;
	public static final int AbsListView_textFilterEnabled = 4;
	public static final int AbsListView_transcriptMode = 5;

	/**
	 * Five ids that continue directly after the AbsListView block. ListView_overScrollFooter = 4
	 * is the last slot, 0x7f010067.
	 */
	public static final int[] ListView = { 0x7f010063, 0x7f010064, 0x7f010065,
			0x7f010066, 0x7f010067 };
	public static final int ListView_dividerHeight = 0;
	public static final int ListView_footerDividersEnabled = 2;
	public static final int ListView_headerDividersEnabled = 1;
	public static final int ListView_overScrollFooter = 4;
	public static final int ListView_overScrollHeader = 3;

	/**
	 * Fourteen ids, 0x7f010068 to 0x7f010075. SlidingMenu_mode = 0 picks 0x7f010068, and
	 * SlidingMenu_selectorDrawable = 13 picks the last one.
	 */
	public static final int[] SlidingMenu = { 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075 };
	public static final int SlidingMenu_behindOffset = 3;
	public static final int SlidingMenu_behindScrollScale = 5;
	public static final int SlidingMenu_behindWidth = 4;
	public static final int SlidingMenu_fadeDegree = 11;
	public static final int SlidingMenu_fadeEnabled = 10;
	public static final int SlidingMenu_mode = 0;
	public static final int SlidingMenu_selectorDrawable = 13;
	public static final int SlidingMenu_selectorEnabled = 12;
	public static final int SlidingMenu_shadowDrawable = 8;
	public static final int SlidingMenu_shadowWidth = 9;
	public static final int SlidingMenu_touchModeAbove = 6;
	public static final int SlidingMenu_touchModeBehind = 7;
	public static final int SlidingMenu_viewAbove = 1;
	public static final int SlidingMenu_viewBehind = 2;

	/**
	 * Sixty-five consecutive ids, so the element at index i is 0x7f01000d + i. For example,
	 * View_alpha = 0x30 selects 0x7f01003d. Indices in this block are written in hex, unlike the
	 * decimal ones in the other blocks.
	 */
	public static final int[] View = { 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d };
	/**
	 * The highest index, 0x40 = 64, which is the last slot of the 65-element array.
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
	public static final int View_fitsSystemWindows = 0x0c;
	public static final int View_focusable = 0x09;
	public static final int View_focusableInTouchMode = 0x0a;
	public static final int View_hapticFeedbackEnabled = 0x2c;
	/**
	 * Index zero, so this constant names the first element, 0x7f01000d.
	 */
	public static final int View_id = 0x00;
	public static final int View_importantForAccessibility = 0x3f;
	public static final int View_isScrollContainer = 0x0f;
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
	public static final int View_padding = 0x04;
	public static final int View_paddingBottom = 0x08;
	public static final int View_paddingLeft = 0x05;
	public static final int View_paddingRight = 0x07;
	public static final int View_paddingTop = 0x06;
	public static final int View_requiresFadingEdge = 0x1b;
	public static final int View_rotation = 0x35;
	public static final int View_rotationX = 0x36;
	public static final int View_rotationY = 0x37;
	public static final int View_saveEnabled = 0x24;
	public static final int View_scaleX = 0x38;
	public static final int View_scaleY = 0x39;
	public static final int View_scrollX = 0x02;
	public static final int View_scrollY = 0x03;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 0x18;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 0x19;
	public static final int View_scrollbarDefaultDelayBeforeFade = 0x12;
	public static final int View_scrollbarFadeDuration = 0x11;
	public static final int View_scrollbarSize = 0x13;
	public static final int View_scrollbarStyle = 0x0e;
	public static final int View_scrollbarThumbHorizontal = 0x14;
	public static final int View_scrollbarThumbVertical = 0x15;
	public static final int View_scrollbarTrackHorizontal = 0x16;
	public static final int View_scrollbarTrackVertical = 0x17;
	public static final int View_scrollbars = 0x0d;
	public static final int View_soundEffectsEnabled = 0x2b;
	public static final int View_tag = 0x01;
	public static final int View_textAlignment = 0x3e;
	public static final int View_textDirection = 0x3d;
	public static final int View_transformPivotX = 0x33;
	public static final int View_transformPivotY = 0x34;
	public static final int View_translationX = 0x31;
	public static final int View_translationY = 0x32;
	public static final int View_verticalScrollbarPosition = 0x3a;
	public static final int View_visibility = 0x0b;

	/**
	 * Ten ids, 0x7f01004e to 0x7f010057, which follow directly after the View block.
	 * ViewGroup_splitMotionEvents = 9 is the final slot.
	 */
	public static final int[] ViewGroup = {0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057};
	public static final int ViewGroup_addStatesFromChildren = 7;
	public static final int ViewGroup_alwaysDrawnWithCache = 6;
	public static final int ViewGroup_animateLayoutChanges = 0;
	public static final int ViewGroup_animationCache = 4;
	public static final int ViewGroup_clipChildren = 1;
	public static final int ViewGroup_clipToPadding = 2;
	public static final int ViewGroup_descendantFocusability = 8;
	public static final int ViewGroup_layoutAnimation = 3;
	public static final int ViewGroup_persistentDrawingCache = 5;
	public static final int ViewGroup_splitMotionEvents = 9;

	/**
	 * Two ids. border_width is at index 0 and border_color at index 1, the reverse of the order in
	 * which the constants are declared below.
	 */
	public static final int[] CircleImageView = { 0x7f01008a, 0x7f01008b };
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;

	/**
	 * Eight ids, 0x7f01008c to 0x7f010093. DrawerArrowToggle_barSize = 6 selects 0x7f010092.
	 */
	public static final int[] DrawerArrowToggle = { 0x7f01008c, 0x7f01008d, 0x7f01008e, 0x7f01008f, 0x7f010090, 0x7f010091, 0x7f010092, 0x7f010093 };
	public static final int DrawerArrowToggle_barSize = 6;
	public static final int DrawerArrowToggle_color = 0;
	public static final int DrawerArrowToggle_drawableSize = 2;
	public static final int DrawerArrowToggle_gapBetweenBars = 3;
	public static final int DrawerArrowToggle_middleBarArrowSize = 5;
	public static final int DrawerArrowToggle_spinBars = 1;
	public static final int DrawerArrowToggle_thickness = 7;
	public static final int DrawerArrowToggle_topBottomBarArrowSize = 4;

	/**
	 * Two ids. actionBarTitle is at index 0 (0x7f010076) and actionBarMode at index 1
	 * (0x7f010077).
	 */
	public static final int[] ActionBar = { 0x7f010076, 0x7f010077 };
	public static final int ActionBar_actionBarMode = 1;
	public static final int ActionBar_actionBarTitle = 0;

	/**
	 * Seven ids, 0x7f010078 to 0x7f01007e. ViewPagerTitleIndicator_text_default_id = 6 names the
	 * last one. Constant names keep their spelling, as in text_seleted_tag, so any reference must
	 * match it exactly.
	 */
	public static final int[] ViewPagerTitleIndicator = { 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e };
	public static final int ViewPagerTitleIndicator_text_arr = 0;
	public static final int ViewPagerTitleIndicator_text_color = 1;
	public static final int ViewPagerTitleIndicator_text_default_id = 6;
	public static final int ViewPagerTitleIndicator_text_selected_color = 2;
	public static final int ViewPagerTitleIndicator_text_selected_size = 4;
	public static final int ViewPagerTitleIndicator_text_seleted_tag = 5;
	public static final int ViewPagerTitleIndicator_text_size = 3;

	/**
	 * Seven ids starting at 0x7f010000, the lowest in the class. GalleryIndicator_point_style = 6
	 * selects 0x7f010006.
	 */
	public static final int[] GalleryIndicator = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
	public static final int GalleryIndicator_count = 0;
	public static final int GalleryIndicator_point_normal_color = 4;
	public static final int GalleryIndicator_point_radius = 5;
	public static final int GalleryIndicator_point_seleted_color = 3;
	public static final int GalleryIndicator_point_size = 2;
	public static final int GalleryIndicator_point_style = 6;
	public static final int GalleryIndicator_space = 1;

	/**
	 * Seven ids, 0x7f01007f to 0x7f010085. PullToRefresh_ptrMode = 4 selects 0x7f010083.
	 */
	public static final int[] PullToRefresh = { 0x7f01007f, 0x7f010080, 0x7f010081, 0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085 };
	public static final int PullToRefresh_ptrAdapterViewBackground = 0;
	public static final int PullToRefresh_ptrDrawable = 6;
	public static final int PullToRefresh_ptrHeaderBackground = 1;
	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
	public static final int PullToRefresh_ptrHeaderTextColor = 2;
	public static final int PullToRefresh_ptrMode = 4;
	public static final int PullToRefresh_ptrShowIndicator = 5;

	/**
	 * Four ids, 0x7f010086 to 0x7f010089. TasksCompletedView_circleColor = 2 selects 0x7f010088.
	 */
	public static final int[] TasksCompletedView = { 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089 };
	public static final int TasksCompletedView_circleColor = 2;
	public static final int TasksCompletedView_radius = 0;
	public static final int TasksCompletedView_ringColor = 3;
	public static final int TasksCompletedView_strokeWidth = 1;

	/**
	 * Four ids, 0x7f010009 to 0x7f01000c, ending one below the View block's first id.
	 * PinterestLikeAdapterView_plaColumnPaddingRight = 3 selects 0x7f01000c.
	 */
	public static final int[] PinterestLikeAdapterView = { 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
	public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
	public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
	public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
	public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
	

}
