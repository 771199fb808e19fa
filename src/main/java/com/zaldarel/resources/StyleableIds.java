/*
 * Holds one attribute id array per styleable group, each followed by int constants that are
 * positions in it. A constant named Group_attr is the index of that attribute's id in the array
 * named Group, so Group[Group_attr] yields the id; for example, View[View_alpha] is View[50], the
 * fifty-first entry. In every group the indices run from 0 without gaps up to the array length
 * minus one, and each array lists its ids in ascending order. No value appears in two arrays.
 */
package com.zaldarel.resources;

/**
 * 所有的{@code<declare-styleable>}的id集合。
 * 
 */
public final class StyleableIds {

	/**
	 * Eleven ids, indexed 0 through 10 by the AbsListView_ constants. Inserting an id mid-array
	 * shifts every later position, so the later constants must be renumbered to match.
	 */
	public static final int[] AbsListView = {
			0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d,
			0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
			0x7f010063 };

	/**
	 * Indices start at 0 in every group, so this selects the first AbsListView id.
	 */
	public static final int AbsListView_listSelector = 0; // 0x00000000
	public static final int AbsListView_drawSelectorOnTop = 1; // 0x00000001
	public static final int AbsListView_stackFromBottom = 2; // 0x00000002
	public static final int AbsListView_scrollingCache = 3; // 0x00000003
	public static final int AbsListView_textFilterEnabled = 4; // 0x00000004
	public static final int AbsListView_transcriptMode = 5; // 0x00000005
	public static final int AbsListView_cacheColorHint = 6; // 0x00000006
	public static final int AbsListView_fastScrollEnabled = 7; // 0x00000007
	public static final int AbsListView_smoothScrollbar = 8; // 0x00000008
	public static final int AbsListView_choiceMode = 9; // 0x00000009
	/**
	 * This is the highest AbsListView index, AbsListView.length - 1 (11 - 1 = 10); AbsListView[11]
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int AbsListView_fastScrollAlwaysVisible = 10; // 0x0000000a

	/**
	 * Five ids; the CYTextView_ constants 0 through 4 cover each one exactly once.
	 */
	public static final int[] CYTextView = { 0x7f010069, 0x7f01006a, 0x7f01006b,
			0x7f01006c, 0x7f01006d };

	/**
	 * Example: CYTextView[CYTextView_textwidth] is the first entry, 0x7f010069.
	 */
	public static final int CYTextView_textwidth = 0; // 0x00000000
	public static final int CYTextView_typeface = 1; // 0x00000001
	public static final int CYTextView_textSize = 2; // 0x00000002
	public static final int CYTextView_textColor = 3; // 0x00000003
	public static final int CYTextView_lineSpacingExtra = 4; // 0x00000004

	/**
	 * A single-entry group, so its only valid index is 0.
	 */
	public static final int[] Emojicon = { 0x7f010000 };

	/**
	 * Selects Emojicon[0], the group's lone id.
	 */
	public static final int Emojicon_emojiconSize = 0; // 0x00000000

	/**
	 * Indices only have meaning for their own array: ListView_dividerHeight (0) applied to
	 * AbsListView would pick AbsListView's first id instead.
	 */
	public static final int[] ListView = { 0x7f010064, 0x7f010065, 0x7f010066,
			0x7f010067, 0x7f010068 };

	/**
	 * Selects 0x7f010064, the first ListView id.
	 */
	public static final int ListView_dividerHeight = 0; // 0x00000000
	public static final int ListView_headerDividersEnabled = 1; // 0x00000001
	public static final int ListView_footerDividersEnabled = 2; // 0x00000002
	public static final int ListView_overScrollHeader = 3; // 0x00000003
	public static final int ListView_overScrollFooter = 4; // 0x00000004

	/**
	 * Four ids; MultiColumnListView_plaColumnPaddingRight (3) is the last valid index.
	 */
	public static final int[] MultiColumnListView = { 0x7f010003, 0x7f010004,
			0x7f010005, 0x7f010006 };

	/**
	 * Index 0 selects 0x7f010003, the first MultiColumnListView id.
	 */
	public static final int MultiColumnListView_plaColumnNumber = 0; // 0x00000000
	public static final int MultiColumnListView_plaLandscapeColumnNumber = 1; // 0x00000001
	public static final int MultiColumnListView_plaColumnPaddingLeft = 2; // 0x00000002
	public static final int MultiColumnListView_plaColumnPaddingRight = 3; // 0x00000003

	/**
	 * Five ids, indexed 0 through 4 by the PullToRefreshView_ constants.
	 */
	public static final int[] PullToRefreshView = { 0x7f010007, 0x7f010008,
			0x7f010009, 0x7f01000a, 0x7f01000b };

	/**
	 * Like the first constant of every group, this is 0 and selects PullToRefreshView[0].
	 */
	public static final int PullToRefreshView_ptrHeight = 0; // 0x00000000
	public static final int PullToRefreshView_ptrSpinnerMarginRight = 1; // 0x00000001
	public static final int PullToRefreshView_ptrArrowMarginRight = 2; // 0x00000002
	public static final int PullToRefreshView_ptrTextSize = 3; // 0x00000003
	public static final int PullToRefreshView_ptrLastUpdateTextSize = 4; // 0x00000004

	/**
	 * The largest group: 67 ids, matched by the View_ constants 0 through 66.
	 */
	public static final int[] View = { 0x7f01000c, 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
			0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
			0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
			0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
			0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
			0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
			0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
			0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
			0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e };

	/**
	 * The value 0 is a position in View, not an id; View[View_id] gives 0x7f01000c.
	 */
	public static final int View_id = 0; // 0x00000000
	public static final int View_tag = 1; // 0x00000001
	public static final int View_scrollX = 2; // 0x00000002
	public static final int View_scrollY = 3; // 0x00000003
	public static final int View_padding = 4; // 0x00000004
	public static final int View_paddingLeft = 5; // 0x00000005
	public static final int View_paddingTop = 6; // 0x00000006
	public static final int View_paddingRight = 7; // 0x00000007
	public static final int View_paddingBottom = 8; // 0x00000008
	public static final int View_paddingStart = 9; // 0x00000009
	public static final int View_paddingEnd = 10; // 0x0000000a
	public static final int View_focusable = 11; // 0x0000000b
	public static final int View_focusableInTouchMode = 12; // 0x0000000c
	public static final int View_visibility = 13; // 0x0000000d
	public static final int View_fitsSystemWindows = 14; // 0x0000000e
	public static final int View_scrollbars = 15; // 0x0000000f
	public static final int View_scrollbarStyle = 16; // 0x00000010
	public static final int View_isScrollContainer = 17; // 0x00000011
	public static final int View_fadeScrollbars = 18; // 0x00000012
	public static final int View_scrollbarFadeDuration = 19; // 0x00000013
	public static final int View_scrollbarDefaultDelayBeforeFade = 20; // 0x00000014
	public static final int View_scrollbarSize = 21; // 0x00000015
	public static final int View_scrollbarThumbHorizontal = 22; // 0x00000016
	public static final int View_scrollbarThumbVertical = 23; // 0x00000017
	public static final int View_scrollbarTrackHorizontal = 24; // 0x00000018
	public static final int View_scrollbarTrackVertical = 25; // 0x00000019
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26; // 0x0000001a
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 27; // 0x0000001b
	public static final int View_fadingEdge = 28; // 0x0000001c
	public static final int View_requiresFadingEdge = 29; // 0x0000001d
	public static final int View_fadingEdgeLength = 30; // 0x0000001e
	public static final int View_nextFocusLeft = 31; // 0x0000001f
	public static final int View_nextFocusRight = 32; // 0x00000020
	public static final int View_nextFocusUp = 33; // 0x00000021
	public static final int View_nextFocusDown = 34; // 0x00000022
	public static final int View_nextFocusForward = 35; // 0x00000023
	public static final int View_clickable = 36; // 0x00000024
	public static final int View_longClickable = 37; // 0x00000025
	public static final int View_saveEnabled = 38; // 0x00000026
	public static final int View_filterTouchesWhenObscured = 39; // 0x00000027
	public static final int View_drawingCacheQuality = 40; // 0x00000028
	public static final int View_keepScreenOn = 41; // 0x00000029
	public static final int View_duplicateParentState = 42; // 0x0000002a
	public static final int View_minHeight = 43; // 0x0000002b
	public static final int View_minWidth = 44; // 0x0000002c
	public static final int View_soundEffectsEnabled = 45; // 0x0000002d
	public static final int View_hapticFeedbackEnabled = 46; // 0x0000002e
	public static final int View_contentDescription = 47; // 0x0000002f
	public static final int View_onClick = 48; // 0x00000030
	public static final int View_overScrollMode = 49; // 0x00000031
	public static final int View_alpha = 50; // 0x00000032
	public static final int View_translationX = 51; // 0x00000033
	public static final int View_translationY = 52; // 0x00000034
	public static final int View_transformPivotX = 53; // 0x00000035
	public static final int View_transformPivotY = 54; // 0x00000036
	public static final int View_rotation = 55; // 0x00000037
	public static final int View_rotationX = 56; // 0x00000038
	public static final int View_rotationY = 57; // 0x00000039
	public static final int View_scaleX = 58; // 0x0000003a
	public static final int View_scaleY = 59; // 0x0000003b
	public static final int View_verticalScrollbarPosition = 60; // 0x0000003c
	public static final int View_layerType = 61; // 0x0000003d
	public static final int View_layoutDirection = 62; // 0x0000003e
	public static final int View_textDirection = 63; // 0x0000003f
	public static final int View_textAlignment = 64; // 0x00000040
	public static final int View_importantForAccessibility = 65; // 0x00000041
	/**
	 * The last View index is 66 = View.length - 1, so a new View attribute appended at the end
	 * would take index 67.
	 */
	public static final int View_accessibilityFocusable = 66; // 0x00000042

	/**
	 * Ten ids, indexed 0 through 9 by the ViewGroup_ constants.
	 */
	public static final int[] ViewGroup = { 0x7f01004f, 0x7f010050, 0x7f010051,
			0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056,
			0x7f010057, 0x7f010058 };

	/**
	 * Selects ViewGroup[0], which is 0x7f01004f.
	 */
	public static final int ViewGroup_animateLayoutChanges = 0; // 0x00000000
	public static final int ViewGroup_clipChildren = 1; // 0x00000001
	public static final int ViewGroup_clipToPadding = 2; // 0x00000002
	public static final int ViewGroup_layoutAnimation = 3; // 0x00000003
	public static final int ViewGroup_animationCache = 4; // 0x00000004
	public static final int ViewGroup_persistentDrawingCache = 5; // 0x00000005
	public static final int ViewGroup_alwaysDrawnWithCache = 6; // 0x00000006
	public static final int ViewGroup_addStatesFromChildren = 7; // 0x00000007
	public static final int ViewGroup_descendantFocusability = 8; // 0x00000008
	/**
	 * Index 9 picks the tenth and last ViewGroup id.
	 */
	public static final int ViewGroup_splitMotionEvents = 9; // 0x00000009
}
