/*
 * Pages over a caller-supplied list of fragments, with page count equal to list size.
 */
package com.brarotix.handlearning.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments; the page index is the list index.
 */
public class DefaultFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragmentList;

	public DefaultFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
		super(fragmentManager);
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		// The position is always below getCount, so the lookup stays in range.
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		// A null list gives an empty pager instead of failing.
		return fragmentList != null ? fragmentList.size() : 0;
	}
}
