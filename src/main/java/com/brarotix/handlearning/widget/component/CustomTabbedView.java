/*
 * Composite tab widget that stacks a row of tab buttons, a coloured sliding indicator over a
 * divider line, and a ViewPager of caller-supplied pages, all inflated from one layout. The
 * constructor reads style attributes first, and initView uses them to size the indicator and
 * divider. setTabbedInfo then builds one weighted RadioButton per title and one page per view.
 * Checking a button moves the pager, a newly selected page checks the button at the same index,
 * and scroll offsets drive the indicator. All three pager callbacks are passed on to an optional
 * outside listener after this view handles them.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 选项卡组件
 * Note: 选项卡数量以及相关图标、文字需要设置，否则无显示效果
 */
public class CustomTabbedView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**子视图 选项卡*/
    private LinearLayout customTabView;

    /**子视图 分割线*/
    private LinearLayout customTabDevideView;

    /**子视图 分割线 指示滑条*/
    private CustomColorIndicator customColorIndicator;

    /**子视图 分割线 颜色分割线*/
    private View customDevideLineView;

    /**子视图 自定义ViewPage*/
    private ViewPager customTabViewPager;

    /**选项卡容器*/
    private RadioGroup radioGroup;

    /**默认指示滑条高度*/
    private int devideHeight;

    /**默认选中滑条颜色*/
    private int devideColor;

    /**默认分割线高度*/
    private int devideLineHeight;

    /**默认分割线 background 引用ID*/
    private int devideLineBackground;

    /**页面切换监听*/
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public CustomTabbedView(final Context context) {
        this(context, null);
    }

    public CustomTabbedView(final Context context, final AttributeSet attrs) {
        // Delegates with the theme attribute customTabbedViewStyle as the default style, so a
        // theme can supply the divider settings when the XML gives none.
        this(context, attrs, R.attr.customTabbedViewStyle);
    }

    public CustomTabbedView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Each of the four attributes falls back to its own resource default when neither the XML
        // nor the style sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabbedView,
                defStyle, 0);
        devideHeight = a.getDimensionPixelOffset(R.styleable.CustomTabbedView_divide_height,
                getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_view_divide_height));
        devideColor = a.getColor(R.styleable.CustomTabbedView_divide_color,
                getResources().getColor(R.color.theme));
        devideLineHeight = a.getDimensionPixelOffset(R.styleable.CustomTabbedView_divide_line_height,
                getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_view_divide_line_height));
        devideLineBackground = a.getResourceId(R.styleable.CustomTabbedView_divide_line_background,
                R.drawable.bg_common_tab_divide_line);
        // The TypedArray must not be read after recycle, so every value is copied into a field
        // before this line.
        a.recycle();

        // Must run after the attribute reads, because the indicator height, divider line height
        // and divider background used there come from those fields.
        initView();
    }

    private void initView() {
        // Attaching to this view makes the inflated children findable with this.findViewById just
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tabbed_view, this, true);

        customTabView = (LinearLayout) this.findViewById(R.id.custom_tab_view);
        customTabDevideView = (LinearLayout) this.findViewById(R.id.custom_tab_divide_view);
        customTabViewPager = (ViewPager) this.findViewById(R.id.custom_tab_view_pager);
        // The indicator is created in code and added first, so it comes before the divider line in
        // the same container. Both take the full width.
        customColorIndicator = new CustomColorIndicator(getContext());
        // 自定义色块颜色值(滑条)
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, devideHeight);
        customTabDevideView.addView(customColorIndicator, params0);
        // 分割线(选项卡滑条底部)
        customDevideLineView = new View(getContext());
        customDevideLineView.setBackgroundResource(devideLineBackground);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, devideLineHeight);
        customTabDevideView.addView(customDevideLineView, params1);
    }

    /**
     * 选项卡信息
     * @param initData 选项卡Drawable集合
     * @param initTitle 选项卡标题集合
     * @param initView  选项卡ViewPage页视图集合
     */
    public void setTabbedInfo(final Drawable[] initData, final CharSequence[] initTitle,
                              final View[] initView) {
        // Icons default to sitting below the title text.
        setTabbedInfo(initData, Gravity.BOTTOM, initTitle, initView);
    }
    public void setTabbedInfo(final Drawable[] initData, final CharSequence[] initTitle,
                              final int[] initPadding, final View[] initView) {
        setTabbedInfo(initData, Gravity.BOTTOM, initTitle, initPadding, initView);
    }
    public void setTabbedInfo(final Drawable[] initData, final int initTitleDrawablePosition,
                              final CharSequence[] initTitle, final View[] initView) {
        // The default padding is a two-value array, {horizontal, vertical}, which the padding
        // rules in the full overload expand to all four sides.
        int padding_h = getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_radio_button_padding_h);
        int padding_v = getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_radio_button_padding_v);
        setTabbedInfo(initData, initTitleDrawablePosition, initTitle, new int[] { padding_h, padding_v }, initView);
    }
    public void setTabbedInfo(final Drawable[] initData, final int initTitleDrawablePosition,
                              final CharSequence[] initTitle, final int[] initPadding,
                              final View[] initView) {
        // With no titles or no pages, nothing is rebuilt and any earlier tabs stay as they were.
        // The tab count comes from the titles and the page count from the views, and the two are
        // not checked against each other. initData, when given, must have at least as many entries
        // as initTitle.
        if (initTitle == null || initView == null) {
            return;
        }

        // 选项卡
        customTabView.removeAllViews();
        radioGroup = new RadioGroup(getContext());
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        radioGroup.setBackgroundColor(getResources().getColor(R.color.divide_line_light_gray));
        RadioButton firstButtonReference = null;
        // 构建选项卡Button
        for(int i = 0; i < initTitle.length; i++) {
            // Zero width plus the same weight on every button splits the row evenly. With three
            // tabs, each gets a third of the width less its margins.
            RadioGroup.LayoutParams tabParams0 = new RadioGroup.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.common_zero_dimension),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tabParams0.weight = getResources().getInteger(R.integer.common_basic_weight);

            RadioButton tabButton = new RadioButton(getContext());
            tabButton.setTextAppearance(getContext(), R.style.CustomTabbedRadioButtonStyle);
            tabButton.setGravity(Gravity.CENTER);
            tabButton.setBackgroundColor(getResources().getColor(R.color.white));
            tabButton.setButtonDrawable(R.drawable.bg_common_none);
            // drawable margin
            tabButton.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(
                    R.dimen.custom_tabbed_radio_button_padding_gap)
            );
            // 设置图标
            if(initData != null) {
                // setCompoundDrawables draws each drawable at the bounds it already has, so the
                // caller's drawables need bounds set beforehand. Any position other than the four
                // handled draws the icon on the left.
                switch (initTitleDrawablePosition) {
                    case Gravity.BOTTOM:
                        tabButton.setCompoundDrawables(null, null, null, initData[i]);
                        break;
                    case Gravity.TOP:
                        tabButton.setCompoundDrawables(null, initData[i], null, null);
                        break;
                    case Gravity.LEFT:
                        tabButton.setCompoundDrawables(initData[i], null, null, null);
                        break;
                    case Gravity.RIGHT:
                        tabButton.setCompoundDrawables(null, null, initData[i], null);
                        break;
                    default:
                        tabButton.setCompoundDrawables(initData[i], null, null, null);
                        break;
                }
            }
            // 设置文字
            tabButton.setText(initTitle[i]);
            // 设置内间距
            if (initPadding != null) {
                // The padding array is expanded by length. One value gives all sides. Two values
                // are {horizontal, vertical}, so {8, 4} gives left 8, top 4, right 8, bottom 4.
                // Three values are {horizontal, top, bottom}. Four or more are read as left, top,
                // right, bottom. Any array passed in must hold at least one value.
                if (initPadding.length == 1) {
                    tabButton.setPadding(initPadding[0], initPadding[0], initPadding[0], initPadding[0]);
                } else if (initPadding.length == 2) {
                    tabButton.setPadding(initPadding[0], initPadding[1], initPadding[0], initPadding[1]);
                } else if (initPadding.length == 3){
                    tabButton.setPadding(initPadding[0], initPadding[1], initPadding[0], initPadding[2]);
                } else {
                    tabButton.setPadding(initPadding[0], initPadding[1], initPadding[2], initPadding[3]);
                }
            }
            // 设置按钮间距
            if (initTitle.length > 1) {
                int gapValue = getResources().getDimensionPixelOffset(R.dimen.common_half_dimension);
                if (i == 0) {
                    tabParams0.rightMargin = gapValue;
                } else if (i == initTitle.length - 1) {
                    tabParams0.leftMargin = gapValue;
                } else {
                    tabParams0.leftMargin = gapValue;
                    tabParams0.rightMargin = gapValue;
                }
            }

            // The buttons are given no explicit IDs. The checked listener finds a button's index
            // by matching the ID the RadioGroup reports, which RadioGroup assigns to added
            // children that lack one.
            radioGroup.addView(tabButton, tabParams0);
            if(i == 0) {
                firstButtonReference = tabButton;
            }
        }
        // 添加选项卡
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customTabView.addView(radioGroup, params0);
        // The listener is attached before the first button is checked, so that check also goes
        // through the listener to page 0.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        if(firstButtonReference != null) {
            firstButtonReference.setChecked(true);
        }

        // 自定义ViewPage
        List<View> viewList = Arrays.asList(initView);
        DefaultPagerAdapter pagerAdapter = new DefaultPagerAdapter(viewList);
        customTabViewPager.setAdapter(pagerAdapter);
        // This view becomes the pager's only page listener. Outside code must register through
        // setOnPageChangeListener on this class to still get the callbacks.
        customTabViewPager.setOnPageChangeListener(this);

        //自定义色块位置
        customColorIndicator.setIndicatorInfo(devideColor,
                getResources().getColor(R.color.transparent), initTitle.length);
    }

    /**
     * 选中第i项
     * @param selectedIndex 选中项
     */
    public void setSelectedIndex(final int selectedIndex) {
        // Out-of-range indices are ignored. getAdapter is only non-null after setTabbedInfo has
        // run, so this must not be called before it.
        if (selectedIndex >= 0 && selectedIndex < customTabViewPager.getAdapter().getCount()) {
            // The pager change comes back through onPageSelected, which checks the matching tab
            // button.
            customTabViewPager.setCurrentItem(selectedIndex);
        }
    }

    /**
     * 获得选中项
     * @return int 选中项
     */
    public int getSelectedIndex() {
        // The pager, not the radio group, is the source of truth for the current index.
        return customTabViewPager.getCurrentItem();
    }

    /**
     * 选项卡 选中按钮监听器
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final RadioGroup group, final int checkedId) {
            // Maps the checked ID back to a child index. The pager-to-button round trip stops
            // because re-checking an already checked button fires no new event, and setting the
            // current page again does not reselect it.
            for(int i = 0; i < group.getChildCount(); i++) {
                if(group.getChildAt(i).getId() == checkedId) {
                    customTabViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    };

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(arg0);
        }
    }

    /**
     * arg0 is the left page's index and arg1 the fraction scrolled toward the next page. Halfway
     * from tab 1 to tab 2 gives setOffset(1, 0.5f), so the indicator follows the finger.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // 页面滑动监听
        customColorIndicator.setOffset(arg0, arg1);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // Guards against calls before any tabs exist and against pages beyond the tab count. In
        // those cases no button is checked, but the outside listener is still notified.
        if (radioGroup != null && radioGroup.getChildCount() > arg0) {
            View view = radioGroup.getChildAt(arg0);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
            }
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(arg0);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

}
