/*
 * Entry of the service function menu, set on the client from an id, a name and an icon path. There
 * are no setters, and the no-arg constructor leaves id 0 and both strings null.
 */
package com.brarotix.handlearning.model;

import java.io.Serializable;

/**
 * 服务--功能菜单模型（客户端构造，不解析JSON）
 */
public class ServiceFunctionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 功能id
	 */
	private int id;

	/**
	 * 功能名称
	 */
	private String serviceName;

	/**
	 * 功能图标路径
	 */
	private String pictureUrl;

	public ServiceFunctionModel() {

	}

	public ServiceFunctionModel(int id, String serviceName, String pictureUrl) {
		this.id = id;
		this.serviceName = serviceName;
		this.pictureUrl = pictureUrl;
	}

	public int getId() {
		return id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

}
