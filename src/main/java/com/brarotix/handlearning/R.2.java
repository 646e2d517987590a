package com.brarotix.handlearning;

public final class R {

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
}
