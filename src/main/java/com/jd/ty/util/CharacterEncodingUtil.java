/*
 * Static helper that undoes a wrong ISO-8859-1 decoding of UTF-8 text.
 */
package com.jd.ty.util;

import java.nio.charset.Charset;

/**
 * 字符编码转换
 */
public class CharacterEncodingUtil {

	/**
	 * 把按 ISO-8859-1 解码的文字重新按 UTF-8 读出
	 */
	public static String iso2utf8(String src) {
		if (src == null) {
			return null;
		}
		// Lossless, because ISO-8859-1 maps each byte to one char and back.
		return new String(src.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8"));
	}
}
