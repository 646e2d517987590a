/*
 * Fills service-function grid cells with an icon and a service name. A cell is inflated only when
 * no recycled view is passed, and its ImageView and TextView are cached in a ViewHolder tag. Every
 * bind, new or recycled, loads the model's picture URL through BaseApp.displayImage and writes the
 * service name.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.model.ServiceFunctionModel;

import java.util.List;

/**
 * 服务功能网格适配器
 */
public class ServiceFunctionGridViewAdapter extends
		DefaultAbstractAdapter<ServiceFunctionModel> {

	public ServiceFunctionGridViewAdapter(Context context,
			List<ServiceFunctionModel> serviceFunctionList) {
		super(context, serviceFunctionList);
	}

	@Override
	protected View getViewByLocation(int location, View convertView,
			ViewGroup parent, ServiceFunctionModel serviceFunctionModel) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_service_function_grid_view, null);
			holder = new ViewHolder();
			holder.serviceFunctionImage = (ImageView) convertView
					.findViewById(R.id.service_function_image);
			holder.serviceFunctionText = (TextView) convertView
					.findViewById(R.id.service_function_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 显示服务功能
		BaseApp.displayImage(serviceFunctionModel.getPictureUrl(), holder.serviceFunctionImage);
		// The label comes from getServiceName and is rewritten on each bind, so a reused cell
		// shows the new item's name just as it shows the new image.
		holder.serviceFunctionText.setText(serviceFunctionModel.getServiceName());
		return convertView;
	}

	/**
	 * Holds the two cell views so repeated binds skip findViewById.
	 */
	final class ViewHolder {

		/**
		 * 功能图标
		 */
		ImageView serviceFunctionImage;

		/**
		 * 功能标题
		 */
		TextView serviceFunctionText;
	}
}
