/*
 * Declares the data access contract shared by BaseDAO and CacheStore: id lookups, filter queries
 * with optional sort and paging, counts, writes, and a template setter taking Object so each
 * implementation decides what template type it accepts.
 */
package com.jd.ty.dao;

import com.jd.ty.util.Pager;

import java.util.List;

public interface IBaseDAO<T> {

	public Object getById(long id);

	public Object loadById(long id);

	public Object getOneByQuery(String filter, boolean unique);

	public List<T> getByQuery(String filter);

	public List<T> getByQuery(String filter, String sort);

	public List<T> getByQuery(Pager pager, String filter, String sort);

	public long getCountByQuery(String filter);

	public void add(Object obj);

	public void saveOrUpdate(Object obj);

	public void delete(Object obj);

	public void flushSession();

	public void initialize(Object obj);

	public void setDaoTemplate(Object daoTemplate);

}
