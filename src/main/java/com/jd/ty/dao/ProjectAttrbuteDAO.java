/*
 * Binds BaseDAO to ProjectAttribute, so its queries target that entity.
 */
package com.jd.ty.dao;

import com.jd.ty.pojo.ProjectAttribute;

public class ProjectAttrbuteDAO extends BaseDAO<ProjectAttribute>{
	public ProjectAttrbuteDAO(){
		super.setEntityType(ProjectAttribute.class);
	}

	
}
