/*
 * Employee search filter that matches name and phone number with "like" and department with the
 * item's default operator. Setters convert input with CharacterEncodingUtil.iso2utf8 before
 * storing it.
 */
package com.jd.ty.web.filter;

import com.jd.ty.util.CharacterEncodingUtil;
import com.jd.ty.util.Filter;

import java.util.Objects;

public class EmployeeFilter extends Filter {
	
	private Filter.Item employeeName = new Filter.Item("employeeName", null,"like");

	/**
	 * Starts as Long 0 and holds a string once setDeparment stores one; getDeparment gives either
	 * as a string.
	 */
	private Filter.Item deparment = new Filter.Item("department", new Long(0));
	
	private Filter.Item phoneNumber = new Filter.Item("phoneNumber", null,"like");

	
	
	public String getEmployeeName() {
		return (String)employeeName.getValue();
	}

	public void setEmployeeName(String value) {
		employeeName.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
	public String getDeparment() {
		// Objects.toString turns the initial Long 0 into "0", passes a stored string through
		// unchanged, and gives null only for a null value.
		return Objects.toString(deparment.getValue(), null);
	}

	public void setDeparment(String value) {
		deparment.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
	public String getPhoneNumber() {
		return (String)phoneNumber.getValue();
	}

	public void setPhoneNumber(String value) {
		phoneNumber.setValue(CharacterEncodingUtil.iso2utf8(value));
	}
	

}
