/*
 * Binds BaseDAO to Dictionary, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.Dictionary;

public class DictionaryDAO extends BaseDAO<Dictionary> {
	public DictionaryDAO() {
		super.setEntityType(Dictionary.class);
	}
}
