/*
 * Binds BaseDAO to Permission, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Permission;

public class PermissionDAO extends BaseDAO<Permission> {
	public PermissionDAO (){
		super.setEntityType(Permission.class);
	}
}
