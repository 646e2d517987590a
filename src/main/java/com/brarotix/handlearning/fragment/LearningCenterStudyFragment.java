/*
 * Hosts a two-page ViewPager with the current and history course fragments and keeps two radio
 * buttons and an image indicator in step with it. The root view is inflated once and reused on
 * later onCreateView calls, so initView and initData run once per instance. Tapping a button moves
 * the pager through the shared button listener. Paging calls onPageSelected, which updates the
 * selected button and calls reloadRecordWhenFail on the new page. Scrolling moves the indicator.
 */
package com.brarotix.handlearning.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultFragmentPagerAdapter;
import com.brarotix.handlearning.base.fragment.BaseFragment;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.listeners.CustomCompoundButtonListener;
import com.brarotix.handlearning.widget.component.CustomImageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心-学习
 *
 */
public class LearningCenterStudyFragment extends LearningCenterFragment implements ViewPager.OnPageChangeListener{
	
	// 根View
	private RelativeLayout layoutView;
	
	/**学习分类,正在学习、往期课程**/
	private RadioButton studyOnlineCourse;
	private RadioButton studyHistoryCourse;
	private CustomImageIndicator studyClassifyIndicator;
	private ViewPager studyViewPager;
	/**
	 * List order defines the page index: 0 is current and 1 is history. This matches the order in
	 * which the buttons are registered and the count given to the indicator.
	 */
	private List<Fragment> studyFragmentList;
	private DefaultFragmentPagerAdapter studyFragmentPagerAdapter;
	
	// 分类课程自定义监听器
	CustomCompoundButtonListener customCompoundButtonListener = new CustomCompoundButtonListener(getLearningCenterActivity()){
		@Override
		public void onSelectedChanged(CompoundButton buttonView, int index) {
			// Reads the index from the listener instead of using the index argument. A negative
			// value leaves the pager where it is.
			int selectedIndex = customCompoundButtonListener.getSelectedIndex();
			if(selectedIndex >= 0){
				studyViewPager.setCurrentItem(selectedIndex);
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cached view is reused when the view is recreated, so the pager and its pages are not
		// rebuilt. The view must first be removed from its old parent, because Android throws when
		// a view that already has a parent is added again.
		if(layoutView == null){
			layoutView = (RelativeLayout) inflater.inflate(R.layout.fragment_learning_center_study, container, false);
			initView();
			initData();
		}else{
			ViewGroup parentView = (ViewGroup)layoutView.getParent();
			if(parentView != null){
				parentView.removeView(layoutView);
			}
		}
		return layoutView;
	}
	
	private void initView(){
		setTitle(getString(R.string.learning_center_study_name));
		studyOnlineCourse = (RadioButton) layoutView.findViewById(R.id.study_online_course);
		studyHistoryCourse = (RadioButton) layoutView.findViewById(R.id.study_history_course);
		// Registration order sets each button's index: the online course button is 0 and the
		// history button is 1.
		customCompoundButtonListener.addCompoundButton(studyOnlineCourse);
		customCompoundButtonListener.addCompoundButton(studyHistoryCourse);
		studyClassifyIndicator = (CustomImageIndicator) layoutView.findViewById(R.id.study_classify_indicator);
		studyViewPager = (ViewPager) layoutView.findViewById(R.id.study_view_pager);
	}
	
	private void initData(){
		// 初始化Fragment列表
		studyFragmentList = new ArrayList<>();
		studyFragmentList.add(new LearningCenterStudyCurrentFragment());
		studyFragmentList.add(new LearningCenterStudyHistoryFragment());
		// 分页器适配器载入
		studyFragmentPagerAdapter = new DefaultFragmentPagerAdapter(getFragmentManager(), studyFragmentList);
		studyViewPager.setAdapter(studyFragmentPagerAdapter);
		studyViewPager.setOnPageChangeListener(this);
		// 初始化指示器
		studyClassifyIndicator.setIndicatorInfo(
				BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_classify_indicator_selected),
				BitmapFactory.decodeResource(getResources(), R.drawable.icon_study_classify_indicator_unselected),
				studyFragmentList.size(), 
				getResources().getDimensionPixelOffset(R.dimen.study_classify_divide_width), 
				getResources().getColor(R.color.white));
		// The indicator and buttons start at page 0 to match the pager's initial item.
		studyClassifyIndicator.setOffset(0, 0f);
		customCompoundButtonListener.setSelectedIndex(0);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Example: halfway from page 0 to page 1, position is 0 and offset is 0.5, which places
		// the indicator between the two slots.
		studyClassifyIndicator.setOffset(position, positionOffset);
	}
	@Override
	public void onPageSelected(int position) {
		customCompoundButtonListener.setSelectedIndex(position);
		Fragment fragment = studyFragmentList.get(position);
		// reloadRecordWhenFail is called only when the selected page is a BaseFragment.
		if(fragment instanceof BaseFragment){
			((BaseFragment) fragment).reloadRecordWhenFail();
		}
	}
	
	/**
	 * 获取当前选中的Fragment
	 */
	public Fragment getSelectedFragment(){
		// Valid only after initData; before the first onCreateView both the list and the pager are
		// null.
		return studyFragmentList.get(studyViewPager.getCurrentItem());
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// Do nothing
	}
	
}
