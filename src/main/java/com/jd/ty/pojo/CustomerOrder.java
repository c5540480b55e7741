/*
 * Serializable order record linking a salesperson, a customer, the customer's company and a
 * project type to the order's cost, dates, invoice and hotel details. Its project attribute values
 * are kept as a list of ProjectAttrValue entries, each pointing back to its order, and
 * OrderTimeComparetor sorts orders by dealDate. Apart from the list's initial value, the class
 * holds plain accessors with no checks.
 */
package com.jd.ty.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程报名表
 */

public class CustomerOrder implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 8435375012885786556L;
	
	/**
	 * 主键
	 */
	private Long orderId;

	/**
	 * 业务员
	 */
	private Employee employee;

	/**
	 * 客户
	 */
	private Customer customer;

	/**
	 * 项目类型
	 */
	private Dictionary projectType;

	/**
	 * 项目属性值
	 */
	private List<ProjectAttrValue> projectAttrValues = new ArrayList<ProjectAttrValue>();

	/**
	 * 成交时间
	 */
	private Date dealDate;

	/**
	 * 关联企业
	 */
	private CustomerCompany customerCompany;

	/**
	 * 订单状态
	 */
	private Byte orderStatus;

    /**
     * 课程费用
     */
    private Double proCost;

    /**
     * 合同报名时间
     */
    private Date enrollDate;
    
    /**
     * 实际付款时间
     */
    private Date custRemitDate;
    
    
    /**
     * 获取资金时间
     */
    private Date gettingFundDate;
    
    /**
     * 发票内容
     */
    private String invoiceContents;
    
    
    /**
     * 开发票时间
     */
    private String invoiceDate;
    
    
    /**
     * 住宿说明
     */
    private String hotelComments;
    
	/**
     * 酒店费用
     */
    private Double hotelExpense;
    
    
    /**
     * 是否可修改标识符
     */
    private Boolean isEditable;
    
    
    
    /**
     * 是否可删除标识符
     */
    private Boolean isDeletable;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public Dictionary getProjectType() {
		return projectType;
	}

	public void setProjectType(Dictionary projectType) {
		this.projectType = projectType;
	}

	/**
	 * The list starts empty, so callers can add values without a null check unless
	 * setProjectAttrValues has put null in its place. The live list is returned, so caller changes
	 * alter this order.
	 */
	public List<ProjectAttrValue> getProjectAttrValues() {
		return projectAttrValues;
	}

	/**
	 * Replaces the list reference as given; the customerOrder back-reference of each entry is not
	 * set here.
	 */
	public void setProjectAttrValues(List<ProjectAttrValue> projectAttrValues) {
		this.projectAttrValues = projectAttrValues;
	}

	/**
	 * A null deal date makes OrderTimeComparetor place this order before dated ones.
	 */
	public Date getDealDate() {
		return dealDate;
	}

	public void setDealDate(Date dealDate) {
		this.dealDate = dealDate;
	}

	public CustomerCompany getCustomerCompany() {
		return customerCompany;
	}

	public void setCustomerCompany(CustomerCompany customerCompany) {
		this.customerCompany = customerCompany;
	}


	/**
	 * Status is a boxed Byte, so an unset status reads as null, not zero.
	 */
	public Byte getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Byte orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Double getProCost() {
		return proCost;
	}

	public void setProCost(Double proCost) {
		this.proCost = proCost;
	}

	public Date getEnrollDate() {
		return enrollDate;
	}

	public void setEnrollDate(Date enrollDate) {
		this.enrollDate = enrollDate;
	}

	public Date getCustRemitDate() {
		return custRemitDate;
	}

	public void setCustRemitDate(Date custRemitDate) {
		this.custRemitDate = custRemitDate;
	}

	public Date getGettingFundDate() {
		return gettingFundDate;
	}

	public void setGettingFundDate(Date gettingFundDate) {
		this.gettingFundDate = gettingFundDate;
	}

	public String getInvoiceContents() {
		return invoiceContents;
	}

	public void setInvoiceContents(String invoiceContents) {
		this.invoiceContents = invoiceContents;
	}

	/**
	 * Invoice date is kept as text, unlike the Date-typed enrolment, remittance and funding dates.
	 */
	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getHotelComments() {
		return hotelComments;
	}

	public void setHotelComments(String hotelComments) {
		this.hotelComments = hotelComments;
	}

	public Double getHotelExpense() {
		return hotelExpense;
	}

	public void setHotelExpense(Double hotelExpense) {
		this.hotelExpense = hotelExpense;
	}

	/**
	 * Boxed Boolean flags: null means not set, and unboxing a null into boolean throws a
	 * NullPointerException.
	 */
	public Boolean getIsEditable() {
		return isEditable;
	}

	public void setIsEditable(Boolean isEditable) {
		this.isEditable = isEditable;
	}

	public Boolean getIsDeletable() {
		return isDeletable;
	}

	public void setIsDeletable(Boolean isDeletable) {
		this.isDeletable = isDeletable;
	}
	
	
}
