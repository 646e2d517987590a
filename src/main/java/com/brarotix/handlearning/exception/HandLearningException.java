/*
 * Checked exception for the app's own errors. The constructors pass message and cause straight to
 * Exception, and the no-argument one sets neither.
 */
package com.brarotix.handlearning.exception;

public class HandLearningException extends Exception {

	private static final long serialVersionUID = 1L;

	public HandLearningException() {

	}

	public HandLearningException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public HandLearningException(String detailMessage) {
		super(detailMessage);
	}

	public HandLearningException(Throwable throwable) {
		super(throwable);
	}

}
