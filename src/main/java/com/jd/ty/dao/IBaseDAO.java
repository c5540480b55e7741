package com.jd.ty.dao;

import com.jd.ty.util.Pager;

import java.util.List;

public abstract interface IBaseDAO<T> {

	public abstract Object getById(long paramLong);

	public abstract Object loadById(long paramLong);

	public abstract Object getOneByQuery(String paramString, boolean paramBoolean);

	public abstract List<T> getByQuery(String paramString);

	public abstract List<T> getByQuery(String paramString1, String paramString2);

	public abstract List<T> getByQuery(Pager paramPager, String paramString1, String paramString2);

	public abstract long getCountByQuery(String paramString);

	public abstract void add(Object paramObject);

	public abstract void saveOrUpdate(Object paramObject);

	public abstract void delete(Object paramObject);

	public abstract void flushSession();

	public abstract void initialize(Object paramObject);

	public abstract void setDaoTemplate(Object daoTemplate);

}
