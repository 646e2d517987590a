/*
 * Shows a grid of four query services and, on a tap, opens the screen for the tapped service.
 * onCreateView inflates the layout once and keeps it, running initView and then initData so the
 * grid exists before the adapter is attached to it. loadRecord fills the list that the adapter
 * shares and refreshes the grid. onItemClick reads the tapped entry back from that list and picks
 * a target activity by the entry's id, which must be one of the constants used when the list is
 * built.
 */
package com.brarotix.handlearning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryExemptionActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryOnlineStudyActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryRecourseActivity;
import com.brarotix.handlearning.activity.LearningCenterServiceQueryScoreActivity;
import com.brarotix.handlearning.adapter.impl.ServiceFunctionGridViewAdapter;
import com.brarotix.handlearning.base.fragment.impl.LearningCenterFragment;
import com.brarotix.handlearning.model.ServiceFunctionModel;

import java.util.ArrayList;
import java.util.List;

public class LearningCenterServiceFragment extends LearningCenterFragment
		implements AdapterView.OnItemClickListener 
{	
	// Service functions.
	private static final int SERVICE_QUERY_SCORE = 1;
	private static final int SERVICE_QUERY_EXEMPTION = 2;
	private static final int SERVICE_QUERY_RECOURSE = 3;
	private static final int SERVICE_QUERY_ONLINE_STUDY = 4;
	
	/**
	 * Kept across calls to onCreateView so the grid and its adapter survive the view being
	 * recreated.
	 */
	private View layoutView;
	private GridView serviceFunctionGridView;
	
	/**
	 * The same list instance is handed to the adapter in initData, so loadRecord edits it in place
	 * and only notifies the adapter.
	 */
	private List<ServiceFunctionModel> serviceFunctionList;
	private ServiceFunctionGridViewAdapter serviceFunctionGridViewAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{		
		// initView and initData run only on the first call; initData needs the grid that initView
		// looks up.
		if(layoutView == null) {
			layoutView = inflater.inflate(R.layout.fragment_learning_center_service, container, false);
			initView();
			initData();
		} else {
			// A reused view may still sit in its old container, and an Android view can have only
			// one parent, so it is detached before being returned.
			ViewGroup parent = (ViewGroup) layoutView.getParent();
			if(parent != null) {
				parent.removeView(layoutView);
			}
		}		
		return layoutView;
	}

	private void initView() 
	{
		setTitle(getString(R.string.learning_center_service_name));
		serviceFunctionGridView = (GridView) layoutView.findViewById(R.id.service_function_grid_view);
	}
	
	private void initData() 
	{
		// The list starts empty; entries only appear after loadRecord runs.
		serviceFunctionList = new ArrayList<ServiceFunctionModel>();
		serviceFunctionGridViewAdapter = new ServiceFunctionGridViewAdapter(getLearningCenterActivity(), serviceFunctionList);
		serviceFunctionGridView.setAdapter(serviceFunctionGridViewAdapter);
		serviceFunctionGridView.setOnItemClickListener(this);
	}
	
	@Override
	protected void loadRecord() 
	{
		// Clearing first keeps repeated loads from stacking duplicate entries, so the list always
		// holds exactly these four.
		serviceFunctionList.clear();
		serviceFunctionList.add(new ServiceFunctionModel(SERVICE_QUERY_SCORE, 
				getString(R.string.service_query_score_title), 
				"drawable://" + R.drawable.icon_service_query_score));
		serviceFunctionList.add(new ServiceFunctionModel(SERVICE_QUERY_EXEMPTION, 
				getString(R.string.service_query_exemption_title), 
				"drawable://" + R.drawable.icon_service_query_exemption));
		serviceFunctionList.add(new ServiceFunctionModel(SERVICE_QUERY_RECOURSE, 
				getString(R.string.service_query_recourse_title), 
				"drawable://" + R.drawable.icon_service_query_recourse));
		serviceFunctionList.add(new ServiceFunctionModel(SERVICE_QUERY_ONLINE_STUDY, 
				getString(R.string.service_query_online_study_title), 
				"drawable://" + R.drawable.icon_service_query_study_progress));
		
		serviceFunctionGridViewAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Only clicks from this fragment's grid are handled; any other AdapterView is ignored.
		if(parent == serviceFunctionGridView) {
			// The grid has no header, so position indexes the list directly: tapping the third
			// cell gives position 2, id SERVICE_QUERY_RECOURSE, and opens the recourse query
			// screen.
			ServiceFunctionModel serviceFunction = serviceFunctionList.get(position);
			Intent i;
			switch(serviceFunction.getId()) {
			case SERVICE_QUERY_SCORE:
				i = new Intent(getLearningCenterActivity(), LearningCenterServiceQueryScoreActivity.class);
				// Each target activity gets the tapped model under the model's class name as the
				// extra key.
				i.putExtra(ServiceFunctionModel.class.getName(), serviceFunction);
				startActivity(i);
				break;
			case SERVICE_QUERY_EXEMPTION:
				i = new Intent(getLearningCenterActivity(), LearningCenterServiceQueryExemptionActivity.class);
				i.putExtra(ServiceFunctionModel.class.getName(), serviceFunction);
				startActivity(i);
				break;
			case SERVICE_QUERY_RECOURSE:
				i = new Intent(getLearningCenterActivity(), LearningCenterServiceQueryRecourseActivity.class);
				i.putExtra(ServiceFunctionModel.class.getName(), serviceFunction);
				startActivity(i);
				break;
			case SERVICE_QUERY_ONLINE_STUDY:
				i = new Intent(getLearningCenterActivity(), LearningCenterServiceQueryOnlineStudyActivity.class);
				i.putExtra(ServiceFunctionModel.class.getName(), serviceFunction);
				startActivity(i);
				break;
			// Reached only for an id with no case; the four entries added in loadRecord all have
			// one.
			default:
				Toast.makeText(getLearningCenterActivity(), R.string.coming_soon, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
