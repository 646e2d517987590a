/*
 * Shows a list of image URLs as thumbnails through BaseApp.displayImage with
 * BaseApp.option_default. Tapping any thumbnail opens PhotoSetViewActivity with the whole list and
 * the tapped position, so the viewer can start at that image.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.DefaultAbstractAdapter;
import com.brarotix.handlearning.base.BaseApp;
import com.brarotix.handlearning.base.activity.PhotoSetViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageListDisplayAdapter extends DefaultAbstractAdapter<String> {

	public ImageListDisplayAdapter(Context context, List<String> dataList) {
		super(context, dataList);
	}

	@Override
	protected View getViewByLocation(final int position, View convertView, ViewGroup parent, String tempModel) {
		ViewHolder holder = null;
		if(null == convertView){
			convertView = View.inflate(getContext(), R.layout.item_image_list_display, null);
			holder = new ViewHolder();
			holder.imageDisplayView = (ImageView)convertView.findViewById(R.id.image_display_view);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		BaseApp.displayImage(tempModel, holder.imageDisplayView, BaseApp.option_default);
		
		// The listener is replaced on each bind, so the position captured in the click handler is
		// the one the recycled row now shows.
		holder.imageDisplayView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), PhotoSetViewActivity.class);
				// The list is copied into an ArrayList because that concrete type is Serializable
				// and can be put into the Intent; a value typed as plain List cannot.
				intent.putExtra("photo_url_list", new ArrayList<String>(getDataList()));
				intent.putExtra("photo_index", position);
				getContext().startActivity(intent);
			}
		});
		
		return convertView;
	}

	final class ViewHolder{
		ImageView imageDisplayView;
	}
}
