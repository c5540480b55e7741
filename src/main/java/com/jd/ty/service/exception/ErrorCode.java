/*
 * Integer codes set on ServiceException to classify failures; the services use DUPLICATION_ENTITY
 * for name clashes and USER_NOT_EXIST and PWD_NOT_MATCH for failed logins.
 */
package com.jd.ty.service.exception;

public class ErrorCode {
	public static final int DUPLICATION_ENTITY = 1001;
	public static final int SAVE_UPDATE_FAIL = 1002;

	public static final int USER_NOT_EXIST = 1003;
	public static final int PWD_NOT_MATCH = 1003;

	public static final int ENTITY_NOT_EXIST = 1004;
	
	public static final int FILE_NOT_FOUND = 1005;
	public static final int FILE_IO_ERROR = 1006;
	public static final int FILE_UNZIP_ERROR = 1007;
	public static final int FILE_FORMAT_ERROR = 1008;
	public static final int CONTIDION_NOT_MATCH_ERROR = 1009;
}
