/*
 * Search filter for customer companies: three Filter.Item fields match company name, address and
 * phone number with "like". Each setter passes the incoming string through
 * CharacterEncodingUtil.iso2utf8 before storing it, and each getter casts the stored value back to
 * String.
 */
package com.jd.ty.web.filter;

import com.jd.ty.util.CharacterEncodingUtil;
import com.jd.ty.util.Filter;

public class CustomerCompanyFilter extends Filter {
	/**
	 * Starts with a null value; the item name custCompanyName differs from the bean property
	 * companyName.
	 */
	private Filter.Item companyName = new Filter.Item("custCompanyName", null,"like");
	
	private Filter.Item address = new Filter.Item("address", null,"like");
	
	private Filter.Item phoneNumber = new Filter.Item("phoneNumber", null,"like");

	public String getCompanyName() {
		return (String)companyName.getValue();
	}

	public void setCompanyName(String value) {
		companyName.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
	public String getAddress() {
		return (String)address.getValue();
	}

	public void setAddress(String value) {
		address.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
	public String getPhoneNumber() {
		return (String)phoneNumber.getValue();
	}

	public void setPhoneNumber(String value) {
		phoneNumber.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
}
