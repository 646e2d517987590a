package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 评分评价选项对象（仅作为ServiceQueryScoreEvaluationItemInfoModel中的类型出现，该模型当前无调用方，无成员被调用）
 */
public class ServiceQueryScoreEvaluationOptionInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

}
