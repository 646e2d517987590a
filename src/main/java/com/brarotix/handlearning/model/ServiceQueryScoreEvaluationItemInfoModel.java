/*
 * Holds one evaluation item: an id, its text, the options offered for it, and the option currently
 * selected. The JSON constructor reads only the id and text, and the caller passes the option
 * list, already built, alongside. selectedOption starts null and is never checked against
 * optionList.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评分评价条目对象
 *
 */
public class ServiceQueryScoreEvaluationItemInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemId;
	private String itemContent;
	private List<ServiceQueryScoreEvaluationOptionInfoModel> optionList;

	private ServiceQueryScoreEvaluationOptionInfoModel selectedOption;

	public ServiceQueryScoreEvaluationItemInfoModel(){
		super();
	}

	public ServiceQueryScoreEvaluationItemInfoModel(String itemId, String itemContent,
			List<ServiceQueryScoreEvaluationOptionInfoModel> optionList) {
		super();

		this.itemId = itemId;
		this.itemContent = itemContent;
		this.optionList = optionList;
	}

	/**
	 * Both itemId and itemContent are required; the option list is stored as given, so the caller
	 * and this item share the same list instance.
	 */
	public ServiceQueryScoreEvaluationItemInfoModel(JSONObject jsonObj, List<ServiceQueryScoreEvaluationOptionInfoModel> optionList) throws JSONException {
		this.itemId = jsonObj.getString("itemId");
		this.itemContent = jsonObj.getString("itemContent");
		this.optionList = optionList;
	}

	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getItemContent() {
		return itemContent;
	}
	public void setItemContent(String itemContent) {
		this.itemContent = itemContent;
	}

	public List<ServiceQueryScoreEvaluationOptionInfoModel> getOptionList() {
		return optionList;
	}
	public void setOptionList(List<ServiceQueryScoreEvaluationOptionInfoModel> optionList) {
		this.optionList = optionList;
	}

	public ServiceQueryScoreEvaluationOptionInfoModel getSelectedOption() {
		return selectedOption;
	}

	/**
	 * Any option can be stored here; the code does not require it to be an element of optionList.
	 */
	public void setSelectedOption(ServiceQueryScoreEvaluationOptionInfoModel selectedOption) {
		this.selectedOption = selectedOption;
	}
}
