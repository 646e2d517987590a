/*
 * Turns any set of CompoundButtons into one radio group. Registering sets this object as each
 * button's change listener. onCheckedChanged unchecks the others when one is checked and re-checks
 * the selected one if it is unchecked; the updating flag stops the changes it makes itself from
 * coming back through it. Subclasses hear only real changes of the selected index.
 */
package com.brarotix.handlearning.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选按钮组监听器。
 * The registered buttons act as one radio group: a button's index is its order of
 * registration, checking one unchecks the others, and onSelectedChanged is called when the
 * selected index changes. The Context may be null (a field initializer can run before the
 * fragment is attached); nothing here uses it.
 */
public abstract class CustomCompoundButtonListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * 已注册的按钮
	 */
	private List<CompoundButton> compoundButtonList = new ArrayList<CompoundButton>();

	/**
	 * 当前选中的下标，-1 表示未选中
	 */
	private int selectedIndex = -1;

	/**
	 * Set while this class checks or unchecks buttons itself, so those changes are not taken
	 * for user input.
	 */
	private boolean updating = false;

	public CustomCompoundButtonListener(Context context) {
	}

	/**
	 * 注册按钮
	 * @param compoundButton
	 */
	public void addCompoundButton(CompoundButton compoundButton) {
		// Duplicates and null are ignored, so each button has one index, fixed by its order of
		// registration.
		if (compoundButton != null && !compoundButtonList.contains(compoundButton)) {
			compoundButtonList.add(compoundButton);
			// This replaces any listener the button had before.
			compoundButton.setOnCheckedChangeListener(this);
		}
	}

	/**
	 * 当前选中的下标
	 * @return -1 when none is selected
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * 选中指定下标的按钮. An index out of range is ignored.
	 * @param index
	 */
	public void setSelectedIndex(int index) {
		// For example, with 3 buttons, index 3 or -1 does nothing.
		if (index < 0 || index >= compoundButtonList.size()) {
			return;
		}
		CompoundButton compoundButton = compoundButtonList.get(index);
		if (compoundButton.isChecked()) {
			// Already checked (for example from the layout): no change event comes, so the
			// selection is applied here.
			onCheckedChanged(compoundButton, true);
		} else {
			compoundButton.setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Calls caused by this method's own setChecked below arrive here and are ignored.
		if (updating) {
			return;
		}
		// Buttons not registered here are ignored.
		int index = compoundButtonList.indexOf(buttonView);
		if (index < 0) {
			return;
		}
		// For example: A (0) is selected and the user checks B (1). A is unchecked here, its own
		// event is dropped by the flag, and after the reset, index 1 becomes selected and
		// onSelectedChanged(B, 1) runs.
		updating = true;
		if (isChecked) {
			// 取消其它按钮的选中状态
			for (CompoundButton compoundButton : compoundButtonList) {
				if (compoundButton != buttonView && compoundButton.isChecked()) {
					compoundButton.setChecked(false);
				}
			}
		} else if (index == selectedIndex) {
			// The selected button cannot be unchecked by itself, as in a radio group.
			buttonView.setChecked(true);
		}
		// Reset before the callback, so a subclass can change the selection from inside
		// onSelectedChanged.
		updating = false;
		// Checking the button that is already selected, for example through setSelectedIndex, does
		// not fire the callback again.
		if (isChecked && index != selectedIndex) {
			selectedIndex = index;
			onSelectedChanged(buttonView, index);
		}
	}

	/**
	 * 选中的按钮改变
	 * @param buttonView 新选中的按钮
	 * @param index 新选中的下标
	 */
	public abstract void onSelectedChanged(CompoundButton buttonView, int index);

}
