/*
 * Menu function node linked both ways, up through parent and down through children, with a flag
 * for default display after login and a comma-separated namespace string; instances sort by
 * functionId.
 */
package com.jd.ty.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能（菜单）
 */
public class Function implements Comparable<Function> {

	/**
	 * 主键
	 */
	private Long functionId;

	/**
	 * 功能名称
	 */
	private String functionName;

	/**
	 * 上级功能
	 */
	private Function parent;

	/**
	 * 下级功能
	 */
	private List<Function> children = new ArrayList<Function>();

	/**
	 * 是否登录后默认显示
	 */
	private Boolean isDefault = false;

	/**
	 * 功能所在的命名空间，多个用逗号分隔
	 */
	private String nameSpace;

	/**
	 * Orders by functionId alone, so both ids must be non-null or this throws
	 * NullPointerException; two nodes with equal ids compare as 0.
	 */
	public int compareTo(Function o) {
		return functionId.compareTo(o.getFunctionId());
	}

	public Long getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Long functionId) {
		this.functionId = functionId;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public Function getParent() {
		return parent;
	}

	public void setParent(Function parent) {
		this.parent = parent;
	}

	public List<Function> getChildren() {
		return children;
	}

	/**
	 * Setting children does not set each child's parent; the two links are kept separately.
	 */
	public void setChildren(List<Function> children) {
		this.children = children;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getNameSpace() {
		return nameSpace;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}
}
