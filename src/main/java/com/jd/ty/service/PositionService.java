/*
 * Serves position lookups by handing each call straight to positionDAO, which must be set through
 * setPositionDAO first. The list methods pass the caller's filter, sort and pager through
 * unchanged, and getListByDeparmentId builds its own filter from a department id.
 */
package com.jd.ty.service;

import com.jd.ty.dao.PositionDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Position;
import com.jd.ty.util.Pager;

import java.util.List;

/**
 * @ToDo:岗位service
 */
public class PositionService {

	/**
	 * Set through the setter; every query method uses it without a null check.
	 */
	private PositionDAO positionDAO;

	public List<Position> getList(String filter) {
		return this.positionDAO.getByQuery(filter);
	}

	public List<Position> getList(String filter, String sort) {
		return this.positionDAO.getByQuery(filter, sort);
	}

	public List<Position> getList(Pager pager, String filter, String sort) {
		return this.positionDAO.getByQuery(pager, filter, sort);
	}

	public Position get(long id) {
		return this.positionDAO.getById(id);
	}
	
	public Position load(long id) {
		return this.positionDAO.loadById(id);
	}

	/**
	 * @ToDo:根据部门ID查询岗位列表
	 * @param deptId
	 * @return
	 */
	public List<Position> getListByDeparmentId(Long deptId) {
		HqlCriterions hc = new HqlCriterions();
		// Keeps only positions whose department has this dictionarySubID; this condition is the
		// whole filter, and no sort is given.
		hc.and("department.dictionarySubID", deptId, "=");
		return this.positionDAO.getByQuery(hc.getHqlString());
	}

	public PositionDAO getPositionDAO() {
		return positionDAO;
	}

	public void setPositionDAO(PositionDAO positionDAO) {
		this.positionDAO = positionDAO;
	}

}
