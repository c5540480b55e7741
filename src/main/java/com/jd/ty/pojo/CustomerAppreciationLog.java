/*
 * Holds one appreciation entry for a customer company: the year, stored as text, and free
 * comments, keyed by logId.
 */
package com.jd.ty.pojo;

public class CustomerAppreciationLog {

    private Long logId;
	
	/**
	 * Owning company; setting it here does not touch the company side.
	 */
	private CustomerCompany customerCompany;
	
	private String appreYear;
	
	private String appreComments;

	public Long getLogId() {
		return logId;
	}

	public void setLogId(Long logId) {
		this.logId = logId;
	}


	public String getAppreYear() {
		return appreYear;
	}

	public void setAppreYear(String appreYear) {
		this.appreYear = appreYear;
	}
	

	public String getAppreComments() {
		return appreComments;
	}

	public void setAppreComments(String appreComments) {
		this.appreComments = appreComments;
	}
	
	public CustomerCompany getCustomerCompany() {
		return customerCompany;
	}

	public void setCustomerCompany(CustomerCompany customerCompany) {
		this.customerCompany = customerCompany;
	}

	
}
