package com.brarotix.handlearning;

public final class R {

	public static final class styleable {
		/**
		 * Attributes that can be used with a CircularImageView.
		 */
		public static final int[] CircularImageView = { 2130903045, 2130903046, 2130903047, 2130903096 };
		public static final int CircularImageView_border = 0;
		public static final int CircularImageView_border_color = 1;
		public static final int CircularImageView_border_width = 2;
		public static final int CircularImageView_shadow = 3;
		/**
		 * Attributes that can be used with a CircularLayout.
		 */
		public static final int[] CircularLayout = { 2130903090, 2130903093 };
		public static final int CircularLayout_radius_size = 0;
		public static final int CircularLayout_round_mode = 1;
		/**
		 * Attributes that can be used with a CustomIndicatorViewPager.
		 */
		public static final int[] CustomIndicatorViewPager = { 2130903058, 2130903063, 2130903064, 2130903065,
				2130903066, 2130903068, 2130903089, 2130903091, 2130903092, 2130903099 };
		public static final int CustomIndicatorViewPager_frequency = 0;
		public static final int CustomIndicatorViewPager_indicator = 1;
		public static final int CustomIndicatorViewPager_indicator_color = 2;
		public static final int CustomIndicatorViewPager_indicator_oriention = 3;
		public static final int CustomIndicatorViewPager_indicator_selector_color = 4;
		public static final int CustomIndicatorViewPager_loop = 5;
		public static final int CustomIndicatorViewPager_radius = 6;
		public static final int CustomIndicatorViewPager_rectangle_height = 7;
		public static final int CustomIndicatorViewPager_rectangle_width = 8;
		public static final int CustomIndicatorViewPager_shape = 9;
		/**
		 * Attributes that can be used with a CustomMediaPlayer.
		 */
		public static final int[] CustomMediaPlayer = { 2130903040, 2130903041, 2130903100, 2130903101, 2130903105 };
		public static final int CustomMediaPlayer_allowFullScreen = 0;
		public static final int CustomMediaPlayer_allowSlide = 1;
		public static final int CustomMediaPlayer_showRightOnlyFullScreen = 2;
		public static final int CustomMediaPlayer_showTitle = 3;
		public static final int CustomMediaPlayer_useSensor = 4;
		/**
		 * Attributes that can be used with a CustomTabbedView.
		 */
		public static final int[] CustomTabbedView = { 2130903052, 2130903053, 2130903054, 2130903055 };
		public static final int CustomTabbedView_divide_color = 0;
		public static final int CustomTabbedView_divide_height = 1;
		public static final int CustomTabbedView_divide_line_background = 2;
		public static final int CustomTabbedView_divide_line_height = 3;
		/**
		 * Attributes that can be used with a PullScrollView.
		 */
		public static final int[] PullScrollView = { 2130903060, 2130903061, 2130903062 };
		public static final int PullScrollView_header = 0;
		public static final int PullScrollView_headerHeight = 1;
		public static final int PullScrollView_headerVisibleHeight = 2;
		/**
		 * Attributes that can be used with a PullToRefresh.
		 */
		public static final int[] PullToRefresh = { 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
				2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082,
				2130903083, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088 };
		public static final int PullToRefresh_ptrAdapterViewBackground = 0;
		public static final int PullToRefresh_ptrAnimationStyle = 1;
		public static final int PullToRefresh_ptrDrawable = 2;
		public static final int PullToRefresh_ptrDrawableBottom = 3;
		public static final int PullToRefresh_ptrDrawableEnd = 4;
		public static final int PullToRefresh_ptrDrawableStart = 5;
		public static final int PullToRefresh_ptrDrawableTop = 6;
		public static final int PullToRefresh_ptrHeaderBackground = 7;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 8;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 9;
		public static final int PullToRefresh_ptrHeaderTextColor = 10;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
		public static final int PullToRefresh_ptrMode = 12;
		public static final int PullToRefresh_ptrOverScroll = 13;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 14;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
		public static final int PullToRefresh_ptrShowIndicator = 17;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 18;
		/**
		 * Attributes that can be used with a SlidingMenu.
		 */
		public static final int[] SlidingMenu = { 2130903042, 2130903043, 2130903044, 2130903056, 2130903057,
				2130903069, 2130903094, 2130903095, 2130903097, 2130903098, 2130903103, 2130903104, 2130903106,
				2130903107 };
		public static final int SlidingMenu_behindOffset = 0;
		public static final int SlidingMenu_behindScrollScale = 1;
		public static final int SlidingMenu_behindWidth = 2;
		public static final int SlidingMenu_fadeDegree = 3;
		public static final int SlidingMenu_fadeEnabled = 4;
		public static final int SlidingMenu_mode = 5;
		public static final int SlidingMenu_selectorDrawable = 6;
		public static final int SlidingMenu_selectorEnabled = 7;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 10;
		public static final int SlidingMenu_touchModeBehind = 11;
		public static final int SlidingMenu_viewAbove = 12;
		public static final int SlidingMenu_viewBehind = 13;
		/**
		 * Attributes that can be used with a StickyListHeadersListView.
		 */
		public static final int[] StickyListHeadersListView = { 16842879, 16842965, 16842966, 16842967, 16842968,
				16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009,
				16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, 2130903059, 2130903067,
				2130903102 };
		public static final int StickyListHeadersListView_android_cacheColorHint = 14;
		public static final int StickyListHeadersListView_android_choiceMode = 17;
		public static final int StickyListHeadersListView_android_clipToPadding = 8;
		public static final int StickyListHeadersListView_android_divider = 15;
		public static final int StickyListHeadersListView_android_dividerHeight = 16;
		public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
		public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
		public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
		public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
		public static final int StickyListHeadersListView_android_listSelector = 9;
		public static final int StickyListHeadersListView_android_overScrollMode = 19;
		public static final int StickyListHeadersListView_android_padding = 1;
		public static final int StickyListHeadersListView_android_paddingBottom = 5;
		public static final int StickyListHeadersListView_android_paddingLeft = 2;
		public static final int StickyListHeadersListView_android_paddingRight = 4;
		public static final int StickyListHeadersListView_android_paddingTop = 3;
		public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
		public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
		public static final int StickyListHeadersListView_android_scrollbars = 6;
		public static final int StickyListHeadersListView_android_scrollingCache = 12;
		public static final int StickyListHeadersListView_android_stackFromBottom = 11;
		public static final int StickyListHeadersListView_android_transcriptMode = 13;
		public static final int StickyListHeadersListView_hasStickyHeaders = 22;
		public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 23;
		public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 24;
		/**
		 * Attributes that can be used with a Theme.
		 */
		public static final int[] Theme = { 2130903048, 2130903049, 2130903050, 2130903051 };
		public static final int Theme_circularImageViewStyle = 0;
		public static final int Theme_customMediaPlayerStyle = 1;
		public static final int Theme_customTabbedViewStyle = 2;
		public static final int Theme_customViewPagerStyle = 3;
	}
}
