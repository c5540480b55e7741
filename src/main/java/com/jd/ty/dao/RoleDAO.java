package com.jd.ty.dao;

import com.jd.ty.pojo.Role;

public class RoleDAO extends BaseDAO {
	public RoleDAO(){
		super.setEntityType(Role.class);
	}
}
