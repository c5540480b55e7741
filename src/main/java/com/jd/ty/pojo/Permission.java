/*
 * Join object between a Role and a Function; linkToRole and unlinkRole keep this permission's role
 * field and the role's permission list in step.
 */
package com.jd.ty.pojo;

/**
 * 角色-功能关联
 */
public class Permission implements Comparable<Permission> {

	/**
	 * 主键
	 */
	private Long permissionId;

	/**
	 * 角色
	 */
	private Role role;

	/**
	 * 功能
	 */
	private Function function;

	/**
	 * Sets both sides with no duplicate check, so linking twice puts this object in the list
	 * twice.
	 */
	public void linkToRole(Role role) {
		setRole(role);
		role.getPermissions().add(this);
	}

	/**
	 * Needs a linked role, or the first line throws NullPointerException; removal uses equals,
	 * which is identity here.
	 */
	public void unlinkRole() {
		role.getPermissions().remove(this);
		setRole(null);
	}

	public int compareTo(Permission o) {
		return function.compareTo(o.getFunction());
	}

	public Long getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Long permissionId) {
		this.permissionId = permissionId;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public Function getFunction() {
		return function;
	}

	public void setFunction(Function function) {
		this.function = function;
	}
}
