/*
 * Binds BaseDAO to Function, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Function;

public class FunctionDAO extends BaseDAO<Function> {
	public FunctionDAO(){
		super.setEntityType(Function.class);
	}	
}
