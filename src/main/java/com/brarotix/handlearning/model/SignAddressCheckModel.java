/*
 * Carries one flag for whether sign-in is allowed at the checked location.
 */
package com.brarotix.handlearning.model;

/**
 * 签到位置校验结果信息model
 */
public class SignAddressCheckModel {
	//是否允许签到
	private boolean checkIn;

	public boolean isCheckIn() {
		return checkIn;
	}
	public void setCheckIn(boolean checkIn) {
		this.checkIn = checkIn;
	}
}
