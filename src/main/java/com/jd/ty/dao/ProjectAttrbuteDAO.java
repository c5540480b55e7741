package com.jd.ty.dao;

import com.jd.ty.pojo.ProjectAttribute;

public class ProjectAttrbuteDAO extends BaseDAO{
	public ProjectAttrbuteDAO(){
		super.setEntityType(ProjectAttribute.class);
	}

	
}
