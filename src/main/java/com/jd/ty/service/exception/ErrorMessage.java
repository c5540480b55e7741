/*
 * User-facing message texts placed in ServiceException. Templates with {0} and {1} are filled by
 * CommonUtils.formatString, to which callers pass the values, such as a role or login name, as a
 * String array.
 */
package com.jd.ty.service.exception;

public class ErrorMessage {

	public static final String UNKNOW_ERROR = "系统错误，请与评审组织单位联系，联系电话：01000000000。";

	public static final String DUPLICATION_ENTITY = "已经存在";

	public static final String DUPLICATION_ENTITY_DETAIL = "{0}记录: {1} 已经存在";

	public static final String SAVE_UPDATE_FAIL = "";

	public static final String USER_NOT_EXIST = "";

	public static final String PWD_NOT_MATCH = "";

	public static final String ENTITY_NOT_EXIST = "";

	public static final String FILE_NOT_FOUND = "";

	public static final String FILE_IO_ERROR = "";

	public static final String DUPLICATION_ENTITY_USER = "用户 \"{0}\" 已经存在";

	public static final String DUPLICATION_ENTITY_EMPLOYEE = "员工 \"{0}\" 已经存在";

	public static final String DUPLICATION_ENTITY_EXPERT_LOGINNAME = "登陆名 \"{0}\" 已经存在";

	/**
	 * Used by login both when the login id is unknown and when the password differs.
	 */
	public static final String INCORRECT_PASSWORD = "您输入的用户名或密码不正确，请重新输入。";
	
	public static final String DUPLICATION_ENTITY_ROLE = "角色名称 \"{0}\" 已经存在";

}
