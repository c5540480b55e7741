/*
 * Implements the IBaseDAO contract without storage: every lookup returns null or zero, and add,
 * delete, saveOrUpdate, flushSession, initialize, setDaoTemplate and setCache do nothing.
 */
package com.jd.ty.dao;

import com.jd.ty.util.Pager;

import java.util.List;

public class CacheStore implements IBaseDAO<Object> {
	private Cache cache;
	private Class entry;

	@Override
	public void add(Object entity) {

	}

	@Override
	public void delete(Object obj) {

	}

	@Override
	public void flushSession() {

	}

	@Override
	public Object getById(long id) {
		return null;
	}

	@Override
	public List getByQuery(String filter) {
		return null;
	}

	@Override
	public List getByQuery(String filter, String sort) {
		return null;
	}

	@Override
	public List getByQuery(Pager pager, String filter, String sort) {
		return null;
	}

	/**
	 * Callers get 0 from the count and null rather than an empty list from the list methods, so
	 * they must check for null before iterating.
	 */
	@Override
	public long getCountByQuery(String filter) {
		return 0;
	}

	@Override
	public Object getOneByQuery(String filter, boolean unique) {
		return null;
	}

	@Override
	public void initialize(Object obj) {

	}

	@Override
	public Object loadById(long id) {
		return null;
	}

	@Override
	public void saveOrUpdate(Object obj) {

	}

	@Override
	public void setDaoTemplate(Object template) {

	}

	public void setCache(Cache cache) {

	}

}
