/*
 * Binds context-menu entries to list rows made of an icon and a label, using the holder pattern. A
 * row is inflated and its child views are looked up once, stored in the row's tag, and reused on
 * later binds. The icon and its image view are passed to BaseApp.displayImage, and the label text
 * is set directly.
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
import com.brarotix.handlearning.model.ContextMenuModel;

import java.util.List;

public class ContextMenuListViewAdapter extends DefaultAbstractAdapter<ContextMenuModel> {

	public ContextMenuListViewAdapter(Context context, List<ContextMenuModel> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(int position, View convertView, ViewGroup parent, ContextMenuModel tempModel) {
		ViewHolder holder = null;
		// A null convertView means no row is available for reuse, so a new row is inflated and
		// tagged with its holder.
		if(null == convertView){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_context_menu_list_view, null);
			holder = new ViewHolder();
			holder.contextMenuImageView = (ImageView)convertView.findViewById(R.id.context_menu_image_view);
			holder.contextMenuTextView = (TextView)convertView.findViewById(R.id.context_menu_text_view);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		BaseApp.displayImage(tempModel.getDrawable(), holder.contextMenuImageView);
		holder.contextMenuTextView.setText(tempModel.getText());
		
		return convertView;
	}
	
	final class ViewHolder{
		ImageView contextMenuImageView;
		TextView contextMenuTextView;
	}
}
