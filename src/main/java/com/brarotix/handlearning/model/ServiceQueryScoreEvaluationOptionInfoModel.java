/*
 * Serializable type with no fields and no methods, so its instances carry no data.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 评分评价选项对象
 */
public class ServiceQueryScoreEvaluationOptionInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

}
