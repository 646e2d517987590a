/*
 * Shows the current semester's sign-in calendar and, for a chosen day, the courses to sign for,
 * and lets the user sign one and see the result. loadRecord asks the server for the semester and
 * week info and hands it to the schedule widget and the action bar title. Picking a day in the
 * schedule fires signCalendarDayListener, which records that day, switches between the empty view
 * and the course list, and requests that day's courses. Tapping a course opens the sign activity
 * for a result; onActivityResult writes the returned sign result into the matching course in the
 * adapter's list. signSemesterWeek and selectedCalendarDay are shared by these callbacks and gate
 * which replies are applied.
 */
package com.brarotix.handlearning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterCourseSignActivity;
import com.brarotix.handlearning.activity.LearningCenterCourseSignRecordActivity;
import com.brarotix.handlearning.adapter.impl.SignCourseListViewAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.listeners.CustomSignActionBarListener;
import com.brarotix.handlearning.listeners.SignCalendarDayListener;
import com.brarotix.handlearning.listeners.SignCourseListViewListener;
import com.brarotix.handlearning.model.SignCourseInfoModel;
import com.brarotix.handlearning.model.SignCourseModel;
import com.brarotix.handlearning.model.SignCourseResult;
import com.brarotix.handlearning.model.SignSemesterWeekModel;
import com.brarotix.handlearning.utils.DateUtils;
import com.brarotix.handlearning.widget.actionBar.CustomSignActionBar;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendar;
import com.brarotix.handlearning.widget.custom.LearningCenterSignCalendarDay;
import com.brarotix.handlearning.widget.custom.LearningCenterSignSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearningCenterSignFragment extends LearningCenterFragment
{
	/**
	 * Request code for the sign activity; onActivityResult only handles this code.
	 */
	private static final int REQUEST_FOR_COURSE_SIGN = 1;
	
	/**
	 * Cached so the views and listeners set up in initView survive the fragment's view being
	 * recreated.
	 */
	private View layoutView;
	private CustomSignActionBar signActionBar;
	private LearningCenterSignSchedule signSchedule;
	private FrameLayout signContainer;
	private View signCourseEmpty;
	private View signCourseLayout;
	private View signCourseListHeader;
	private ListView signCourseList;
	
	private TextView signDayText;
	private TextView signWeekText;
	
	private SignCourseListViewAdapter signCourseListViewAdapter;
	
	// For sign info.
	private SignSemesterWeekModel signSemesterWeek;
	// The day last selected; a reply for another day is dropped.
	private LearningCenterSignCalendarDay selectedCalendarDay;
	
	@Override
	protected void onCreateActionBar(Activity activity) 
	{
		// The typed reference is kept so initView can set the record listener; it is also stored
		// in the inherited actionBar field, and initView relies on it being set before
		// onCreateView.
		signActionBar = new CustomSignActionBar(activity);
		actionBar = signActionBar;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{		
		if(layoutView == null) {
			layoutView = inflater.inflate(R.layout.fragment_learning_center_sign, container, false);
			initView();
		} else {
			// A reused view may still be attached to its old container and an Android view can
			// have only one parent, so it is removed before being returned.
			ViewGroup parent = (ViewGroup) layoutView.getParent();
			if(parent != null) {
				parent.removeView(layoutView);
			}
		}		
		return layoutView;
	}
	
	@Override
	public void onDestroy() 
	{
		// Static release on the schedule class, called before the superclass teardown.
		LearningCenterSignSchedule.handleRelease();
		super.onDestroy();
	}
	
	private void initView()
	{
		signSchedule = (LearningCenterSignSchedule) layoutView.findViewById(R.id.sign_schedule);
		signContainer = (FrameLayout) layoutView.findViewById(R.id.sign_container);
		signCourseEmpty = layoutView.findViewById(R.id.sign_course_empty);
		signCourseLayout = layoutView.findViewById(R.id.sign_course_layout);
		
		// The header is inflated with no parent and added to the list before the adapter is set;
		// its day and week texts are filled when a signed day is picked.
		signCourseListHeader = View.inflate(getLearningCenterActivity(), R.layout.layout_sign_course_list_header, null);
		signDayText = (TextView) signCourseListHeader.findViewById(R.id.sign_day_text);
		signWeekText = (TextView) signCourseListHeader.findViewById(R.id.sign_week_text);
		
		signCourseList = (ListView) layoutView.findViewById(R.id.sign_course_list);
		signCourseList.addHeaderView(signCourseListHeader);
		
		signSchedule.setSignCalendarDayListener(signCalendarDayListener);
		
		signCourseListViewAdapter = new SignCourseListViewAdapter(getLearningCenterActivity());
		signCourseListViewAdapter.setSignCourseListViewListener(signCourseListViewListener);
		signCourseList.setAdapter(signCourseListViewAdapter);
		
		signActionBar.setSignActionBarListener(new CustomSignActionBarListener() {
			
			@Override
			public void onSignRecordClick() 
			{
				// Does nothing until the semester info has loaded, because the record screen needs
				// that model as its extra.
				if(signSemesterWeek != null) {
					Intent i = new Intent(getLearningCenterActivity(), LearningCenterCourseSignRecordActivity.class);
					i.putExtra(SignSemesterWeekModel.class.getName(), signSemesterWeek);
					startActivity(i);
				}
			}
		});
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Reloads on every resume, so the semester info is fetched again after returning from the
		// sign or record screens.
		reloadRecord();
	}
	
	private void setSignSemesterWeek()
	{
		// Nothing happens while the info is null; otherwise the title gets a fixed suffix and the
		// schedule is rebuilt from the model.
		if(signSemesterWeek != null) {
			signActionBar.setTitle(signSemesterWeek.getSemesterName() + "学期");
			signSchedule.setSignSemesterWeek(signSemesterWeek);
		}
	}
	
	@Override
	protected void loadRecord()
	{
		// Covers the whole layout while the semester info loads; the day request below covers only
		// signContainer.
		showLoadingView(layoutView, true);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("loginId", BaseApp.getInstance().getLoginId());
		// The template names three fields; the map supplies only loginId.
		HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_SEMESTER_WEEK,
				"functionCode=$&platformCodeKey=$&loginId=$", map, new HttpRequestResult() {

			@Override
			public void onSuccess(JSONObject json, String status) 
			{
				try {
					SignSemesterWeekModel newsignSemesterWeek = new SignSemesterWeekModel(json);
					// The first reply is always taken. A later reply replaces it only if its
					// currentDate is non-null and differs, e.g. a reload on the next day; with the
					// same date the method returns, the finally block still hides the loading
					// view, and the schedule is left as it was.
					if(signSemesterWeek == null) {
						signSemesterWeek = newsignSemesterWeek;
					} else {
						if(newsignSemesterWeek.getCurrentDate() != null && newsignSemesterWeek.getCurrentDate().equals(signSemesterWeek.getCurrentDate()) == false) {
							signSemesterWeek = newsignSemesterWeek;
						} else {
							return;
						}
					}
				} catch (Exception e) {
					// On a parse error the old model, if any, is kept and reapplied below; if none
					// was loaded, setSignSemesterWeek does nothing.
					LogUtils.e(TAG, e);
				} finally {
					hideLoadingView();
				}
				setSignSemesterWeek();
			}
			
			@Override
			public void onFailure(String failure) 
			{
				// A failure shows the server's message; error and exception replies show the
				// failure view with whatever text it already holds.
				setLoadingFailureText(failure);
				showLoadingFailureView();
			}

			@Override
			public void onError(String error) 
			{
				showLoadingFailureView();
			}

			@Override
			public void onException(Exception e) 
			{
				showLoadingFailureView();
			}
		});
	}
	
	private void loadSignCourseList(final LearningCenterSignCalendarDay signCalendarDay)
	{	
		showLoadingView(signContainer, true);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("loginId", BaseApp.getInstance().getLoginId());
		// Needs signSemesterWeek to be loaded; it is only called from the day listener, after the
		// schedule has been given the semester info.
		map.put("semesterCode", signSemesterWeek.getSemesterCode());
		map.put("queryDate", signCalendarDay.getDateText());
		HttpRequest.postRegexForResult(this, HttpRequestInfo.SIGN_COURSES_FOR_DATE,
				"functionCode=$&platformCodeKey=$&loginId=$&semesterCode=$&queryDate=$", map, new HttpRequestResult() {

			@Override
			public void onReturn()
			{
				// onReturn hides the loading view; the outcome-specific callbacks below leave it
				// alone.
				hideLoadingView();
			}

			@Override
			public void onSuccess(JSONObject json, String status) 
			{
				// Drops a reply for a day that is no longer selected by comparing references: if
				// day A's request is in flight and the user picks day B, A's reply returns here
				// and cannot overwrite B's list.
				if(signCalendarDay != selectedCalendarDay) {
					return;
				}
				try {
					JSONArray signCourses = json.getJSONArray("signCourseList");
					List<SignCourseModel> signCourseList = new ArrayList<SignCourseModel>();
					for(int i = 0; i < signCourses.length(); i++) {
						SignCourseModel signCourse = new SignCourseModel(signCourses.getJSONObject(i));
						signCourseList.add(signCourse);
					}
					// The adapter gets the server's current date (null if no semester info), the
					// chosen day's date and the parsed courses, in that order.
					signCourseListViewAdapter.setSignCourseList(
							signSemesterWeek != null ? signSemesterWeek.getCurrentDate() : null,
							signCalendarDay.getDate(), signCourseList);
					
					// A signed day that comes back with no courses is shown like an unsigned day:
					// the empty view appears and the header texts are cleared.
					if(signCourseList.isEmpty()) {
						signCourseEmpty.setVisibility(View.VISIBLE);
						signCourseListHeader.setVisibility(View.GONE);
						signCourseLayout.setVisibility(View.GONE);
						signDayText.setText(null);
						signWeekText.setText(null);
					}
				} catch (JSONException e) {
					// A missing or malformed course array is only logged, so the list keeps
					// whatever the adapter held before.
					LogUtils.e(TAG, e);
				}
			}
			
			@Override
			public void onFailure(String failure) 
			{
				Toast.makeText(getLearningCenterActivity(), failure, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(String error) 
			{
				Toast.makeText(getLearningCenterActivity(), error, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onException(Exception e) 
			{
				Toast.makeText(getLearningCenterActivity(), "请求异常", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private SignCalendarDayListener signCalendarDayListener = new SignCalendarDayListener() {

		@Override
		public void onSelectCalendarDay(LearningCenterSignCalendar calendar,
				LearningCenterSignCalendarDay calendarDay) 
		{
			// Recorded before any request is sent so the staleness check in loadSignCourseList
			// compares against the latest pick.
			selectedCalendarDay = calendarDay;
			// Hide loading view.
			hideLoadingView();
			// Show the sign course list.
			if(calendarDay.isSign()) {
				// The list, its header and the layout are shown before the request returns; the
				// adapter content is replaced only on a successful reply.
				signCourseEmpty.setVisibility(View.GONE);
				signCourseListHeader.setVisibility(View.VISIBLE);
				signCourseLayout.setVisibility(View.VISIBLE);

				// Set the sign day text view.
				Date date = calendarDay.getDate();
				// Header texts come from the chosen date, formatted by DateUtils.
				signDayText.setText(DateUtils.toLocalString(date));
				signWeekText.setText(DateUtils.getWeekName(date));
				
				// Send HTTP request to get sign courses.
				loadSignCourseList(calendarDay);
			} else {
				// For a day that isn't signed no request is made; the view switches to the empty
				// state and the adapter is emptied below.
				signCourseEmpty.setVisibility(View.VISIBLE);
				signCourseListHeader.setVisibility(View.GONE);
				signCourseLayout.setVisibility(View.GONE);
				
				// Clear the text.
				signDayText.setText(null);
				signWeekText.setText(null);
				
				// Clear the course list.
				signCourseListViewAdapter.setSignCourseList(null, null, null);
			}
		}
	};
	
	private SignCourseListViewListener signCourseListViewListener = new SignCourseListViewListener() {
		
		@Override
		public void onCourseSignClick(SignCourseModel signCourse) 
		{
			Intent i = new Intent(getLearningCenterActivity(), LearningCenterCourseSignActivity.class);
			// The sign screen gets the semester model and the tapped course; it is expected to
			// return both the course and a SignCourseInfoModel, which onActivityResult reads.
			i.putExtra(SignSemesterWeekModel.class.getName(), signSemesterWeek);
			i.putExtra(SignCourseModel.class.getName(), signCourse);
			startActivityForResult(i, REQUEST_FOR_COURSE_SIGN);
		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		switch(requestCode) {
		case REQUEST_FOR_COURSE_SIGN:
			// All of these must be present: an OK result, the intent, the returned course, its
			// info extra and a non-null sign result; if any one is missing, the list is left
			// unchanged.
			if(resultCode == Activity.RESULT_OK && data != null) {
				SignCourseModel result = (SignCourseModel) data.getSerializableExtra(SignCourseModel.class.getName());
				if(result != null) {
					SignCourseInfoModel signCourseInfo = (SignCourseInfoModel) data.getSerializableExtra(SignCourseInfoModel.class.getName());
					if(signCourseInfo != null) {
						SignCourseResult signResult = signCourseInfo.getSignResult();
						if(signResult != null) {
							List<SignCourseModel> signCourseList = signCourseListViewAdapter.getSignCourseList();
							if(signCourseList != null) {
								for(SignCourseModel signCourse : signCourseList) {
									// A course matches only when both courseCode and lessonId are
									// equal, e.g. the same course code in a different lesson is
									// skipped. Only the first match is updated in place and
									// redrawn, so a duplicate entry keeps its old result.
									if(result.getCourseCode().equals(signCourse.getCourseCode())
											&& result.getLessonId().equals(signCourse.getLessonId())) {
										signCourse.setSignResult(signResult);
										signCourseListViewAdapter.notifyDataSetChanged();
										break;
									}
								}
							}
						}
					}
				}
			}
			break;
		}
	}
}
