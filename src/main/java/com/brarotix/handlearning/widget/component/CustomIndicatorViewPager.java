/*
 * Shows pages built from a data list by a caller-supplied CustomIndicatorViewPagerCreater, with a
 * strip of dots in the pager's container that marks which data item is on screen. setPagerDataList
 * rebuilds the pages, the adapter and the dots. onPageSelected maps each page index back to a data
 * index with a modulo and moves the highlight. When loop is set and frequency is positive, a
 * Handler tick advances one page. The tick never posts itself again: the carousel keeps turning
 * because each page change re-arms it in onPageSelected. Attaching to a window re-arms the tick
 * and detaching cancels it.
 */
package com.brarotix.handlearning.widget.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultLoopPagerAdapter;
import com.brarotix.handlearning.adapter.DefaultPagerAdapter;
import com.brarotix.handlearning.listeners.CustomPagerTapListener;

import java.util.ArrayList;
import java.util.List;

/** 带有导航控制点的 ViewPager */
public class CustomIndicatorViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {

    /** 定时器 */
    private Handler handler = new Handler();

    /**
     * Read by setPagerDataList as well as setPagerTapListener, so a listener set before or after
     * the data reaches the current page views.
     */
    private CustomPagerTapListener pagerTapListener;

    private CustomViewPager viewPager;

    // *****************************************************************
    // ***************************** 导航控制点 *****************************
    // *****************************************************************

    private RelativeLayout viewPagerContainer;

    private LinearLayout indicatorContainer;

    /**
     * The dot currently in indicatorSelectorColor; onPageSelected repaints it with indicatorColor
     * before picking the next, so only one dot is highlighted at a time.
     */
    private CustomViewPagerIndicator selectedIndicator;

    /** 轮播数据列表 */
    private List<Object> pagerDataList;

    /** 轮播View列表 */
    private List<View> pagerViewList;

    /**
     * One dot per data item, in data order; index i belongs to item i, which the modulo lookups in
     * createIndicator and onPageSelected rely on.
     */
    private List<CustomViewPagerIndicator> indicatorList;

    /**
     * Replaced by each non-empty setPagerDataList: DefaultLoopPagerAdapter when loop is set,
     * otherwise DefaultPagerAdapter; left in place when the new list is empty.
     */
    private PagerAdapter pagerAdapter;

    /* 属性 */

    /** 是否显示指示控制点 */
    private boolean indicator;

    /** 指示控制点颜色 */
    private int indicatorColor;

    /** 指示控制点选中颜色 */
    private int indicatorSelectorColor;

    /** 指示控制点方向 */
    private int indicatorOriention;

    /** 指示控制点样式 */
    private int shape;

    /** 指示控制点半径 */
    private int radius;

    /** 指示控制点长方形长度 */
    private int rectangleWidth;

    /** 指示控制点长方形宽度 */
    private int rectangleHeight;

    /** 是否循环滚动 */
    private boolean loop;

    /** 轮播频率 */
    private int frequency;

    public CustomIndicatorViewPager(Context context) {
        this(context, null);
    }

    public CustomIndicatorViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.customViewPagerStyle);
    }

    /**
     * Attribute defaults are: dots shown, white dots with the theme colour for the selected one,
     * placed at the bottom, round, loop off and a 5000 ms interval. initView must run after these
     * reads, since it places and hides the dot strip from indicatorOriention and indicator.
     */
    public CustomIndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicatorViewPager, defStyleAttr, 0);

        this.indicator = typedArray.getBoolean(R.styleable.CustomIndicatorViewPager_indicator, true);

        this.indicatorColor = typedArray.getColor(R.styleable.CustomIndicatorViewPager_indicator_color,
                getContext().getResources().getColor(R.color.white));

        this.indicatorSelectorColor = typedArray.getColor(R.styleable.CustomIndicatorViewPager_indicator_selector_color,
                getContext().getResources().getColor(R.color.theme));

        // 0：顶部，1：底部
        this.indicatorOriention = typedArray.getInt(R.styleable.CustomIndicatorViewPager_indicator_oriention, 1);

        // 0：圆形，1：长方形
        this.shape = typedArray.getInt(R.styleable.CustomIndicatorViewPager_shape, 0);

        this.radius = typedArray
                .getDimensionPixelOffset(R.styleable.CustomIndicatorViewPager_radius, getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_indicator_default_radius));

        this.rectangleWidth = typedArray.getDimensionPixelOffset(R.styleable.CustomIndicatorViewPager_rectangle_width,
                getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_indicator_default_width));

        this.rectangleHeight = typedArray.getDimensionPixelOffset(R.styleable.CustomIndicatorViewPager_rectangle_height,
                getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_indicator_default_height));

        this.loop = typedArray.getBoolean(R.styleable.CustomIndicatorViewPager_loop, false);

        this.frequency = typedArray.getInt(R.styleable.CustomIndicatorViewPager_frequency, 5000);

        typedArray.recycle();

        initView();
    }

    private void initView() {

        // Inflates into this layout, which supplies the container and the pager looked up next.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_view_pager, this, true);

        viewPagerContainer = (RelativeLayout) findViewById(R.id.view_pager_container);

        viewPager = (CustomViewPager) findViewById(R.id.view_pager);

        indicatorContainer = new LinearLayout(getContext());

        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // Value 0 pins the strip to the top and 1 to the bottom, each inset by the same edge
        // margin; any other value adds no vertical rule.
        if (indicatorOriention == 0) {

            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            indicatorParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_edge);

        } else if (indicatorOriention == 1) {

            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            indicatorParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_edge);
        }

        viewPagerContainer.addView(indicatorContainer, indicatorParams);

        if (!indicator) {
            indicatorContainer.setVisibility(View.GONE);
        }

        pagerDataList = new ArrayList<Object>();

        pagerViewList = new ArrayList<View>();

        indicatorList = new ArrayList<CustomViewPagerIndicator>();

        // This view is the pager's page listener, so every page change, swiped or caused by the
        // timer tick, reaches onPageSelected.
        viewPager.setOnPageChangeListener(this);
    }

    /** 设置滚动焦点对象 */
    private void createIndicator() {

        // Only the list is cleared here; the old dot views must already be gone from
        // indicatorContainer, which setPagerDataList does with removeAllViews before calling this.
        indicatorList.clear();

        for (int position = 0; position < pagerDataList.size(); position++) {

            CustomViewPagerIndicator indicator = new CustomViewPagerIndicator(getContext());

            if (shape == 0) {

                // A round dot takes a square of side radius * 2; radius 4 px gives an 8 x 8 px
                // box.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(radius * 2, radius * 2);

                // 非首个Item设置左间距
                if (position != 0) {
                    params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_gap);
                }

                indicatorContainer.addView(indicator, params);

            } else if (shape == 1) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rectangleWidth, rectangleHeight);

                // 非首个Item设置左间距
                if (position != 0) {
                    params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.custom_view_pager_gap);
                }

                indicatorContainer.addView(indicator, params);
            }

            indicator.setPaintShape(shape);

            indicator.setPaintColor(indicatorColor);

            indicatorList.add(indicator);
        }

        // Highlights the dot for the page already showing: with 2 items and current page 3, 3 % 2
        // picks dot 1.
        if (!pagerDataList.isEmpty()) {

            selectedIndicator = indicatorList.get(viewPager.getCurrentItem() % pagerDataList.size());
            selectedIndicator.setPaintColor(indicatorSelectorColor);
        }
    }

    /**
     * 设置轮播列表
     *
     * @param dataList
     *            轮播数据列表
     * @param viewCreater
     *            轮播View创建器
     */
    public void setPagerDataList(List<?> dataList, CustomIndicatorViewPagerCreater viewCreater) {

        // All three are reset first, so pages and dots from an earlier list never mix with the new
        // ones.
        this.pagerDataList.clear();
        this.pagerViewList.clear();
        this.indicatorContainer.removeAllViews();

        this.pagerDataList.addAll(dataList);

        if (!pagerDataList.isEmpty()) {

            if (this.loop) {

                // Loop mode repeats the whole list count + 1 times, with count = 3 / size in
                // integer division. 1 item gives 4 copies, 2 items give 2 copies (4 pages), 3
                // items give 2 copies (6 pages), and 4 or more give a single pass. Each copy is a
                // newly created view. Page k * size + j holds item j, so any page index modulo
                // size names its item.
                int count = 3 / pagerDataList.size();

                for (int i = 0; i < count + 1; i++) {
                    for (int j = 0; j < pagerDataList.size(); j++) {

                        View pagerView = viewCreater.createPagerView(getContext(), j, pagerDataList.get(j));

                        pagerViewList.add(pagerView);
                    }
                }

                pagerAdapter = new DefaultLoopPagerAdapter(pagerViewList);

            } else {

                for (int i = 0; i < pagerDataList.size(); i++) {

                    View pagerView = viewCreater.createPagerView(getContext(), i, pagerDataList.get(i));

                    pagerViewList.add(pagerView);
                }

                pagerAdapter = new DefaultPagerAdapter(pagerViewList);
            }

            viewPager.setAdapter(pagerAdapter);

            // This runs after setAdapter, so the first highlighted dot comes from the page the
            // new adapter shows.
            createIndicator();

            // Wired here because these page views are new; a listener set earlier through
            // setPagerTapListener only reached the old views.
            if (pagerTapListener != null) {

                final int count = pagerDataList.size();

                if (count > 0) {

                    for (final View pagerView : pagerViewList) {

                        pagerView.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Reports the pager's current page mapped to a data index, not the
                                // tapped view's own position; count is the list size when this
                                // list was set.
                                pagerTapListener.onPagerTapped(pagerView, viewPager.getCurrentItem() % count);
                            }
                        });
                    }
                }
            }

            // 启动轮播定时器
            if (loop && frequency > 0) {

                // Removing before posting keeps at most one tick queued, so repeated calls do not
                // speed the carousel up.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, frequency);
            }

        } else {

            // With an empty list the pager keeps its old adapter; pagerViewList has already been
            // cleared, and the adapter is only told its data changed.
            if (pagerAdapter != null) {

                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 定时任务，选择下一个ViewPager
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // The resulting page change runs onPageSelected, which queues the next tick.
            if (!pagerDataList.isEmpty()) {

                // 如果轮播打开，自动跳转到下一个Item
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    };

    /**
     * Wires or clears click handling on the pages that exist now; pages built by a later
     * setPagerDataList get the stored listener there. With no pages yet, count is 0 and nothing is
     * wired.
     */
    public void setPagerTapListener(final CustomPagerTapListener pagerTapListener) {

        this.pagerTapListener = pagerTapListener;

        if (pagerTapListener != null) {

            final int count = pagerDataList.size();

            if (count > 0) {

                for (final View pagerView : pagerViewList) {

                    pagerView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            pagerTapListener.onPagerTapped(pagerView, viewPager.getCurrentItem() % count);
                        }
                    });
                }
            }
        } else {

            for (View pagerView : pagerViewList) {
                pagerView.setOnClickListener(null);
            }
        }
    }

    /**
     * Returns the inner pager, whose page listener is this view.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if (selectedIndicator != null) {
            selectedIndicator.setPaintColor(indicatorColor);
        }

        // Page index to dot index by modulo over the data size; page 5 with 3 items lights dot 2.
        selectedIndicator = indicatorList.get(position % pagerDataList.size());
        selectedIndicator.setPaintColor(indicatorSelectorColor);

        // 轮播定时器重新计时
        if (loop && frequency > 0) {

            // Restarting the countdown here means a manual swipe also puts off the next automatic
            // advance by a full interval.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, frequency);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 轮播定时器在重新显示时恢复
        if (loop && frequency > 0 && !pagerDataList.isEmpty()) {

            // Resumes the carousel when the view returns to a window, since onDetachedFromWindow
            // drops the pending tick; the empty check keeps a pager with no data from ticking.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, frequency);
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        // A pending tick would keep turning the pages of a view that is no longer shown.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }
}
