/*
 * Filter for customer orders that combines "like" matches on name and address with a range on
 * firstOrderTime and a cutoff on lastOrderTime. setExpired sets the cutoff to 186 days before now
 * and chooses "<=" or ">=". toHqlString then returns either the superclass HQL alone or, when not
 * expired, ORs it with an extra HqlCriterions clause. Unlike the other filters, these setters
 * store values without encoding conversion.
 */
package com.jd.ty.web.filter;

import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.util.Filter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomerOrderFilter extends Filter {

	

	private Filter.Item companyName = new Filter.Item("custCompanyName", null,"like");
	
	/**
	 * Matched with "like"; starts as the empty string that the form sends when no address is given.
	 */
	private Filter.Item address = new Filter.Item("address", "","like");
	/**
	 * 用来设置公司第一次下单时间
	 */
	private Filter.Item firstTimeGE = new Filter.Item("firstOrderTime", null, ">=");
	/**
	 * Upper bound on firstOrderTime, paired with the lower bound in firstTimeGE.
	 */
	private Filter.Item firstTimeLE = new Filter.Item("firstOrderTime", null, "<=");
	/**
	 * Only setExpired sets its value and operator, so until then it holds null with "<=".
	 */
	private Filter.Item expired = new Filter.Item("lastOrderTime", null,"<=");
	/**
	 * Starts false, so toHqlString takes the OR branch until setExpired(true) is called.
	 */
	private boolean isExpired;

	
	public Date getFirstTimeGE() {
		return (Date)firstTimeGE.getValue();
	}

	public void setFirstTimeGE(Date firstTimeGE) {
		this.firstTimeGE.setValue(firstTimeGE);
		
	}
	
	public Date getFirstTimeLE() {
		return (Date)firstTimeLE.getValue();
	}

	public void setFirstTimeLE(Date firstTimeLE) {
		this.firstTimeLE.setValue(firstTimeLE);
		
	}
	
	public String getCompanyName() {
		return (String)companyName.getValue();
	}

	public void setCompanyName(String value) {
		companyName.setValue(value);
	}
	public String getAddress() {
		return (String)address.getValue();
	}

	public void setAddress(String value) {
		address.setValue(value);
	}
	
	public Boolean getExpired() {
		return isExpired;
	}
	public void setExpired(Boolean expired) {
		// Unboxes the argument, so a null Boolean throws NullPointerException here, before the
		// cutoff is changed.
		this.isExpired = expired;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		
		// 30*6+6 = 186 days back from the current moment, keeping the current time of day.
		cal.add(Calendar.DAY_OF_YEAR, -(30*6+6));
		this.expired.setValue(cal.getTime());
		// true compares lastOrderTime at or before the cutoff; false compares it at or after the
		// cutoff.
		if (expired) {
			this.expired.setExp("<=");
		}else{
			this.expired.setExp(">=");
		}
		
	}
	/**
	 * Prints the date 365 days before today as yyyy/MM/dd; it reads no filter state.
	 */
	public static void main(String [] args)
	{
		SimpleDateFormat format= new SimpleDateFormat("yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DAY_OF_YEAR, -365);
		cal.getTime();
		System.out.println("365 days after(or before) is "+format.format(cal.getTime()));
	}
	
	
	@Override
	public String toHqlString(){
		// Each side of the OR is wrapped in parentheses so it does not bind with the operators
		// inside either part.
		if (!this.isExpired) {
			HqlCriterions hc = new HqlCriterions();
			// Adds firstOrderTime and lastOrderTime with null and "=", then name and address using
			// each item's own name, value and operator.
			hc.and("firstOrderTime", null, "=");
			hc.and("lastOrderTime", null, "=");
			hc.and(companyName.getName(), companyName.getValue(), companyName.getExp());
			hc.and(address.getName(),address.getValue(),address.getExp());
			return "("+hc.getHqlString()+") OR ("+super.toHqlString()+")";
		}else{
			return super.toHqlString();
		}
	}
}
