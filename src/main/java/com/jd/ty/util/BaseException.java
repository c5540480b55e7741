/*
 * Checked exception that carries its own error code and message in fields apart from Throwable's
 * message; the no-arg constructor leaves code 0 and message null.
 */
package com.jd.ty.util;

/**
 * 业务异常基类
 */
public class BaseException extends Exception {
	private static final long serialVersionUID = 1L;

	private int errorCode;

	private String errorMessage;

	public BaseException() {
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
