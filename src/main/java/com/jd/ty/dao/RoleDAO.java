/*
 * Binds BaseDAO to Role, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Role;

public class RoleDAO extends BaseDAO<Role> {
	public RoleDAO(){
		super.setEntityType(Role.class);
	}
}
