/*
 * Role with a name, an admin flag and its Permission links; permissionIds carries the function ids
 * picked on a page, which the role service turns into permissions on add and update.
 */
package com.jd.ty.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色
 */
public class Role {

	/**
	 * 主键
	 */
	private Long roleId;

	/**
	 * 角色名称
	 */
	private String roleName;

	/**
	 * 是否管理员
	 */
	private boolean admin;

	/**
	 * 角色拥有的功能
	 */
	private List<Permission> permissions = new ArrayList<Permission>();

	/**
	 * 页面选中的功能主键
	 */
	private Long[] permissionIds;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public boolean isAdmin() {
		return admin;
	}

	/**
	 * Same value as isAdmin, exposed again under the get prefix.
	 */
	public boolean getAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public List<Permission> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<Permission> permissions) {
		this.permissions = permissions;
	}

	/**
	 * May be null, as for an admin role added without it; ServicesTest shows such a role ending up
	 * with no permissions.
	 */
	public Long[] getPermissionIds() {
		return permissionIds;
	}

	public void setPermissionIds(Long[] permissionIds) {
		this.permissionIds = permissionIds;
	}
}
