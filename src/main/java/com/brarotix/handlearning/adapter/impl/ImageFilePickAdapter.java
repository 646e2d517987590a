/*
 * Grid adapter for choosing up to maxPickCount image files. It keeps the picked files and their
 * downscaled bitmaps in two lists that share the same indexes, and while below the limit it adds
 * one extra cell whose click calls the subclass's startPickImageFile. addPickImageFile decodes a
 * file and appends it, each cell's remove button calls removeItemAtPosition, and both refresh the
 * grid. Once the limit is reached the extra cell disappears.
 */
package com.brarotix.handlearning.adapter.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarotix.handlearning.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageFilePickAdapter extends BaseAdapter{
	private Context context;
	private List<File> imageFilePickList;
	private List<Bitmap> imageBitmapList;
	private View pickImageIndicatorView;
	private int maxPickCount = 9;	//最大的显示图片数目

	public ImageFilePickAdapter(Context context) {
		this.context = context;
		imageFilePickList = new ArrayList<File>();
		imageBitmapList = new ArrayList<Bitmap>();
	}
	
	/**
	 * 设置最大的显示图片数，
	 * 
	 * @param maxPickCount
	 */
	public void setMaxPickCount(int maxPickCount){
		if(this.maxPickCount == maxPickCount)
			return;
		
		this.maxPickCount = maxPickCount;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 获取已选择的文件列表
	 * @return	已选取的文件列表
	 */
	public List<File> getPickedImageFileList(){
		return imageFilePickList;
	}
	
	/**
	 * 添加选择的图片文件
	 * 
	 * @param file	要添加显示的图片文件对象
	 */
	public void addPickImageFile(File file){
		try {
			FileInputStream fis = new FileInputStream(file);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 4; // 若图片过小，可适当降低压缩率
			// inSampleSize 4 decodes at a quarter of the width and height, which is one sixteenth
			// of the pixels.
			Bitmap bitmap = BitmapFactory.decodeStream(fis, null, opts);
			
			fis.close();
			// decodeStream returns null for data it cannot decode, and the exception thrown here
			// lands in the catch below. Such a file is therefore neither listed nor shown, only
			// reported with a toast.
			if (null == bitmap) { // 不是图片
				throw new IllegalArgumentException(file.getPath());
			}
			imageFilePickList.add(file);
			imageBitmapList.add(bitmap);
			
			notifyDataSetChanged();
		} catch (Exception e) {
			Toast.makeText(context, "图片解析失败！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 移除指定位置的选择图片
	 * 
	 * @param position	要移除的图片所在的索引值
	 */
	protected void removeItemAtPosition(int position){
		if(position >= 0 && position < getCount()){
			imageFilePickList.remove(position);
			// The removed bitmap is recycled to release its pixel memory right away, since no cell
			// uses it after the refresh.
			Bitmap bitmap = imageBitmapList.remove(position);
			if(null != bitmap)
				bitmap.recycle();
			
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The extra cell is counted on top of the files, then capped. With the cap at 9, three
		// files give 4 cells (three images and the picker). Nine files give 10, which is cut to 9,
		// all of them images.
		int count = 1;
		if(null != imageFilePickList){
			count = imageFilePickList.size() + 1;
		}
		if (count >= maxPickCount + 1) {
			return maxPickCount;
		} else {
			return count;
		}
	}

	@Override
	public Object getItem(int position) {
		int count = getCount();
		// The last cell is the picker only while fewer than maxPickCount files are held; it has no
		// file, so null is returned.
		if (position == (count - 1) && imageFilePickList.size() < maxPickCount) {
			return null;
		} else {
			return imageFilePickList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		int count = 0;
		if(null != imageFilePickList){
			count = imageFilePickList.size();
		}
		if (count >= maxPickCount) {
			// The picker cell is a shared view with no tag. When the grid hands it back as
			// convertView, the tag test forces a fresh image cell instead of reading a null
			// holder.
			if(null == convertView || null == convertView.getTag()){
				convertView = LayoutInflater.from(context).inflate(R.layout.item_pick_image_display, null);
				holder = new ViewHolder();
				holder.pickImageDisplayView = (ImageView)convertView.findViewById(R.id.pick_image_display_view);
				holder.pickImageRemoveView = (ImageView)convertView.findViewById(R.id.pick_image_remove_view);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			
			Bitmap bitmap = imageBitmapList.get(position);
			// The listener is set again on every bind, so a recycled cell removes the position it
			// now shows, not the one it showed before.
			holder.pickImageRemoveView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeItemAtPosition(position);
				}
			});
			holder.pickImageDisplayView.setImageBitmap(bitmap);
		} else {
			if (position == getCount() - 1) {
				// The picker view is inflated once and cached in a field, so every bind of the
				// last cell returns the same instance with its click listener already set.
				if(null == pickImageIndicatorView){
					pickImageIndicatorView = LayoutInflater.from(context).inflate(R.layout.item_pick_image_indicator, null);
					pickImageIndicatorView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startPickImageFile();
						}
					});
				}
				
				return pickImageIndicatorView;
			} else {
				if(null == convertView || null == convertView.getTag()){
					convertView = LayoutInflater.from(context).inflate(R.layout.item_pick_image_display, null);
					holder = new ViewHolder();
					holder.pickImageDisplayView = (ImageView)convertView.findViewById(R.id.pick_image_display_view);
					holder.pickImageRemoveView = (ImageView)convertView.findViewById(R.id.pick_image_remove_view);
					
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder)convertView.getTag();
				}
				
				Bitmap bitmap = imageBitmapList.get(position);
				holder.pickImageRemoveView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						removeItemAtPosition(position);
					}
				});
				holder.pickImageDisplayView.setImageBitmap(bitmap);
			}
		}
		
		return convertView;
	}
	
	final class ViewHolder{
		ImageView pickImageDisplayView;
		ImageView pickImageRemoveView;
	}
	
	/**
	 * 启动选择图片的方法
	 */
	public abstract void startPickImageFile();
}
