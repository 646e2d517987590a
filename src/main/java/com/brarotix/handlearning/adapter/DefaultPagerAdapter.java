/*
 * Pager adapter that shows a fixed list of prepared views as pages. instantiateItem attaches a
 * page view to the pager and returns that view itself as the page key, isViewFromObject matches
 * keys by identity, and destroyItem detaches the view again.
 */
package com.brarotix.handlearning.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class DefaultPagerAdapter extends PagerAdapter{
	private List<View> pagerViewList;
	public DefaultPagerAdapter(List<View> pagerViewList){
		this.pagerViewList = pagerViewList;
	}

	@Override
	public int getCount() {
		return pagerViewList != null ? pagerViewList.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object) {
    	if(!pagerViewList.isEmpty()){
    		container.removeView((View) object);
    	}
    }
    
    @Override 
    public Object instantiateItem(ViewGroup container, int position) {
    	if(!pagerViewList.isEmpty()){
    		View view = pagerViewList.get(position);
        	ViewParent vp = view.getParent();  
        	// A view can have only one parent, so a view attached elsewhere is removed from there
        	// first; a view already in this container is returned without being added twice.
        	if(vp != null){  
        		if(vp != container){
            		//说明该view已经存在别的容器 需要先清除
        			((ViewGroup) vp).removeView(view);
        			container.addView(view);
            	}
        	}else{
        		container.addView(view);
        	}
        	
        	return view;
    	}
    	
    	return null;
    }  
}
