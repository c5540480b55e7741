/*
 * Generic Hibernate data access for one entity class: subclasses set the class in their
 * constructor, and every query builds HQL from that class name, so it must be set before any query
 * runs. Reads by id and all writes go through the injected HibernateTemplate, while the query
 * methods use the session factory's current session directly and need one bound to the thread. The
 * filter and sort overloads all funnel into the paged getByQuery, passing null where an argument
 * is absent.
 */
package com.jd.ty.dao;

import com.jd.ty.util.Pager;

import java.util.List;

import org.hibernate.NonUniqueResultException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateTemplate;

public class BaseDAO<T> implements IBaseDAO<T> {
	protected HibernateTemplate hbmTemplate;


	private Class entityType = null;

	public T getById(long id) {
		return (T) this.hbmTemplate.get(entityType, id);
	}

	public T loadById(long id) {
		return (T) this.hbmTemplate.load(entityType, id);
	}

	/**
	 * Returns null when no row matches, throws NonUniqueResultException when unique is set and
	 * several rows match, and otherwise returns the first row.
	 */
	public T getOneByQuery(String filter, boolean unique) {
		List<T> res = getByQuery(filter);
		if (res == null || res.isEmpty()) {
			return null;
		}
		if (unique && res.size() > 1) {
			throw new NonUniqueResultException(res.size());
		}
		return res.get(0);
	}

	public T getOneByQuery(String filter, String sort, boolean unique) {
		List<T> res = getByQuery(filter, sort);
		if (res == null || res.isEmpty()) {
			return null;
		}
		if (unique && res.size() > 1) {
			throw new NonUniqueResultException(res.size());
		}
		return res.get(0);
	}

	public List<T> getByQuery(String filter) {
		return getByQuery(filter, null);
	}

	public List<T> getByQuery(String filter, String sort) {
		return getByQuery(null, filter, sort);
	}

	public List<T> getByQuery(Pager pager, String filter, String sort) {
		String hql = " from " + entityType.getName() + "  this ";
		if (filter != null && filter.length() != 0) {
			hql = hql + " where " + filter;
		}
		Session session = this.hbmTemplate.getSessionFactory().getCurrentSession();

		if (pager != null) {
			// The count runs before the sort is appended, so the pager total covers every matching
			// row whatever the order.
			Query countQuery = session.createQuery("select count(*) " + hql);
			int c = ((Long) countQuery.uniqueResult()).intValue();

			pager.setRecords(c);
		}

		if (sort != null && sort.length() != 0) {
			hql = hql + " Order By " + sort;
		}

		Query query = session.createQuery(hql);
		if (pager != null) {
			// Resets a page past the end to the first one: with 25 records and 10 rows per page,
			// page 4 starts after row 30 and becomes page 1, while page 3 starts after row 20 and
			// stays.
			if (pager.getRecords() <= pager.getRow() * (pager.getPage() - 1)) {
				pager.setPage(1);
			}
			query.setFirstResult(pager.getFromRowIndex());
			query.setMaxResults(pager.getRow());
		}

		return query.list();
	}

	public long getCountByQuery(String filter) {
		String hql = " from " + entityType.getName() + " as  this ";
		if (filter != null && filter.length() != 0) {
			hql = hql + " where " + filter;
		}
		Session session = this.hbmTemplate.getSessionFactory().getCurrentSession();
		Query countQuery = session.createQuery("select count(*) " + hql);
		return ((Long) countQuery.uniqueResult()).longValue();
	}

	public void add(Object obj) {
		this.hbmTemplate.save(obj);
	}

	public void saveOrUpdate(Object obj) {
		this.hbmTemplate.saveOrUpdate(obj);
	}
	
	public void merge(Object obj){
		this.hbmTemplate.merge(obj);
	}

	public void delete(Object obj) {
		this.hbmTemplate.delete(obj);
	}

	public void flushSession() {
		this.hbmTemplate.flush();
	}

	public void initialize(Object obj) {
		this.hbmTemplate.initialize(obj);
	}

	public void setHbmTemplate(HibernateTemplate hbmTemplate) {
		this.hbmTemplate = hbmTemplate;
	}

	protected void setEntityType(Class entityType) {
		this.entityType = entityType;
	}

	@Override
	public void setDaoTemplate(Object template) {
		this.hbmTemplate = (HibernateTemplate) template;
	}

}
