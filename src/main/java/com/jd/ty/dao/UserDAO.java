/*
 * Binds BaseDAO to User, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.User;

public class UserDAO extends BaseDAO<User> {
	public UserDAO(){
		super.setEntityType(User.class);
	}
}
