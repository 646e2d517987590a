/*
 * Loads a course's evaluation form from the server, renders it as either a scoring list or an
 * option list, validates the student's answers and written advice, and submits them. onCreate
 * needs a ServiceQueryScoreInfoModel extra; loadRecord fills courseEvaluationModel, and both the
 * rendering step and the submit listener read that shared model. The item adapters write the
 * user's scores or choices back into the model's item objects, which is where submit reads them
 * from. On a successful submit, queryScoreInfo is updated from the response and handed back to the
 * caller as the activity result once the success dialog closes.
 */
package com.brarotix.handlearning.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ServiceQueryScoreEvaluationItemListAdapter;
import com.brarotix.handlearning.adapter.impl.ServiceQueryScoreEvaluationOptionListAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.BaseActivity;
import com.brarotix.handlearning.common.HttpRequestInfo;
import com.brarotix.handlearning.http.HttpRequest;
import com.brarotix.handlearning.http.HttpRequestResult;
import com.brarotix.handlearning.model.ServiceCourseEvaluationItemModel;
import com.brarotix.handlearning.model.ServiceCourseEvaluationModel;
import com.brarotix.handlearning.model.ServiceQueryScoreInfoModel;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;
import com.brarotix.handlearning.widget.optionDialog.CustomOptionDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-在线服务-成绩查询-课程评教
 */
public class LearningCenterServiceQueryScoreEvaluationActivity extends BaseActivity {
	/**
	 * Course and semester codes for both requests come from this model, and it is updated and
	 * returned as the result after a successful submit.
	 */
	private ServiceQueryScoreInfoModel queryScoreInfo;
	/**
	 * Stays null until a server response parses; until then submit only shows a "missing" toast.
	 */
	private ServiceCourseEvaluationModel courseEvaluationModel;

	private ServiceQueryScoreEvaluationItemListAdapter serviceQueryScoreEvaluationItemListAdapter;
	private ServiceQueryScoreEvaluationOptionListAdapter serviceQueryScoreEvaluationOptionListAdapter;

	private NoScrollBarListView serviceQueryScoreEvaluationInputListView;
	private NoScrollBarListView serviceQueryScoreEvaluationSelectListView;
	private EditText serviceQueryScoreEvaluationAdvice;
	private Button serviceQueryScoreEvaluationSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_center_service_query_score_evaluation);
		// Without the extra the activity finishes before initView, so no views or adapters are
		// ever set up.
		if(getIntent() != null){
			queryScoreInfo = (ServiceQueryScoreInfoModel)getIntent().getSerializableExtra(ServiceQueryScoreInfoModel.class.getName());
		}
		if(queryScoreInfo != null){
			initView();
		}else{
			finish();
		}
	}

	private void initView(){
		if(actionBar != null){
			actionBar.setTitle(queryScoreInfo.getCourseName());
			actionBar.showBackButton();
		}
		serviceQueryScoreEvaluationInputListView = (NoScrollBarListView)findViewById(R.id.service_query_score_evaluation_input_list_view);
		serviceQueryScoreEvaluationSelectListView = (NoScrollBarListView)findViewById(R.id.service_query_score_evaluation_select_list_view);
		serviceQueryScoreEvaluationAdvice = (EditText)findViewById(R.id.service_query_score_evaluation_advice);
		serviceQueryScoreEvaluationSubmit = (Button)findViewById(R.id.service_query_score_evaluation_submit);

		serviceQueryScoreEvaluationItemListAdapter = new ServiceQueryScoreEvaluationItemListAdapter(this);
		serviceQueryScoreEvaluationInputListView.setAdapter(serviceQueryScoreEvaluationItemListAdapter);
		serviceQueryScoreEvaluationInputListView.setOnItemClickListener(itemClickListener);

		serviceQueryScoreEvaluationOptionListAdapter = new ServiceQueryScoreEvaluationOptionListAdapter(this);
		serviceQueryScoreEvaluationSelectListView.setAdapter(serviceQueryScoreEvaluationOptionListAdapter);
		serviceQueryScoreEvaluationSelectListView.setOnItemClickListener(itemClickListener);

		serviceQueryScoreEvaluationSubmit.setOnClickListener(submitClickListener);
	}

	@Override
	protected void loadRecord(){
		showLoadingView(true);

		// loginId, courseCode and semesterCode fill the matching placeholders in the pattern
		// string below.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("loginId",BaseApp.getInstance().getLoginId());
		params.put("courseCode",queryScoreInfo.getCourseCode());
		params.put("semesterCode",queryScoreInfo.getSemesterCode());
		HttpRequest.postRegexForResult(HttpRequestInfo.USER_COURSE_EVALUATION,"functionCode=$&platformCodeKey=$&loginId=$&courseCode=$&semesterCode=$",params,
				new HttpRequestResult(){
					@Override
					public void onSuccess(JSONObject resultData,String resultMsg){
						try{
							// The constructor either returns a model or throws, so the null check
							// below is reached with null only when parsing failed and no earlier
							// load had set the field.
							courseEvaluationModel = new ServiceCourseEvaluationModel(resultData);
						}catch(JSONException je){
							LogUtils.e(TAG,je);
						}
						if(courseEvaluationModel == null){
							setLoadingBlankText(getString(R.string.service_query_score_tip_blank_evaluation));
							showLoadingBlankView();
						}else{
							hideLoadingView();
							initCourseEvaluationView();
						}
					}

					@Override
					public void onFailure(String resultMsg){
						// Only the failure path shows the server's message; onError and
						// onException show the failure view with its current text.
						setLoadingFailureText(resultMsg);
						showLoadingFailureView();
					}

					@Override
					public void onError(String resultMsg){
						showLoadingFailureView();
					}

					@Override
					public void onException(Exception e){
						showLoadingFailureView();
					}
				});
	}

	private void initCourseEvaluationView(){
		if(courseEvaluationModel != null){
			// The form type picks which list becomes visible. Any other type leaves both lists
			// hidden, and a later submit then ends with the "data missing" toast because
			// userJsonData stays null.
			if("input".equals(courseEvaluationModel.getType())){
				serviceQueryScoreEvaluationInputListView.setVisibility(View.VISIBLE);
				serviceQueryScoreEvaluationItemListAdapter.setDataList(courseEvaluationModel.getEvaluationItemList());
			}else if("select".equals(courseEvaluationModel.getType())){
				serviceQueryScoreEvaluationSelectListView.setVisibility(View.VISIBLE);
				serviceQueryScoreEvaluationOptionListAdapter.setDataList(courseEvaluationModel.getEvaluationItemList(),courseEvaluationModel.getEvaluationOptionList());
			}
			// For example, a limit of 200 adds "（最多填写200字）" to the advice hint.
			if(courseEvaluationModel.getAdviceMaxLength() != null){
				serviceQueryScoreEvaluationAdvice.setHint(getString(R.string.service_query_score_tip_evaluation_advice)+"（最多填写"+courseEvaluationModel.getAdviceMaxLength()+"字）");
			}
		}
	}

	private View.OnClickListener submitClickListener	= new View.OnClickListener(){
		@Override
		public void onClick(View v){
			// Validation runs in order: every item must be answered, then the advice must be
			// non-empty and within the limit. The first failing check shows a toast and returns
			// without sending anything.
			if(courseEvaluationModel != null){
				try{
					JSONArray userJsonData = null;
					if("input".equals(courseEvaluationModel.getType())){
						List<ServiceCourseEvaluationItemModel> itemList = courseEvaluationModel.getEvaluationItemList();
						// A null item list is reported as incomplete, while an empty list passes
						// the check and submits an empty array.
						if(itemList == null){
							Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"评教信息不完整",Toast.LENGTH_SHORT).show();
							return;
						}
						// All items are checked before any JSON is built, so one unscored item
						// stops the whole submit and its content is named in the toast.
						for(ServiceCourseEvaluationItemModel itemModel : itemList){
							if(itemModel.getMarkScore() == null){
								Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"评教项【"+itemModel.getItemContent()+"】未评分",Toast.LENGTH_SHORT).show();
								return;
							}
						}
						userJsonData = new JSONArray();
						JSONObject jsonObject;
						// Each entry pairs the item id with the score the input adapter stored on
						// the item model.
						for(ServiceCourseEvaluationItemModel itemModel : itemList){
							jsonObject = new JSONObject();
							jsonObject.put("itemId",itemModel.getItemId());
							jsonObject.put("score",itemModel.getMarkScore());
							userJsonData.put(jsonObject);
						}
					}else if("select".equals(courseEvaluationModel.getType())){
						List<ServiceCourseEvaluationItemModel> itemList = courseEvaluationModel.getEvaluationItemList();
						if(itemList == null){
							Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"评教信息不完整",Toast.LENGTH_SHORT).show();
							return;
						}
						// The option list must have a selected option on every item. The loop
						// below dereferences getSelectedOption() and relies on this check having
						// passed.
						for(ServiceCourseEvaluationItemModel itemModel : itemList){
							if(itemModel.getSelectedOption() == null){
								Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"评教项【"+itemModel.getItemContent()+"】未选择",Toast.LENGTH_SHORT).show();
								return;
							}
						}
						userJsonData = new JSONArray();
						JSONObject jsonObject;
						for(ServiceCourseEvaluationItemModel itemModel : itemList){
							jsonObject = new JSONObject();
							jsonObject.put("itemId",itemModel.getItemId());
							jsonObject.put("optionId",itemModel.getSelectedOption().getOptionId());
							userJsonData.put(jsonObject);
						}
					}
					if(userJsonData != null){
						// The advice is trimmed before both checks, so input made only of spaces
						// counts as empty.
						String advice = serviceQueryScoreEvaluationAdvice.getText().toString().trim();
						if(advice.length() == 0){
							Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"请填写意见或是建议",Toast.LENGTH_SHORT).show();
							return;
						}else if(advice.length() > (courseEvaluationModel.getAdviceMaxLength() != null ? courseEvaluationModel.getAdviceMaxLength() : 500)){
							Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"意见或是建议超过字数限制",Toast.LENGTH_SHORT).show();
							return;
						}
						// The non-cancelable loading dialog stays up until onReturn dismisses it.
						final CustomOptionDialog optionDialog = CustomOptionDialog.showLoadingDialog(LearningCenterServiceQueryScoreEvaluationActivity.this,getString(R.string.service_query_score_tip_submit_evaluation),false,null);
						optionDialog.show();

						Map<String,Object> params = new HashMap<String,Object>();
						params.put("loginId",BaseApp.getInstance().getLoginId());
						params.put("courseCode",queryScoreInfo.getCourseCode());
						params.put("semesterCode",queryScoreInfo.getSemesterCode());
						params.put("evaluationId",courseEvaluationModel.getEvaluationId());
						// The answers go as a JSON array string, for example
						// [{"itemId":…,"score":…}] for input forms or [{"itemId":…,"optionId":…}]
						// for select forms.
						params.put("userJsonData",userJsonData.toString());
						params.put("advice",advice);

						HttpRequest.postRegexForResult(HttpRequestInfo.USER_SUBMIT_COURSE_EVALUATION,"functionCode=$&platformCodeKey=$&loginId=$&courseCode=$&semesterCode=$&evaluationId=$",params,
								new HttpRequestResult(){
									@Override
									public void onReturn(){
										optionDialog.dismiss();
									}

									@Override
									public void onSuccess(JSONObject resultData,String resultMsg){
										// score and examStatus are copied only when present in the
										// response, so absent fields keep their old values.
										try{
											if(resultData.has("score")){
												queryScoreInfo.setScore(resultData.getString("score"));
											}
											if(resultData.has("examStatus")){
												queryScoreInfo.setExamStatus(resultData.getString("examStatus"));
											}
											// The status code "2" is written before the success
											// dialog opens, so the result handed back on dismiss
											// already carries it.
											queryScoreInfo.setEvaluationStatus("2");
											showEvaluationSuccess();
										}catch(JSONException je){
											LogUtils.e(TAG,je);
										}
									}

									@Override
									public void onFailure(String resultMsg){
										Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,resultMsg,Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onError(String resultMsg){
										Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,resultMsg,Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onException(Exception e){
										Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
									}
								});
					}else{
						Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"用户课程评教数据缺失",Toast.LENGTH_SHORT).show();
					}
				}catch(Exception e){
					// JSONException from the put calls, or any other runtime failure while
					// building the request, ends here with a generic failure toast.
					Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"提交课程评教信息失败",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(LearningCenterServiceQueryScoreEvaluationActivity.this,"课程评教信息缺失",Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 点击列表后隐藏软件输入法
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent,View view,int position,long id){
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			// Both lists share this listener. The keyboard is hidden only when the advice field is
			// the active input target, so taps while it isn't focused leave the input method
			// alone.
			if(imm.isActive(serviceQueryScoreEvaluationAdvice)){
				imm.hideSoftInputFromWindow(serviceQueryScoreEvaluationAdvice.getWindowToken(),0);
			}
		}
	};

	/**
	 * Shows a completion dialog. However the dialog closes, whether by its button or by
	 * cancelling, the dismiss listener returns the updated queryScoreInfo with RESULT_OK and
	 * finishes the activity.
	 */
	private void showEvaluationSuccess(){
		final Dialog customDialog = new Dialog(this,R.style.Theme_CustomOptionDialogTheme);
		customDialog.setContentView(R.layout.layout_course_evaluation_success);
		customDialog.findViewById(R.id.course_evaluation_success_btn).
				setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						customDialog.dismiss();
					}
				});
		customDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog){
				if(queryScoreInfo != null){
					Intent queryScoreInfoIntent = new Intent();
					queryScoreInfoIntent.putExtra(ServiceQueryScoreInfoModel.class.getName(),queryScoreInfo);
					setResult(RESULT_OK,queryScoreInfoIntent);
				}
				finish();
			}
		});
		customDialog.show();
	}
}
