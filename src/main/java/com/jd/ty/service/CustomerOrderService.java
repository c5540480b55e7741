/*
 * Holds one company and edits its order and appreciation log lists in memory by index; setCompany
 * must be called before any other method.
 */
package com.jd.ty.service;

import com.jd.ty.pojo.CustomerAppreciationLog;
import com.jd.ty.pojo.CustomerCompany;
import com.jd.ty.pojo.CustomerOrder;

public class CustomerOrderService {
	private CustomerCompany company;
	
	public void add(CustomerOrder co){
		company.getCustomerOrders().add(co);
	}
	
	public void delete(int index){
		company.getCustomerOrders().remove(index);
	}
	
	public void addLogs(CustomerAppreciationLog log){
		company.getAppreciationLog().add(log);
	}

	public void deleteLog(int index){
		company.getAppreciationLog().remove(index);
	}

	public CustomerCompany getCompany() {
		return company;
	}

	public void setCompany(CustomerCompany company) {
		this.company = company;
	}
	
}
