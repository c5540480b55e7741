/*
 * Binds BaseDAO to CustomerCompany, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.CustomerCompany;

public class CustomerCompanyDAO extends BaseDAO<CustomerCompany> {

	public CustomerCompanyDAO() {
		super.setEntityType(CustomerCompany.class);
	}
}
