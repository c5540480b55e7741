/*
 * Binds BaseDAO to Employee, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Employee;

public class EmployeeDAO extends BaseDAO<Employee> {
	public EmployeeDAO(){
		super.setEntityType(Employee.class);
	}
}
