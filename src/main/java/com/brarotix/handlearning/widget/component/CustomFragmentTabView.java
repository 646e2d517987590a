/*
 * Combines a row of radio-button tabs, a coloured sliding bar with a line beneath it, and a
 * ViewPager of fragments into one view, keeping the checked tab and the current page in step in
 * both directions. The constructor reads sizes and colours from attributes, inflates the layout,
 * and places a CustomColorIndicator and a plain line view into the divider container.
 * setTabbedInfo() must then be called to build the tabs and the pager adapter. Checking a tab
 * moves the pager to the same index, each scroll step moves the bar, and each selected page checks
 * its tab. Every pager callback is also forwarded to an optional outside listener.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 顶部 RadioGroup 标签 + 颜色指示条 + ViewPager 的 Fragment 切换控件。
 */
public class CustomFragmentTabView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private CustomColorIndicator customColorIndicator;
    private LinearLayout customTabView;
    private LinearLayout customTabDevideView;
    private ViewPager customTabViewPager;
    private View customDevideLineView;

    /**
     * These four hold the height and colour of the sliding bar, then the height and drawable
     * resource of the line drawn below it.
     */
    private int devideHeight;
    private int devideColor;
    private int devideLineHeight;
    private int devideLineBackground;

    private RadioGroup radioGroup;

    /**
     * Outside listener set through setOnPageChangeListener(). It may be null, so each callback
     * checks it before forwarding.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Maps the checked button id back to its child index, which equals the page index because
     * buttons are added in title order. If no child matches, the pager is left unchanged.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) -> {
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i).getId() == checkedId) {
                customTabViewPager.setCurrentItem(i);
                break;
            }
    };

    public CustomFragmentTabView(Context context) {
        this(context, null);
    }

    public CustomFragmentTabView(Context context, AttributeSet attrs) {
        // Passes the theme attribute customTabbedViewStyle as the default style, so a theme can
        // style every instance without per-view attributes.
        this(context, attrs, R.attr.customTabbedViewStyle);
    }

    public CustomFragmentTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTabbedView, defStyle, 0);
        // Each attribute falls back to a resource default.
        this.devideHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomTabbedView_divide_height,
                getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_view_divide_height));
        this.devideColor = typedArray.getColor(R.styleable.CustomTabbedView_divide_color,
                getResources().getColor(R.color.theme));
        this.devideLineHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomTabbedView_divide_line_height,
                getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_view_divide_line_height));
        this.devideLineBackground = typedArray.getResourceId(R.styleable.CustomTabbedView_divide_line_background,
                R.drawable.bg_common_tab_divide_line);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tabbed_view, this, true);

        this.customTabView = (LinearLayout) findViewById(R.id.custom_tab_view);
        this.customTabDevideView = (LinearLayout) findViewById(R.id.custom_tab_divide_view);
        this.customTabViewPager = (ViewPager) findViewById(R.id.custom_tab_view_pager);

        // Created in code rather than XML, stretched to full width at the bar height, and added
        // before the line view so it comes first in the divider container.
        this.customColorIndicator = new CustomColorIndicator(getContext());
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, this.devideHeight);
        customTabDevideView.addView(this.customColorIndicator, params1);

        customDevideLineView = new View(getContext());
        customDevideLineView.setBackgroundResource(devideLineBackground);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, devideLineHeight);
        customTabDevideView.addView(customDevideLineView, params2);
    }

    /**
     * @param fragmentManager 对应的 FragmentManager。
     * @param drawables       fragment 对应的 RadioButton 的显示图标。
     * @param titles          fragment 对应的 RadioButton 的文本显示。
     * @param fragments       fragment 集合。
     */
    public void setTabbedInfo(FragmentManager fragmentManager, Drawable[] drawables, CharSequence[] titles, Fragment[] fragments) {
        // Places icons below the text and uses the default paddings.
        setTabbedInfo(fragmentManager, drawables, Gravity.BOTTOM, titles, fragments);
    }

    public void setTabbedInfo(FragmentManager fragmentManager, Drawable[] drawables, CharSequence[] titles, int[] paddings, Fragment[] fragments) {
        // Places icons below the text, using the caller's paddings.
        setTabbedInfo(fragmentManager, drawables, Gravity.BOTTOM, titles, paddings, fragments);
    }

    /**
     * @param fragmentManager 对应的 FragmentManager。
     * @param drawables       fragment 对应的 RadioButton 的显示图标。
     * @param gravity         图标显示在 RadioButton 的区域。
     * @param titles          fragment 对应的 RadioButton 的文本显示。
     * @param fragments       fragment 集合。
     */
    public void setTabbedInfo(FragmentManager fragmentManager, Drawable[] drawables, int gravity, CharSequence[] titles, Fragment[] fragments) {
        int h = getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_radio_button_padding_h);
        int v = getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_radio_button_padding_v);
        // The full overload reads two values as horizontal padding, then vertical padding.
        setTabbedInfo(fragmentManager, drawables, gravity, titles, new int[]{h, v}, fragments);
    }

    public void setTabbedInfo(FragmentManager fragmentManager, Drawable[] drawables, int gravity, CharSequence[] titles, int[] paddings, Fragment[] fragments) {
        // If either array is null nothing is rebuilt, so the existing tabs and adapter stay in
        // place.
        if (titles == null || fragments == null)
            return;
        // Calling this again replaces the old RadioGroup with a fresh one rather than adding a
        // second row.
        customTabView.removeAllViews();

        RadioButton selectedRadioButton = null;
        this.radioGroup = new RadioGroup(getContext());
        this.radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        this.radioGroup.setBackgroundColor(getResources().getColor(R.color.divide_line_light_gray));

        for (int i = 0; i < titles.length; ++i) {
            // Every button gets the same width resource and the same weight, so the tabs share the
            // row equally.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.common_zero_dimension), RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = getResources().getInteger(R.integer.common_basic_weight);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setTextAppearance(getContext(), R.style.CustomTabbedRadioButtonStyle);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setBackgroundColor(getResources().getColor(R.color.white));
            radioButton.setButtonDrawable(R.drawable.bg_common_none);
            radioButton.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.custom_tabbed_radio_button_padding_gap));
            // When drawables is given, it must have at least as many entries as titles, and
            // setCompoundDrawables() only shows each icon if that drawable's bounds were set
            // beforehand.
            if (drawables != null)
                switch (gravity) {
                    case Gravity.BOTTOM:
                        radioButton.setCompoundDrawables(null, null, null, drawables[i]);
                        break;
                    case Gravity.TOP:
                        radioButton.setCompoundDrawables(null, drawables[i], null, null);
                        break;
                    case Gravity.LEFT:
                        radioButton.setCompoundDrawables(drawables[i], null, null, null);
                        break;
                    case Gravity.RIGHT:
                        radioButton.setCompoundDrawables(null, null, drawables[i], null);
                        break;
                    default:
                        // Any other gravity places the icon on the left, the same as Gravity.LEFT.
                        radioButton.setCompoundDrawables(drawables[i], null, null, null);
                        break;
                }
            radioButton.setText(titles[i]);
            // One value pads all sides. Two mean horizontal and vertical. Three mean horizontal,
            // top and bottom. Four or more use the first four as left, top, right and bottom. The
            // array therefore needs at least one value.
            if (paddings != null)
                if (paddings.length == 1) {
                    radioButton.setPadding(paddings[0], paddings[0], paddings[0], paddings[0]);
                } else if (paddings.length == 2) {
                    radioButton.setPadding(paddings[0], paddings[1], paddings[0], paddings[1]);
                } else if (paddings.length == 3) {
                    radioButton.setPadding(paddings[0], paddings[1], paddings[0], paddings[2]);
                } else {
                    radioButton.setPadding(paddings[0], paddings[1], paddings[2], paddings[3]);
                }
            // With two or more tabs each inner edge gets half the gap, so neighbours end up a full
            // gap apart, while the outer edges of the first and last tab get none.
            if (titles.length > 1) {
                int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.common_half_dimension);
                if (i == 0) {
                    layoutParams.rightMargin = dimensionPixelOffset;
                } else if (i == titles.length - 1) {
                    layoutParams.leftMargin = dimensionPixelOffset;
                } else {
                    layoutParams.leftMargin = dimensionPixelOffset;
                    layoutParams.rightMargin = dimensionPixelOffset;
                }
            }
            radioGroup.addView(radioButton, layoutParams);
            // The first button is remembered so that the first tab starts checked.
            if (i == 0) {
                selectedRadioButton = radioButton;
            }
        }
        //添加 tab 到 tabView
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        customTabView.addView(radioGroup, params);
        // The listener is registered before the first button is checked, so that check also runs
        // the listener and asks the pager for index 0.
        this.radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        if (selectedRadioButton != null)
            selectedRadioButton.setChecked(true);

        // viewPager 相关设置
        List<Fragment> fragmentList = Arrays.asList(fragments);
        // Fragments are paged in array order, matching the tab order. The bar count below is
        // titles.length, so both arrays should be the same length.
        DefaultFragmentPagerAdapter adapter = new DefaultFragmentPagerAdapter(fragmentManager, fragmentList);
        customTabViewPager.setAdapter(adapter);
        customTabViewPager.setOnPageChangeListener(this);
        // The bar is drawn in the divider colour on a transparent background.
        customColorIndicator.setIndicatorInfo(devideColor, getResources().getColor(R.color.transparent), titles.length);
    }

    public void setSelectedIndex(int index) {
        // An adapter must already be set by setTabbedInfo(); indexes outside the page range are
        // ignored.
        if (index >= 0 && index < customTabViewPager.getAdapter().getCount())
            customTabViewPager.setCurrentItem(index);
    }

    public int getSelectedIndex() {
        return customTabViewPager.getCurrentItem();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null)
            onPageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the bar by the page index plus the fraction scrolled toward the next page, so it
        // tracks the swipe continuously.
        this.customColorIndicator.setOffset(position, positionOffset);
        if (onPageChangeListener != null)
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // If this changes which button is checked, the checked-change listener runs and asks the
        // pager for the page it already shows.
        if (this.radioGroup != null && this.radioGroup.getChildCount() > position) {
            View view = this.radioGroup.getChildAt(position);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
            }
        }
        if (onPageChangeListener != null)
            onPageChangeListener.onPageSelected(position);
    }
}
