/*
 * Filters users by loginId with the item's default operator; the setter converts its input with
 * CharacterEncodingUtil.iso2utf8.
 */
package com.jd.ty.web.filter;

import com.jd.ty.util.CharacterEncodingUtil;
import com.jd.ty.util.Filter;

public class UserFilter extends Filter {
	private Filter.Item loginId = new Filter.Item("loginId", null);
	
	public String getLoginId() {
		return (String)loginId.getValue();
	}
	
	public void setLoginId(String loginId) {
		this.loginId.setValue(CharacterEncodingUtil.iso2utf8(loginId));
	}
}
