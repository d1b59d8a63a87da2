/*
 * Holds named int constants, every value lying between 0x7f010000 (count) and 0x7f010075
 * (selectorDrawable). Most are initialized at declaration, so they are compile-time constants that
 * the compiler copies into each class that reads them. absListViewStyle and listViewStyle are
 * instead blank finals assigned in the static block, which makes them ordinary fields read at run
 * time.
 */
package org.quatetix.library;

public final class AttrIds {

	/**
	 * Blank final, so it is not a constant expression and cannot be a switch case label; each read
	 * loads the value the static block assigns, 0x7f010007.
	 */
	public static final int absListViewStyle;
	/**
	 * Initialized here, so this field and the other declared-value fields are inlined at compile
	 * time; changing one means recompiling every class that uses it, or those classes keep the old
	 * number.
	 */
	public static final int accessibilityFocusable = 0x7f01004d;
	public static final int addStatesFromChildren = 0x7f010055;
	public static final int alpha = 0x7f01003d;
	public static final int alwaysDrawnWithCache = 0x7f010054;
	public static final int animateLayoutChanges = 0x7f01004e;
	public static final int animationCache = 0x7f010052;
	/**
	 * behindOffset, behindWidth and behindScrollScale sit at 0x7f01006b to 0x7f01006d, inside the
	 * run from 0x7f010068 (mode) to 0x7f010075 (selectorDrawable) that also holds the viewAbove,
	 * viewBehind, touchMode, shadow, fade and selector fields.
	 */
	public static final int behindOffset = 0x7f01006b;
	public static final int behindScrollScale = 0x7f01006d;
	public static final int behindWidth = 0x7f01006c;
	public static final int cacheColorHint = 0x7f01005e;
	public static final int choiceMode = 0x7f010061;
	public static final int clickable = 0x7f01002f;
	public static final int clipChildren = 0x7f01004f;
	public static final int clipToPadding = 0x7f010050;
	public static final int contentDescription = 0x7f01003a;
	/**
	 * Lowest value in the class, 0x7f010000, which is 2130771968 in decimal.
	 */
	public static final int count = 0x7f010000;
	public static final int descendantFocusability = 0x7f010056;
	public static final int dividerHeight = 0x7f010063;
	public static final int drawSelectorOnTop = 0x7f010059;
	public static final int drawingCacheQuality = 0x7f010033;
	public static final int duplicateParentState = 0x7f010035;
	public static final int fadeDegree = 0x7f010073;
	public static final int fadeEnabled = 0x7f010072;
	public static final int fadeScrollbars = 0x7f01001d;
	public static final int fadingEdge = 0x7f010027;
	public static final int fadingEdgeLength = 0x7f010029;
	public static final int fastScrollAlwaysVisible = 0x7f010062;
	public static final int fastScrollEnabled = 0x7f01005f;
	public static final int filterTouchesWhenObscured = 0x7f010032;
	public static final int fitsSystemWindows = 0x7f010019;
	public static final int focusable = 0x7f010016;
	public static final int focusableInTouchMode = 0x7f010017;
	public static final int footerDividersEnabled = 0x7f010065;
	public static final int hapticFeedbackEnabled = 0x7f010039;
	public static final int headerDividersEnabled = 0x7f010064;
	public static final int id = 0x7f01000d;
	public static final int importantForAccessibility = 0x7f01004c;
	public static final int isScrollContainer = 0x7f01001c;
	public static final int keepScreenOn = 0x7f010034;
	public static final int layerType = 0x7f010048;
	public static final int layoutAnimation = 0x7f010051;
	public static final int layoutDirection = 0x7f010049;
	public static final int listSelector = 0x7f010058;
	/**
	 * Blank final like absListViewStyle; the static block gives it 0x7f010008, one above that
	 * field.
	 */
	public static final int listViewStyle;
	public static final int longClickable = 0x7f010030;
	public static final int minHeight = 0x7f010036;
	public static final int minWidth = 0x7f010037;
	public static final int mode = 0x7f010068;
	public static final int nextFocusDown = 0x7f01002d;
	public static final int nextFocusForward = 0x7f01002e;
	public static final int nextFocusLeft = 0x7f01002a;
	public static final int nextFocusRight = 0x7f01002b;
	public static final int nextFocusUp = 0x7f01002c;
	public static final int onClick = 0x7f01003b;
	public static final int overScrollFooter = 0x7f010067;
	public static final int overScrollHeader = 0x7f010066;
	public static final int overScrollMode = 0x7f01003c;
	public static final int padding = 0x7f010011;
	public static final int paddingBottom = 0x7f010015;
	public static final int paddingLeft = 0x7f010012;
	public static final int paddingRight = 0x7f010014;
	public static final int paddingTop = 0x7f010013;
	public static final int persistentDrawingCache = 0x7f010053;
	/**
	 * The four pla fields take values 0x7f010009 to 0x7f01000c, with plaLandscapeColumnNumber at
	 * 0x7f01000a between plaColumnNumber and the two padding fields.
	 */
	public static final int plaColumnNumber = 0x7f010009;
	public static final int plaColumnPaddingLeft = 0x7f01000b;
	public static final int plaColumnPaddingRight = 0x7f01000c;
	public static final int plaLandscapeColumnNumber = 0x7f01000a;
	/**
	 * The five point fields fill 0x7f010002 to 0x7f010006, just after count and space (0x7f010000,
	 * 0x7f010001) and just below absListViewStyle at 0x7f010007.
	 */
	public static final int point_normal_color = 0x7f010004;
	public static final int point_radius = 0x7f010005;
	public static final int point_seleted_color = 0x7f010003;
	public static final int point_size = 0x7f010002;
	public static final int point_style = 0x7f010006;
	public static final int requiresFadingEdge = 0x7f010028;
	public static final int rotation = 0x7f010042;
	public static final int rotationX = 0x7f010043;
	public static final int rotationY = 0x7f010044;
	public static final int saveEnabled = 0x7f010031;
	public static final int scaleX = 0x7f010045;
	public static final int scaleY = 0x7f010046;
	public static final int scrollX = 0x7f01000f;
	public static final int scrollY = 0x7f010010;
	public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010025;
	public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010026;
	public static final int scrollbarDefaultDelayBeforeFade = 0x7f01001f;
	public static final int scrollbarFadeDuration = 0x7f01001e;
	public static final int scrollbarSize = 0x7f010020;
	public static final int scrollbarStyle = 0x7f01001b;
	public static final int scrollbarThumbHorizontal = 0x7f010021;
	public static final int scrollbarThumbVertical = 0x7f010022;
	public static final int scrollbarTrackHorizontal = 0x7f010023;
	public static final int scrollbarTrackVertical = 0x7f010024;
	public static final int scrollbars = 0x7f01001a;
	public static final int scrollingCache = 0x7f01005b;
	/**
	 * Highest value here, 0x7f010075, which is 2130772085 in decimal.
	 */
	public static final int selectorDrawable = 0x7f010075;
	public static final int selectorEnabled = 0x7f010074;
	public static final int shadowDrawable = 0x7f010070;
	public static final int shadowWidth = 0x7f010071;
	public static final int smoothScrollbar = 0x7f010060;
	public static final int soundEffectsEnabled = 0x7f010038;
	public static final int space = 0x7f010001;
	public static final int splitMotionEvents = 0x7f010057;
	public static final int stackFromBottom = 0x7f01005a;
	public static final int tag = 0x7f01000e;
	public static final int textAlignment = 0x7f01004b;
	public static final int textDirection = 0x7f01004a;
	public static final int textFilterEnabled = 0x7f01005c;
	public static final int touchModeAbove = 0x7f01006e;
	public static final int touchModeBehind = 0x7f01006f;
	public static final int transcriptMode = 0x7f01005d;
	public static final int transformPivotX = 0x7f010040;
	public static final int transformPivotY = 0x7f010041;
	/**
	 * translationX and translationY are 0x7f01003e and 0x7f01003f, followed by transformPivotX and
	 * transformPivotY at 0x7f010040 to 0x7f010041 and rotation, rotationX and rotationY at
	 * 0x7f010042 to 0x7f010044.
	 */
	public static final int translationX = 0x7f01003e;
	public static final int translationY = 0x7f01003f;
	public static final int verticalScrollbarPosition = 0x7f010047;
	public static final int viewAbove = 0x7f010069;
	public static final int viewBehind = 0x7f01006a;
	public static final int visibility = 0x7f010018;
	static {
		// Runs once when the class is first initialized and gives the two blank finals their only
		// values; reading one of them triggers that initialization, while reading an inlined
		// constant does not.
		absListViewStyle = 0x7f010007;
		listViewStyle = 0x7f010008;
	}
}
