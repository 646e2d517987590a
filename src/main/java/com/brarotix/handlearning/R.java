package com.brarotix.handlearning;

/**
 * 自动生成的Resource文件。
 */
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

	public static final class style {
		/**
		 * 动作条分组文字默认样式
		 */
		public static final int ActionBarGroupTextStyle = 0x7f0c0000;
		/**
		 * 动作条默认主样式
		 */
		public static final int ActionBarStyle = 0x7f0c0001;
		/**
		 * 动作条默认标题下拉列表文字样式
		 */
		public static final int ActionBarTitlePopupTextStyle = 0x7f0c0002;
		/**
		 * 动作条默认标题样式
		 */
		public static final int ActionBarTitleStyle = 0x7f0c0003;
		/**
		 * 通用弹出窗口默认样式
		 */
		public static final int CommonPopupWindowStyle = 0x7f0c0004;
		/**
		 * 快捷选项菜单项及选项组
		 */
		public static final int ContextMenuItemStyle = 0x7f0c0005;
		/**
		 * 快捷选项菜单层默认样式
		 */
		public static final int ContextMenuStyle = 0x7f0c0006;
		/**
		 * 快捷选项菜单文字样式
		 */
		public static final int ContextMenuTextStyle = 0x7f0c0007;
		public static final int CourseSignAddressTitle = 0x7f0c0008;
		public static final int CourseSignAddressTitleText = 0x7f0c0009;
		public static final int CourseSignHeader = 0x7f0c000a;
		public static final int CourseSignHeaderTitle = 0x7f0c000b;
		public static final int CourseSignLayout = 0x7f0c000c;
		public static final int CourseSignLayoutTimeText = 0x7f0c000d;
		public static final int CourseSignMainAddressStatText = 0x7f0c000e;
		public static final int CourseSignMainAddressText = 0x7f0c000f;
		public static final int CourseSignMainLayout = 0x7f0c0010;
		public static final int CourseSignMainStatText = 0x7f0c0011;
		public static final int CourseSignMainTimeText = 0x7f0c0012;
		public static final int CourseSignMainTipText = 0x7f0c0013;
		public static final int CourseSignMainTouchLayout = 0x7f0c0014;
		public static final int CourseSignMainTouchTimeText = 0x7f0c0015;
		public static final int CourseSignMainTouchTitleText = 0x7f0c0016;
		public static final int CourseSignRecordItemHeaderStatusText = 0x7f0c0017;
		public static final int CourseSignRecordItemHeaderText = 0x7f0c0018;
		public static final int CourseSignRecordItemHeaderTitleText = 0x7f0c0019;
		public static final int CourseSignRecordItemMainText = 0x7f0c001a;
		public static final int CourseSignRecordItemWrapper = 0x7f0c001b;
		public static final int CourseSignResultStatText = 0x7f0c001c;
		public static final int CourseSignResultTime = 0x7f0c001d;
		public static final int CourseSignResultTimeText = 0x7f0c001e;
		/**
		 * 悬浮列表样式
		 */
		public static final int CustomFloatedListViewStyle = 0x7f0c001f;
		/**
		 * 自定义读取加载框空白界面文字默认样式
		 */
		public static final int CustomLoadingDialogBlankTextStyle = 0x7f0c0020;
		/**
		 * 自定义读取加载框失败文字默认样式
		 */
		public static final int CustomLoadingDialogFailureTextStyle = 0x7f0c0021;
		/**
		 * 自定义读取加载框文字默认样式
		 */
		public static final int CustomLoadingDialogTextStyle = 0x7f0c0022;
		/**
		 * 自定义读取样式
		 */
		public static final int CustomLoadingViewTextStyle = 0x7f0c0023;
		/**
		 * 自定义播放器缓冲加载样式
		 */
		public static final int CustomMediaPlayerBufferLoadingTextStyle = 0x7f0c0024;
		/**
		 * 自定义播放器控制样式
		 */
		public static final int CustomMediaPlayerControlTextStyle = 0x7f0c0025;
		/**
		 * 自定义播放器读取样式
		 */
		public static final int CustomMediaPlayerLoadingTextStyle = 0x7f0c0026;
		/**
		 * 自定义播放器进度指示器默认样式
		 */
		public static final int CustomMediaPlayerSeekTextStyle = 0x7f0c0027;
		/**
		 * 自定义播放器时间默认样式
		 */
		public static final int CustomMediaPlayerTimeTextStyle = 0x7f0c0028;
		/**
		 * 自定义播放器标题默认样式
		 */
		public static final int CustomMediaPlayerTitleTextStyle = 0x7f0c0029;
		/**
		 * 自定义选项对话框按钮默认样式。
		 */
		public static final int CustomOptionDialogButtonStyle = 0x7f0c002a;
		/**
		 * 自定义选项对话框居中按钮默认样式。
		 */
		public static final int CustomOptionDialogCenterButtonStyle = 0x7f0c002b;
		/**
		 * 自定义选项对话框提示内容默认样式。
		 */
		public static final int CustomOptionDialogContentTextStyle = 0x7f0c002c;
		/**
		 * 自定义选项对话框提示内容标题默认样式。
		 */
		public static final int CustomOptionDialogContentTitleStyle = 0x7f0c002d;
		/**
		 * 自定义选项对话框默认样式。
		 */
		public static final int CustomOptionDialogTextStyle = 0x7f0c002e;
		/**
		 * 自定义选项对话框标题默认样式。
		 */
		public static final int CustomOptionDialogTitleStyle = 0x7f0c002f;
		public static final int CustomTabbedRadioButtonStyle = 0x7f0c0030;
		public static final int IndexCourseGroupStyle = 0x7f0c0031;
		public static final int IndexCourseInfoGridItemStyle = 0x7f0c0032;
		public static final int IndexCourseInfoGridViewStyle = 0x7f0c0033;
		public static final int IndexCourseInfoTextStyle = 0x7f0c0034;
		public static final int IndexCourseIntroduceTextStyle = 0x7f0c0035;
		public static final int IndexCourseVideoListItemStyle = 0x7f0c0036;
		public static final int IndexCourseVideoListItemTextStyle = 0x7f0c0037;
		public static final int IndexPagerDateTextStyle = 0x7f0c0038;
		public static final int IndexPagerIntroduceTextStyle = 0x7f0c0039;
		public static final int IndexPagerTitleTextStyle = 0x7f0c003a;
		public static final int LearningCenterBadgeFlagViewStyle = 0x7f0c003b;
		public static final int LearningCenterBadgeTextViewStyle = 0x7f0c003c;
		public static final int LearningCenterRadioButtonStyle = 0x7f0c003d;
		/**
		 * 登录按钮样式。
		 */
		public static final int LoginButtonStyle = 0x7f0c003e;
		public static final int LoginCheckboxStyle = 0x7f0c003f;
		public static final int LoginInputGroupStyle = 0x7f0c0040;
		/**
		 * 登录输入框样式。
		 */
		public static final int LoginInputStyle = 0x7f0c0041;
		public static final int MediaController_SeekBar = 0x7f0c0042;
		public static final int MediaController_Text = 0x7f0c0043;
		/**
		 * 信息栏文字样式
		 */
		public static final int MoreCommonProblemBarTextStyle = 0x7f0c0044;
		/**
		 * 常见问题回复内容样式
		 */
		public static final int MoreCommonProblemContentStyle = 0x7f0c0045;
		/**
		 * 常见问题回复内容样式
		 */
		public static final int MoreCommonProblemDetailContentStyle = 0x7f0c0046;
		/**
		 * 常见问题回复条目样式
		 */
		public static final int MoreCommonProblemDetailItemStyle = 0x7f0c0047;
		/**
		 * 常见问题问题标题样式
		 */
		public static final int MoreCommonProblemDetailTitleStyle = 0x7f0c0048;
		/**
		 * 常见问题条目样式
		 */
		public static final int MoreCommonProblemItemStyle = 0x7f0c0049;
		/**
		 * 常见问题回复答案内容样式
		 */
		public static final int MoreCommonProblemReplyAnswerContentStyle = 0x7f0c004a;
		/**
		 * 常见问题回复条目样式
		 */
		public static final int MoreCommonProblemReplyItemStyle = 0x7f0c004b;
		/**
		 * 常见问题回复提问内容样式
		 */
		public static final int MoreCommonProblemReplyQuestionContentStyle = 0x7f0c004c;
		/**
		 * 常见问题标题样式
		 */
		public static final int MoreCommonProblemTitleStyle = 0x7f0c004d;
		/**
		 * 联系我们应用相关文字样式
		 */
		public static final int MoreContackUsAppTextStyle = 0x7f0c004e;
		/**
		 * 联系我们栏标签文字
		 */
		public static final int MoreContackUsListLabelTextStyle = 0x7f0c004f;
		/**
		 * 联系我们栏内容文字
		 */
		public static final int MoreContackUsListValueTextStyle = 0x7f0c0050;
		/**
		 * 用户反馈内容信息显示样式
		 */
		public static final int MoreFeedbackContentInfoStyle = 0x7f0c0051;
		/**
		 * 反馈图片显示
		 */
		public static final int MoreFeedbackGridViewStyle = 0x7f0c0052;
		/**
		 * 反馈图片选择菜单条目
		 */
		public static final int MoreFeedbackPickPopupItemStyle = 0x7f0c0053;
		/**
		 * 反馈图片选择菜单文字
		 */
		public static final int MoreFeedbackPickPopupTextStyle = 0x7f0c0054;
		/**
		 * 用户反馈内容样式
		 */
		public static final int MoreFeedbackSubmitContentStyle = 0x7f0c0055;
		/**
		 * 反馈图片显示
		 */
		public static final int MoreFeedbackSubmitGridViewStyle = 0x7f0c0056;
		/**
		 * 用户反馈提交层样式
		 */
		public static final int MoreFeedbackSubmitLayerStyle = 0x7f0c0057;
		/**
		 * 用户反馈提交RadioGroup样式
		 */
		public static final int MoreFeedbackSubmitRadioGroupStyle = 0x7f0c0058;
		/**
		 * 用户反馈提交RadioButton样式
		 */
		public static final int MoreFeedbackSubmitRadioStyle = 0x7f0c0059;
		/**
		 * 用户反馈回复内容样式
		 */
		public static final int MoreUserFeedbackContentStyle = 0x7f0c005a;
		/**
		 * 用户反馈条目日期样式
		 */
		public static final int MoreUserFeedbackDateStyle = 0x7f0c005b;
		/**
		 * 用户反馈回复项目样式
		 */
		public static final int MoreUserFeedbackDetailItemStyle = 0x7f0c005c;
		/**
		 * 用户反馈项目样式
		 */
		public static final int MoreUserFeedbackItemStyle = 0x7f0c005d;
		/**
		 * 用户反馈回复追问按钮
		 */
		public static final int MoreUserFeedbackReplyAppendBtnStyle = 0x7f0c005e;
		/**
		 * 用户反馈回复追问区域
		 */
		public static final int MoreUserFeedbackReplyAppendStyle = 0x7f0c005f;
		/**
		 * 用户反馈回复追问文本域
		 */
		public static final int MoreUserFeedbackReplyAppendTextStyle = 0x7f0c0060;
		/**
		 * 用户反馈类别样式
		 */
		public static final int MoreUserFeedbackTypeStyle = 0x7f0c0061;
		/**
		 * 通知菜单未读标识默认样式
		 */
		public static final int NoticeMenuBadgeViewStyle = 0x7f0c0062;
		public static final int NoticeMenuListViewStyle = 0x7f0c0063;
		public static final int NoticeMenuTextStyle = 0x7f0c0064;
		public static final int NoticeMenuThumbnailTextStyle = 0x7f0c0065;
		public static final int NoticeNotificationDetailDateTextStyle = 0x7f0c0066;
		public static final int NoticeNotificationDetailTitleTextStyle = 0x7f0c0067;
		/**
		 * 通知列表条目默认样式
		 */
		public static final int NoticeNotificationListItemStyle = 0x7f0c0068;
		/**
		 * 通知列表文字默认样式
		 */
		public static final int NoticeNotificationListTextStyle = 0x7f0c0069;
		/**
		 * 温馨提示列表条目默认样式
		 */
		public static final int NoticeWarmPromptListItemStyle = 0x7f0c006a;
		/**
		 * 温馨提示列表文字默认样式
		 */
		public static final int NoticeWarmPromptListTextStyle = 0x7f0c006b;
		/**
		 * 相册页面文字样式
		 */
		public static final int PhotoSetPageTextStyle = 0x7f0c006c;
		/**
		 * 个人信息基本信息标签文字样式。
		 */
		public static final int SelfBasicInfoLabelTextStyle = 0x7f0c006d;
		/**
		 * 个人信息基本信息列表栏名称样式。
		 */
		public static final int SelfBasicInfoListNameStyle = 0x7f0c006e;
		/**
		 * 个人信息基本信息列表栏内容样式。
		 */
		public static final int SelfBasicInfoListTextStyle = 0x7f0c006f;
		/**
		 * 个人信息基本信息列表栏。
		 */
		public static final int SelfBasicInfoListViewStyle = 0x7f0c0070;
		/**
		 * 个人中心各功能标识图样式
		 */
		public static final int SelfFunctionBadgeViewStyle = 0x7f0c0071;
		/**
		 * 个人中心列表样式
		 */
		public static final int SelfFunctionListViewStyle = 0x7f0c0072;
		/**
		 * 个人中心列表文字样式
		 */
		public static final int SelfFunctionTextStyle = 0x7f0c0073;
		/**
		 * 我的设置退出按钮默认样式
		 */
		public static final int SelfLogoutButtonStyle = 0x7f0c0074;
		/**
		 * 应用信息页面文字样式
		 */
		public static final int SelfMoreAppTextStyle = 0x7f0c0075;
		/**
		 * 个人中心应用程序版本升级徽章标识默认样式。
		 */
		public static final int SelfMoreAppVersionBadgeFlagViewStyle = 0x7f0c0076;
		/**
		 * 应用信息页面版本升级样式
		 */
		public static final int SelfMoreAppVersionUpgradeStyle = 0x7f0c0077;
		/**
		 * 我的设置复选框默认样式
		 */
		public static final int SelfSettingCheckBoxStyle = 0x7f0c0078;
		/**
		 * 我的设置区域默认样式
		 */
		public static final int SelfSettingLayerStyle = 0x7f0c0079;
		/**
		 * 我的设置标签文字默认样式
		 */
		public static final int SelfSettingTextStyle = 0x7f0c007a;
		/**
		 * 我的设置提示标签默认样式
		 */
		public static final int SelfSettingTipStyle = 0x7f0c007b;
		/**
		 * 我的设置提示标签文字默认样式
		 */
		public static final int SelfSettingTipTextStyle = 0x7f0c007c;
		/**
		 * 个人头像选择按钮默认样式
		 */
		public static final int SelfUserHeaderImagePickButtonStyle = 0x7f0c007d;
		/**
		 * 个人头像选择菜单条目
		 */
		public static final int SelfUserHeaderImagePickPopupItemStyle = 0x7f0c007e;
		/**
		 * 个人头像选择菜单文字
		 */
		public static final int SelfUserHeaderImagePickPopupTextStyle = 0x7f0c007f;
		/**
		 * 个人头像选择区域。
		 */
		public static final int SelfUserHeaderImagePickStyle = 0x7f0c0080;
		/**
		 * 个人头像选择提示标题
		 */
		public static final int SelfUserHeaderImagePickTitleStyle = 0x7f0c0081;
		/**
		 * 个人姓名文字默认样式
		 */
		public static final int SelfUserNameTextStyle = 0x7f0c0082;
		/**
		 * 个人登录账号文字样式。
		 */
		public static final int SelfUserRegnoTextStyle = 0x7f0c0083;
		/**
		 * 实用工具项目样式
		 */
		public static final int ServiceFunctionGridItemStyle = 0x7f0c0084;
		/**
		 * 实用工具栏显示
		 */
		public static final int ServiceFunctionGridViewStyle = 0x7f0c0085;
		/**
		 * 实用工具功能默认文字
		 */
		public static final int ServiceFunctionTextStyle = 0x7f0c0086;
		/**
		 * 综合查询中免听课程内容样式
		 */
		public static final int ServiceQueryExemptionListContentStyle = 0x7f0c0087;
		/**
		 * 综合查询中免听课程栏目条目样式
		 */
		public static final int ServiceQueryExemptionListItemStyle = 0x7f0c0088;
		/**
		 * 综合查询中免听课程栏目条目文本栏目文字样式
		 */
		public static final int ServiceQueryExemptionListLabelTextStyle = 0x7f0c0089;
		/**
		 * 综合查询中免听课程栏目条目文本内容文字样式
		 */
		public static final int ServiceQueryExemptionListLabelTitleStyle = 0x7f0c008a;
		/**
		 * 综合查询中免听课程标题样式
		 */
		public static final int ServiceQueryExemptionListTitleStyle = 0x7f0c008b;
		/**
		 * 综合查询中网上学习列表条目样式
		 */
		public static final int ServiceQueryOnlineStudyListItemStyle = 0x7f0c008c;
		/**
		 * 综合查询中网上学习列表条目文本文字样式
		 */
		public static final int ServiceQueryOnlineStudyListLabelTextStyle = 0x7f0c008d;
		/**
		 * 综合查询中网上学习列表条目标签文字样式
		 */
		public static final int ServiceQueryOnlineStudyListLabelTitleStyle = 0x7f0c008e;
		/**
		 * 综合查询中网上学习列表标题样式
		 */
		public static final int ServiceQueryOnlineStudyListTitleStyle = 0x7f0c008f;
		/**
		 * 综合查询中重修课程信息团栏目文字样式
		 */
		public static final int ServiceQueryRecourseCourseListLabelTextStyle = 0x7f0c0090;
		/**
		 * 综合查询中重修课程信息团栏目文字样式
		 */
		public static final int ServiceQueryRecourseCourseListLabelTitleStyle = 0x7f0c0091;
		/**
		 * 综合查询中重修课程信息团样式
		 */
		public static final int ServiceQueryRecourseCourseStyle = 0x7f0c0092;
		/**
		 * 综合查询中重修信息样式
		 */
		public static final int ServiceQueryRecourseInfoStyle = 0x7f0c0093;
		/**
		 * 综合查询中重修列表内容样式
		 */
		public static final int ServiceQueryRecourseListContentStyle = 0x7f0c0094;
		/**
		 * 综合查询中重修列表条目样式
		 */
		public static final int ServiceQueryRecourseListItemStyle = 0x7f0c0095;
		/**
		 * 综合查询中重修列表条目文本标签文字样式
		 */
		public static final int ServiceQueryRecourseListLabelTextStyle = 0x7f0c0096;
		/**
		 * 综合查询中重修列表条目文本标签文字样式
		 */
		public static final int ServiceQueryRecourseListLabelTitleStyle = 0x7f0c0097;
		/**
		 * 综合查询中重修列表标题样式
		 */
		public static final int ServiceQueryRecourseListTitleStyle = 0x7f0c0098;
		/**
		 * 综合查询中成绩内容列默认字段样式
		 */
		public static final int ServiceQueryScoreColumnFieldTextStyle = 0x7f0c0099;
		/**
		 * 综合查询中成绩内容列默认标题样式
		 */
		public static final int ServiceQueryScoreColumnTitleTextStyle = 0x7f0c009a;
		/**
		 * 综合查询中成绩课程名称默认样式
		 */
		public static final int ServiceQueryScoreCourseNameTextStyle = 0x7f0c009b;
		/**
		 * 综合查询中成绩评估简介样式
		 */
		public static final int ServiceQueryScoreEvaluationAdviceStyle = 0x7f0c009c;
		/**
		 * 综合查询中成绩评估底部按钮默认样式
		 */
		public static final int ServiceQueryScoreEvaluationBottomButtonStyle = 0x7f0c009d;
		/**
		 * 综合查询中成绩评估底部样式
		 */
		public static final int ServiceQueryScoreEvaluationBottomStyle = 0x7f0c009e;
		/**
		 * 综合查询中成绩评估扩展标题样式
		 */
		public static final int ServiceQueryScoreEvaluationExtendTitleStyle = 0x7f0c009f;
		/**
		 * 综合查询中成绩评估项目内容样式
		 */
		public static final int ServiceQueryScoreEvaluationItemContentStyle = 0x7f0c00a0;
		/**
		 * 综合查询中成绩评估项目单选组样式
		 */
		public static final int ServiceQueryScoreEvaluationItemRadioGroupStyle = 0x7f0c00a1;
		/**
		 * 综合查询中成绩评估项目单选样式
		 */
		public static final int ServiceQueryScoreEvaluationItemRadioStyle = 0x7f0c00a2;
		/**
		 * 综合查询中成绩评估项目单选成绩样式
		 */
		public static final int ServiceQueryScoreEvaluationItemScoreStyle = 0x7f0c00a3;
		/**
		 * 综合查询中成绩评估项目单选子项容器样式
		 */
		public static final int ServiceQueryScoreEvaluationItemSubTitleListItemStyle = 0x7f0c00a4;
		/**
		 * 综合查询中成绩评估项目单选子项文本样式
		 */
		public static final int ServiceQueryScoreEvaluationItemSubTitleListItemTextStyle = 0x7f0c00a5;
		/**
		 * 综合查询中成绩评估实际分数栏目文字
		 */
		public static final int ServiceQueryScoreEvaluationScoreLabelStyle = 0x7f0c00a6;
		/**
		 * 综合查询中成绩评估实际分数文字
		 */
		public static final int ServiceQueryScoreEvaluationScoreStyle = 0x7f0c00a7;
		/**
		 * 综合查询中成绩评估成功页面底部按钮默认样式
		 */
		public static final int ServiceQueryScoreEvaluationSuccessButtonStyle = 0x7f0c00a8;
		/**
		 * 综合查询中成绩评估成功页面内容文字
		 */
		public static final int ServiceQueryScoreEvaluationSuccessContentTextStyle = 0x7f0c00a9;
		/**
		 * 综合查询成绩项目样式
		 */
		public static final int ServiceQueryScoreItemStyle = 0x7f0c00aa;
		/**
		 * 签到页ActionBar按钮文字样式
		 */
		public static final int SignActionBarBtnTextStyle = 0x7f0c00ab;
		/**
		 * 签到页ActionBar样式
		 */
		public static final int SignActionBarStyle = 0x7f0c00ac;
		/**
		 * 签到页ActionBar副标题样式
		 */
		public static final int SignActionBarSubtitleStyle = 0x7f0c00ad;
		/**
		 * 签到页ActionBar标题样式
		 */
		public static final int SignActionBarTitleStyle = 0x7f0c00ae;
		/**
		 * 签到页日历条目样式
		 */
		public static final int SignCalendarDayText = 0x7f0c00af;
		/**
		 * 签到页日历头标题样式
		 */
		public static final int SignCalendarHeaderTitle = 0x7f0c00b0;
		/**
		 * 签到页提示文字样式
		 */
		public static final int SignContainerHintText = 0x7f0c00b1;
		/**
		 * 签到页课程项目头部样式
		 */
		public static final int SignCourseLayoutHeader = 0x7f0c00b2;
		/**
		 * 签到页课程项目头部标题样式
		 */
		public static final int SignCourseLayoutHeaderWrapper = 0x7f0c00b3;
		/**
		 * 签到页课程项目头部标题文字样式
		 */
		public static final int SignCourseLayoutHeaderWrapperText = 0x7f0c00b4;
		/**
		 * 签到页课程项目详细信息样式
		 */
		public static final int SignCourseListItemCourseDetail = 0x7f0c00b5;
		/**
		 * 签到页课程项目详细项目信息样式
		 */
		public static final int SignCourseListItemCourseDetailItem = 0x7f0c00b6;
		/**
		 * 签到页课程项目详细项目信息文字信息样式
		 */
		public static final int SignCourseListItemCourseDetailItemText = 0x7f0c00b7;
		/**
		 * 签到页课程项目签到状态文字样式
		 */
		public static final int SignCourseListItemCourseSignStatText = 0x7f0c00b8;
		/**
		 * 签到页课程项目主要信息文字样式
		 */
		public static final int SignCourseListItemCourseText = 0x7f0c00b9;
		/**
		 * 签到页课程项目时间主要信息View
		 */
		public static final int SignCourseListItemCourseTime = 0x7f0c00ba;
		/**
		 * 签到页课程项目时间图像按钮
		 */
		public static final int SignCourseListItemCourseTimeButton = 0x7f0c00bb;
		/**
		 * 签到页课程项目时间主要信息文字样式
		 */
		public static final int SignCourseListItemCourseTimeText = 0x7f0c00bc;
		/**
		 * 签到页课程项目容器样式
		 */
		public static final int SignCourseListItemWrapper = 0x7f0c00bd;
		/**
		 * 签到页日程头部布局样式
		 */
		public static final int SignScheduleHeaderLayout = 0x7f0c00be;
		/**
		 * 签到页日程选择时间文字样式
		 */
		public static final int SignSchedulePeriodText = 0x7f0c00bf;
		/**
		 * 签到页日程选择下拉按钮默认样式
		 */
		public static final int SignScheduleSlideButton = 0x7f0c00c0;
		/**
		 * 签到页日程头部分栏标题文字样式
		 */
		public static final int SignScheduleWeekText = 0x7f0c00c1;
		/**
		 * 抽屉弹出窗口默认样式
		 */
		public static final int SlidePopupWindowStyle = 0x7f0c00c2;
		/**
		 * 学习中心课程浏览按钮样式
		 */
		public static final int StudyClassifyButtonStyle = 0x7f0c00c3;
		/**
		 * 学习中心课程浏览项目样式
		 */
		public static final int StudyCourseGridViewStyle = 0x7f0c00c4;
		/**
		 * 学习中心课程浏览项目标题样式
		 */
		public static final int StudyCourseGridViewTitleStyle = 0x7f0c00c5;
		/**
		 * 学习中心课程浏览项目标题文字样式
		 */
		public static final int StudyCourseGridViewTitleTextStyle = 0x7f0c00c6;
		/**
		 * 课程作业复选框默认样式
		 */
		public static final int StudyCourseHomeworkCheckBoxStyle = 0x7f0c00c7;
		/**
		 * 课程作业页详细信息标题默认样式
		 */
		public static final int StudyCourseHomeworkHeaderTitleStyle = 0x7f0c00c8;
		/**
		 * 课程作业页记录提交分数默认样式
		 */
		public static final int StudyCourseHomeworkHistoryHeaderScoreStyle = 0x7f0c00c9;
		/**
		 * 课程作业页记录提交标题默认样式
		 */
		public static final int StudyCourseHomeworkHistoryHeaderTitleStyle = 0x7f0c00ca;
		/**
		 * 课程作业页索引默认按钮样式
		 */
		public static final int StudyCourseHomeworkIndicatorButtonStyle = 0x7f0c00cb;
		/**
		 * 课程作业页头部信息文字样式
		 */
		public static final int StudyCourseHomeworkInfoTextStyle = 0x7f0c00cc;
		/**
		 * 课程作业页项目样式
		 */
		public static final int StudyCourseHomeworkItemStyle = 0x7f0c00cd;
		/**
		 * 课程作业页预览网格样式
		 */
		public static final int StudyCourseHomeworkPreviewGridStyle = 0x7f0c00ce;
		/**
		 * 课程作业页预览题目状态文字样式
		 */
		public static final int StudyCourseHomeworkPreviewTopicStateStyle = 0x7f0c00cf;
		/**
		 * 课程作业页预览题目标题文字样式
		 */
		public static final int StudyCourseHomeworkPreviewTopicTitleStyle = 0x7f0c00d0;
		/**
		 * 课程作业单选按钮默认样式
		 */
		public static final int StudyCourseHomeworkRadioButtonStyle = 0x7f0c00d1;
		/**
		 * 课程作业页头部状态信息文字样式
		 */
		public static final int StudyCourseHomeworkStateTextStyle = 0x7f0c00d2;
		/**
		 * 课程作业页头部标题文字样式
		 */
		public static final int StudyCourseHomeworkTitleTextStyle = 0x7f0c00d3;
		/**
		 * 课程作业页题目内容文字样式
		 */
		public static final int StudyCourseHomeworkTopicContentStyle = 0x7f0c00d4;
		/**
		 * 课程作业页题目难度等级文字样式
		 */
		public static final int StudyCourseHomeworkTopicDifficultyStyle = 0x7f0c00d5;
		/**
		 * 课程作业页题目选项样式
		 */
		public static final int StudyCourseHomeworkTopicItemStyle = 0x7f0c00d6;
		/**
		 * 课程作业页题目选项条目样式
		 */
		public static final int StudyCourseHomeworkTopicOptionItemStyle = 0x7f0c00d7;
		/**
		 * 课程作业页题目选项文字样式
		 */
		public static final int StudyCourseHomeworkTopicOptionTextStyle = 0x7f0c00d8;
		/**
		 * 课程作业页题目分数文字样式
		 */
		public static final int StudyCourseHomeworkTopicScoreStyle = 0x7f0c00d9;
		/**
		 * 课程作业页题目标题文字样式
		 */
		public static final int StudyCourseHomeworkTopicTitleStyle = 0x7f0c00da;
		/**
		 * 课程作业页类型文字样式
		 */
		public static final int StudyCourseHomeworkTypeTextStyle = 0x7f0c00db;
		/**
		 * 学习中心课程信息文字样式
		 */
		public static final int StudyCourseInfoTextStyle = 0x7f0c00dc;
		/**
		 * 课程简介主要信息文字样式
		 */
		public static final int StudyCourseIntroduceCourseTextStyle = 0x7f0c00dd;
		/**
		 * 课程简介老师简介文字样式
		 */
		public static final int StudyCourseIntroduceTeacherDescTextStyle = 0x7f0c00de;
		/**
		 * 课程老师简介列表栏样式
		 */
		public static final int StudyCourseIntroduceTeacherListViewStyle = 0x7f0c00df;
		/**
		 * 课程简介老师姓名文字样式
		 */
		public static final int StudyCourseIntroduceTeacherNameTextStyle = 0x7f0c00e0;
		/**
		 * 课程简介副标题文字样式
		 */
		public static final int StudyCourseIntroduceTextStyle = 0x7f0c00e1;
		/**
		 * 课程视频列表条目样式
		 */
		public static final int StudyCourseVideoListItemStyle = 0x7f0c00e2;
		/**
		 * 课程视频列表条目文本样式
		 */
		public static final int StudyCourseVideoListItemTextStyle = 0x7f0c00e3;
		public static final int StudyCourseViewCountTextStyle = 0x7f0c00e4;
		/**
		 * 不包含ActionBar及StatusBar的全屏显示的主题样式。
		 */
		public static final int Theme_CustomNoActionBarFullScreenTheme = 0x7f0c00e5;
		/**
		 * 不包含ActionBar及Title只有StatusBar的主题样式。
		 */
		public static final int Theme_CustomNoActionBarTheme = 0x7f0c00e6;
		/**
		 * 自定义选项对话框窗口显示的主题样式。
		 */
		public static final int Theme_CustomOptionDialogTheme = 0x7f0c00e7;
		/**
		 * 应用的通用主题样式。
		 */
		public static final int Theme_CustomTheme = 0x7f0c00e8;
		/**
		 * 版本升级提示对话框进度提示样式。
		 */
		public static final int VersionUpgradeDialogProcessStyle = 0x7f0c00e9;
		/**
		 * 版本升级提示对话框样式。
		 */
		public static final int VersionUpgradeDialogTextStyle = 0x7f0c00ea;
		/**
		 * 版本升级提示对话框标题。
		 */
		public static final int VersionUpgradeDialogTitleStyle = 0x7f0c00eb;
		/**
		 * 版本升级功能按钮默认样式。
		 */
		public static final int VersionUpgradeFunctionButtonStyle = 0x7f0c00ec;
		/**
		 * 版本升级功能区域默认样式。
		 */
		public static final int VersionUpgradeFunctionLayerStyle = 0x7f0c00ed;
		/**
		 * 版本升级功能文字默认样式。
		 */
		public static final int VersionUpgradeFunctionTextStyle = 0x7f0c00ee;
		/**
		 * 版本升级功能标题默认样式。
		 */
		public static final int VersionUpgradeFunctionTitleStyle = 0x7f0c00ef;
		/**
		 * 版本升级提示层样式。
		 */
		public static final int VersionUpgradeLayerTextStyle = 0x7f0c00f0;
		/**
		 * 版本升级进度条样式。
		 */
		public static final int VersionUpgradeProgressStyle = 0x7f0c00f1;
		/**
		 * 版本升级下载进度提示样式。
		 */
		public static final int VersionUpgradeProgressTextStyle = 0x7f0c00f2;
	}

	public static final class string {
        public static final int VideoView_error_button=0x7f0b0000;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f0b0001;
        public static final int VideoView_error_text_unknown=0x7f0b0002;
        public static final int VideoView_error_title=0x7f0b0003;
        public static final int amap_location_error_0=0x7f0b0004;
        public static final int amap_location_error_1=0x7f0b0005;
        public static final int amap_location_error_10=0x7f0b0006;
        public static final int amap_location_error_11=0x7f0b0007;
        public static final int amap_location_error_12=0x7f0b0008;
        public static final int amap_location_error_13=0x7f0b0009;
        public static final int amap_location_error_14=0x7f0b000a;
        public static final int amap_location_error_15=0x7f0b000b;
        public static final int amap_location_error_16=0x7f0b000c;
        public static final int amap_location_error_18=0x7f0b000d;
        public static final int amap_location_error_19=0x7f0b000e;
        public static final int amap_location_error_2=0x7f0b000f;
        public static final int amap_location_error_3=0x7f0b0010;
        public static final int amap_location_error_4=0x7f0b0011;
        public static final int amap_location_error_5=0x7f0b0012;
        public static final int amap_location_error_6=0x7f0b0013;
        public static final int amap_location_error_7=0x7f0b0014;
        public static final int amap_location_error_8=0x7f0b0015;
        public static final int amap_location_error_9=0x7f0b0016;
        public static final int amap_location_error_unknown=0x7f0b0017;
        public static final int app_name=0x7f0b0018;
        public static final int auto_login_failure_tip=0x7f0b0019;
        public static final int auto_login_success_tip=0x7f0b001a;
        public static final int begin_operator=0x7f0b001b;
        public static final int cancel_operator=0x7f0b001c;
        public static final int coming_soon=0x7f0b001d;
        public static final int confirm_quit_text=0x7f0b001e;
        public static final int confirm_sure_text=0x7f0b001f;
        public static final int course_sign_address_check_in=0x7f0b0020;
        public static final int course_sign_address_invalid=0x7f0b0021;
        public static final int course_sign_address_name=0x7f0b0022;
        public static final int course_sign_address_not_check_in=0x7f0b0023;
        public static final int course_sign_end_name=0x7f0b0024;
        public static final int course_sign_in_committing=0x7f0b0025;
        public static final int course_sign_in_end_tip=0x7f0b0026;
        public static final int course_sign_in_late_tip=0x7f0b0027;
        public static final int course_sign_in_name=0x7f0b0028;
        public static final int course_sign_in_start_tip=0x7f0b0029;
        public static final int course_sign_in_time_invalid=0x7f0b002a;
        public static final int course_sign_in_time_name=0x7f0b002b;
        public static final int course_sign_location_fail_tip=0x7f0b002c;
        public static final int course_sign_name=0x7f0b002d;
        public static final int course_sign_out_committing=0x7f0b002e;
        public static final int course_sign_out_end_tip=0x7f0b002f;
        public static final int course_sign_out_front=0x7f0b0030;
        public static final int course_sign_out_late_tip=0x7f0b0031;
        public static final int course_sign_out_name=0x7f0b0032;
        public static final int course_sign_out_start_tip=0x7f0b0033;
        public static final int course_sign_out_time_name=0x7f0b0034;
        public static final int course_sign_record_address_name=0x7f0b0035;
        public static final int course_sign_record_course_name=0x7f0b0036;
        public static final int course_sign_record_empty=0x7f0b0037;
        public static final int course_sign_record_name=0x7f0b0038;
        public static final int course_sign_record_no_more=0x7f0b0039;
        public static final int course_sign_record_time_name=0x7f0b003a;
        public static final int course_sign_start_name=0x7f0b003b;
        public static final int course_sign_stat_progress_tip=0x7f0b003c;
        public static final int delete_operator=0x7f0b003d;
        public static final int device_no_sdcard_tip=0x7f0b003e;
        public static final int edit_operator=0x7f0b003f;
        public static final int execute_operator=0x7f0b0040;
        public static final int index_course_option_chapter_name=0x7f0b0041;
        public static final int index_course_option_introduce_name=0x7f0b0042;
        public static final int index_image_title_name=0x7f0b0043;
        public static final int input_content_blank_tip=0x7f0b0044;
        public static final int input_content_tip=0x7f0b0045;
        public static final int input_title_blank_tip=0x7f0b0046;
        public static final int input_title_tip=0x7f0b0047;
        public static final int learning_center_name=0x7f0b0048;
        public static final int learning_center_notice_name=0x7f0b0049;
        public static final int learning_center_self_name=0x7f0b004a;
        public static final int learning_center_service_name=0x7f0b004b;
        public static final int learning_center_sign_name=0x7f0b004c;
        public static final int learning_center_study_name=0x7f0b004d;
        public static final int load_failure=0x7f0b004e;
        public static final int load_no_data=0x7f0b004f;
        public static final int loading=0x7f0b0050;
        public static final int loading_text_blank_tip=0x7f0b0051;
        public static final int loading_text_failure_tip=0x7f0b0052;
        public static final int loading_text_tip=0x7f0b0053;
        public static final int login_error_tip=0x7f0b0054;
        public static final int login_exception_tip=0x7f0b0055;
        public static final int login_failure_tip=0x7f0b0056;
        public static final int login_save_password=0x7f0b0057;
        public static final int login_started=0x7f0b0058;
        public static final int login_success_tip=0x7f0b0059;
        public static final int login_text=0x7f0b005a;
        public static final int login_user_auto=0x7f0b005b;
        public static final int login_user_name_blank_tip=0x7f0b005c;
        public static final int login_user_name_hint=0x7f0b005d;
        public static final int login_user_password_blank_tip=0x7f0b005e;
        public static final int login_user_password_hint=0x7f0b005f;
        public static final int logout_operate_tip=0x7f0b0060;
        public static final int media_player_buffer_loading_text=0x7f0b0061;
        public static final int media_player_error_io=0x7f0b0062;
        public static final int media_player_error_load_video=0x7f0b0063;
        public static final int media_player_error_malformed=0x7f0b0064;
        public static final int media_player_error_not_valid_for_progressive_playback=0x7f0b0065;
        public static final int media_player_error_server_died=0x7f0b0066;
        public static final int media_player_error_timed_out=0x7f0b0067;
        public static final int media_player_error_tip=0x7f0b0068;
        public static final int media_player_error_unknown=0x7f0b0069;
        public static final int media_player_error_unsupport=0x7f0b006a;
        public static final int media_player_loading_text=0x7f0b006b;
        public static final int media_player_maybe_decode_error=0x7f0b006c;
        public static final int media_player_message_tip=0x7f0b006d;
        public static final int media_player_no_web_connect_tip=0x7f0b006e;
        public static final int media_player_not_wifi_web_tip=0x7f0b006f;
        public static final int media_player_only_download_current=0x7f0b0070;
        public static final int media_player_play_complete_with_after=0x7f0b0071;
        public static final int media_player_play_complete_without_after=0x7f0b0072;
        public static final int media_player_time_text=0x7f0b0073;
        public static final int mediacontroller_play_pause=0x7f0b0074;
        public static final int menu_qrcode_scan_name=0x7f0b0075;
        public static final int menu_qrcode_scan_result_name=0x7f0b0076;
        public static final int message_sure_text=0x7f0b0077;
        public static final int more_feedback_submit_blank_tip=0x7f0b0078;
        public static final int more_feedback_submit_sending_tip=0x7f0b0079;
        public static final int more_feedback_submit_tip=0x7f0b007a;
        public static final int more_feedback_type_advice=0x7f0b007b;
        public static final int more_feedback_type_error=0x7f0b007c;
        public static final int more_feedback_type_other=0x7f0b007d;
        public static final int more_feedback_type_useless=0x7f0b007e;
        public static final int network_change_to_normal_tip=0x7f0b007f;
        public static final int no_option_name=0x7f0b0080;
        public static final int notice_notification_name=0x7f0b0081;
        public static final int notice_warn_prompt_name=0x7f0b0082;
        public static final int option_right_tip=0x7f0b0083;
        public static final int option_wrong_tip=0x7f0b0084;
        public static final int pause_operator=0x7f0b0085;
        public static final int permission_group_tools_description=0x7f0b0086;
        public static final int permission_group_tools_label=0x7f0b0087;
        public static final int permission_receive_messages_description=0x7f0b0088;
        public static final int permission_receive_messages_label=0x7f0b0089;
        public static final int permission_write_providers_description=0x7f0b008a;
        public static final int permission_write_providers_label=0x7f0b008b;
        public static final int pull_down_to_refresh=0x7f0b008c;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0b008d;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0b008e;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0b008f;
        public static final int pull_to_refresh_pull_label=0x7f0b0090;
        public static final int pull_to_refresh_refreshing_label=0x7f0b0091;
        public static final int pull_to_refresh_release_label=0x7f0b0092;
        public static final int pull_up_to_load=0x7f0b0093;
        public static final int qrcode_scan_tip=0x7f0b0094;
        public static final int refresh_failure=0x7f0b0095;
        public static final int refresh_no_data=0x7f0b0096;
        public static final int refreshing=0x7f0b0097;
        public static final int release_to_load=0x7f0b0098;
        public static final int release_to_refresh=0x7f0b0099;
        public static final int request_error=0x7f0b009a;
        public static final int request_exception=0x7f0b009b;
        public static final int select_all_name=0x7f0b009c;
        public static final int select_more=0x7f0b009d;
        public static final int self_basic_info_name=0x7f0b009e;
        public static final int self_basic_info_other_name=0x7f0b009f;
        public static final int self_basic_info_simple_name=0x7f0b00a0;
        public static final int self_feach_pick_image_failure=0x7f0b00a1;
        public static final int self_header_image_pick_title=0x7f0b00a2;
        public static final int self_header_pick_image_is_empty_tip=0x7f0b00a3;
        public static final int self_more_common_problem_detail_name=0x7f0b00a4;
        public static final int self_more_common_problem_name=0x7f0b00a5;
        public static final int self_more_contack_us_name=0x7f0b00a6;
        public static final int self_more_feature_introduce_name=0x7f0b00a7;
        public static final int self_more_feedback_submit_name=0x7f0b00a8;
        public static final int self_more_name=0x7f0b00a9;
        public static final int self_more_user_feedback_append_btn_text=0x7f0b00aa;
        public static final int self_more_user_feedback_append_empty_tip=0x7f0b00ab;
        public static final int self_more_user_feedback_append_tip=0x7f0b00ac;
        public static final int self_more_user_feedback_detail_name=0x7f0b00ad;
        public static final int self_more_user_feedback_name=0x7f0b00ae;
        public static final int self_more_version_upgrade_name=0x7f0b00af;
        public static final int self_more_welcome_page_name=0x7f0b00b0;
        public static final int self_pick_image_from_camera=0x7f0b00b1;
        public static final int self_pick_image_from_locale=0x7f0b00b2;
        public static final int self_pick_image_from_system=0x7f0b00b3;
        public static final int self_setting_cache_clear_up_tip=0x7f0b00b4;
        public static final int self_setting_clear_cache_name=0x7f0b00b5;
        public static final int self_setting_clear_cache_tip=0x7f0b00b6;
        public static final int self_setting_clear_cache_tip_name=0x7f0b00b7;
        public static final int self_setting_logout_name=0x7f0b00b8;
        public static final int self_setting_logout_tip=0x7f0b00b9;
        public static final int self_setting_media_player_name=0x7f0b00ba;
        public static final int self_setting_media_player_tip=0x7f0b00bb;
        public static final int self_setting_msg_clear_cache_name=0x7f0b00bc;
        public static final int self_setting_msg_web_connect_name=0x7f0b00bd;
        public static final int self_setting_name=0x7f0b00be;
        public static final int service_for_current_semester=0x7f0b00bf;
        public static final int service_for_history_semester=0x7f0b00c0;
        public static final int service_query_exemption_apply_date=0x7f0b00c1;
        public static final int service_query_exemption_course=0x7f0b00c2;
        public static final int service_query_exemption_credit=0x7f0b00c3;
        public static final int service_query_exemption_review_date=0x7f0b00c4;
        public static final int service_query_exemption_review_result=0x7f0b00c5;
        public static final int service_query_exemption_review_status=0x7f0b00c6;
        public static final int service_query_exemption_semester=0x7f0b00c7;
        public static final int service_query_exemption_title=0x7f0b00c8;
        public static final int service_query_online_study_convert_score=0x7f0b00c9;
        public static final int service_query_online_study_first_score=0x7f0b00ca;
        public static final int service_query_online_study_fourth_score=0x7f0b00cb;
        public static final int service_query_online_study_score=0x7f0b00cc;
        public static final int service_query_online_study_second_score=0x7f0b00cd;
        public static final int service_query_online_study_third_score=0x7f0b00ce;
        public static final int service_query_online_study_title=0x7f0b00cf;
        public static final int service_query_recourse_apply_date=0x7f0b00d0;
        public static final int service_query_recourse_course=0x7f0b00d1;
        public static final int service_query_recourse_credit=0x7f0b00d2;
        public static final int service_query_recourse_retake_class=0x7f0b00d3;
        public static final int service_query_recourse_retake_cost=0x7f0b00d4;
        public static final int service_query_recourse_retake_semester=0x7f0b00d5;
        public static final int service_query_recourse_review_date=0x7f0b00d6;
        public static final int service_query_recourse_review_result=0x7f0b00d7;
        public static final int service_query_recourse_review_status=0x7f0b00d8;
        public static final int service_query_recourse_semester=0x7f0b00d9;
        public static final int service_query_recourse_title=0x7f0b00da;
        public static final int service_query_score_exam_credit=0x7f0b00db;
        public static final int service_query_score_exam_score=0x7f0b00dc;
        public static final int service_query_score_exam_semester=0x7f0b00dd;
        public static final int service_query_score_tip_blank_evaluation=0x7f0b00de;
        public static final int service_query_score_tip_evaluation_advice=0x7f0b00df;
        public static final int service_query_score_tip_evaluation_score_label=0x7f0b00e0;
        public static final int service_query_score_tip_evaluation_submit=0x7f0b00e1;
        public static final int service_query_score_tip_evaluation_success=0x7f0b00e2;
        public static final int service_query_score_tip_not_publish=0x7f0b00e3;
        public static final int service_query_score_tip_published_score=0x7f0b00e4;
        public static final int service_query_score_tip_submit_evaluation=0x7f0b00e5;
        public static final int service_query_score_title=0x7f0b00e6;
        public static final int service_query_score_title_evaluation_advice=0x7f0b00e7;
        public static final int shutdown_operator=0x7f0b00e8;
        public static final int sign_course_address_label=0x7f0b00e9;
        public static final int sign_course_lesson_content_label=0x7f0b00ea;
        public static final int sign_course_lesson_time_template=0x7f0b00eb;
        public static final int sign_course_teacher_label=0x7f0b00ec;
        public static final int sign_empty_course=0x7f0b00ed;
        public static final int sign_period_name_template=0x7f0b00ee;
        public static final int sign_record_name=0x7f0b00ef;
        public static final int sign_semester_week_loading=0x7f0b00f0;
        public static final int sign_subtitle_name=0x7f0b00f1;
        public static final int sign_week_name_template=0x7f0b00f2;
        public static final int study_course_homework_next_topic=0x7f0b00f3;
        public static final int study_course_homework_preview_title=0x7f0b00f4;
        public static final int study_course_homework_previous_topic=0x7f0b00f5;
        public static final int study_course_introduce_course_name=0x7f0b00f6;
        public static final int study_course_introduce_teacher_name=0x7f0b00f7;
        public static final int study_course_option_chapter_name=0x7f0b00f8;
        public static final int study_course_option_homework_name=0x7f0b00f9;
        public static final int study_course_option_introduce_name=0x7f0b00fa;
        public static final int study_course_view_count_name=0x7f0b00fb;
        public static final int study_current_semeter_name=0x7f0b00fc;
        public static final int study_face_course_name=0x7f0b00fd;
        public static final int study_history_semeter_name=0x7f0b00fe;
        public static final int study_online_course_name=0x7f0b00ff;
        public static final int tip_name=0x7f0b0100;
        public static final int unselect_all_name=0x7f0b0101;
        public static final int version_upgrade_app_title_name=0x7f0b0102;
        public static final int version_upgrade_check_failure=0x7f0b0103;
        public static final int version_upgrade_checking_tip=0x7f0b0104;
        public static final int version_upgrade_current_version_is_least=0x7f0b0105;
        public static final int version_upgrade_current_version_title_name=0x7f0b0106;
        public static final int version_upgrade_dowload_begin_tip=0x7f0b0107;
        public static final int version_upgrade_dowload_complete_tip=0x7f0b0108;
        public static final int version_upgrade_dowload_failure_tip=0x7f0b0109;
        public static final int version_upgrade_dowload_title_name=0x7f0b010a;
        public static final int version_upgrade_download_new_version=0x7f0b010b;
        public static final int version_upgrade_download_no_sdcard=0x7f0b010c;
        public static final int version_upgrade_found_new_version=0x7f0b010d;
        public static final int version_upgrade_get_least_version_failure=0x7f0b010e;
        public static final int version_upgrade_least_version_title_name=0x7f0b010f;
        public static final int version_upgrade_no_desc=0x7f0b0110;
        public static final int version_upgrade_title_name=0x7f0b0111;
        public static final int version_upgrade_version_not_match=0x7f0b0112;
        public static final int vitamio_init_decoders=0x7f0b0113;
        public static final int vitamio_library_app_name=0x7f0b0114;
        public static final int yes_option_name=0x7f0b0115;
	}

	/** Raw资源文件ID**/
	public static final class raw {
        public static final int beep=0x7f0a0000;
	}

	/** Layout资源文件ID**/
	public static final class layout {
        public static final int activity_context_menu=0x7f090000;
        public static final int activity_index=0x7f090001;
        public static final int activity_index_course_study=0x7f090002;
        public static final int activity_index_image_pager=0x7f090003;
        public static final int activity_learning_center=0x7f090004;
        public static final int activity_learning_center_course_homework=0x7f090005;
        public static final int activity_learning_center_course_homework_preview=0x7f090006;
        public static final int activity_learning_center_course_sign=0x7f090007;
        public static final int activity_learning_center_course_sign_address=0x7f090008;
        public static final int activity_learning_center_course_sign_record=0x7f090009;
        public static final int activity_learning_center_notice_notification=0x7f09000a;
        public static final int activity_learning_center_notice_notification_detail=0x7f09000b;
        public static final int activity_learning_center_notice_warm_prompt=0x7f09000c;
        public static final int activity_learning_center_self_more=0x7f09000d;
        public static final int activity_learning_center_self_more_common_problem=0x7f09000e;
        public static final int activity_learning_center_self_more_common_problem_detail=0x7f09000f;
        public static final int activity_learning_center_self_more_contack_us=0x7f090010;
        public static final int activity_learning_center_self_more_feature_introduce=0x7f090011;
        public static final int activity_learning_center_self_more_feedback_submit=0x7f090012;
        public static final int activity_learning_center_self_more_user_feedback_detail=0x7f090013;
        public static final int activity_learning_center_self_setting=0x7f090014;
        public static final int activity_learning_center_service_query_exemption=0x7f090015;
        public static final int activity_learning_center_service_query_online_study=0x7f090016;
        public static final int activity_learning_center_service_query_recourse=0x7f090017;
        public static final int activity_learning_center_service_query_score=0x7f090018;
        public static final int activity_learning_center_service_query_score_evaluation=0x7f090019;
        public static final int activity_learning_center_study_course_info=0x7f09001a;
        public static final int activity_login=0x7f09001b;
        public static final int activity_main=0x7f09001c;
        public static final int activity_photo_set_view=0x7f09001d;
        public static final int activity_qrcode_scan=0x7f09001e;
        public static final int activity_version_upgrade=0x7f09001f;
        public static final int activity_welcome=0x7f090020;
        public static final int activity_welcome_page=0x7f090021;
        public static final int fragment_learning_center_notice=0x7f090022;
        public static final int fragment_learning_center_self=0x7f090023;
        public static final int fragment_learning_center_service=0x7f090024;
        public static final int fragment_learning_center_sign=0x7f090025;
        public static final int fragment_learning_center_study=0x7f090026;
        public static final int fragment_learning_center_study_course=0x7f090027;
        public static final int fragment_study_course_chapter_view=0x7f090028;
        public static final int fragment_study_course_homework_view=0x7f090029;
        public static final int fragment_study_course_introduce_view=0x7f09002a;
        public static final int item_common_problem_list_view=0x7f09002b;
        public static final int item_context_menu_list_view=0x7f09002c;
        public static final int item_image_list_display=0x7f09002d;
        public static final int item_index_course_info_grid_view=0x7f09002e;
        public static final int item_index_course_video_list_view=0x7f09002f;
        public static final int item_index_floated_list_view=0x7f090030;
        public static final int item_index_floated_list_view_header=0x7f090031;
        public static final int item_index_view_pager=0x7f090032;
        public static final int item_more_common_problem_list_view=0x7f090033;
        public static final int item_more_common_problem_reply_list_view=0x7f090034;
        public static final int item_more_contack_us_list_view=0x7f090035;
        public static final int item_more_user_feedback_reply_list_view=0x7f090036;
        public static final int item_notice_menu_list_view=0x7f090037;
        public static final int item_notice_notification_list_view=0x7f090038;
        public static final int item_notice_warm_prompt_list_view=0x7f090039;
        public static final int item_pick_image_display=0x7f09003a;
        public static final int item_pick_image_indicator=0x7f09003b;
        public static final int item_self_basic_info_list_view=0x7f09003c;
        public static final int item_self_function_list_view=0x7f09003d;
        public static final int item_service_function_grid_view=0x7f09003e;
        public static final int item_service_query_exemption_list_view=0x7f09003f;
        public static final int item_service_query_online_study_list_view=0x7f090040;
        public static final int item_service_query_recourse_list_view=0x7f090041;
        public static final int item_service_query_score_evaluation_item_list_view=0x7f090042;
        public static final int item_service_query_score_evaluation_option_list_view=0x7f090043;
        public static final int item_service_query_score_list_view=0x7f090044;
        public static final int item_sign_course_list_view=0x7f090045;
        public static final int item_sign_course_record_list_view=0x7f090046;
        public static final int item_study_course_grid_view=0x7f090047;
        public static final int item_study_course_homework_history_topic_item_list_view=0x7f090048;
        public static final int item_study_course_homework_history_topic_list_view=0x7f090049;
        public static final int item_study_course_homework_list_view=0x7f09004a;
        public static final int item_study_course_homework_preview_grid_view=0x7f09004b;
        public static final int item_study_course_introduce_teacher_list_view=0x7f09004c;
        public static final int item_study_course_video_list_view=0x7f09004d;
        public static final int item_user_feedback_list_view=0x7f09004e;
        public static final int item_user_header_image_pick_grid_view=0x7f09004f;
        public static final int layout_common_problem_view=0x7f090050;
        public static final int layout_course_evaluation_success=0x7f090051;
        public static final int layout_course_sign_in=0x7f090052;
        public static final int layout_course_sign_out=0x7f090053;
        public static final int layout_custom_action_bar=0x7f090054;
        public static final int layout_custom_confirm_dialog=0x7f090055;
        public static final int layout_custom_content_confirm_dialog=0x7f090056;
        public static final int layout_custom_loading_dialog=0x7f090057;
        public static final int layout_custom_loading_view=0x7f090058;
        public static final int layout_custom_media_player=0x7f090059;
        public static final int layout_custom_message_dialog=0x7f09005a;
        public static final int layout_custom_multiply_dialog=0x7f09005b;
        public static final int layout_custom_sign_action_bar=0x7f09005c;
        public static final int layout_custom_tabbed_view=0x7f09005d;
        public static final int layout_custom_view_pager=0x7f09005e;
        public static final int layout_feedback_image_pick_popup=0x7f09005f;
        public static final int layout_index_course_chapter_view=0x7f090060;
        public static final int layout_index_course_introduce_view=0x7f090061;
        public static final int layout_index_menu_dialog=0x7f090062;
        public static final int layout_learning_center_menu_dialog=0x7f090063;
        public static final int layout_learning_center_self_basic_info=0x7f090064;
        public static final int layout_learning_center_sign_calendar=0x7f090065;
        public static final int layout_learning_center_sign_schedule=0x7f090066;
        public static final int layout_score_seek_bar=0x7f090067;
        public static final int layout_service_query_online_study=0x7f090068;
        public static final int layout_service_query_score=0x7f090069;
        public static final int layout_service_query_score_evaluation_item_sub_title=0x7f09006a;
        public static final int layout_sign_course_list_header=0x7f09006b;
        public static final int layout_study_course_homework_header=0x7f09006c;
        public static final int layout_study_course_homework_topic_item=0x7f09006d;
        public static final int layout_title_info_popup=0x7f09006e;
        public static final int layout_user_feedback_view=0x7f09006f;
        public static final int layout_user_header_image_pick_popup=0x7f090070;
        public static final int layout_user_header_image_pick_view=0x7f090071;
        public static final int layout_version_upgrade_dialog=0x7f090072;
        public static final int mediacontroller=0x7f090073;
        public static final int pull_to_refresh_header_horizontal=0x7f090074;
        public static final int pull_to_refresh_header_vertical=0x7f090075;
        public static final int pull_to_refresh_header_vertical_bak=0x7f090076;
        public static final int slidingmenumain=0x7f090077;
	}

	public static final class integer {

		public static final int common_basic_weight = 0x7f080000;
		public static final int divide_gradient_angle = 0x7f080001;
		public static final int divide_gradient_reverse_angle = 0x7f080002;
		public static final int homework_preview_column = 0x7f080003;
		public static final int index_course_info_column = 0x7f080004;
		public static final int more_feedback_append_text_max_length = 0x7f080005;
		public static final int more_feedback_append_text_max_row = 0x7f080006;
		public static final int more_feedback_content_max_row = 0x7f080007;
		public static final int more_feedback_image_display_column = 0x7f080008;
		public static final int more_feedback_submit_content_line = 0x7f080009;
		public static final int more_feedback_submit_content_max_length = 0x7f08000a;
		public static final int more_feedback_submit_image_column = 0x7f08000b;
		public static final int self_more_module_left_bottom_weight = 0x7f08000c;
		public static final int self_more_module_left_top_weight = 0x7f08000d;
		public static final int self_more_module_right_bottom_weight = 0x7f08000e;
		public static final int self_more_module_right_top_weight = 0x7f08000f;
		public static final int service_function_column = 0x7f080010;
		public static final int service_query_exemption_info_weight = 0x7f080011;
		public static final int service_query_online_study_info_weight = 0x7f080012;
		public static final int service_query_recourse_info_weight = 0x7f080013;
		public static final int service_query_score_evaluation_advice_line = 0x7f080014;
		public static final int service_query_score_evaluation_advice_max_length = 0x7f080015;
		public static final int study_course_info_column = 0x7f080016;
		public static final int user_header_image_pick_column = 0x7f080017;
	}

	public static final class id {

		public static final int MODE_ALL = 0x7f070000;
		public static final int MODE_BOTTOM = 0x7f070001;
		public static final int MODE_LEFT = 0x7f070002;
		public static final int MODE_NONE = 0x7f070003;
		public static final int MODE_RIGHT = 0x7f070004;
		public static final int MODE_TOP = 0x7f070005;
		public static final int action_bar_container = 0x7f070006;
		public static final int action_bar_group_left = 0x7f070007;
		public static final int action_bar_group_right = 0x7f070008;
		public static final int action_bar_subtitle = 0x7f070009;
		public static final int action_bar_title = 0x7f07000a;
		public static final int action_bar_title_popup_text = 0x7f07000b;
		public static final int action_bar_view = 0x7f07000c;
		public static final int basic_info_name = 0x7f07000d;
		public static final int basic_info_text = 0x7f07000e;
		public static final int both = 0x7f07000f;
		public static final int bottom = 0x7f070010;
		public static final int btn_sign_record = 0x7f070011;
		public static final int btn_slide_left = 0x7f070012;
		public static final int btn_slide_right = 0x7f070013;
		public static final int common_problem_content_text = 0x7f070014;
		public static final int common_problem_detail_content_text = 0x7f070015;
		public static final int common_problem_detail_image_grid_view = 0x7f070016;
		public static final int common_problem_detail_reply_layer = 0x7f070017;
		public static final int common_problem_detail_reply_list_view = 0x7f070018;
		public static final int common_problem_image_grid_view = 0x7f070019;
		public static final int common_problem_list_view = 0x7f07001a;
		public static final int common_problem_reply_answer_image = 0x7f07001b;
		public static final int common_problem_reply_answer_layer = 0x7f07001c;
		public static final int common_problem_reply_answer_text = 0x7f07001d;
		public static final int common_problem_reply_question_image = 0x7f07001e;
		public static final int common_problem_reply_question_layer = 0x7f07001f;
		public static final int common_problem_reply_question_text = 0x7f070020;
		public static final int common_problem_title_text = 0x7f070021;
		public static final int confirm_content = 0x7f070022;
		public static final int confirm_quit = 0x7f070023;
		public static final int confirm_sure = 0x7f070024;
		public static final int confirm_text = 0x7f070025;
		public static final int confirm_title = 0x7f070026;
		public static final int container = 0x7f070027;
		public static final int context_menu_image_view = 0x7f070028;
		public static final int context_menu_list_view = 0x7f070029;
		public static final int context_menu_text_view = 0x7f07002a;
		public static final int course_evaluation_success_btn = 0x7f07002b;
		public static final int course_fragment_tabbed_view = 0x7f07002c;
		public static final int course_sign_btn = 0x7f07002d;
		public static final int course_sign_end_time_text = 0x7f07002e;
		public static final int course_sign_in_button = 0x7f07002f;
		public static final int course_sign_in_layout = 0x7f070030;
		public static final int course_sign_in_main_address_stat = 0x7f070031;
		public static final int course_sign_in_main_address_stat_icon = 0x7f070032;
		public static final int course_sign_in_main_address_text = 0x7f070033;
		public static final int course_sign_in_main_stat_text = 0x7f070034;
		public static final int course_sign_in_main_time_text = 0x7f070035;
		public static final int course_sign_in_result = 0x7f070036;
		public static final int course_sign_in_stat_text = 0x7f070037;
		public static final int course_sign_in_time_text = 0x7f070038;
		public static final int course_sign_in_tip_text = 0x7f070039;
		public static final int course_sign_in_touch_time_text = 0x7f07003a;
		public static final int course_sign_out_button = 0x7f07003b;
		public static final int course_sign_out_layout = 0x7f07003c;
		public static final int course_sign_out_main_address_stat = 0x7f07003d;
		public static final int course_sign_out_main_address_stat_icon = 0x7f07003e;
		public static final int course_sign_out_main_address_text = 0x7f07003f;
		public static final int course_sign_out_main_stat_text = 0x7f070040;
		public static final int course_sign_out_main_time_text = 0x7f070041;
		public static final int course_sign_out_result = 0x7f070042;
		public static final int course_sign_out_stat_text = 0x7f070043;
		public static final int course_sign_out_time_text = 0x7f070044;
		public static final int course_sign_out_tip_text = 0x7f070045;
		public static final int course_sign_out_touch_time_text = 0x7f070046;
		public static final int course_sign_record_address_text = 0x7f070047;
		public static final int course_sign_record_course_text = 0x7f070048;
		public static final int course_sign_record_header = 0x7f070049;
		public static final int course_sign_record_header_text = 0x7f07004a;
		public static final int course_sign_record_list = 0x7f07004b;
		public static final int course_sign_record_status_text = 0x7f07004c;
		public static final int course_sign_record_time_text = 0x7f07004d;
		public static final int course_sign_record_title_text = 0x7f07004e;
		public static final int course_sign_start_time_text = 0x7f07004f;
		public static final int course_sign_stat = 0x7f070050;
		public static final int course_sign_stat_text = 0x7f070051;
		public static final int course_study_media_player = 0x7f070052;
		public static final int course_study_tabbed_view = 0x7f070053;
		public static final int custom_action_bar = 0x7f070054;
		public static final int custom_media_player = 0x7f070055;
		public static final int custom_tab_divide_view = 0x7f070056;
		public static final int custom_tab_view = 0x7f070057;
		public static final int custom_tab_view_pager = 0x7f070058;
		public static final int decode = 0x7f070059;
		public static final int decode_failed = 0x7f07005a;
		public static final int decode_succeeded = 0x7f07005b;
		public static final int decrease_button = 0x7f07005c;
		public static final int disabled = 0x7f07005d;
		public static final int divide_split_line = 0x7f07005e;
		public static final int fl_inner = 0x7f07005f;
		public static final int flip = 0x7f070060;
		public static final int fullscreen = 0x7f070061;
		public static final int gridview = 0x7f070062;
		public static final int group_label_bar = 0x7f070063;
		public static final int hidden_top_view = 0x7f070064;
		public static final int homework_date_text = 0x7f070065;
		public static final int homework_expired_image = 0x7f070066;
		public static final int homework_footer_layer = 0x7f070067;
		public static final int homework_header_layer = 0x7f070068;
		public static final int homework_history_layer = 0x7f070069;
		public static final int homework_history_max_score_text = 0x7f07006a;
		public static final int homework_history_score_text = 0x7f07006b;
		public static final int homework_history_title_text = 0x7f07006c;
		public static final int homework_history_topic_list = 0x7f07006d;
		public static final int homework_layer = 0x7f07006e;
		public static final int homework_next_topic_button = 0x7f07006f;
		public static final int homework_preview_grid_view = 0x7f070070;
		public static final int homework_previous_topic_button = 0x7f070071;
		public static final int homework_show_answer_type_text = 0x7f070072;
		public static final int homework_state_layer = 0x7f070073;
		public static final int homework_state_text = 0x7f070074;
		public static final int homework_title_text = 0x7f070075;
		public static final int homework_topic_content_text = 0x7f070076;
		public static final int homework_topic_difficulty_text = 0x7f070077;
		public static final int homework_topic_item_container = 0x7f070078;
		public static final int homework_topic_item_list = 0x7f070079;
		public static final int homework_topic_item_option_image = 0x7f07007a;
		public static final int homework_topic_item_option_text = 0x7f07007b;
		public static final int homework_topic_pager = 0x7f07007c;
		public static final int homework_topic_preview_image = 0x7f07007d;
		public static final int homework_topic_progress_bar = 0x7f07007e;
		public static final int homework_topic_score_text = 0x7f07007f;
		public static final int homework_topic_state_text = 0x7f070080;
		public static final int homework_topic_title_text = 0x7f070081;
		public static final int homework_topic_type_text = 0x7f070082;
		public static final int homework_type_text = 0x7f070083;
		public static final int image_display_view = 0x7f070084;
		public static final int image_pick_indicator_view = 0x7f070085;
		public static final int img_course_evaluation_success = 0x7f070086;
		public static final int increase_button = 0x7f070087;
		public static final int index_course_group = 0x7f070088;
		public static final int index_course_info_grid = 0x7f070089;
		public static final int index_course_info_image = 0x7f07008a;
		public static final int index_course_info_text = 0x7f07008b;
		public static final int index_course_introduce_text = 0x7f07008c;
		public static final int index_course_video_image = 0x7f07008d;
		public static final int index_course_video_list_view = 0x7f07008e;
		public static final int index_course_video_name_text = 0x7f07008f;
		public static final int index_floated_list_view = 0x7f070090;
		public static final int index_pager_content = 0x7f070091;
		public static final int index_pager_date_text = 0x7f070092;
		public static final int index_pager_image_view = 0x7f070093;
		public static final int index_pager_title_text = 0x7f070094;
		public static final int index_view_pager = 0x7f070095;
		public static final int introduce_teacher_desc_text = 0x7f070096;
		public static final int introduce_teacher_image_view = 0x7f070097;
		public static final int introduce_teacher_name_text = 0x7f070098;
		public static final int item_sub_title_text = 0x7f070099;
		public static final int layout_sign_record = 0x7f07009a;
		public static final int learning_center_divide = 0x7f07009b;
		public static final int learning_center_fragment = 0x7f07009c;
		public static final int learning_center_function_group = 0x7f07009d;
		public static final int learning_center_notice = 0x7f07009e;
		public static final int learning_center_self = 0x7f07009f;
		public static final int learning_center_service = 0x7f0700a0;
		public static final int learning_center_sign = 0x7f0700a1;
		public static final int learning_center_study = 0x7f0700a2;
		public static final int learning_center_tab = 0x7f0700a3;
		public static final int left = 0x7f0700a4;
		public static final int left_button = 0x7f0700a5;
		public static final int loading_blank_layer = 0x7f0700a6;
		public static final int loading_blank_text = 0x7f0700a7;
		public static final int loading_failure_layer = 0x7f0700a8;
		public static final int loading_failure_text = 0x7f0700a9;
		public static final int loading_progress_bar = 0x7f0700aa;
		public static final int loading_progress_layer = 0x7f0700ab;
		public static final int loading_text = 0x7f0700ac;
		public static final int login_back_image = 0x7f0700ad;
		public static final int login_button = 0x7f0700ae;
		public static final int login_error = 0x7f0700af;
		public static final int login_exception = 0x7f0700b0;
		public static final int login_extend_info = 0x7f0700b1;
		public static final int login_failure = 0x7f0700b2;
		public static final int login_success = 0x7f0700b3;
		public static final int login_user_head_image = 0x7f0700b4;
		public static final int login_user_info = 0x7f0700b5;
		public static final int login_user_name = 0x7f0700b6;
		public static final int login_user_name_clear = 0x7f0700b7;
		public static final int login_user_password = 0x7f0700b8;
		public static final int login_user_password_clear = 0x7f0700b9;
		public static final int main_fragment = 0x7f0700ba;
		public static final int manualOnly = 0x7f0700bb;
		public static final int margin = 0x7f0700bc;
		public static final int media_player_bottom_view = 0x7f0700bd;
		public static final int media_player_buffer_mask_view = 0x7f0700be;
		public static final int media_player_content_body = 0x7f0700bf;
		public static final int media_player_control_image = 0x7f0700c0;
		public static final int media_player_control_layer = 0x7f0700c1;
		public static final int media_player_control_text = 0x7f0700c2;
		public static final int media_player_fullscreen_button = 0x7f0700c3;
		public static final int media_player_fullscreen_layer = 0x7f0700c4;
		public static final int media_player_loading_view = 0x7f0700c5;
		public static final int media_player_lockscreen_button = 0x7f0700c6;
		public static final int media_player_mask_view = 0x7f0700c7;
		public static final int media_player_play_button = 0x7f0700c8;
		public static final int media_player_play_time_view = 0x7f0700c9;
		public static final int media_player_right_view = 0x7f0700ca;
		public static final int media_player_seek_bar = 0x7f0700cb;
		public static final int media_player_seek_text_view = 0x7f0700cc;
		public static final int media_player_seek_view = 0x7f0700cd;
		public static final int media_player_start_play_button = 0x7f0700ce;
		public static final int media_player_thumbnail_view = 0x7f0700cf;
		public static final int media_player_title_image_layer = 0x7f0700d0;
		public static final int media_player_title_text_view = 0x7f0700d1;
		public static final int media_player_title_view = 0x7f0700d2;
		public static final int media_player_video_time_view = 0x7f0700d3;
		public static final int media_player_view = 0x7f0700d4;
		public static final int mediacontroller_file_name = 0x7f0700d5;
		public static final int mediacontroller_play_pause = 0x7f0700d6;
		public static final int mediacontroller_seekbar = 0x7f0700d7;
		public static final int mediacontroller_time_current = 0x7f0700d8;
		public static final int mediacontroller_time_total = 0x7f0700d9;
		public static final int menu_for_refresh = 0x7f0700da;
		public static final int message_sure = 0x7f0700db;
		public static final int message_text = 0x7f0700dc;
		public static final int message_title = 0x7f0700dd;
		public static final int middle_button = 0x7f0700de;
		public static final int more_common_problem_arrow = 0x7f0700df;
		public static final int more_common_problem_title = 0x7f0700e0;
		public static final int more_contack_us_app_title = 0x7f0700e1;
		public static final int more_contack_us_list_label_text = 0x7f0700e2;
		public static final int more_contack_us_list_value_text = 0x7f0700e3;
		public static final int more_contack_us_list_view = 0x7f0700e4;
		public static final int more_feature_introduce_content = 0x7f0700e5;
		public static final int more_feedback_content_info = 0x7f0700e6;
		public static final int more_feedback_submit_content = 0x7f0700e7;
		public static final int more_feedback_submit_grid_view = 0x7f0700e8;
		public static final int more_feedback_tabbed_view = 0x7f0700e9;
		public static final int more_feedback_type_group = 0x7f0700ea;
		public static final int none = 0x7f0700eb;
		public static final int notice_menu_arrow = 0x7f0700ec;
		public static final int notice_menu_image = 0x7f0700ed;
		public static final int notice_menu_item = 0x7f0700ee;
		public static final int notice_menu_list_view = 0x7f0700ef;
		public static final int notice_menu_text = 0x7f0700f0;
		public static final int notice_menu_thumbnail_text = 0x7f0700f1;
		public static final int notice_notification_arrow = 0x7f0700f2;
		public static final int notice_notification_content_view = 0x7f0700f3;
		public static final int notice_notification_date_text = 0x7f0700f4;
		public static final int notice_notification_label = 0x7f0700f5;
		public static final int notice_notification_list_view = 0x7f0700f6;
		public static final int notice_notification_title_text = 0x7f0700f7;
		public static final int notice_warm_prompt_content_text = 0x7f0700f8;
		public static final int notice_warm_prompt_list_view = 0x7f0700f9;
		public static final int oval = 0x7f0700fa;
		public static final int pager_introduce_text = 0x7f0700fb;
		public static final int photo_set_page_text = 0x7f0700fc;
		public static final int photo_set_view_pager = 0x7f0700fd;
		public static final int pick_confirm_button = 0x7f0700fe;
		public static final int pick_image_display_view = 0x7f0700ff;
		public static final int pick_image_from_camera = 0x7f070100;
		public static final int pick_image_from_locale = 0x7f070101;
		public static final int pick_image_from_system = 0x7f070102;
		public static final int pick_image_remove_view = 0x7f070103;
		public static final int pick_quit_button = 0x7f070104;
		public static final int preview_view = 0x7f070105;
		public static final int pullDownFromTop = 0x7f070106;
		public static final int pullFromEnd = 0x7f070107;
		public static final int pullFromStart = 0x7f070108;
		public static final int pullUpFromBottom = 0x7f070109;
		public static final int pull_to_refresh_image = 0x7f07010a;
		public static final int pull_to_refresh_progress = 0x7f07010b;
		public static final int pull_to_refresh_sub_text = 0x7f07010c;
		public static final int pull_to_refresh_text = 0x7f07010d;
		public static final int quit = 0x7f07010e;
		public static final int rectangle = 0x7f07010f;
		public static final int restart_preview = 0x7f070110;
		public static final int right = 0x7f070111;
		public static final int right_button = 0x7f070112;
		public static final int rotate = 0x7f070113;
		public static final int schedule_period_text = 0x7f070114;
		public static final int schedule_view_pager = 0x7f070115;
		public static final int schedule_week_text = 0x7f070116;
		public static final int scrollview = 0x7f070117;
		public static final int seek_bar = 0x7f070118;
		public static final int select_auto_login = 0x7f070119;
		public static final int select_save_password = 0x7f07011a;
		public static final int selected_view = 0x7f07011b;
		public static final int self_action_bar = 0x7f07011c;
		public static final int self_basic_info_other_list_view = 0x7f07011d;
		public static final int self_basic_info_simple_list_view = 0x7f07011e;
		public static final int self_function_arrow = 0x7f07011f;
		public static final int self_function_image = 0x7f070120;
		public static final int self_function_item = 0x7f070121;
		public static final int self_function_list_view = 0x7f070122;
		public static final int self_function_text = 0x7f070123;
		public static final int self_image_background = 0x7f070124;
		public static final int self_more_app_version_upgrade = 0x7f070125;
		public static final int self_more_contack_us = 0x7f070126;
		public static final int self_more_function_introduce = 0x7f070127;
		public static final int self_more_help_and_feedback = 0x7f070128;
		public static final int self_more_welcome_page = 0x7f070129;
		public static final int self_pull_scroll = 0x7f07012a;
		public static final int self_scroll_container = 0x7f07012b;
		public static final int self_scroll_info = 0x7f07012c;
		public static final int self_setting_clear_cache_tip_text = 0x7f07012d;
		public static final int self_setting_clear_cache_view = 0x7f07012e;
		public static final int self_setting_logout = 0x7f07012f;
		public static final int self_setting_media_player = 0x7f070130;
		public static final int self_setting_web_connect = 0x7f070131;
		public static final int self_user_head_image = 0x7f070132;
		public static final int self_user_name = 0x7f070133;
		public static final int self_user_regno = 0x7f070134;
		public static final int service_function_grid_view = 0x7f070135;
		public static final int service_function_image = 0x7f070136;
		public static final int service_function_text = 0x7f070137;
		public static final int service_query_exemption_apply_date = 0x7f070138;
		public static final int service_query_exemption_course = 0x7f070139;
		public static final int service_query_exemption_credit = 0x7f07013a;
		public static final int service_query_exemption_list_view = 0x7f07013b;
		public static final int service_query_exemption_review_date = 0x7f07013c;
		public static final int service_query_exemption_review_result = 0x7f07013d;
		public static final int service_query_exemption_review_status = 0x7f07013e;
		public static final int service_query_exemption_semester = 0x7f07013f;
		public static final int service_query_online_study_convert_score = 0x7f070140;
		public static final int service_query_online_study_course = 0x7f070141;
		public static final int service_query_online_study_first_score = 0x7f070142;
		public static final int service_query_online_study_fourth_score = 0x7f070143;
		public static final int service_query_online_study_list_view = 0x7f070144;
		public static final int service_query_online_study_score = 0x7f070145;
		public static final int service_query_online_study_second_score = 0x7f070146;
		public static final int service_query_online_study_tabbed_view = 0x7f070147;
		public static final int service_query_online_study_third_score = 0x7f070148;
		public static final int service_query_recourse_apply_date = 0x7f070149;
		public static final int service_query_recourse_course = 0x7f07014a;
		public static final int service_query_recourse_credit = 0x7f07014b;
		public static final int service_query_recourse_list_view = 0x7f07014c;
		public static final int service_query_recourse_retake_class = 0x7f07014d;
		public static final int service_query_recourse_retake_cost = 0x7f07014e;
		public static final int service_query_recourse_retake_semester = 0x7f07014f;
		public static final int service_query_recourse_review_date = 0x7f070150;
		public static final int service_query_recourse_review_result = 0x7f070151;
		public static final int service_query_recourse_review_status = 0x7f070152;
		public static final int service_query_recourse_semester = 0x7f070153;
		public static final int service_query_score_course_name_text = 0x7f070154;
		public static final int service_query_score_evaluation_advice = 0x7f070155;
		public static final int service_query_score_evaluation_bottom = 0x7f070156;
		public static final int service_query_score_evaluation_input_list_view = 0x7f070157;
		public static final int service_query_score_evaluation_item_content = 0x7f070158;
		public static final int service_query_score_evaluation_item_content_list = 0x7f070159;
		public static final int service_query_score_evaluation_item_score = 0x7f07015a;
		public static final int service_query_score_evaluation_option_group = 0x7f07015b;
		public static final int service_query_score_evaluation_score = 0x7f07015c;
		public static final int service_query_score_evaluation_score_seek_bar = 0x7f07015d;
		public static final int service_query_score_evaluation_select_list_view = 0x7f07015e;
		public static final int service_query_score_evaluation_submit = 0x7f07015f;
		public static final int service_query_score_exam_credit_text = 0x7f070160;
		public static final int service_query_score_exam_score_text = 0x7f070161;
		public static final int service_query_score_exam_semester_text = 0x7f070162;
		public static final int service_query_score_exam_status_image = 0x7f070163;
		public static final int service_query_score_list_view = 0x7f070164;
		public static final int service_query_score_tabbed_view = 0x7f070165;
		public static final int sign_address_map = 0x7f070166;
		public static final int sign_address_text = 0x7f070167;
		public static final int sign_calendar_header = 0x7f070168;
		public static final int sign_calendar_main = 0x7f070169;
		public static final int sign_container = 0x7f07016a;
		public static final int sign_course_address_text = 0x7f07016b;
		public static final int sign_course_empty = 0x7f07016c;
		public static final int sign_course_layout = 0x7f07016d;
		public static final int sign_course_lesson_content_text = 0x7f07016e;
		public static final int sign_course_list = 0x7f07016f;
		public static final int sign_course_teacher_text = 0x7f070170;
		public static final int sign_course_text = 0x7f070171;
		public static final int sign_course_time_text = 0x7f070172;
		public static final int sign_course_title_text = 0x7f070173;
		public static final int sign_day_text = 0x7f070174;
		public static final int sign_end_layout = 0x7f070175;
		public static final int sign_end_time = 0x7f070176;
		public static final int sign_end_time_icon = 0x7f070177;
		public static final int sign_layout_container = 0x7f070178;
		public static final int sign_schedule = 0x7f070179;
		public static final int sign_start_layout = 0x7f07017a;
		public static final int sign_start_time = 0x7f07017b;
		public static final int sign_start_time_icon = 0x7f07017c;
		public static final int sign_week_text = 0x7f07017d;
		public static final int slidingmenumain = 0x7f07017e;
		public static final int split_line = 0x7f07017f;
		public static final int study_classify_divide = 0x7f070180;
		public static final int study_classify_indicator = 0x7f070181;
		public static final int study_classify_tab = 0x7f070182;
		public static final int study_course_grid_view = 0x7f070183;
		public static final int study_course_homework_list_view = 0x7f070184;
		public static final int study_course_info_container = 0x7f070185;
		public static final int study_course_info_image = 0x7f070186;
		public static final int study_course_info_text = 0x7f070187;
		public static final int study_course_introduce_text = 0x7f070188;
		public static final int study_course_layer = 0x7f070189;
		public static final int study_course_teacher_list_view = 0x7f07018a;
		public static final int study_course_video_image = 0x7f07018b;
		public static final int study_course_video_list_view = 0x7f07018c;
		public static final int study_course_video_name_text = 0x7f07018d;
		public static final int study_course_view_count_text = 0x7f07018e;
		public static final int study_face_course_grid_view = 0x7f07018f;
		public static final int study_face_course_layer = 0x7f070190;
		public static final int study_history_course = 0x7f070191;
		public static final int study_online_course = 0x7f070192;
		public static final int study_view_pager = 0x7f070193;
		public static final int top = 0x7f070194;
		public static final int user_feedback_content_text = 0x7f070195;
		public static final int user_feedback_date_text = 0x7f070196;
		public static final int user_feedback_detail_append_layer = 0x7f070197;
		public static final int user_feedback_detail_append_send = 0x7f070198;
		public static final int user_feedback_detail_append_text = 0x7f070199;
		public static final int user_feedback_detail_container = 0x7f07019a;
		public static final int user_feedback_detail_content_text = 0x7f07019b;
        public static final int user_feedback_detail_date_text = 0x7f07019c;
        public static final int user_feedback_detail_image_grid_view = 0x7f07019d;
        public static final int user_feedback_detail_reply_layer = 0x7f07019e;
        public static final int user_feedback_detail_reply_list_view = 0x7f07019f;
        public static final int user_feedback_detail_type_text = 0x7f0701a0;
        public static final int user_feedback_image_grid_view = 0x7f0701a1;
        public static final int user_feedback_list_view = 0x7f0701a2;
        public static final int user_feedback_reply_answer_image = 0x7f0701a3;
        public static final int user_feedback_reply_answer_layer = 0x7f0701a4;
        public static final int user_feedback_reply_answer_text = 0x7f0701a5;
        public static final int user_feedback_reply_question_image = 0x7f0701a6;
        public static final int user_feedback_reply_question_layer = 0x7f0701a7;
        public static final int user_feedback_reply_question_text = 0x7f0701a8;
        public static final int user_feedback_type_text = 0x7f0701a9;
        public static final int user_header_image_pick_grid_view = 0x7f0701aa;
        public static final int user_header_pick_image_view = 0x7f0701ab;
        public static final int user_header_pick_indicator = 0x7f0701ac;
        public static final int version_check_progress_bar = 0x7f0701ad;
        public static final int version_check_progress_text = 0x7f0701ae;
        public static final int version_upgrade_current_text = 0x7f0701af;
        public static final int version_upgrade_detail_text = 0x7f0701b0;
        public static final int version_upgrade_function_button = 0x7f0701b1;
        public static final int version_upgrade_function_button_layer = 0x7f0701b2;
        public static final int version_upgrade_function_content = 0x7f0701b3;
        public static final int version_upgrade_function_divide_line = 0x7f0701b4;
        public static final int version_upgrade_function_layer = 0x7f0701b5;
        public static final int version_upgrade_function_title = 0x7f0701b6;
        public static final int version_upgrade_process_text = 0x7f0701b7;
        public static final int version_upgrade_progress_bar = 0x7f0701b8;
        public static final int version_upgrade_title_text = 0x7f0701b9;
        public static final int view_pager = 0x7f0701ba;
        public static final int view_pager_container = 0x7f0701bb;
        public static final int viewfinder_view = 0x7f0701bc;
        public static final int webview = 0x7f0701bd;
        public static final int welcome_image_view = 0x7f0701be;
        public static final int welcome_view_pager = 0x7f0701bf;
	}

	public static final class drawable {
        public static final int bg_animate_add = 0x7f060000;
        public static final int bg_animate_add_reverse = 0x7f060001;
        public static final int bg_common_badge_view = 0x7f060002;
        public static final int bg_common_black_corner = 0x7f060003;
        public static final int bg_common_button = 0x7f060004;
        public static final int bg_common_check_box = 0x7f060005;
        public static final int bg_common_circle = 0x7f060006;
        public static final int bg_common_dash = 0x7f060007;
        public static final int bg_common_divide_border = 0x7f060008;
        public static final int bg_common_divide_line = 0x7f060009;
        public static final int bg_common_editor = 0x7f06000a;
        public static final int bg_common_light_gray_corner = 0x7f06000b;
        public static final int bg_common_none = 0x7f06000c;
        public static final int bg_common_popup = 0x7f06000d;
        public static final int bg_common_popup_corner = 0x7f06000e;
        public static final int bg_common_progress = 0x7f06000f;
        public static final int bg_common_round_transparent_button = 0x7f060010;
        public static final int bg_common_selected_button = 0x7f060011;
        public static final int bg_common_selector = 0x7f060012;
        public static final int bg_common_switch_box = 0x7f060013;
        public static final int bg_common_tab_divide_line = 0x7f060014;
        public static final int bg_common_theme_border = 0x7f060015;
        public static final int bg_common_theme_button = 0x7f060016;
        public static final int bg_common_transparent_progress = 0x7f060017;
        public static final int bg_common_transparent_selector = 0x7f060018;
        public static final int bg_common_transparent_yellow_progress = 0x7f060019;
        public static final int bg_common_white_corner = 0x7f06001a;
        public static final int bg_common_yellow_border = 0x7f06001b;
        public static final int bg_course_evaluation_success = 0x7f06001c;
        public static final int bg_course_sign_address_text = 0x7f06001d;
        public static final int bg_course_sign_button = 0x7f06001e;
        public static final int bg_course_sign_circle = 0x7f06001f;
        public static final int bg_course_sign_circle_alpha = 0x7f060020;
        public static final int bg_course_sign_stat_danger = 0x7f060021;
        public static final int bg_course_sign_stat_success = 0x7f060022;
        public static final int bg_course_sign_stat_warning = 0x7f060023;
        public static final int bg_course_sign_timeline = 0x7f060024;
        public static final int bg_course_sign_timeline_tail = 0x7f060025;
        public static final int bg_course_sign_touch = 0x7f060026;
        public static final int bg_evaluation_success_button = 0x7f060027;
        public static final int bg_floated_list_layer = 0x7f060028;
        public static final int bg_item_check_box = 0x7f060029;
        public static final int bg_item_sign_course_list_view = 0x7f06002a;
        public static final int bg_learning_center_notice = 0x7f06002b;
        public static final int bg_learning_center_self = 0x7f06002c;
        public static final int bg_learning_center_service = 0x7f06002d;
        public static final int bg_learning_center_sign = 0x7f06002e;
        public static final int bg_learning_center_study = 0x7f06002f;
        public static final int bg_left_dark_gray_alpha_corner = 0x7f060030;
        public static final int bg_login_button = 0x7f060031;
        public static final int bg_login_check_box = 0x7f060032;
        public static final int bg_logout_button = 0x7f060033;
        public static final int bg_media_player_fullscreen = 0x7f060034;
        public static final int bg_media_player_lockscreen = 0x7f060035;
        public static final int bg_media_player_play = 0x7f060036;
        public static final int bg_media_player_play_large = 0x7f060037;
        public static final int bg_media_player_progress = 0x7f060038;
        public static final int bg_media_player_thumb = 0x7f060039;
        public static final int bg_more_split_blue = 0x7f06003a;
        public static final int bg_more_split_darker_blue = 0x7f06003b;
        public static final int bg_more_split_green = 0x7f06003c;
        public static final int bg_more_split_yellow = 0x7f06003d;
        public static final int bg_setting_button = 0x7f06003e;
        public static final int bg_study_classify_radio_button = 0x7f06003f;
        public static final int bg_study_course_homework_checkbox = 0x7f060040;
        public static final int bg_study_course_homework_radio_button = 0x7f060041;
        public static final int default_ptr_flip = 0x7f060042;
        public static final int default_ptr_rotate = 0x7f060043;
        public static final int ic_launcher = 0x7f060044;
        public static final int icon_add = 0x7f060045;
        public static final int icon_add_angle = 0x7f060046;
        public static final int icon_add_angle_fifteen = 0x7f060047;
        public static final int icon_add_angle_thirty = 0x7f060048;
        public static final int icon_arrow_down = 0x7f060049;
        public static final int icon_arrow_up = 0x7f06004a;
        public static final int icon_back = 0x7f06004b;
        public static final int icon_bright_control = 0x7f06004c;
        public static final int icon_calendar_small = 0x7f06004d;
        public static final int icon_checkbox_selected = 0x7f06004e;
        public static final int icon_checkbox_unselected = 0x7f06004f;
        public static final int icon_circle_selected = 0x7f060050;
        public static final int icon_clear = 0x7f060051;
        public static final int icon_close_normal = 0x7f060052;
        public static final int icon_close_small = 0x7f060053;
        public static final int icon_common_button = 0x7f060054;
        public static final int icon_common_checked = 0x7f060055;
        public static final int icon_common_down = 0x7f060056;
        public static final int icon_common_selected_small = 0x7f060057;
        public static final int icon_common_unchecked = 0x7f060058;
        public static final int icon_common_unselected_small = 0x7f060059;
        public static final int icon_common_up = 0x7f06005a;
        public static final int icon_correct_small = 0x7f06005b;
        public static final int icon_course_answer = 0x7f06005c;
        public static final int icon_course_download = 0x7f06005d;
        public static final int icon_course_note = 0x7f06005e;
        public static final int icon_course_sign_time = 0x7f06005f;
        public static final int icon_course_sign_time_active = 0x7f060060;
        public static final int icon_course_study_finished = 0x7f060061;
        public static final int icon_course_study_un_finished = 0x7f060062;
        public static final int icon_course_type_offline = 0x7f060063;
        public static final int icon_course_type_online = 0x7f060064;
        public static final int icon_default_head = 0x7f060065;
        public static final int icon_default_image = 0x7f060066;
        public static final int icon_download_await = 0x7f060067;
        public static final int icon_download_begin = 0x7f060068;
        public static final int icon_download_complete = 0x7f060069;
        public static final int icon_download_error = 0x7f06006a;
        public static final int icon_download_normal = 0x7f06006b;
        public static final int icon_download_pause = 0x7f06006c;
        public static final int icon_edit_normal = 0x7f06006d;
        public static final int icon_edit_small = 0x7f06006e;
        public static final int icon_empty_data = 0x7f06006f;
        public static final int icon_favourite_small = 0x7f060070;
        public static final int icon_favourited_small = 0x7f060071;
        public static final int icon_feedback_top = 0x7f060072;
        public static final int icon_fullscreen_reverse_small = 0x7f060073;
        public static final int icon_fullscreen_small = 0x7f060074;
        public static final int icon_home = 0x7f060075;
        public static final int icon_homework_cando = 0x7f060076;
        public static final int icon_homework_checkbox_selected = 0x7f060077;
        public static final int icon_homework_checkbox_unselected = 0x7f060078;
        public static final int icon_homework_expired = 0x7f060079;
        public static final int icon_homework_nine_icon = 0x7f06007a;
        public static final int icon_homework_radio_selected = 0x7f06007b;
        public static final int icon_homework_radio_unselected = 0x7f06007c;
        public static final int icon_homework_reject = 0x7f06007d;
        public static final int icon_homework_undo = 0x7f06007e;
        public static final int icon_homework_wait = 0x7f06007f;
        public static final int icon_item_checked = 0x7f060080;
        public static final int icon_item_unchecked = 0x7f060081;
        public static final int icon_launcher = 0x7f060082;
        public static final int icon_lock_small = 0x7f060083;
        public static final int icon_lockscreen = 0x7f060084;
        public static final int icon_lockscreen_reverse = 0x7f060085;
        public static final int icon_login = 0x7f060086;
        public static final int icon_message_small = 0x7f060087;
        public static final int icon_more_contack_us = 0x7f060088;
        public static final int icon_more_function_introduce = 0x7f060089;
        public static final int icon_more_header = 0x7f06008a;
        public static final int icon_more_help_and_feedback = 0x7f06008b;
        public static final int icon_more_problem = 0x7f06008c;
        public static final int icon_more_welcome_page = 0x7f06008d;
        public static final int icon_mute_small = 0x7f06008e;
        public static final int icon_no_sound_control = 0x7f06008f;
        public static final int icon_not_share_small = 0x7f060090;
        public static final int icon_notice_announce = 0x7f060091;
        public static final int icon_notice_prompt = 0x7f060092;
        public static final int icon_notice_tab_selected = 0x7f060093;
        public static final int icon_notice_tab_unselected = 0x7f060094;
        public static final int icon_ofuse_selected = 0x7f060095;
        public static final int icon_ofuse_unselected = 0x7f060096;
        public static final int icon_pause_small = 0x7f060097;
        public static final int icon_person_small = 0x7f060098;
        public static final int icon_pick_indicator = 0x7f060099;
        public static final int icon_pin_small = 0x7f06009a;
        public static final int icon_play_large = 0x7f06009b;
        public static final int icon_play_pressed_large = 0x7f06009c;
        public static final int icon_play_small = 0x7f06009d;
        public static final int icon_qrcode_scan = 0x7f06009e;
        public static final int icon_refresh_normal = 0x7f06009f;
        public static final int icon_remove_small = 0x7f0600a0;
        public static final int icon_reply_answer = 0x7f0600a1;
        public static final int icon_reply_answer_bg = 0x7f0600a2;
        public static final int icon_reply_question = 0x7f0600a3;
        public static final int icon_reply_question_bg = 0x7f0600a4;
        public static final int icon_right_arrow_small = 0x7f0600a5;
        public static final int icon_score_status_bingjia = 0x7f0600a6;
        public static final int icon_score_status_buhege = 0x7f0600a7;
        public static final int icon_score_status_bujige = 0x7f0600a8;
        public static final int icon_score_status_butongguo = 0x7f0600a9;
        public static final int icon_score_status_hege = 0x7f0600aa;
        public static final int icon_score_status_jige = 0x7f0600ab;
        public static final int icon_score_status_liang = 0x7f0600ac;
        public static final int icon_score_status_miankao = 0x7f0600ad;
        public static final int icon_score_status_mianxiu = 0x7f0600ae;
        public static final int icon_score_status_quekao = 0x7f0600af;
        public static final int icon_score_status_shijia = 0x7f0600b0;
        public static final int icon_score_status_tongguo = 0x7f0600b1;
        public static final int icon_score_status_weifabu = 0x7f0600b2;
        public static final int icon_score_status_weiji = 0x7f0600b3;
        public static final int icon_score_status_weiluru = 0x7f0600b4;
        public static final int icon_score_status_weipingjiao = 0x7f0600b5;
        public static final int icon_score_status_weizhi = 0x7f0600b6;
        public static final int icon_score_status_wuxiao = 0x7f0600b7;
        public static final int icon_score_status_you = 0x7f0600b8;
        public static final int icon_score_status_zhengchang = 0x7f0600b9;
        public static final int icon_score_status_zhong = 0x7f0600ba;
        public static final int icon_score_status_zuobi = 0x7f0600bb;
        public static final int icon_selected_small = 0x7f0600bc;
        public static final int icon_self_base_info = 0x7f0600bd;
        public static final int icon_self_download = 0x7f0600be;
        public static final int icon_self_home = 0x7f0600bf;
        public static final int icon_self_more = 0x7f0600c0;
        public static final int icon_self_setting = 0x7f0600c1;
        public static final int icon_self_tab_selected = 0x7f0600c2;
        public static final int icon_self_tab_unselected = 0x7f0600c3;
        public static final int icon_service_information = 0x7f0600c4;
        public static final int icon_service_query_change_info = 0x7f0600c5;
        public static final int icon_service_query_class_schedule = 0x7f0600c6;
        public static final int icon_service_query_exemption = 0x7f0600c7;
        public static final int icon_service_query_grade_examination = 0x7f0600c8;
        public static final int icon_service_query_recourse = 0x7f0600c9;
        public static final int icon_service_query_score = 0x7f0600ca;
        public static final int icon_service_query_study_progress = 0x7f0600cb;
        public static final int icon_service_tab_selected = 0x7f0600cc;
        public static final int icon_service_tab_unselected = 0x7f0600cd;
        public static final int icon_service_teaching_calendar = 0x7f0600ce;
        public static final int icon_setting_close = 0x7f0600cf;
        public static final int icon_setting_open = 0x7f0600d0;
        public static final int icon_share_small = 0x7f0600d1;
        public static final int icon_sign_address = 0x7f0600d2;
        public static final int icon_sign_tab_selected = 0x7f0600d3;
        public static final int icon_sign_tab_unselected = 0x7f0600d4;
        public static final int icon_slide_left_arrow = 0x7f0600d5;
        public static final int icon_slide_right_arrow = 0x7f0600d6;
        public static final int icon_sound_control = 0x7f0600d7;
        public static final int icon_study_classify_indicator_selected = 0x7f0600d8;
        public static final int icon_study_classify_indicator_unselected = 0x7f0600d9;
        public static final int icon_study_tab_selected = 0x7f0600da;
        public static final int icon_study_tab_unselected = 0x7f0600db;
        public static final int icon_tip = 0x7f0600dc;
        public static final int icon_trash_small = 0x7f0600dd;
        public static final int icon_unuse_selected = 0x7f0600de;
        public static final int icon_unuse_unselected = 0x7f0600df;
        public static final int icon_user_small = 0x7f0600e0;
        public static final int icon_video_play = 0x7f0600e1;
        public static final int icon_video_play_selected = 0x7f0600e2;
        public static final int icon_voice_small = 0x7f0600e3;
        public static final int icon_warning_small = 0x7f0600e4;
        public static final int icon_yellow_bookmark = 0x7f0600e5;
        public static final int image_login_background = 0x7f0600e6;
        public static final int image_qrcode_scan = 0x7f0600e7;
        public static final int image_qrcode_scan_line = 0x7f0600e8;
        public static final int image_self_background = 0x7f0600e9;
        public static final int img_course_evaluation_success = 0x7f0600ea;
        public static final int img_decrease = 0x7f0600eb;
        public static final int img_increase = 0x7f0600ec;
        public static final int img_score_seek_bar_thumb = 0x7f0600ed;
        public static final int indicator_arrow = 0x7f0600ee;
        public static final int indicator_bg_bottom = 0x7f0600ef;
        public static final int indicator_bg_top = 0x7f0600f0;
        public static final int mediacontroller_button = 0x7f0600f1;
        public static final int mediacontroller_pause = 0x7f0600f2;
        public static final int mediacontroller_play = 0x7f0600f3;
        public static final int score_seek_bar_progress = 0x7f0600f4;
        public static final int score_seek_bar_thumb = 0x7f0600f5;
        public static final int scrubber_control_disabled_holo = 0x7f0600f6;
        public static final int scrubber_control_focused_holo = 0x7f0600f7;
        public static final int scrubber_control_normal_holo = 0x7f0600f8;
        public static final int scrubber_control_pressed_holo = 0x7f0600f9;
        public static final int scrubber_control_selector_holo = 0x7f0600fa;
        public static final int scrubber_primary_holo = 0x7f0600fb;
        public static final int scrubber_progress_horizontal_holo_dark = 0x7f0600fc;
        public static final int scrubber_secondary_holo = 0x7f0600fd;
        public static final int scrubber_track_holo_dark = 0x7f0600fe;
	}

	public static final class dimen {
        public static final int action_bar_group_gap = 0x7f050000;
        public static final int action_bar_group_text_size = 0x7f050001;
        public static final int action_bar_padding_bottom = 0x7f050002;
        public static final int action_bar_padding_left = 0x7f050003;
        public static final int action_bar_padding_right = 0x7f050004;
        public static final int action_bar_padding_top = 0x7f050005;
        public static final int action_bar_title_popup_line_space = 0x7f050006;
        public static final int action_bar_title_popup_padding = 0x7f050007;
        public static final int action_bar_title_popup_size = 0x7f050008;
        public static final int action_bar_title_size = 0x7f050009;
        public static final int common_bg_blank_padding_bottom = 0x7f05000a;
        public static final int common_bg_blank_padding_left = 0x7f05000b;
        public static final int common_bg_blank_padding_right = 0x7f05000c;
        public static final int common_bg_blank_padding_top = 0x7f05000d;
        public static final int common_bg_padding_bottom = 0x7f05000e;
        public static final int common_bg_padding_left = 0x7f05000f;
        public static final int common_bg_padding_right = 0x7f050010;
        public static final int common_bg_padding_top = 0x7f050011;
        public static final int common_border_dimension = 0x7f050012;
        public static final int common_corner_radius = 0x7f050013;
        public static final int common_dash_gap = 0x7f050014;
        public static final int common_dash_height = 0x7f050015;
        public static final int common_dash_width = 0x7f050016;
        public static final int common_editor_corner_radius = 0x7f050017;
        public static final int common_half_dimension = 0x7f050018;
        public static final int common_label_bar_height = 0x7f050019;
        public static final int common_label_bar_width = 0x7f05001a;
        public static final int common_popup_padding = 0x7f05001b;
        public static final int common_zero_dimension = 0x7f05001c;
        public static final int context_menu_image_view_height = 0x7f05001d;
        public static final int context_menu_image_view_width = 0x7f05001e;
        public static final int context_menu_item_gap = 0x7f05001f;
        public static final int context_menu_item_padding_bottom = 0x7f050020;
        public static final int context_menu_item_padding_left = 0x7f050021;
        public static final int context_menu_item_padding_right = 0x7f050022;
        public static final int context_menu_item_padding_top = 0x7f050023;
        public static final int context_menu_text_padding_bottom = 0x7f050024;
        public static final int context_menu_text_padding_left = 0x7f050025;
        public static final int context_menu_text_padding_right = 0x7f050026;
        public static final int context_menu_text_padding_top = 0x7f050027;
        public static final int context_menu_text_size = 0x7f050028;
        public static final int course_sign_address_title_padding_bottom = 0x7f050029;
        public static final int course_sign_address_title_padding_left = 0x7f05002a;
        public static final int course_sign_address_title_padding_right = 0x7f05002b;
        public static final int course_sign_address_title_padding_top = 0x7f05002c;
        public static final int course_sign_address_title_text_size = 0x7f05002d;
        public static final int course_sign_header_padding_bottom = 0x7f05002e;
        public static final int course_sign_header_padding_left = 0x7f05002f;
        public static final int course_sign_header_padding_right = 0x7f050030;
        public static final int course_sign_header_padding_top = 0x7f050031;
        public static final int course_sign_header_title_text_size = 0x7f050032;
        public static final int course_sign_layout_padding_bottom = 0x7f050033;
        public static final int course_sign_layout_padding_left = 0x7f050034;
        public static final int course_sign_layout_padding_right = 0x7f050035;
        public static final int course_sign_layout_padding_top = 0x7f050036;
        public static final int course_sign_layout_time_icon_margin_right = 0x7f050037;
        public static final int course_sign_layout_time_icon_size = 0x7f050038;
        public static final int course_sign_layout_time_text_size = 0x7f050039;
        public static final int course_sign_layout_timeline_left = 0x7f05003a;
        public static final int course_sign_layout_timeline_padding_left = 0x7f05003b;
        public static final int course_sign_main_address_drawable_padding = 0x7f05003c;
        public static final int course_sign_main_address_stat_icon_margin_right = 0x7f05003d;
        public static final int course_sign_main_address_stat_icon_size = 0x7f05003e;
        public static final int course_sign_main_address_stat_text_size = 0x7f05003f;
        public static final int course_sign_main_address_text_border_radius = 0x7f050040;
        public static final int course_sign_main_address_text_margin_top = 0x7f050041;
        public static final int course_sign_main_address_text_padding_bottom = 0x7f050042;
        public static final int course_sign_main_address_text_padding_left = 0x7f050043;
        public static final int course_sign_main_address_text_padding_right = 0x7f050044;
        public static final int course_sign_main_address_text_padding_top = 0x7f050045;
        public static final int course_sign_main_address_text_size = 0x7f050046;
        public static final int course_sign_main_layout_padding_bottom = 0x7f050047;
        public static final int course_sign_main_layout_padding_top = 0x7f050048;
        public static final int course_sign_main_stat_margin_top = 0x7f050049;
        public static final int course_sign_main_stat_text_size = 0x7f05004a;
        public static final int course_sign_main_time_text_margin_top = 0x7f05004b;
        public static final int course_sign_main_time_text_size = 0x7f05004c;
        public static final int course_sign_main_tip_text_size = 0x7f05004d;
        public static final int course_sign_main_touch_layout_margin_top = 0x7f05004e;
        public static final int course_sign_main_touch_layout_size = 0x7f05004f;
        public static final int course_sign_main_touch_time_text_size = 0x7f050050;
        public static final int course_sign_main_touch_title_text_size = 0x7f050051;
        public static final int course_sign_record_list_item_header_bar_height = 0x7f050052;
        public static final int course_sign_record_list_item_header_bar_width = 0x7f050053;
        public static final int course_sign_record_list_item_header_padding_right = 0x7f050054;
        public static final int course_sign_record_list_item_header_status_text_size = 0x7f050055;
        public static final int course_sign_record_list_item_header_text_size = 0x7f050056;
        public static final int course_sign_record_list_item_header_text_width = 0x7f050057;
        public static final int course_sign_record_list_item_header_title_text_margin_right = 0x7f050058;
        public static final int course_sign_record_list_item_header_title_text_size = 0x7f050059;
        public static final int course_sign_record_list_item_main_margin_top = 0x7f05005a;
        public static final int course_sign_record_list_item_main_text_gap = 0x7f05005b;
        public static final int course_sign_record_list_item_main_text_size = 0x7f05005c;
        public static final int course_sign_record_list_item_wrapper_padding_bottom = 0x7f05005d;
        public static final int course_sign_record_list_item_wrapper_padding_left = 0x7f05005e;
        public static final int course_sign_record_list_item_wrapper_padding_right = 0x7f05005f;
        public static final int course_sign_record_list_item_wrapper_padding_top = 0x7f050060;
        public static final int course_sign_result_stat_border_radius = 0x7f050061;
        public static final int course_sign_result_stat_text_padding_bottom = 0x7f050062;
        public static final int course_sign_result_stat_text_padding_left = 0x7f050063;
        public static final int course_sign_result_stat_text_padding_right = 0x7f050064;
        public static final int course_sign_result_stat_text_padding_top = 0x7f050065;
        public static final int course_sign_result_stat_text_size = 0x7f050066;
        public static final int course_sign_result_time_padding_bottom = 0x7f050067;
        public static final int course_sign_result_time_padding_top = 0x7f050068;
        public static final int course_sign_result_time_text_margin_right = 0x7f050069;
        public static final int course_sign_result_time_text_size = 0x7f05006a;
        public static final int custom_loading_dialog_text_padding_bottom = 0x7f05006b;
        public static final int custom_loading_dialog_text_padding_left = 0x7f05006c;
        public static final int custom_loading_dialog_text_padding_right = 0x7f05006d;
        public static final int custom_loading_dialog_text_padding_top = 0x7f05006e;
		public static final int custom_loading_dialog_text_size = 0x7f05006f;
		public static final int custom_loading_view_margin_bottom = 0x7f050070;
		public static final int custom_loading_view_margin_left = 0x7f050071;
		public static final int custom_loading_view_margin_right = 0x7f050072;
		public static final int custom_loading_view_margin_top = 0x7f050073;
		public static final int custom_loading_view_padding_bottom = 0x7f050074;
		public static final int custom_loading_view_padding_left = 0x7f050075;
		public static final int custom_loading_view_padding_right = 0x7f050076;
		public static final int custom_loading_view_padding_top = 0x7f050077;
		public static final int custom_loading_view_text_padding_bottom = 0x7f050078;
		public static final int custom_loading_view_text_padding_left = 0x7f050079;
		public static final int custom_loading_view_text_padding_right = 0x7f05007a;
		public static final int custom_loading_view_text_padding_top = 0x7f05007b;
		public static final int custom_loading_view_text_size = 0x7f05007c;
		public static final int custom_media_player_bottom_size = 0x7f05007d;
		public static final int custom_media_player_buffer_loading_text_padding_bottom = 0x7f05007e;
		public static final int custom_media_player_buffer_loading_text_padding_left = 0x7f05007f;
		public static final int custom_media_player_buffer_loading_text_padding_right = 0x7f050080;
		public static final int custom_media_player_buffer_loading_text_padding_top = 0x7f050081;
		public static final int custom_media_player_buffer_loading_text_size = 0x7f050082;
		public static final int custom_media_player_control_text_padding_bottom = 0x7f050083;
		public static final int custom_media_player_control_text_padding_left = 0x7f050084;
		public static final int custom_media_player_control_text_padding_right = 0x7f050085;
		public static final int custom_media_player_control_text_padding_top = 0x7f050086;
		public static final int custom_media_player_control_text_size = 0x7f050087;
		public static final int custom_media_player_fitted_height = 0x7f050088;
		public static final int custom_media_player_loading_text_padding_bottom = 0x7f050089;
		public static final int custom_media_player_loading_text_padding_left = 0x7f05008a;
		public static final int custom_media_player_loading_text_padding_right = 0x7f05008b;
		public static final int custom_media_player_loading_text_padding_top = 0x7f05008c;
		public static final int custom_media_player_loading_text_size = 0x7f05008d;
		public static final int custom_media_player_lockscreen_margin = 0x7f05008e;
		public static final int custom_media_player_progress_edge = 0x7f05008f;
		public static final int custom_media_player_progress_height = 0x7f050090;
		public static final int custom_media_player_progress_padding_bottom = 0x7f050091;
		public static final int custom_media_player_progress_padding_left = 0x7f050092;
		public static final int custom_media_player_progress_padding_right = 0x7f050093;
		public static final int custom_media_player_progress_padding_top = 0x7f050094;
		public static final int custom_media_player_progress_ring_size = 0x7f050095;
		public static final int custom_media_player_progress_thumb_offset = 0x7f050096;
		public static final int custom_media_player_progress_thumb_size = 0x7f050097;
		public static final int custom_media_player_seek_text_padding_bottom = 0x7f050098;
		public static final int custom_media_player_seek_text_padding_left = 0x7f050099;
		public static final int custom_media_player_seek_text_padding_right = 0x7f05009a;
		public static final int custom_media_player_seek_text_padding_top = 0x7f05009b;
		public static final int custom_media_player_seek_text_size = 0x7f05009c;
		public static final int custom_media_player_time_text_padding_bottom = 0x7f05009d;
		public static final int custom_media_player_time_text_padding_left = 0x7f05009e;
		public static final int custom_media_player_time_text_padding_right = 0x7f05009f;
		public static final int custom_media_player_time_text_padding_top = 0x7f0500a0;
		public static final int custom_media_player_time_text_size = 0x7f0500a1;
		public static final int custom_media_player_title_image_height = 0x7f0500a2;
		public static final int custom_media_player_title_image_layer_height = 0x7f0500a3;
		public static final int custom_media_player_title_image_layer_width = 0x7f0500a4;
		public static final int custom_media_player_title_image_margin = 0x7f0500a5;
		public static final int custom_media_player_title_image_width = 0x7f0500a6;
		public static final int custom_media_player_title_text_padding_bottom = 0x7f0500a7;
		public static final int custom_media_player_title_text_padding_left = 0x7f0500a8;
		public static final int custom_media_player_title_text_padding_right = 0x7f0500a9;
		public static final int custom_media_player_title_text_padding_top = 0x7f0500aa;
		public static final int custom_media_player_title_text_size = 0x7f0500ab;
		public static final int custom_option_dialog_button_bar_height = 0x7f0500ac;
		public static final int custom_option_dialog_button_size = 0x7f0500ad;
		public static final int custom_option_dialog_content_height = 0x7f0500ae;
		public static final int custom_option_dialog_content_text_line_space = 0x7f0500af;
		public static final int custom_option_dialog_content_text_padding_bottom = 0x7f0500b0;
		public static final int custom_option_dialog_content_text_padding_left = 0x7f0500b1;
		public static final int custom_option_dialog_content_text_padding_right = 0x7f0500b2;
		public static final int custom_option_dialog_content_text_padding_top = 0x7f0500b3;
		public static final int custom_option_dialog_content_text_size = 0x7f0500b4;
		public static final int custom_option_dialog_content_title_padding_bottom = 0x7f0500b5;
		public static final int custom_option_dialog_content_title_padding_left = 0x7f0500b6;
		public static final int custom_option_dialog_content_title_padding_right = 0x7f0500b7;
		public static final int custom_option_dialog_content_title_padding_top = 0x7f0500b8;
		public static final int custom_option_dialog_content_title_size = 0x7f0500b9;
		public static final int custom_option_dialog_text_line_space = 0x7f0500ba;
		public static final int custom_option_dialog_text_padding_bottom = 0x7f0500bb;
		public static final int custom_option_dialog_text_padding_left = 0x7f0500bc;
		public static final int custom_option_dialog_text_padding_right = 0x7f0500bd;
		public static final int custom_option_dialog_text_padding_top = 0x7f0500be;
		public static final int custom_option_dialog_text_size = 0x7f0500bf;
		public static final int custom_option_dialog_title_padding_bottom = 0x7f0500c0;
		public static final int custom_option_dialog_title_padding_left = 0x7f0500c1;
		public static final int custom_option_dialog_title_padding_right = 0x7f0500c2;
		public static final int custom_option_dialog_title_padding_top = 0x7f0500c3;
		public static final int custom_option_dialog_title_size = 0x7f0500c4;
		public static final int custom_tab_padding_bottom = 0x7f0500c5;
		public static final int custom_tab_padding_top = 0x7f0500c6;
		public static final int custom_tabbed_radio_button_padding_gap = 0x7f0500c7;
		public static final int custom_tabbed_radio_button_padding_h = 0x7f0500c8;
		public static final int custom_tabbed_radio_button_padding_v = 0x7f0500c9;
		public static final int custom_tabbed_radio_button_size = 0x7f0500ca;
		public static final int custom_tabbed_view_divide_height = 0x7f0500cb;
		public static final int custom_tabbed_view_divide_line_height = 0x7f0500cc;
		public static final int custom_view_pager_edge = 0x7f0500cd;
		public static final int custom_view_pager_gap = 0x7f0500ce;
		public static final int custom_view_pager_indicator_default_height = 0x7f0500cf;
		public static final int custom_view_pager_indicator_default_radius = 0x7f0500d0;
		public static final int custom_view_pager_indicator_default_width = 0x7f0500d1;
		public static final int header_footer_left_right_padding = 0x7f0500d2;
		public static final int header_footer_top_bottom_padding = 0x7f0500d3;
		public static final int image_display_view_dimension = 0x7f0500d4;
		public static final int index_course_group_divide_height = 0x7f0500d5;
		public static final int index_course_group_padding_bottom = 0x7f0500d6;
		public static final int index_course_group_padding_left = 0x7f0500d7;
		public static final int index_course_group_padding_right = 0x7f0500d8;
		public static final int index_course_group_padding_top = 0x7f0500d9;
		public static final int index_course_group_size = 0x7f0500da;
		public static final int index_course_info_grid_padding_bottom = 0x7f0500db;
		public static final int index_course_info_grid_padding_left = 0x7f0500dc;
		public static final int index_course_info_grid_padding_right = 0x7f0500dd;
		public static final int index_course_info_grid_padding_top = 0x7f0500de;
		public static final int index_course_info_grid_view_h_space = 0x7f0500df;
		public static final int index_course_info_grid_view_v_space = 0x7f0500e0;
		public static final int index_course_info_image_height = 0x7f0500e1;
		public static final int index_course_info_image_margin_bottom = 0x7f0500e2;
		public static final int index_course_info_image_margin_left = 0x7f0500e3;
		public static final int index_course_info_image_margin_right = 0x7f0500e4;
		public static final int index_course_info_image_margin_top = 0x7f0500e5;
		public static final int index_course_info_padding_bottom = 0x7f0500e6;
		public static final int index_course_info_padding_left = 0x7f0500e7;
		public static final int index_course_info_padding_right = 0x7f0500e8;
		public static final int index_course_info_padding_top = 0x7f0500e9;
		public static final int index_course_info_text_padding_bottom = 0x7f0500ea;
		public static final int index_course_info_text_padding_left = 0x7f0500eb;
		public static final int index_course_info_text_padding_right = 0x7f0500ec;
		public static final int index_course_info_text_padding_top = 0x7f0500ed;
		public static final int index_course_info_text_size = 0x7f0500ee;
		public static final int index_course_introduce_text_line_space = 0x7f0500ef;
		public static final int index_course_introduce_text_padding_bottom = 0x7f0500f0;
		public static final int index_course_introduce_text_padding_left = 0x7f0500f1;
		public static final int index_course_introduce_text_padding_right = 0x7f0500f2;
		public static final int index_course_introduce_text_padding_top = 0x7f0500f3;
		public static final int index_course_introduce_text_size = 0x7f0500f4;
		public static final int index_course_video_list_item_image_dimension = 0x7f0500f5;
		public static final int index_course_video_list_item_padding_bottom = 0x7f0500f6;
		public static final int index_course_video_list_item_padding_left = 0x7f0500f7;
		public static final int index_course_video_list_item_padding_right = 0x7f0500f8;
		public static final int index_course_video_list_item_padding_top = 0x7f0500f9;
		public static final int index_course_video_list_item_text_line_space = 0x7f0500fa;
		public static final int index_course_video_list_item_text_padding_bottom = 0x7f0500fb;
		public static final int index_course_video_list_item_text_padding_left = 0x7f0500fc;
		public static final int index_course_video_list_item_text_padding_right = 0x7f0500fd;
		public static final int index_course_video_list_item_text_padding_top = 0x7f0500fe;
		public static final int index_course_video_list_item_text_size = 0x7f0500ff;
		public static final int index_list_view_padding_bottom = 0x7f050100;
		public static final int index_list_view_padding_top = 0x7f050101;
		public static final int index_menu_dialog_padding = 0x7f050102;
		public static final int index_pager_date_text_padding_bottom = 0x7f050103;
		public static final int index_pager_date_text_padding_left = 0x7f050104;
		public static final int index_pager_date_text_padding_right = 0x7f050105;
		public static final int index_pager_date_text_padding_top = 0x7f050106;
		public static final int index_pager_date_text_size = 0x7f050107;
		public static final int index_pager_introduce_text_line_space = 0x7f050108;
		public static final int index_pager_introduce_text_padding_bottom = 0x7f050109;
		public static final int index_pager_introduce_text_padding_left = 0x7f05010a;
		public static final int index_pager_introduce_text_padding_right = 0x7f05010b;
		public static final int index_pager_introduce_text_padding_top = 0x7f05010c;
		public static final int index_pager_introduce_text_size = 0x7f05010d;
		public static final int index_pager_title_text_padding_bottom = 0x7f05010e;
		public static final int index_pager_title_text_padding_left = 0x7f05010f;
		public static final int index_pager_title_text_padding_right = 0x7f050110;
		public static final int index_pager_title_text_padding_top = 0x7f050111;
		public static final int index_pager_title_text_size = 0x7f050112;
		public static final int index_view_pager_height = 0x7f050113;
		public static final int indicator_corner_radius = 0x7f050114;
		public static final int indicator_internal_padding = 0x7f050115;
		public static final int indicator_right_padding = 0x7f050116;
		public static final int learning_center_badge_flag_view_padding_bottom = 0x7f050117;
		public static final int learning_center_badge_flag_view_padding_left = 0x7f050118;
		public static final int learning_center_badge_flag_view_padding_right = 0x7f050119;
		public static final int learning_center_badge_flag_view_padding_top = 0x7f05011a;
		public static final int learning_center_badge_flag_view_size = 0x7f05011b;
		public static final int learning_center_badge_text_view_padding_bottom = 0x7f05011c;
		public static final int learning_center_badge_text_view_padding_left = 0x7f05011d;
		public static final int learning_center_badge_text_view_padding_right = 0x7f05011e;
		public static final int learning_center_badge_text_view_padding_top = 0x7f05011f;
		public static final int learning_center_badge_text_view_size = 0x7f050120;
		public static final int learning_center_badge_view_margin_left = 0x7f050121;
		public static final int learning_center_badge_view_margin_top = 0x7f050122;
		public static final int learning_center_badge_view_min_width = 0x7f050123;
		public static final int learning_center_blank_badge_view_min_width = 0x7f050124;
		public static final int learning_center_divide_height = 0x7f050125;
		public static final int learning_center_menu_dialog_padding = 0x7f050126;
		public static final int learning_center_radio_button_padding_bottom = 0x7f050127;
		public static final int learning_center_radio_button_padding_gap = 0x7f050128;
		public static final int learning_center_radio_button_padding_left = 0x7f050129;
		public static final int learning_center_radio_button_padding_right = 0x7f05012a;
		public static final int learning_center_radio_button_padding_top = 0x7f05012b;
		public static final int learning_center_radio_button_size = 0x7f05012c;
		public static final int login_back_margin_left = 0x7f05012d;
		public static final int login_back_margin_top = 0x7f05012e;
		public static final int login_button_margin_edge = 0x7f05012f;
		public static final int login_button_margin_top = 0x7f050130;
		public static final int login_button_padding_bottom = 0x7f050131;
		public static final int login_button_padding_left = 0x7f050132;
		public static final int login_button_padding_right = 0x7f050133;
		public static final int login_button_padding_top = 0x7f050134;
		public static final int login_button_size = 0x7f050135;
		public static final int login_check_box_padding_left = 0x7f050136;
		public static final int login_extend_info_margin_edge = 0x7f050137;
		public static final int login_extend_info_margin_top = 0x7f050138;
		public static final int login_extend_input_size = 0x7f050139;
		public static final int login_input_clear_margin_right = 0x7f05013a;
		public static final int login_input_drawable_padding = 0x7f05013b;
		public static final int login_input_padding_bottom = 0x7f05013c;
		public static final int login_input_padding_left = 0x7f05013d;
		public static final int login_input_padding_right = 0x7f05013e;
		public static final int login_input_padding_top = 0x7f05013f;
		public static final int login_input_size = 0x7f050140;
		public static final int login_user_icon_border_thick = 0x7f050141;
		public static final int login_user_icon_margin_top = 0x7f050142;
		public static final int login_user_icon_size = 0x7f050143;
		public static final int login_user_info_divide_height = 0x7f050144;
		public static final int login_user_info_margin_top = 0x7f050145;
		public static final int login_user_info_padding_left = 0x7f050146;
		public static final int login_user_info_padding_right = 0x7f050147;
		public static final int logout_button_height = 0x7f050148;
		public static final int logout_button_margin_bottom = 0x7f050149;
		public static final int logout_button_margin_edge = 0x7f05014a;
		public static final int logout_button_margin_top = 0x7f05014b;
		public static final int logout_button_padding_bottom = 0x7f05014c;
		public static final int logout_button_padding_left = 0x7f05014d;
		public static final int logout_button_padding_right = 0x7f05014e;
		public static final int logout_button_padding_top = 0x7f05014f;
		public static final int logout_button_size = 0x7f050150;
		public static final int more_common_problem_bar_text_padding_bottom = 0x7f050151;
		public static final int more_common_problem_bar_text_padding_left = 0x7f050152;
		public static final int more_common_problem_bar_text_padding_right = 0x7f050153;
		public static final int more_common_problem_bar_text_padding_top = 0x7f050154;
		public static final int more_common_problem_bar_text_size = 0x7f050155;
		public static final int more_common_problem_content_padding_bottom = 0x7f050156;
		public static final int more_common_problem_content_padding_left = 0x7f050157;
		public static final int more_common_problem_content_padding_right = 0x7f050158;
		public static final int more_common_problem_content_padding_top = 0x7f050159;
		public static final int more_common_problem_content_size = 0x7f05015a;
		public static final int more_common_problem_detail_content_line_space = 0x7f05015b;
		public static final int more_common_problem_detail_content_padding_bottom = 0x7f05015c;
		public static final int more_common_problem_detail_content_padding_left = 0x7f05015d;
		public static final int more_common_problem_detail_content_padding_right = 0x7f05015e;
		public static final int more_common_problem_detail_content_padding_top = 0x7f05015f;
		public static final int more_common_problem_detail_content_size = 0x7f050160;
		public static final int more_common_problem_detail_item_padding_bottom = 0x7f050161;
		public static final int more_common_problem_detail_item_padding_left = 0x7f050162;
		public static final int more_common_problem_detail_item_padding_right = 0x7f050163;
		public static final int more_common_problem_detail_item_padding_top = 0x7f050164;
		public static final int more_common_problem_detail_title_line_space = 0x7f050165;
		public static final int more_common_problem_detail_title_padding_bottom = 0x7f050166;
		public static final int more_common_problem_detail_title_padding_left = 0x7f050167;
		public static final int more_common_problem_detail_title_padding_right = 0x7f050168;
		public static final int more_common_problem_detail_title_padding_top = 0x7f050169;
		public static final int more_common_problem_detail_title_size = 0x7f05016a;
		public static final int more_common_problem_item_padding_bottom = 0x7f05016b;
		public static final int more_common_problem_item_padding_left = 0x7f05016c;
		public static final int more_common_problem_item_padding_right = 0x7f05016d;
		public static final int more_common_problem_item_padding_top = 0x7f05016e;
		public static final int more_common_problem_reply_answer_content_line_space = 0x7f05016f;
		public static final int more_common_problem_reply_answer_content_padding_bottom = 0x7f050170;
		public static final int more_common_problem_reply_answer_content_padding_left = 0x7f050171;
		public static final int more_common_problem_reply_answer_content_padding_right = 0x7f050172;
		public static final int more_common_problem_reply_answer_content_padding_top = 0x7f050173;
		public static final int more_common_problem_reply_answer_content_size = 0x7f050174;
		public static final int more_common_problem_reply_content_margin_top = 0x7f050175;
		public static final int more_common_problem_reply_content_max_width = 0x7f050176;
		public static final int more_common_problem_reply_icon_dimension = 0x7f050177;
		public static final int more_common_problem_reply_item_padding_bottom = 0x7f050178;
		public static final int more_common_problem_reply_item_padding_left = 0x7f050179;
		public static final int more_common_problem_reply_item_padding_right = 0x7f05017a;
		public static final int more_common_problem_reply_item_padding_top = 0x7f05017b;
		public static final int more_common_problem_reply_question_content_line_space = 0x7f05017c;
		public static final int more_common_problem_reply_question_content_padding_bottom = 0x7f05017d;
		public static final int more_common_problem_reply_question_content_padding_left = 0x7f05017e;
		public static final int more_common_problem_reply_question_content_padding_right = 0x7f05017f;
		public static final int more_common_problem_reply_question_content_padding_top = 0x7f050180;
		public static final int more_common_problem_reply_question_content_size = 0x7f050181;
		public static final int more_common_problem_title_padding = 0x7f050182;
		public static final int more_common_problem_title_padding_bottom = 0x7f050183;
		public static final int more_common_problem_title_padding_left = 0x7f050184;
		public static final int more_common_problem_title_padding_right = 0x7f050185;
		public static final int more_common_problem_title_padding_top = 0x7f050186;
		public static final int more_common_problem_title_size = 0x7f050187;
		public static final int more_contack_us_app_text_padding_bottom = 0x7f050188;
		public static final int more_contack_us_app_text_padding_left = 0x7f050189;
		public static final int more_contack_us_app_text_padding_right = 0x7f05018a;
		public static final int more_contack_us_app_text_padding_top = 0x7f05018b;
		public static final int more_contack_us_app_text_size = 0x7f05018c;
		public static final int more_contack_us_launcher_dimension = 0x7f05018d;
		public static final int more_contack_us_launcher_margin = 0x7f05018e;
		public static final int more_contack_us_list_label_text_padding_bottom = 0x7f05018f;
		public static final int more_contack_us_list_label_text_padding_left = 0x7f050190;
		public static final int more_contack_us_list_label_text_padding_right = 0x7f050191;
		public static final int more_contack_us_list_label_text_padding_top = 0x7f050192;
		public static final int more_contack_us_list_label_text_size = 0x7f050193;
		public static final int more_contack_us_list_value_text_padding_bottom = 0x7f050194;
		public static final int more_contack_us_list_value_text_padding_left = 0x7f050195;
		public static final int more_contack_us_list_value_text_padding_right = 0x7f050196;
		public static final int more_contack_us_list_value_text_padding_top = 0x7f050197;
		public static final int more_contack_us_list_value_text_size = 0x7f050198;
		public static final int more_feedback_content_info_padding_bottom = 0x7f050199;
		public static final int more_feedback_content_info_padding_left = 0x7f05019a;
		public static final int more_feedback_content_info_padding_right = 0x7f05019b;
		public static final int more_feedback_content_info_padding_top = 0x7f05019c;
		public static final int more_feedback_content_info_size = 0x7f05019d;
		public static final int more_feedback_grid_view_h_space = 0x7f05019e;
		public static final int more_feedback_grid_view_padding_bottom = 0x7f05019f;
		public static final int more_feedback_grid_view_padding_left = 0x7f0501a0;
		public static final int more_feedback_grid_view_padding_right = 0x7f0501a1;
		public static final int more_feedback_grid_view_padding_top = 0x7f0501a2;
		public static final int more_feedback_grid_view_v_space = 0x7f0501a3;
		public static final int more_feedback_pick_popup_item_padding_bottom = 0x7f0501a4;
		public static final int more_feedback_pick_popup_item_padding_left = 0x7f0501a5;
		public static final int more_feedback_pick_popup_item_padding_right = 0x7f0501a6;
		public static final int more_feedback_pick_popup_item_padding_top = 0x7f0501a7;
		public static final int more_feedback_pick_popup_text_padding = 0x7f0501a8;
		public static final int more_feedback_pick_popup_text_padding_bottom = 0x7f0501a9;
		public static final int more_feedback_pick_popup_text_padding_left = 0x7f0501aa;
		public static final int more_feedback_pick_popup_text_padding_right = 0x7f0501ab;
		public static final int more_feedback_pick_popup_text_padding_top = 0x7f0501ac;
		public static final int more_feedback_pick_popup_text_size = 0x7f0501ad;
		public static final int more_feedback_submit_content_line_space = 0x7f0501ae;
		public static final int more_feedback_submit_content_padding_bottom = 0x7f0501af;
		public static final int more_feedback_submit_content_padding_left = 0x7f0501b0;
		public static final int more_feedback_submit_content_padding_right = 0x7f0501b1;
		public static final int more_feedback_submit_content_padding_top = 0x7f0501b2;
		public static final int more_feedback_submit_content_size = 0x7f0501b3;
		public static final int more_feedback_submit_grid_view_h_space = 0x7f0501b4;
		public static final int more_feedback_submit_grid_view_v_space = 0x7f0501b5;
		public static final int more_feedback_submit_layer_padding_bottom = 0x7f0501b6;
		public static final int more_feedback_submit_layer_padding_left = 0x7f0501b7;
		public static final int more_feedback_submit_layer_padding_right = 0x7f0501b8;
		public static final int more_feedback_submit_layer_padding_top = 0x7f0501b9;
		public static final int more_feedback_submit_radio_gap = 0x7f0501ba;
		public static final int more_feedback_submit_radio_padding_bottom = 0x7f0501bb;
		public static final int more_feedback_submit_radio_padding_left = 0x7f0501bc;
		public static final int more_feedback_submit_radio_padding_right = 0x7f0501bd;
		public static final int more_feedback_submit_radio_padding_top = 0x7f0501be;
		public static final int more_feedback_submit_radio_size = 0x7f0501bf;
		public static final int more_feedback_top_image_height = 0x7f0501c0;
		public static final int more_user_feedback_content_padding_bottom = 0x7f0501c1;
		public static final int more_user_feedback_content_padding_left = 0x7f0501c2;
		public static final int more_user_feedback_content_padding_right = 0x7f0501c3;
		public static final int more_user_feedback_content_padding_top = 0x7f0501c4;
		public static final int more_user_feedback_content_size = 0x7f0501c5;
		public static final int more_user_feedback_date_padding_bottom = 0x7f0501c6;
		public static final int more_user_feedback_date_padding_left = 0x7f0501c7;
		public static final int more_user_feedback_date_padding_right = 0x7f0501c8;
		public static final int more_user_feedback_date_padding_top = 0x7f0501c9;
		public static final int more_user_feedback_date_size = 0x7f0501ca;
		public static final int more_user_feedback_detail_item_padding_bottom = 0x7f0501cb;
	
		public final static int more_user_feedback_detail_item_padding_left = 2131034572;
		public final static int more_user_feedback_detail_item_padding_right = 2131034573;
		public final static int more_user_feedback_detail_item_padding_top = 2131034574;
		public final static int more_user_feedback_item_padding_bottom = 2131034575;
		public final static int more_user_feedback_item_padding_left = 2131034576;
		public final static int more_user_feedback_item_padding_right = 2131034577;
		public final static int more_user_feedback_item_padding_top = 2131034578;
		public final static int more_user_feedback_reply_append_btn_margin_left = 2131034579;
		public final static int more_user_feedback_reply_append_btn_padding_bottom = 2131034580;
		public final static int more_user_feedback_reply_append_btn_padding_left = 2131034581;
		public final static int more_user_feedback_reply_append_btn_padding_right = 2131034582;
		public final static int more_user_feedback_reply_append_btn_padding_top = 2131034583;
		public final static int more_user_feedback_reply_append_btn_size = 2131034584;
		public final static int more_user_feedback_reply_append_padding_bottom = 2131034585;
		public final static int more_user_feedback_reply_append_padding_left = 2131034586;
		public final static int more_user_feedback_reply_append_padding_right = 2131034587;
		public final static int more_user_feedback_reply_append_padding_top = 2131034588;
		public final static int more_user_feedback_reply_append_text_padding_bottom = 2131034589;
		public final static int more_user_feedback_reply_append_text_padding_left = 2131034590;
		public final static int more_user_feedback_reply_append_text_padding_right = 2131034591;
		public final static int more_user_feedback_reply_append_text_padding_top = 2131034592;
		public final static int more_user_feedback_reply_append_text_size = 2131034593;
		public final static int more_user_feedback_type_margin_left = 2131034594;
		public final static int more_user_feedback_type_padding_bottom = 2131034595;
		public final static int more_user_feedback_type_padding_left = 2131034596;
		public final static int more_user_feedback_type_padding_right = 2131034597;
		public final static int more_user_feedback_type_padding_top = 2131034598;
		public final static int more_user_feedback_type_size = 2131034599;
		public final static int notice_menu_badge_view_min_width = 2131034600;
		public final static int notice_menu_badge_view_offset_x = 2131034601;
		public final static int notice_menu_badge_view_offset_y = 2131034602;
		public final static int notice_menu_badge_view_padding_bottom = 2131034603;
		public final static int notice_menu_badge_view_padding_left = 2131034604;
		public final static int notice_menu_badge_view_padding_right = 2131034605;
		public final static int notice_menu_badge_view_padding_top = 2131034606;
		public final static int notice_menu_badge_view_size = 2131034607;
		public final static int notice_menu_divide_height = 2131034608;
		public final static int notice_menu_image_height = 2131034609;
		public final static int notice_menu_image_margin_bottom = 2131034610;
		public final static int notice_menu_image_margin_left = 2131034611;
		public final static int notice_menu_image_margin_right = 2131034612;
		public final static int notice_menu_image_margin_top = 2131034613;
		public final static int notice_menu_image_width = 2131034614;
		public final static int notice_menu_list_divide_height = 2131034615;
		public final static int notice_menu_list_padding_bottom = 2131034616;
		public final static int notice_menu_list_padding_left = 2131034617;
		public final static int notice_menu_list_padding_right = 2131034618;
		public final static int notice_menu_list_padding_top = 2131034619;
		public final static int notice_menu_padding_bottom = 2131034620;
		public final static int notice_menu_padding_left = 2131034621;
		public final static int notice_menu_padding_right = 2131034622;
		public final static int notice_menu_padding_top = 2131034623;
		public final static int notice_menu_text_padding_bottom = 2131034624;
		public final static int notice_menu_text_padding_left = 2131034625;
		public final static int notice_menu_text_padding_right = 2131034626;
		public final static int notice_menu_text_padding_top = 2131034627;
		public final static int notice_menu_text_size = 2131034628;
		public final static int notice_menu_thumbnail_text_padding_bottom = 2131034629;
		public final static int notice_menu_thumbnail_text_padding_left = 2131034630;
		public final static int notice_menu_thumbnail_text_padding_right = 2131034631;
		public final static int notice_menu_thumbnail_text_padding_top = 2131034632;
		public final static int notice_menu_thumbnail_text_size = 2131034633;
		public final static int notice_notification_detail_date_text_padding_bottom = 2131034634;
		public final static int notice_notification_detail_date_text_padding_left = 2131034635;
		public final static int notice_notification_detail_date_text_padding_right = 2131034636;
		public final static int notice_notification_detail_date_text_padding_top = 2131034637;
		public final static int notice_notification_detail_date_text_size = 2131034638;
		public final static int notice_notification_detail_title_text_padding_bottom = 2131034639;
		public final static int notice_notification_detail_title_text_padding_left = 2131034640;
		public final static int notice_notification_detail_title_text_padding_right = 2131034641;
		public final static int notice_notification_detail_title_text_padding_top = 2131034642;
		public final static int notice_notification_detail_title_text_size = 2131034643;
		public final static int notice_notification_list_item_padding_bottom = 2131034644;
		public final static int notice_notification_list_item_padding_left = 2131034645;
		public final static int notice_notification_list_item_padding_right = 2131034646;
		public final static int notice_notification_list_item_padding_top = 2131034647;
		public final static int notice_notification_list_text_padding_bottom = 2131034648;
		public final static int notice_notification_list_text_padding_left = 2131034649;
		public final static int notice_notification_list_text_padding_right = 2131034650;
		public final static int notice_notification_list_text_padding_top = 2131034651;
		public final static int notice_notification_list_text_size = 2131034652;
		public final static int notice_warm_prompt_list_item_padding_bottom = 2131034653;
		public final static int notice_warm_prompt_list_item_padding_left = 2131034654;
		public final static int notice_warm_prompt_list_item_padding_right = 2131034655;
		public final static int notice_warm_prompt_list_item_padding_top = 2131034656;
		public final static int notice_warm_prompt_list_text_line_space = 2131034657;
		public final static int notice_warm_prompt_list_text_padding_bottom = 2131034658;
		public final static int notice_warm_prompt_list_text_padding_left = 2131034659;
		public final static int notice_warm_prompt_list_text_padding_right = 2131034660;
		public final static int notice_warm_prompt_list_text_padding_top = 2131034661;
		public final static int notice_warm_prompt_list_text_size = 2131034662;
		
		public final static int photo_set_page_text_margin_bottom = 2131034663;
		
		public final static int photo_set_page_text_padding_bottom = 2131034664;
		
		public final static int photo_set_page_text_padding_left = 2131034665;
		
		public final static int photo_set_page_text_padding_right = 2131034666;
		
		public final static int photo_set_page_text_padding_top = 2131034667;
		
		public final static int photo_set_page_text_size = 2131034668;
		
		public final static int pick_image_item_margin = 2131034669;
		
		public final static int pick_image_remove_view_dimension = 2131034670;
		
		public final static int pick_image_view_dimension = 2131034671;
		
		public final static int qrcode_scan_divide_height = 2131034672;
		
		public final static int score_seek_bar_button_image_size = 2131034673;
		
		public final static int score_seek_bar_padding_size = 2131034674;
		
		public final static int score_seek_bar_progress_height = 2131034675;
		
		public final static int score_seek_bar_thumb_size = 2131034676;
		
		public final static int self_basic_info_label_padding_bottom = 2131034677;
		
		public final static int self_basic_info_label_padding_left = 2131034678;
		
		public final static int self_basic_info_label_padding_right = 2131034679;
		
		public final static int self_basic_info_label_padding_top = 2131034680;
		
		public final static int self_basic_info_label_text_size = 2131034681;
		
		public final static int self_basic_info_list_name_padding_bottom = 2131034682;
		
		public final static int self_basic_info_list_name_padding_left = 2131034683;
		
		public final static int self_basic_info_list_name_padding_right = 2131034684;
		
		public final static int self_basic_info_list_name_padding_top = 2131034685;
		
		public final static int self_basic_info_list_name_size = 2131034686;
		
		public final static int self_basic_info_list_name_width = 2131034687;
		
		public final static int self_basic_info_list_text_padding_bottom = 2131034688;
		
		public final static int self_basic_info_list_text_padding_left = 2131034689;
		
		public final static int self_basic_info_list_text_padding_right = 2131034690;
		
		public final static int self_basic_info_list_text_padding_top = 2131034691;
		
		public final static int self_basic_info_list_text_size = 2131034692;
		
		public final static int self_function_badge_view_min_width = 2131034693;
		
		public final static int self_function_badge_view_offset_x = 2131034694;
		
		public final static int self_function_badge_view_offset_y = 2131034695;
		
		public final static int self_function_badge_view_padding_bottom = 2131034696;

		public final static int self_function_badge_view_padding_left = 2131034697;
		
		public final static int self_function_badge_view_padding_right = 2131034698;
		
		public final static int self_function_badge_view_padding_top = 2131034699;
		
		public final static int self_function_badge_view_size = 2131034700;
		
		public final static int self_function_image_height = 2131034701;
		
		public final static int self_function_image_width = 2131034702;
		
		public final static int self_function_item_padding_bottom = 2131034703;
		
		public final static int self_function_item_padding_left = 2131034704;
		
		public final static int self_function_item_padding_right = 2131034705;
		
		public final static int self_function_item_padding_top = 2131034706;
		
		public final static int self_function_list_divide_height = 2131034707;
		
		public final static int self_function_list_margin_top = 2131034708;
		
		public final static int self_function_list_padding_bottom = 2131034709;
		
		public final static int self_function_list_padding_left = 2131034710;
		
		public final static int self_function_list_padding_right = 2131034711;
		
		public final static int self_function_list_padding_top = 2131034712;
		
		public final static int self_function_text_padding_bottom = 2131034713;
		
		public final static int self_function_text_padding_left = 2131034714;
		
		public final static int self_function_text_padding_right = 2131034715;
		
		public final static int self_function_text_padding_top = 2131034716;
		
		public final static int self_function_text_size = 2131034717;
		
		public final static int self_image_background_height = 2131034718;
		
		public final static int self_image_background_margin_top = 2131034719;
		
		public final static int self_more_app_header_image_height = 2131034720;
		
		public final static int self_more_app_image_dimensize = 2131034721;
		
		public final static int self_more_app_text_padding_bottom = 2131034722;
		
		public final static int self_more_app_text_padding_left = 2131034723;
		
		public final static int self_more_app_text_padding_right = 2131034724;
		
		public final static int self_more_app_text_padding_top = 2131034725;
		
		public final static int self_more_app_text_size = 2131034726;
		
		public final static int self_more_app_version_badge_flag_view_padding_bottom = 2131034727;
		
		public final static int self_more_app_version_badge_flag_view_padding_left = 2131034728;
		
		public final static int self_more_app_version_badge_flag_view_padding_right = 2131034729;
		
		public final static int self_more_app_version_badge_flag_view_padding_top = 2131034730;
		
		public final static int self_more_app_version_badge_flag_view_size = 2131034731;
		
		public final static int self_more_app_version_badge_view_min_width = 2131034732;
		
		public final static int self_more_app_version_upgrade_margin_top = 2131034733;
		
		public final static int self_more_app_version_upgrade_padding_bottom = 2131034734;
		
		public final static int self_more_app_version_upgrade_padding_left = 2131034735;
		
		public final static int self_more_app_version_upgrade_padding_right = 2131034736;
		
		public final static int self_more_app_version_upgrade_padding_top = 2131034737;
		
		public final static int self_more_app_version_upgrade_size = 2131034738;
		
		public final static int self_more_function_split_margin = 2131034739;
		
		public final static int self_more_split_bg_corner = 2131034740;
		
		public final static int self_pull_scroll_header_height = 2131034741;
		
		public final static int self_pull_scroll_header_visible_height = 2131034742;
		
		public final static int self_scroll_container_margin_top = 2131034743;
		
		public final static int self_scroll_info_margin_top = 2131034744;
		
		public final static int self_setting_button_height = 2131034745;
		
		public final static int self_setting_button_padding_bottom = 2131034746;
		
		public final static int self_setting_button_padding_left = 2131034747;
		
		public final static int self_setting_button_padding_right = 2131034748;
		
		public final static int self_setting_button_padding_top = 2131034749;
		
		public final static int self_setting_button_width = 2131034750;
		
		public final static int self_setting_padding_bottom = 2131034751;
		
		public final static int self_setting_padding_left = 2131034752;
		
		public final static int self_setting_padding_right = 2131034753;
		
		public final static int self_setting_padding_top = 2131034754;
		
		public final static int self_setting_text_padding_bottom = 2131034755;
		
		public final static int self_setting_text_padding_left = 2131034756;
		
		public final static int self_setting_text_padding_right = 2131034757;
		
		public final static int self_setting_text_padding_top = 2131034758;
		
		public final static int self_setting_text_size = 2131034759;
		
		public final static int self_setting_tip_padding_bottom = 2131034760;
		
		public final static int self_setting_tip_padding_left = 2131034761;
		
		public final static int self_setting_tip_padding_right = 2131034762;
		
		public final static int self_setting_tip_padding_top = 2131034763;
		
		public final static int self_setting_tip_size = 2131034764;
		
		public final static int self_setting_tip_text_padding_bottom = 2131034765;
		
		public final static int self_setting_tip_text_padding_left = 2131034766;
		
		public final static int self_setting_tip_text_padding_right = 2131034767;
		
		public final static int self_setting_tip_text_padding_top = 2131034768;
		
		public final static int self_setting_tip_text_size = 2131034769;
		
		public final static int self_user_header_image_pick_grid_padding_h = 2131034770;
		
		public final static int self_user_header_image_pick_grid_padding_v = 2131034771;
		
		public final static int self_user_header_image_pick_grid_view_height = 2131034772;
		
		public final static int self_user_header_image_pick_grid_view_margin = 2131034773;
		
		public final static int self_user_header_image_pick_padding_bottom = 2131034774;
		
		public final static int self_user_header_image_pick_padding_left = 2131034775;
		
		public final static int self_user_header_image_pick_padding_right = 2131034776;
		
		public final static int self_user_header_image_pick_padding_top = 2131034777;
		
		public final static int self_user_header_image_pick_title_padding_bottom = 2131034778;
		
		public final static int self_user_header_image_pick_title_padding_left = 2131034779;
		
		public final static int self_user_header_image_pick_title_padding_right = 2131034780;
		
		public final static int self_user_header_image_pick_title_padding_top = 2131034781;
		
		public final static int self_user_header_image_pick_title_size = 2131034782;
		
		public final static int self_user_header_pick_button_group_height = 2131034783;
		
		public final static int self_user_header_pick_button_size = 2131034784;
		
		public final static int self_user_header_pick_image_height = 2131034785;
		
		public final static int self_user_header_pick_popup_item_padding_bottom = 2131034786;
		
		public final static int self_user_header_pick_popup_item_padding_left = 2131034787;
		
		public final static int self_user_header_pick_popup_item_padding_right = 2131034788;
		
		public final static int self_user_header_pick_popup_item_padding_top = 2131034789;
		
		public final static int self_user_header_pick_popup_text_padding = 2131034790;
		
		public final static int self_user_header_pick_popup_text_padding_bottom = 2131034791;
		
		public final static int self_user_header_pick_popup_text_padding_left = 2131034792;
		
		public final static int self_user_header_pick_popup_text_padding_right = 2131034793;
		
		public final static int self_user_header_pick_popup_text_padding_top = 2131034794;
		
		public final static int self_user_header_pick_popup_text_size = 2131034795;
		
		public final static int self_user_icon_border_thick = 2131034796;
		
		public final static int self_user_icon_margin_bottom = 2131034797;
		
		public final static int self_user_icon_margin_left = 2131034798;
		
		public final static int self_user_icon_margin_right = 2131034799;
		
		public final static int self_user_icon_margin_top = 2131034800;
		
		public final static int self_user_icon_size = 2131034801;
		
		public final static int self_user_name_text_padding_bottom = 2131034802;
		
		public final static int self_user_name_text_padding_left = 2131034803;
		
		public final static int self_user_name_text_padding_right = 2131034804;
		
		public final static int self_user_name_text_padding_top = 2131034805;
		
		public final static int self_user_name_text_size = 2131034806;
		
		public final static int self_user_regno_text_padding_bottom = 2131034807;
		
		public final static int self_user_regno_text_padding_left = 2131034808;
		
		public final static int self_user_regno_text_padding_right = 2131034809;
		
		public final static int self_user_regno_text_padding_top = 2131034810;
		
		public final static int self_user_regno_text_size = 2131034811;
		
		public final static int service_function_grid_padding_bottom = 2131034812;
		
		public final static int service_function_grid_padding_left = 2131034813;
		
		public final static int service_function_grid_padding_right = 2131034814;
		
		public final static int service_function_grid_padding_top = 2131034815;
		
		public final static int service_function_grid_view_h_space = 2131034816;
		
		public final static int service_function_grid_view_v_space = 2131034817;
		
		public final static int service_function_image_height = 2131034818;
		
		public final static int service_function_image_margin_bottom = 2131034819;
		
		public final static int service_function_image_margin_left = 2131034820;
		
		public final static int service_function_image_margin_right = 2131034821;
		
		public final static int service_function_image_margin_top = 2131034822;

		public final static int service_function_image_width = 2131034823;
		
		public final static int service_function_padding_bottom = 2131034824;
		
		public final static int service_function_padding_left = 2131034825;
		
		public final static int service_function_padding_right = 2131034826;
		
		public final static int service_function_padding_top = 2131034827;
		
		public final static int service_function_text_padding_bottom = 2131034828;
		
		public final static int service_function_text_padding_left = 2131034829;
		
		public final static int service_function_text_padding_right = 2131034830;
		
		public final static int service_function_text_padding_top = 2131034831;
		
		public final static int service_function_text_size = 2131034832;
		
		public final static int service_query_exemption_list_content_line_space = 2131034833;
		
		public final static int service_query_exemption_list_content_padding_bottom = 2131034834;
		
		public final static int service_query_exemption_list_content_padding_left = 2131034835;
		public final static int service_query_exemption_list_content_padding_right = 2131034836;
		public final static int service_query_exemption_list_content_padding_top = 2131034837;
		public final static int service_query_exemption_list_content_size = 2131034838;
		public final static int service_query_exemption_list_item_gap = 2131034839;
		
		public final static int service_query_exemption_list_item_padding_bottom = 2131034840;
		
		public final static int service_query_exemption_list_item_padding_left = 2131034841;
		
		public final static int service_query_exemption_list_item_padding_right = 2131034842;
		
		public final static int service_query_exemption_list_item_padding_top = 2131034843;

		public final static int service_query_exemption_list_label_text_padding_bottom = 2131034844;
		
		public final static int service_query_exemption_list_label_text_padding_left = 2131034845;
		
		public final static int service_query_exemption_list_label_text_padding_right = 2131034846;
		
		public final static int service_query_exemption_list_label_text_padding_top = 2131034847;
		
		public final static int service_query_exemption_list_label_text_size = 2131034848;
		
		public final static int service_query_exemption_list_label_title_padding_bottom = 2131034849;
		
		public final static int service_query_exemption_list_label_title_padding_left = 2131034850;
		
		public final static int service_query_exemption_list_label_title_padding_right = 2131034851;
		
		public final static int service_query_exemption_list_label_title_padding_top = 2131034852;
		
		public final static int service_query_exemption_list_label_title_size = 2131034853;
		
		public final static int service_query_exemption_list_title_padding_bottom = 2131034854;
		
		public final static int service_query_exemption_list_title_padding_left = 2131034855;
		
		public final static int service_query_exemption_list_title_padding_right = 2131034856;
		
		public final static int service_query_exemption_list_title_padding_top = 2131034857;
		
		public final static int service_query_exemption_list_title_size = 2131034858;
		
		public final static int service_query_online_study_list_item_gap = 2131034859;
		
		public final static int service_query_online_study_list_item_padding_bottom = 2131034860;
		
		public final static int service_query_online_study_list_item_padding_left = 2131034861;
		
		public final static int service_query_online_study_list_item_padding_right = 2131034862;
		
		public final static int service_query_online_study_list_item_padding_top = 2131034863;
		
		public final static int service_query_online_study_list_label_text_padding_bottom = 2131034864;
		
		public final static int service_query_online_study_list_label_text_padding_left = 2131034865;
		
		public final static int service_query_online_study_list_label_text_padding_right = 2131034866;
		
		public final static int service_query_online_study_list_label_text_padding_top = 2131034867;
		
		public final static int service_query_online_study_list_label_text_size = 2131034868;
		
		public final static int service_query_online_study_list_label_title_padding_bottom = 2131034869;
		
		public final static int service_query_online_study_list_label_title_padding_left = 2131034870;
		
		public final static int service_query_online_study_list_label_title_padding_right = 2131034871;
		
		public final static int service_query_online_study_list_label_title_padding_top = 2131034872;
		
		public final static int service_query_online_study_list_label_title_size = 2131034873;
		
		public final static int service_query_online_study_list_title_padding_bottom = 2131034874;
		
		public final static int service_query_online_study_list_title_padding_left = 2131034875;
		
		public final static int service_query_online_study_list_title_padding_right = 2131034876;
		
		public final static int service_query_online_study_list_title_padding_top = 2131034877;
		
		public final static int service_query_online_study_list_title_size = 2131034878;
		
		public final static int service_query_recourse_course_list_label_text_padding_bottom = 2131034879;
		
		public final static int service_query_recourse_course_list_label_text_padding_left = 2131034880;
		
		public final static int service_query_recourse_course_list_label_text_padding_right = 2131034881;
		
		public final static int service_query_recourse_course_list_label_text_padding_top = 2131034882;
		
		public final static int service_query_recourse_course_list_label_text_size = 2131034883;
		
		public final static int service_query_recourse_course_list_label_title_padding_bottom = 2131034884;
		
		public final static int service_query_recourse_course_list_label_title_padding_left = 2131034885;
		
		public final static int service_query_recourse_course_list_label_title_padding_right = 2131034886;
		
		public final static int service_query_recourse_course_list_label_title_padding_top = 2131034887;
		
		public final static int service_query_recourse_course_list_label_title_size = 2131034888;
		
		public final static int service_query_recourse_course_padding_bottom = 2131034889;
		
		public final static int service_query_recourse_course_padding_left = 2131034890;
		
		public final static int service_query_recourse_course_padding_right = 2131034891;
		
		public final static int service_query_recourse_course_padding_top = 2131034892;
		
		public final static int service_query_recourse_course_size = 2131034893;
		
		public final static int service_query_recourse_info_padding_bottom = 2131034894;
		
		public final static int service_query_recourse_info_padding_left = 2131034895;
		
		public final static int service_query_recourse_info_padding_right = 2131034896;
		
		public final static int service_query_recourse_info_padding_top = 2131034897;
		
		public final static int service_query_recourse_list_content_line_space = 2131034898;
		
		public final static int service_query_recourse_list_content_padding_bottom = 2131034899;
		
		public final static int service_query_recourse_list_content_padding_left = 2131034900;
		
		public final static int service_query_recourse_list_content_padding_right = 2131034901;
		
		public final static int service_query_recourse_list_content_padding_top = 2131034902;
		
		public final static int service_query_recourse_list_content_size = 2131034903;
		
		public final static int service_query_recourse_list_item_gap = 2131034904;

		public final static int service_query_recourse_list_item_padding_bottom = 2131034905;
		
		public final static int service_query_recourse_list_item_padding_left = 2131034906;
		
		public final static int service_query_recourse_list_item_padding_right = 2131034907;
		
		public final static int service_query_recourse_list_item_padding_top = 2131034908;
		
		public final static int service_query_recourse_list_label_text_padding_bottom = 2131034909;
		
		public final static int service_query_recourse_list_label_text_padding_left = 2131034910;
		
		public final static int service_query_recourse_list_label_text_padding_right = 2131034911;
		
		public final static int service_query_recourse_list_label_text_padding_top = 2131034912;
		
		public final static int service_query_recourse_list_label_text_size = 2131034913;
		
		public final static int service_query_recourse_list_label_title_padding_bottom = 2131034914;

        public static final int service_query_recourse_list_label_title_padding_left=0x7f050323;
        public static final int service_query_recourse_list_label_title_padding_right=0x7f050324;
        public static final int service_query_recourse_list_label_title_padding_top=0x7f050325;
        public static final int service_query_recourse_list_label_title_size=0x7f050326;
        public static final int service_query_recourse_list_title_padding_bottom=0x7f050327;
        public static final int service_query_recourse_list_title_padding_left=0x7f050328;
        public static final int service_query_recourse_list_title_padding_right=0x7f050329;
        public static final int service_query_recourse_list_title_padding_top=0x7f05032a;
        public static final int service_query_recourse_list_title_size=0x7f05032b;
        public static final int service_query_score_column_field_text_padding_bottom=0x7f05032c;
        public static final int service_query_score_column_field_text_padding_left=0x7f05032d;
        public static final int service_query_score_column_field_text_padding_right=0x7f05032e;
        public static final int service_query_score_column_field_text_padding_top=0x7f05032f;
        public static final int service_query_score_column_field_text_size=0x7f050330;
        public static final int service_query_score_column_title_text_padding_bottom=0x7f050331;
        public static final int service_query_score_column_title_text_padding_left=0x7f050332;
        public static final int service_query_score_column_title_text_padding_right=0x7f050333;
        public static final int service_query_score_column_title_text_padding_top=0x7f050334;
        public static final int service_query_score_column_title_text_size=0x7f050335;
        public static final int service_query_score_course_name_text_padding_bottom=0x7f050336;
        public static final int service_query_score_course_name_text_padding_left=0x7f050337;
        public static final int service_query_score_course_name_text_padding_right=0x7f050338;
        public static final int service_query_score_course_name_text_padding_top=0x7f050339;
        public static final int service_query_score_course_name_text_size=0x7f05033a;
        public static final int service_query_score_divide_gap=0x7f05033b;
        public static final int service_query_score_evaluation_advice_line_space=0x7f05033c;
        public static final int service_query_score_evaluation_advice_padding_bottom=0x7f05033d;
        public static final int service_query_score_evaluation_advice_padding_left=0x7f05033e;
        public static final int service_query_score_evaluation_advice_padding_right=0x7f05033f;
        public static final int service_query_score_evaluation_advice_padding_top=0x7f050340;
        public static final int service_query_score_evaluation_advice_size=0x7f050341;
        public static final int service_query_score_evaluation_bottom_button_height=0x7f050342;
        public static final int service_query_score_evaluation_bottom_button_size=0x7f050343;
        public static final int service_query_score_evaluation_bottom_padding_size=0x7f050344;
        public static final int service_query_score_evaluation_extend_title_padding_bottom=0x7f050345;
        public static final int service_query_score_evaluation_extend_title_padding_left=0x7f050346;
        public static final int service_query_score_evaluation_extend_title_padding_right=0x7f050347;
        public static final int service_query_score_evaluation_extend_title_padding_top=0x7f050348;
        public static final int service_query_score_evaluation_extend_title_size=0x7f050349;
        public static final int service_query_score_evaluation_item_content_line_space=0x7f05034a;
        public static final int service_query_score_evaluation_item_content_list_margin_bottom=0x7f05034b;
        public static final int service_query_score_evaluation_item_content_list_margin_top=0x7f05034c;
        public static final int service_query_score_evaluation_item_content_padding_bottom=0x7f05034d;
        public static final int service_query_score_evaluation_item_content_padding_left=0x7f05034e;
        public static final int service_query_score_evaluation_item_content_padding_right=0x7f05034f;
        public static final int service_query_score_evaluation_item_content_padding_top=0x7f050350;
        public static final int service_query_score_evaluation_item_content_size=0x7f050351;
        public static final int service_query_score_evaluation_item_radio_group_padding_bottom=0x7f050352;
        public static final int service_query_score_evaluation_item_radio_group_padding_left=0x7f050353;
        public static final int service_query_score_evaluation_item_radio_group_padding_right=0x7f050354;
        public static final int service_query_score_evaluation_item_radio_group_padding_top=0x7f050355;
        public static final int service_query_score_evaluation_item_radio_padding_bottom=0x7f050356;
        public static final int service_query_score_evaluation_item_radio_padding_left=0x7f050357;
        public static final int service_query_score_evaluation_item_radio_padding_right=0x7f050358;
        public static final int service_query_score_evaluation_item_radio_padding_top=0x7f050359;
        public static final int service_query_score_evaluation_item_radio_size=0x7f05035a;
        public static final int service_query_score_evaluation_item_score_margin_left=0x7f05035b;
        public static final int service_query_score_evaluation_item_score_min_width=0x7f05035c;
        public static final int service_query_score_evaluation_item_score_text_size=0x7f05035d;
        public static final int service_query_score_evaluation_item_seek_bar_margin=0x7f05035e;
        public static final int service_query_score_evaluation_item_sub_title_list_item_dot_size=0x7f05035f;
        public static final int service_query_score_evaluation_item_sub_title_list_item_padding_bottom=0x7f050360;
        public static final int service_query_score_evaluation_item_sub_title_list_item_padding_left=0x7f050361;
        public static final int service_query_score_evaluation_item_sub_title_list_item_padding_right=0x7f050362;
        public static final int service_query_score_evaluation_item_sub_title_list_item_padding_top=0x7f050363;
        public static final int service_query_score_evaluation_item_sub_title_list_item_text_margin_left=0x7f050364;
        public static final int service_query_score_evaluation_item_sub_title_list_item_text_size=0x7f050365;
        public static final int service_query_score_evaluation_score_label_size=0x7f050366;
        public static final int service_query_score_evaluation_score_padding_left=0x7f050367;
        public static final int service_query_score_evaluation_score_padding_right=0x7f050368;
        public static final int service_query_score_evaluation_success_button_arc_size=0x7f050369;
        public static final int service_query_score_evaluation_success_button_height=0x7f05036a;
        public static final int service_query_score_evaluation_success_button_margin_top=0x7f05036b;
        public static final int service_query_score_evaluation_success_button_text_size=0x7f05036c;
        public static final int service_query_score_evaluation_success_button_width=0x7f05036d;
        public static final int service_query_score_evaluation_success_content_text_size=0x7f05036e;
        public static final int service_query_score_evaluation_success_margin_bottom=0x7f05036f;
        public static final int service_query_score_exam_status_image_height=0x7f050370;
        public static final int service_query_score_exam_status_image_width=0x7f050371;
        public static final int service_query_score_item_gap=0x7f050372;
        public static final int service_query_score_item_padding_bottom=0x7f050373;
        public static final int service_query_score_item_padding_left=0x7f050374;
        public static final int service_query_score_item_padding_right=0x7f050375;
        public static final int service_query_score_item_padding_top=0x7f050376;
        public static final int sign_action_bar_btn_text_size=0x7f050377;
        public static final int sign_action_bar_padding_bottom=0x7f050378;
        public static final int sign_action_bar_padding_left=0x7f050379;
        public static final int sign_action_bar_padding_right=0x7f05037a;
        public static final int sign_action_bar_padding_top=0x7f05037b;
        public static final int sign_action_bar_subtitle_margin_top=0x7f05037c;
        public static final int sign_action_bar_subtitle_size=0x7f05037d;
        public static final int sign_action_bar_title_icon_height=0x7f05037e;
        public static final int sign_action_bar_title_icon_width=0x7f05037f;
        public static final int sign_action_bar_title_size=0x7f050380;
        public static final int sign_calendar_header_title_size=0x7f050381;
        public static final int sign_container_hint_icon_size=0x7f050382;
        public static final int sign_container_hint_text_margin_top=0x7f050383;
        public static final int sign_container_hint_text_size=0x7f050384;
        public static final int sign_course_layout_header_block_height=0x7f050385;
        public static final int sign_course_layout_header_block_width=0x7f050386;
        public static final int sign_course_layout_header_padding_bottom=0x7f050387;
        public static final int sign_course_layout_header_padding_left=0x7f050388;
        public static final int sign_course_layout_header_padding_right=0x7f050389;
        public static final int sign_course_layout_header_padding_top=0x7f05038a;
        public static final int sign_course_layout_header_wrapper_padding_bottom=0x7f05038b;
        public static final int sign_course_layout_header_wrapper_padding_top=0x7f05038c;
        public static final int sign_course_layout_header_wrapper_text_gap=0x7f05038d;
        public static final int sign_course_layout_header_wrapper_text_size=0x7f05038e;
        public static final int sign_course_list_item_border_bar_size=0x7f05038f;
        public static final int sign_course_list_item_border_radius=0x7f050390;
        public static final int sign_course_list_item_course_detail_item_padding_bottom=0x7f050391;
        public static final int sign_course_list_item_course_detail_item_padding_top=0x7f050392;
        public static final int sign_course_list_item_course_detail_item_text_size=0x7f050393;
        public static final int sign_course_list_item_course_detail_padding_bottom=0x7f050394;
        public static final int sign_course_list_item_course_detail_padding_left=0x7f050395;
        public static final int sign_course_list_item_course_detail_padding_right=0x7f050396;
        public static final int sign_course_list_item_course_detail_padding_top=0x7f050397;
        public static final int sign_course_list_item_course_stat_border_radius=0x7f050398;
        public static final int sign_course_list_item_course_stat_height=0x7f050399;
        public static final int sign_course_list_item_course_stat_padding_bottom=0x7f05039a;
        public static final int sign_course_list_item_course_stat_padding_left=0x7f05039b;
        public static final int sign_course_list_item_course_stat_padding_right=0x7f05039c;
        public static final int sign_course_list_item_course_stat_padding_top=0x7f05039d;
        public static final int sign_course_list_item_course_stat_size=0x7f05039e;
        public static final int sign_course_list_item_course_stat_text_padding_bottom=0x7f05039f;
        public static final int sign_course_list_item_course_stat_text_padding_top=0x7f0503a0;
        public static final int sign_course_list_item_course_stat_text_size=0x7f0503a1;
        public static final int sign_course_list_item_course_text_padding_bottom=0x7f0503a2;
        public static final int sign_course_list_item_course_text_padding_left=0x7f0503a3;
        public static final int sign_course_list_item_course_text_padding_right=0x7f0503a4;
        public static final int sign_course_list_item_course_text_padding_top=0x7f0503a5;
        public static final int sign_course_list_item_course_text_size=0x7f0503a6;
        public static final int sign_course_list_item_course_time_padding_bottom=0x7f0503a7;
        public static final int sign_course_list_item_course_time_padding_left=0x7f0503a8;
        public static final int sign_course_list_item_course_time_padding_right=0x7f0503a9;
        public static final int sign_course_list_item_course_time_padding_top=0x7f0503aa;
        public static final int sign_course_list_item_course_time_text_drawable_padding=0x7f0503ab;
        public static final int sign_course_list_item_course_time_text_size=0x7f0503ac;
        public static final int sign_course_list_item_wrapper_padding_bottom=0x7f0503ad;
        public static final int sign_course_list_item_wrapper_padding_left=0x7f0503ae;
        public static final int sign_course_list_item_wrapper_padding_right=0x7f0503af;
        public static final int sign_course_list_item_wrapper_padding_top=0x7f0503b0;
        public static final int sign_schedule_calendar_day_size=0x7f0503b1;
        public static final int sign_schedule_calendar_day_text_size=0x7f0503b2;
        public static final int sign_schedule_calendar_header_height=0x7f0503b3;
        public static final int sign_schedule_calendar_height=0x7f0503b4;
        public static final int sign_schedule_calendar_main_margin_top=0x7f0503b5;
        public static final int sign_schedule_header_button_height=0x7f0503b6;
        public static final int sign_schedule_header_button_width=0x7f0503b7;
        public static final int sign_schedule_header_padding_bottom=0x7f0503b8;
        public static final int sign_schedule_header_padding_left=0x7f0503b9;
        public static final int sign_schedule_header_padding_right=0x7f0503ba;
        public static final int sign_schedule_header_padding_top=0x7f0503bb;
        public static final int sign_schedule_period_text_size=0x7f0503bc;
        public static final int sign_schedule_week_text_padding_left=0x7f0503bd;
        public static final int sign_schedule_week_text_padding_right=0x7f0503be;
        public static final int sign_schedule_week_text_size=0x7f0503bf;
        public static final int study_classify_divide_width=0x7f0503c0;
        public static final int study_classify_radio_button_padding_bottom=0x7f0503c1;
        public static final int study_classify_radio_button_padding_left=0x7f0503c2;
        public static final int study_classify_radio_button_padding_right=0x7f0503c3;
        public static final int study_classify_radio_button_padding_top=0x7f0503c4;
        public static final int study_classify_radio_button_size=0x7f0503c5;
        public static final int study_classify_tab_height=0x7f0503c6;
        public static final int study_course_homework_header_title_padding_bottom=0x7f0503c7;
        public static final int study_course_homework_header_title_padding_left=0x7f0503c8;
        public static final int study_course_homework_header_title_padding_right=0x7f0503c9;
        public static final int study_course_homework_header_title_padding_top=0x7f0503ca;
        public static final int study_course_homework_header_title_size=0x7f0503cb;
        public static final int study_course_homework_history_header_score_padding_bottom=0x7f0503cc;
        public static final int study_course_homework_history_header_score_padding_left=0x7f0503cd;
        public static final int study_course_homework_history_header_score_padding_right=0x7f0503ce;
        public static final int study_course_homework_history_header_score_padding_top=0x7f0503cf;
        public static final int study_course_homework_history_header_score_size=0x7f0503d0;
        public static final int study_course_homework_history_header_title_padding_bottom=0x7f0503d1;
        public static final int study_course_homework_history_header_title_padding_left=0x7f0503d2;
        public static final int study_course_homework_history_header_title_padding_right=0x7f0503d3;
        public static final int study_course_homework_history_header_title_padding_top=0x7f0503d4;
        public static final int study_course_homework_history_header_title_size=0x7f0503d5;
        public static final int study_course_homework_indicator_button_height=0x7f0503d6;
        public static final int study_course_homework_indicator_button_size=0x7f0503d7;
        public static final int study_course_homework_info_padding_bottom=0x7f0503d8;
        public static final int study_course_homework_info_padding_left=0x7f0503d9;
        public static final int study_course_homework_info_padding_right=0x7f0503da;
        public static final int study_course_homework_info_padding_top=0x7f0503db;
        public static final int study_course_homework_info_size=0x7f0503dc;
        public static final int study_course_homework_item_padding_bottom=0x7f0503dd;
        public static final int study_course_homework_item_padding_left=0x7f0503de;
        public static final int study_course_homework_item_padding_right=0x7f0503df;
        public static final int study_course_homework_item_padding_top=0x7f0503e0;
        public static final int study_course_homework_option_padding_bottom=0x7f0503e1;
        public static final int study_course_homework_option_padding_gap=0x7f0503e2;
        public static final int study_course_homework_option_padding_top=0x7f0503e3;
        public static final int study_course_homework_option_size=0x7f0503e4;
        public static final int study_course_homework_preview_grid_h_space=0x7f0503e5;
        public static final int study_course_homework_preview_grid_padding_bottom=0x7f0503e6;
        public static final int study_course_homework_preview_grid_padding_left=0x7f0503e7;
        public static final int study_course_homework_preview_grid_padding_right=0x7f0503e8;
        public static final int study_course_homework_preview_grid_padding_top=0x7f0503e9;
        public static final int study_course_homework_preview_grid_v_space=0x7f0503ea;
        public static final int study_course_homework_preview_image_height=0x7f0503eb;
        public static final int study_course_homework_preview_image_padding=0x7f0503ec;
        public static final int study_course_homework_preview_image_width=0x7f0503ed;
        public static final int study_course_homework_preview_item_height=0x7f0503ee;
        public static final int study_course_homework_preview_topic_state_padding_bottom=0x7f0503ef;
        public static final int study_course_homework_preview_topic_state_padding_left=0x7f0503f0;
        public static final int study_course_homework_preview_topic_state_padding_right=0x7f0503f1;
        public static final int study_course_homework_preview_topic_state_padding_top=0x7f0503f2;
        public static final int study_course_homework_preview_topic_state_size=0x7f0503f3;
        public static final int study_course_homework_preview_topic_title_padding_bottom=0x7f0503f4;
        public static final int study_course_homework_preview_topic_title_padding_left=0x7f0503f5;
        public static final int study_course_homework_preview_topic_title_padding_right=0x7f0503f6;
        public static final int study_course_homework_preview_topic_title_padding_top=0x7f0503f7;
        public static final int study_course_homework_preview_topic_title_size=0x7f0503f8;
        public static final int study_course_homework_progress_bar_height=0x7f0503f9;
        public static final int study_course_homework_state_drawable_padding=0x7f0503fa;
        public static final int study_course_homework_state_padding_bottom=0x7f0503fb;
        public static final int study_course_homework_state_padding_left=0x7f0503fc;
        public static final int study_course_homework_state_padding_right=0x7f0503fd;
        public static final int study_course_homework_state_padding_top=0x7f0503fe;
        public static final int study_course_homework_state_size=0x7f0503ff;
        public static final int study_course_homework_title_padding_bottom=0x7f050400;
        public static final int study_course_homework_title_padding_left=0x7f050401;
        public static final int study_course_homework_title_padding_right=0x7f050402;
        public static final int study_course_homework_title_padding_top=0x7f050403;
        public static final int study_course_homework_title_size=0x7f050404;
        public static final int study_course_homework_topic_content_line_space=0x7f050405;
        public static final int study_course_homework_topic_content_padding_bottom=0x7f050406;
        public static final int study_course_homework_topic_content_padding_left=0x7f050407;
        public static final int study_course_homework_topic_content_padding_right=0x7f050408;
        public static final int study_course_homework_topic_content_padding_top=0x7f050409;
        public static final int study_course_homework_topic_content_size=0x7f05040a;
        public static final int study_course_homework_topic_difficulty_padding_bottom=0x7f05040b;
        public static final int study_course_homework_topic_difficulty_padding_left=0x7f05040c;
        public static final int study_course_homework_topic_difficulty_padding_right=0x7f05040d;
        public static final int study_course_homework_topic_difficulty_padding_top=0x7f05040e;
        public static final int study_course_homework_topic_difficulty_size=0x7f05040f;
        public static final int study_course_homework_topic_item_padding_bottom=0x7f050410;
        public static final int study_course_homework_topic_item_padding_left=0x7f050411;
        public static final int study_course_homework_topic_item_padding_right=0x7f050412;
        public static final int study_course_homework_topic_item_padding_top=0x7f050413;
        public static final int study_course_homework_topic_option_item_padding_bottom=0x7f050414;
        public static final int study_course_homework_topic_option_item_padding_left=0x7f050415;
        public static final int study_course_homework_topic_option_item_padding_right=0x7f050416;
        public static final int study_course_homework_topic_option_item_padding_top=0x7f050417;
        public static final int study_course_homework_topic_option_text_line_space=0x7f050418;
        public static final int study_course_homework_topic_option_text_padding_bottom=0x7f050419;
        public static final int study_course_homework_topic_option_text_padding_left=0x7f05041a;
        public static final int study_course_homework_topic_option_text_padding_right=0x7f05041b;
        public static final int study_course_homework_topic_option_text_padding_top=0x7f05041c;
        public static final int study_course_homework_topic_option_text_size=0x7f05041d;
        public static final int study_course_homework_topic_score_padding_bottom=0x7f05041e;
        public static final int study_course_homework_topic_score_padding_left=0x7f05041f;
        public static final int study_course_homework_topic_score_padding_right=0x7f050420;
        public static final int study_course_homework_topic_score_padding_top=0x7f050421;
        public static final int study_course_homework_topic_score_size=0x7f050422;
        public static final int study_course_homework_topic_title_padding_bottom=0x7f050423;
        public static final int study_course_homework_topic_title_padding_left=0x7f050424;
        public static final int study_course_homework_topic_title_padding_right=0x7f050425;
        public static final int study_course_homework_topic_title_padding_top=0x7f050426;
        public static final int study_course_homework_topic_title_size=0x7f050427;
        public static final int study_course_homework_type_padding_bottom=0x7f050428;
        public static final int study_course_homework_type_padding_left=0x7f050429;
        public static final int study_course_homework_type_padding_right=0x7f05042a;
        public static final int study_course_homework_type_padding_top=0x7f05042b;
        public static final int study_course_homework_type_size=0x7f05042c;
        public static final int study_course_info_grid_padding_bottom=0x7f05042d;
        public static final int study_course_info_grid_padding_left=0x7f05042e;
        public static final int study_course_info_grid_padding_right=0x7f05042f;
        public static final int study_course_info_grid_padding_top=0x7f050430;
        public static final int study_course_info_grid_view_h_space=0x7f050431;
        public static final int study_course_info_grid_view_v_space=0x7f050432;
        public static final int study_course_info_image_height=0x7f050433;
        public static final int study_course_info_image_margin_bottom=0x7f050434;
        public static final int study_course_info_image_margin_left=0x7f050435;
        public static final int study_course_info_image_margin_right=0x7f050436;
        public static final int study_course_info_image_margin_top=0x7f050437;
        public static final int study_course_info_padding_bottom=0x7f050438;
        public static final int study_course_info_padding_left=0x7f050439;
        public static final int study_course_info_padding_right=0x7f05043a;
        public static final int study_course_info_padding_top=0x7f05043b;
        public static final int study_course_info_progress_height=0x7f05043c;
        public static final int study_course_info_text_padding_bottom=0x7f05043d;
        public static final int study_course_info_text_padding_left=0x7f05043e;
        public static final int study_course_info_text_padding_right=0x7f05043f;
        public static final int study_course_info_text_padding_top=0x7f050440;
        public static final int study_course_info_text_size=0x7f050441;
        public static final int study_course_info_title_padding_bottom=0x7f050442;
        public static final int study_course_info_title_padding_left=0x7f050443;
        public static final int study_course_info_title_padding_right=0x7f050444;
        public static final int study_course_info_title_padding_top=0x7f050445;
        public static final int study_course_info_title_text_padding_bottom=0x7f050446;
        public static final int study_course_info_title_text_padding_left=0x7f050447;
        public static final int study_course_info_title_text_padding_right=0x7f050448;
        public static final int study_course_info_title_text_padding_top=0x7f050449;
        public static final int study_course_info_title_text_size=0x7f05044a;
        public static final int study_course_introduce_course_text_line_space=0x7f05044b;
        public static final int study_course_introduce_course_text_padding_bottom=0x7f05044c;
        public static final int study_course_introduce_course_text_padding_left=0x7f05044d;
        public static final int study_course_introduce_course_text_padding_right=0x7f05044e;
        public static final int study_course_introduce_course_text_padding_top=0x7f05044f;
        public static final int study_course_introduce_course_text_size=0x7f050450;
        public static final int study_course_introduce_label_padding_bottom=0x7f050451;
        public static final int study_course_introduce_label_padding_left=0x7f050452;
        public static final int study_course_introduce_label_padding_right=0x7f050453;
        public static final int study_course_introduce_label_padding_top=0x7f050454;
        public static final int study_course_introduce_label_text_size=0x7f050455;
        public static final int study_course_introduce_teacher_desc_text_line_space=0x7f050456;
        public static final int study_course_introduce_teacher_desc_text_padding_bottom=0x7f050457;
        public static final int study_course_introduce_teacher_desc_text_padding_left=0x7f050458;
        public static final int study_course_introduce_teacher_desc_text_padding_right=0x7f050459;
        public static final int study_course_introduce_teacher_desc_text_padding_top=0x7f05045a;
        public static final int study_course_introduce_teacher_desc_text_size=0x7f05045b;
        public static final int study_course_introduce_teacher_image_height=0x7f05045c;
        public static final int study_course_introduce_teacher_image_width=0x7f05045d;
        public static final int study_course_introduce_teacher_item_padding_bottom=0x7f05045e;
        public static final int study_course_introduce_teacher_item_padding_left=0x7f05045f;
        public static final int study_course_introduce_teacher_item_padding_right=0x7f050460;
        public static final int study_course_introduce_teacher_item_padding_top=0x7f050461;
        public static final int study_course_introduce_teacher_name_text_padding_bottom=0x7f050462;
        public static final int study_course_introduce_teacher_name_text_padding_left=0x7f050463;
        public static final int study_course_introduce_teacher_name_text_padding_right=0x7f050464;
        public static final int study_course_introduce_teacher_name_text_padding_top=0x7f050465;
        public static final int study_course_introduce_teacher_name_text_size=0x7f050466;
        public static final int study_course_introduce_teacher_padding_bottom=0x7f050467;
        public static final int study_course_introduce_teacher_padding_left=0x7f050468;
        public static final int study_course_introduce_teacher_padding_right=0x7f050469;
        public static final int study_course_introduce_teacher_padding_top=0x7f05046a;
        public static final int study_course_tab_button_padding_bottom=0x7f05046b;
        public static final int study_course_tab_button_padding_left=0x7f05046c;
        public static final int study_course_tab_button_padding_right=0x7f05046d;
        public static final int study_course_tab_button_padding_top=0x7f05046e;
        public static final int study_course_tab_button_text_size=0x7f05046f;
        public static final int study_course_tab_divide_height=0x7f050470;
        public static final int study_course_tab_indicator_height=0x7f050471;
        public static final int study_course_video_list_item_image_dimension=0x7f050472;
        public static final int study_course_video_list_item_padding_bottom=0x7f050473;
        public static final int study_course_video_list_item_padding_left=0x7f050474;
        public static final int study_course_video_list_item_padding_right=0x7f050475;
        public static final int study_course_video_list_item_padding_top=0x7f050476;
        public static final int study_course_video_list_item_text_line_space=0x7f050477;
        public static final int study_course_video_list_item_text_padding_bottom=0x7f050478;
        public static final int study_course_video_list_item_text_padding_left=0x7f050479;
        public static final int study_course_video_list_item_text_padding_right=0x7f05047a;
        public static final int study_course_video_list_item_text_padding_top=0x7f05047b;
        public static final int study_course_video_list_item_text_size=0x7f05047c;
        public static final int study_course_view_count_text_line_space=0x7f05047d;
        public static final int study_course_view_count_text_padding_bottom=0x7f05047e;
        public static final int study_course_view_count_text_padding_left=0x7f05047f;
        public static final int study_course_view_count_text_padding_right=0x7f050480;
        public static final int study_course_view_count_text_padding_top=0x7f050481;
        public static final int study_course_view_count_text_size=0x7f050482;
        public static final int version_upgrade_dialog_process_padding_bottom=0x7f050483;
        public static final int version_upgrade_dialog_process_padding_left=0x7f050484;
        public static final int version_upgrade_dialog_process_padding_right=0x7f050485;
        public static final int version_upgrade_dialog_process_padding_top=0x7f050486;
        public static final int version_upgrade_dialog_text_padding_bottom=0x7f050487;
        public static final int version_upgrade_dialog_text_padding_left=0x7f050488;
        public static final int version_upgrade_dialog_text_padding_right=0x7f050489;
        public static final int version_upgrade_dialog_text_padding_top=0x7f05048a;
        public static final int version_upgrade_dialog_text_size=0x7f05048b;
        public static final int version_upgrade_dialog_title_padding_bottom=0x7f05048c;
        public static final int version_upgrade_dialog_title_padding_left=0x7f05048d;
        public static final int version_upgrade_dialog_title_padding_right=0x7f05048e;
        public static final int version_upgrade_dialog_title_padding_top=0x7f05048f;
        public static final int version_upgrade_dialog_title_size=0x7f050490;
        public static final int version_upgrade_function_button_height=0x7f050491;
        public static final int version_upgrade_function_button_size=0x7f050492;
        public static final int version_upgrade_function_layer_margin_top=0x7f050493;
        public static final int version_upgrade_function_layer_padding_bottom=0x7f050494;
        public static final int version_upgrade_function_layer_padding_left=0x7f050495;
        public static final int version_upgrade_function_layer_padding_right=0x7f050496;
        public static final int version_upgrade_function_layer_padding_top=0x7f050497;
        public static final int version_upgrade_function_text_line_space=0x7f050498;
        public static final int version_upgrade_function_text_padding_bottom=0x7f050499;
        public static final int version_upgrade_function_text_padding_left=0x7f05049a;
        public static final int version_upgrade_function_text_padding_right=0x7f05049b;
        public static final int version_upgrade_function_text_padding_top=0x7f05049c;
        public static final int version_upgrade_function_text_size=0x7f05049d;
        public static final int version_upgrade_function_title_padding_bottom=0x7f05049e;
        public static final int version_upgrade_function_title_padding_left=0x7f05049f;
        public static final int version_upgrade_function_title_padding_right=0x7f0504a0;
        public static final int version_upgrade_function_title_padding_top=0x7f0504a1;
        public static final int version_upgrade_function_title_size=0x7f0504a2;
        public static final int version_upgrade_launcher_dimension=0x7f0504a3;
        public static final int version_upgrade_launcher_margin=0x7f0504a4;
        public static final int version_upgrade_layer_text_padding_bottom=0x7f0504a5;
        public static final int version_upgrade_layer_text_padding_left=0x7f0504a6;
        public static final int version_upgrade_layer_text_padding_right=0x7f0504a7;
        public static final int version_upgrade_layer_text_padding_top=0x7f0504a8;
        public static final int version_upgrade_layer_text_size=0x7f0504a9;
        public static final int version_upgrade_progress_padding_bottom=0x7f0504aa;
        public static final int version_upgrade_progress_padding_left=0x7f0504ab;
        public static final int version_upgrade_progress_padding_right=0x7f0504ac;
        public static final int version_upgrade_progress_padding_top=0x7f0504ad;
        public static final int version_upgrade_progress_text_padding_bottom=0x7f0504ae;
        public static final int version_upgrade_progress_text_padding_left=0x7f0504af;
        public static final int version_upgrade_progress_text_padding_right=0x7f0504b0;
        public static final int version_upgrade_progress_text_padding_top=0x7f0504b1;
        public static final int version_upgrade_progress_text_size=0x7f0504b2;
	}

	public static final class attr {
        public static final int allowFullScreen=0x7f030000;
        public static final int allowSlide=0x7f030001;
        public static final int behindOffset=0x7f030002;
        public static final int behindScrollScale=0x7f030003;
        public static final int behindWidth=0x7f030004;
        public static final int border=0x7f030005;
        public static final int border_color=0x7f030006;
        public static final int border_width=0x7f030007;
        public static final int circularImageViewStyle=0x7f030008;
        public static final int customMediaPlayerStyle=0x7f030009;
        public static final int customTabbedViewStyle=0x7f03000a;
        public static final int customViewPagerStyle=0x7f03000b;
        public static final int divide_color=0x7f03000c;
        public static final int divide_height=0x7f03000d;
        public static final int divide_line_background=0x7f03000e;
        public static final int divide_line_height=0x7f03000f;
        public static final int fadeDegree=0x7f030010;
        public static final int fadeEnabled=0x7f030011;
        public static final int frequency=0x7f030012;
        public static final int hasStickyHeaders=0x7f030013;
        public static final int header=0x7f030014;
        public static final int headerHeight=0x7f030015;
        public static final int headerVisibleHeight=0x7f030016;
        public static final int indicator=0x7f030017;
        public static final int indicator_color=0x7f030018;
        public static final int indicator_oriention=0x7f030019;
        public static final int indicator_selector_color=0x7f03001a;
        public static final int isDrawingListUnderStickyHeader=0x7f03001b;
        public static final int loop=0x7f03001c;
        public static final int mode=0x7f03001d;
        public static final int ptrAdapterViewBackground=0x7f03001e;
        public static final int ptrAnimationStyle=0x7f03001f;
        public static final int ptrDrawable=0x7f030020;
        public static final int ptrDrawableBottom=0x7f030021;
        public static final int ptrDrawableEnd=0x7f030022;
        public static final int ptrDrawableStart=0x7f030023;
        public static final int ptrDrawableTop=0x7f030024;
        public static final int ptrHeaderBackground=0x7f030025;
        public static final int ptrHeaderSubTextColor=0x7f030026;
        public static final int ptrHeaderTextAppearance=0x7f030027;
        public static final int ptrHeaderTextColor=0x7f030028;
        public static final int ptrListViewExtrasEnabled=0x7f030029;
        public static final int ptrMode=0x7f03002a;
        public static final int ptrOverScroll=0x7f03002b;
        public static final int ptrRefreshableViewBackground=0x7f03002c;
        public static final int ptrRotateDrawableWhilePulling=0x7f03002d;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f03002e;
        public static final int ptrShowIndicator=0x7f03002f;
        public static final int ptrSubHeaderTextAppearance=0x7f030030;
        public static final int radius=0x7f030031;
        public static final int radius_size=0x7f030032;
        public static final int rectangle_height=0x7f030033;
        public static final int rectangle_width=0x7f030034;
        public static final int round_mode=0x7f030035;
        public static final int selectorDrawable=0x7f030036;
        public static final int selectorEnabled=0x7f030037;
        public static final int shadow=0x7f030038;
        public static final int shadowDrawable=0x7f030039;
        public static final int shadowWidth=0x7f03003a;
        public static final int shape=0x7f03003b;
        public static final int showRightOnlyFullScreen=0x7f03003c;
        public static final int showTitle=0x7f03003d;
        public static final int stickyListHeadersListViewStyle=0x7f03003e;
        public static final int touchModeAbove=0x7f03003f;
        public static final int touchModeBehind=0x7f030040;
        public static final int useSensor=0x7f030041;
        public static final int viewAbove=0x7f030042;
        public static final int viewBehind=0x7f030043;
	}

	public static final class color {
        public static final int action_bar_group_text=0x7f040000;
        public static final int black=0x7f040001;
        public static final int black_alpha=0x7f040002;
        public static final int blue=0x7f040003;
        public static final int custom_tabbed_radio_button_text=0x7f040004;
        public static final int dark_yellow=0x7f040005;
        public static final int darker_gray=0x7f040006;
        public static final int darker_gray_alpha=0x7f040007;
        public static final int default_color=0x7f040008;
        public static final int divide_line_light_gray=0x7f040009;
        public static final int feedback_submit_radio_button_text=0x7f04000a;
        public static final int gray=0x7f04000b;
        public static final int gray_alpha=0x7f04000c;
        public static final int green=0x7f04000d;
        public static final int learning_center_radio_button_text=0x7f04000e;
        public static final int light_gray=0x7f04000f;
        public static final int light_gray_alpha=0x7f040010;
        public static final int light_green=0x7f040011;
        public static final int light_theme=0x7f040012;
        public static final int light_white_alpha=0x7f040013;
        public static final int login_button_normal_color=0x7f040014;
        public static final int login_button_pressed_color=0x7f040015;
        public static final int logout_button_normal_color=0x7f040016;
        public static final int logout_button_pressed_color=0x7f040017;
        public static final int mediacontroller_bg=0x7f040018;
        public static final int mediacontroller_bg_pressed=0x7f040019;
        public static final int more_split_blue=0x7f04001a;
        public static final int more_split_blue_pressed=0x7f04001b;
        public static final int more_split_darker_blue=0x7f04001c;
        public static final int more_split_darker_blue_pressed=0x7f04001d;
        public static final int more_split_green=0x7f04001e;
        public static final int more_split_green_pressed=0x7f04001f;
        public static final int more_split_yellow=0x7f040020;
        public static final int more_split_yellow_pressed=0x7f040021;
        public static final int radio_button_text_color=0x7f040022;
        public static final int red=0x7f040023;
        public static final int stripe_gray=0x7f040024;
        public static final int study_classify_radio_button_text=0x7f040025;
        public static final int text_selected_light_gray=0x7f040026;
        public static final int theme=0x7f040027;
        public static final int theme_alpha=0x7f040028;
        public static final int transparent=0x7f040029;
        public static final int user_account_border_color=0x7f04002a;
        public static final int viewfinder_mask_color=0x7f04002b;
        public static final int white=0x7f04002c;
        public static final int white_alpha=0x7f04002d;
        public static final int yellow=0x7f04002e;
	}

	public static final class anim {
        public static final int anim_activity_in = 0x7f010000;
        public static final int anim_activity_out = 0x7f010001;
        public static final int anim_fade_in = 0x7f010002;
        public static final int anim_fade_out = 0x7f010003;
        public static final int anim_popup_in = 0x7f010004;
        public static final int anim_popup_out = 0x7f010005;
        public static final int anim_popup_slide_down = 0x7f010006;
        public static final int anim_popup_slide_up = 0x7f010007;
        public static final int anim_slide_down = 0x7f010008;
        public static final int anim_slide_down_behind = 0x7f010009;
        public static final int anim_slide_left = 0x7f01000a;
        public static final int anim_slide_left_behind = 0x7f01000b;
        public static final int anim_slide_right = 0x7f01000c;
        public static final int anim_slide_right_behind = 0x7f01000d;
        public static final int anim_slide_up = 0x7f01000e;
        public static final int anim_slide_up_behind = 0x7f01000f;
        public static final int anim_view_fade_in = 0x7f010010;
        public static final int anim_view_fade_out = 0x7f010011;
        public static final int anim_view_slide_down_hide = 0x7f010012;
        public static final int anim_view_slide_down_show = 0x7f010013;
        public static final int anim_view_slide_left = 0x7f010014;
        public static final int anim_view_slide_right = 0x7f010015;
        public static final int anim_view_slide_up_hide = 0x7f010016;
        public static final int anim_view_slide_up_show = 0x7f010017;
        public static final int slide_in_from_bottom = 0x7f010018;
        public static final int slide_in_from_top = 0x7f010019;
        public static final int slide_out_to_bottom = 0x7f01001a;
        public static final int slide_out_to_top = 0x7f01001b;
	}

	public static final class array {
        public static final int calendar_week_name=0x7f020000;
	}

}
