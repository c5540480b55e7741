/*
 * Stores one order's value for one project attribute, as text, keyed by attrValueId. It links both
 * to the ProjectAttribute it answers and to the CustomerOrder that lists it among its project
 * attribute values.
 */
package com.jd.ty.pojo;

/**
 * 商机属性值
 */

public class ProjectAttrValue{

   private Long attrValueId;
   
   /**
    * 属性
    */
   private ProjectAttribute projectAttribute;
   
   /**
    * 属性值
    */
   private String attrValue;
   
   
   /**
    * 对应的订单
    */
   private CustomerOrder customerOrder;

public Long getAttrValueId() {
	return attrValueId;
}

public void setAttrValueId(Long attrValueId) {
	this.attrValueId = attrValueId;
}

public ProjectAttribute getProjectAttribute() {
	return projectAttribute;
}

public void setProjectAttribute(ProjectAttribute projectAttribute) {
	this.projectAttribute = projectAttribute;
}

public String getAttrValue() {
	
	return attrValue;
}

public CustomerOrder getCustomerOrder() {
	return customerOrder;
}

/**
 * Sets only this side; the order's list of attribute values is not updated here.
 */
public void setCustomerOrder(CustomerOrder customerOrder) {
	this.customerOrder = customerOrder;
	
}
public void setAttrValue(String attrValue) {
	this.attrValue = attrValue;
}

   
}
