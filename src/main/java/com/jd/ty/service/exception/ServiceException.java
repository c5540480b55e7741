/*
 * Service error carrying a numeric code from ErrorCode and optional message text, both stored
 * through BaseException setters.
 */
package com.jd.ty.service.exception;

import com.jd.ty.util.BaseException;

public class ServiceException extends BaseException {
	private static final long serialVersionUID = 1L;

	public ServiceException() {
	}

	public ServiceException(int errorCode) {
		this.setErrorCode(errorCode);
	}

	public ServiceException(int errorCode, String errorMessage) {
		this.setErrorCode(errorCode);
		this.setErrorMessage(errorMessage);
	}

}
