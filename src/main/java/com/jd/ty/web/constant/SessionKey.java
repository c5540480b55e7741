package com.jd.ty.web.constant;

/**
 * HttpSession相关属性编码
 */
public class SessionKey  {
	
	/**
	 * 选择功能对象常量 例如:" A, B "
	 */
	public final static Object DEFAULT_FUNCTION = "DEFAULT_FUNCTION";
	
	/**
	 * 缓存属性 包括 所有枚举类型等  例如：<key,<key,value>>
	 */
	public final static String CACHE_STORE = "CACHE_STORE";
}
