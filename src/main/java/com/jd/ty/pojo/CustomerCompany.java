/*
 * Plain data holder for one customer company: contact fields, the first and last order dates, and
 * three child lists for contacts, orders and communication logs. The lists start empty, so callers
 * can add to them at once. Getters return the live list and setters swap the reference.
 * ServicesTest shows the service setting the two order dates to the earliest and latest deal dates
 * of the current orders. Undated orders are ignored, and both dates are cleared when no orders
 * remain.
 */
package com.jd.ty.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户企业
 */
public class CustomerCompany {

	/**
	 * 主键
	 */
	private Long custCompanyId;

	/**
	 * 企业名称
	 */
	private String custCompanyName;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 电话
	 */
	private String phoneNumber;

	/**
	 * 传真
	 */
	private String faxNumber;

	/**
	 * 邮政编码
	 */
	private String postalCode;

	/**
	 * 第一次下单时间
	 */
	private Date firstOrderTime;

	/**
	 * 最后一次下单时间
	 */
	private Date lastOrderTime;

	/**
	 * 联系人
	 */
	private List<Customer> customers = new ArrayList<Customer>();

	/**
	 * 订单
	 */
	private List<CustomerOrder> customerOrders = new ArrayList<CustomerOrder>();

	/**
	 * 交流记录
	 */
	private List<CustomerAppreciationLog> appreciationLog = new ArrayList<CustomerAppreciationLog>();

	public Long getCustCompanyId() {
		return custCompanyId;
	}

	public void setCustCompanyId(Long custCompanyId) {
		this.custCompanyId = custCompanyId;
	}

	public String getCustCompanyName() {
		return custCompanyName;
	}

	public void setCustCompanyName(String custCompanyName) {
		this.custCompanyName = custCompanyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public Date getFirstOrderTime() {
		return firstOrderTime;
	}

	public void setFirstOrderTime(Date firstOrderTime) {
		this.firstOrderTime = firstOrderTime;
	}

	public Date getLastOrderTime() {
		return lastOrderTime;
	}

	public void setLastOrderTime(Date lastOrderTime) {
		this.lastOrderTime = lastOrderTime;
	}

	/**
	 * Returns the list itself, not a copy; adding to it changes this company's contacts, as the
	 * tests' company() helper does.
	 */
	public List<Customer> getCustomers() {
		return customers;
	}

	/**
	 * Replaces the list; after passing null, getCustomers returns null, since nothing re-creates
	 * the empty default.
	 */
	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}

	public List<CustomerOrder> getCustomerOrders() {
		return customerOrders;
	}

	public void setCustomerOrders(List<CustomerOrder> customerOrders) {
		this.customerOrders = customerOrders;
	}

	public List<CustomerAppreciationLog> getAppreciationLog() {
		return appreciationLog;
	}

	public void setAppreciationLog(List<CustomerAppreciationLog> appreciationLog) {
		this.appreciationLog = appreciationLog;
	}
}
