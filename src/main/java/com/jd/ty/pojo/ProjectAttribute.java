/*
 * Named attribute belonging to one project type, a Dictionary entry; ServicesTest reads two per
 * type for sub-ids 701 to 703, and orders store values against them.
 */
package com.jd.ty.pojo;

/**
 * 商机属性
 */
public class ProjectAttribute {

	/**
	 * 主键
	 */
	private Long attrId;

	/**
	 * 项目类型
	 */
	private Dictionary projectType;

	/**
	 * 属性名称
	 */
	private String attrName;

	public Long getAttrId() {
		return attrId;
	}

	public void setAttrId(Long attrId) {
		this.attrId = attrId;
	}

	public Dictionary getProjectType() {
		return projectType;
	}

	public void setProjectType(Dictionary projectType) {
		this.projectType = projectType;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
}
