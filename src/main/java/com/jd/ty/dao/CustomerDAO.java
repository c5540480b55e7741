/*
 * Binds BaseDAO to Customer, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Customer;

public class CustomerDAO extends BaseDAO<Customer> {
	public CustomerDAO() {
		super.setEntityType(Customer.class);
	}
}
