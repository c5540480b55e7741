/*
 * Customer record holding a customer's contact and job details and a link to the customer's
 * company. linkToCompany and unlinkCompany keep both sides of the customer-company link in step,
 * and getDetail renders the contact fields as an HTML fragment for display.
 */
package com.jd.ty.pojo;

import org.springframework.web.util.HtmlUtils;

/**
 * 客户表
 */

public class Customer {

	/**
	 * 主键
	 */
	private Long customerId;

	/**
	 * 客户姓名
	 */
	private String customerName;

	/**
	 * 职位
	 */
	private String position;
	
	/**
	 * 部门
	 */
	private String section;

	/**
	 * 性别
	 */
	private String sex;

	/**
	 * 电话
	 */
	private String phoneNumber;

	/**
	 * 邮箱地址
	 */
	private String email;
	
	/**
	 * 客户企业
	 */
	private CustomerCompany custCompany;
	
	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * Sets this side, then adds this customer to the company's collection; custCompany and its
	 * customer collection must be non-null. A second call with the same company adds the customer
	 * again if that collection allows duplicates.
	 */
	public void linkToCompany(CustomerCompany custCompany) {
		setCustCompany(custCompany);
		custCompany.getCustomers().add(this);
	}

	/**
	 * Needs a current company, otherwise a NullPointerException is thrown. The removal runs before
	 * the field is cleared, because the field is the only way to reach the collection.
	 */
	public void unlinkCompany() {
		custCompany.getCustomers().remove(this);
		setCustCompany(null);
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public CustomerCompany getCustCompany() {
		return custCompany;
	}

	public void setCustCompany(CustomerCompany custCompany) {
		this.custCompany = custCompany;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Values are HTML-escaped and each line ends in a br tag. The department line is left out when
	 * section is null, while the other four lines are always written.
	 */
	public String getDetail() {
		StringBuilder sb = new StringBuilder();
		sb.append("职位:" + HtmlUtils.htmlEscape(position) + "<br>");
		if(section!=null)
			sb.append("部门:" + HtmlUtils.htmlEscape(section) + "<br>");
		sb.append("性别:" + HtmlUtils.htmlEscape(sex) + "<br>");
		sb.append("电话:" + HtmlUtils.htmlEscape(phoneNumber) + "<br>");
		sb.append("邮箱地址:" + HtmlUtils.htmlEscape(email) + "<br>");
		return sb.toString();
	}

}
