/*
 * Looks up project attributes by project type id or by their own id, through a ProjectAttrbuteDAO
 * that must be injected with the setter first.
 */
package com.jd.ty.service;

import com.jd.ty.dao.ProjectAttrbuteDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.ProjectAttribute;

import java.util.List;

public class ProjectService {
	private ProjectAttrbuteDAO projectAttrbuteDAO;
	
	public List<ProjectAttribute> getProjectAttriList(long type) {
		HqlCriterions hc = new HqlCriterions();
		// Only attributes whose projectType carries this dictionarySubID are returned, unsorted.
		hc.and("projectType.dictionarySubID",type,"=");
		return this.projectAttrbuteDAO.getByQuery( hc.getHqlString());
	}

	public void setProjectAttrbuteDAO(ProjectAttrbuteDAO projectAttrbuteDAO) {
		this.projectAttrbuteDAO = projectAttrbuteDAO;
	}

	public ProjectAttribute get(long id) {
		return this.projectAttrbuteDAO.getById(id);
	}
}
