/*
 * Popup menu built from three parallel arrays in the launching intent's extras: "drawable", "text"
 * and "result". BaseActivity's first onResume calls loadRecord, which fills the list adapter. An
 * empty result closes the screen. Tapping an entry returns that entry's int as the result code,
 * with the original extras attached. Back, or a touch the list doesn't consume, just closes the
 * menu.
 */
package com.brarotix.handlearning.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.adapter.impl.ContextMenuListViewAdapter;
import com.brarotix.handlearning.model.ContextMenuModel;
import com.brarotix.handlearning.widget.component.NoScrollBarListView;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuActivity extends BaseActivity {
	private NoScrollBarListView contextMenuListView;
	private ContextMenuListViewAdapter contextMenuListViewAdapter;

	private List<ContextMenuModel> contextMenuList;
	/**
	 * The launching intent's extras, kept so they can be sent back with the chosen result.
	 */
	private Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_context_menu);

		initView();
	}

	private void initView() {
		contextMenuListView = (NoScrollBarListView) findViewById(R.id.context_menu_list_view);

		contextMenuList = new ArrayList<ContextMenuModel>();
		contextMenuListViewAdapter = new ContextMenuListViewAdapter(this, contextMenuList);
		contextMenuListView.setAdapter(contextMenuListViewAdapter);
		contextMenuListView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void loadRecord() {
		// Cleared first so a later reload does not duplicate entries.
		contextMenuList.clear();

		if (getIntent() != null && getIntent().getExtras() != null) {
			bundle = getIntent().getExtras();
			String[] drawable = bundle.getStringArray("drawable");
			String[] text = bundle.getStringArray("text");
			int[] result = bundle.getIntArray("result");
			// Builds only as many entries as the shortest array has. For example, lengths 3, 2 and
			// 4 give two entries.
			for (int i = 0; i < Math.min(Math.min(drawable.length, text.length), result.length); i++) {
				contextMenuList.add(new ContextMenuModel(drawable[i], text[i], result[i]));
			}
		}

		if (contextMenuList.isEmpty()) {
			// With nothing to show, the screen closes at once.
			this.finish();
		} else {
			contextMenuListViewAdapter.notifyDataSetChanged();
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ContextMenuModel model = (ContextMenuModel) parent.getAdapter().getItem(position);

			Intent intent = new Intent();
			intent.putExtras(bundle);
			// The entry's int becomes the result code, and the launching extras are returned
			// unchanged in the data intent.
			setResult(model.getResult(), intent);
			handleToBack();
		}
	};

	@Override
	protected void handleToBack() {
		// Finishes without calling super, so back and outside taps leave the result unset.
		this.finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches the list didn't consume reach here. Lifting the finger closes the menu, the
		// same as back.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			handleToBack();
			return true;
		}
		return false;
	}

}
