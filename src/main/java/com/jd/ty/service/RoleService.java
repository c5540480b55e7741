/*
 * Manages roles and the Permission records that tie a role to functions. add and update reject a
 * role name that another role already uses, then rebuild the role's permissions from its submitted
 * ids through updatePermission2Role before saving. delete first detaches the role from each user
 * that holds it, then removes the role. The read methods load roles through roleDAO and pass their
 * permissions to initialize so callers can walk them. All four DAOs must be injected through the
 * setters before use.
 */
package com.jd.ty.service;

import com.jd.ty.dao.FunctionDAO;
import com.jd.ty.dao.PermissionDAO;
import com.jd.ty.dao.RoleDAO;
import com.jd.ty.dao.UserDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Function;
import com.jd.ty.pojo.Permission;
import com.jd.ty.pojo.Role;
import com.jd.ty.pojo.User;
import com.jd.ty.service.exception.ErrorCode;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.CommonUtils;
import com.jd.ty.util.Pager;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色业务管理
 */
public class RoleService {

	private RoleDAO roleDAO;

	private PermissionDAO permissionDAO;

	private FunctionDAO functionDAO;

	private UserDAO userDAO;

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	/**
	 * 获取角色(不带分页)
	 * 
	 * @param allExpression
	 * @return
	 */
	public List<Role> getList(String allExpression) {
		return this.roleDAO.getByQuery(allExpression);
	}

	/**
	 * 获取角色(不带分页)
	 * 
	 * @param allExpression
	 * @param sort
	 * @return
	 */
	public List<Role> getList(String allExpression, String sort) {
		return this.roleDAO.getByQuery(allExpression, sort);
	}

	/**
	 * 获取角色(带分页)
	 * 
	 * @param pager
	 * @param allExpression
	 * @param sort
	 * @return
	 */
	public List<Role> getList(Pager pager, String allExpression, String sort) {
		// Each permission and its function go to initialize before the page is returned; load
		// below does this only for the permissions.
		List<Role> roles = this.roleDAO.getByQuery(pager, allExpression, sort);
		for (Role role : roles) {
			List<Permission> pers = role.getPermissions();
			for (Permission permission : pers) {
				this.roleDAO.initialize(permission);
				this.roleDAO.initialize(permission.getFunction());
			}
		}
		return roles;
	}

	/**
	 * 获取指定角色
	 * 
	 * @param roleId
	 * @return
	 */
	public Role get(long roleId) {
		return this.roleDAO.getById(roleId);
	}
	
	/**
	 * @ToDo:加载角色
	 * 
	 * @param roleId
	 * @return
	 */
	public Role load(long roleId) {
		Role role = this.roleDAO.loadById(roleId);
		List<Permission> per = role.getPermissions();
		for (Permission permission : per) {
			this.roleDAO.initialize(permission);
		}
		return role;
	}

	/**
	 * 增加角色
	 * 
	 * @param role
	 * @throws ServiceException
	 */
	public void add(Role role) throws ServiceException {
		HqlCriterions hc = new HqlCriterions();
		hc.and("roleName", role.getRoleName(), "=");

		// Any role already carrying this name blocks the add: adding "Editor" when one exists
		// gives a count of 1 and a DUPLICATION_ENTITY error.
		if (this.roleDAO.getCountByQuery(hc.getHqlString()) > 0) {
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_ROLE, new String[] { role.getRoleName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY, errMsg);
		}
		
		// Passing null skips the delete step, since a new role has no stored permissions yet.
		updatePermission2Role(role, null);
		this.roleDAO.saveOrUpdate(role);
	}

	/**
	 * 修改角色
	 * 
	 * @param role
	 * @throws ServiceException
	 */
	public void update(Role role) throws ServiceException {
		HqlCriterions hc = new HqlCriterions();
		hc.and("roleName", role.getRoleName(), "=");
		// Excluding the role's own id lets it keep its name: renaming role 5 to "Editor" fails
		// only if a different role, say 7, already has that name.
		hc.and("roleId", role.getRoleId(), "!=");
		if (this.roleDAO.getCountByQuery(hc.getHqlString()) > 0) {
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_ROLE, new String[] { role.getRoleName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY, errMsg);
		}
		// The stored role is loaded so its current permissions can be deleted and its fields
		// overwritten from the submitted role.
		Role newRole = this.roleDAO.loadById(role.getRoleId());
		for (Permission permission : newRole.getPermissions()) {
			this.roleDAO.initialize(permission);
		}
		updatePermission2Role(role, newRole.getPermissions());

		// By now updatePermission2Role has linked the freshly built permissions to the submitted
		// role, so its list is the one carried over.
		newRole.setPermissions(role.getPermissions());
		newRole.setAdmin(role.getAdmin());
		newRole.setRoleId(role.getRoleId());
		newRole.setRoleName(role.getRoleName());
		this.roleDAO.saveOrUpdate(newRole);
	}

	/**
	 * Deletes every permission in oldPermissions, then, unless the role is admin, creates one
	 * Permission per function whose id appears in role.getPermissionIds and links each to the
	 * role, so an admin role ends up with no permission records.
	 */
	private void updatePermission2Role(Role role, List<Permission> oldPermissions) {

		// 删除角色-功能关联
		if (oldPermissions != null) {
			// The loop runs over an array copy, back to front, so changes unlinkRole may make to
			// the list don't disturb the iteration.
			Permission[] tmpPermissions = new Permission[oldPermissions.size()];
			oldPermissions.toArray(tmpPermissions);
			for (int i = tmpPermissions.length - 1; i >= 0; i--) {
				tmpPermissions[i].unlinkRole();
				this.permissionDAO.delete(tmpPermissions[i]);
			}
		}
		// 新增角色-功能关联
		if (!role.isAdmin()) {
			Long[] ids = role.getPermissionIds();
			List<Permission> permissions = new ArrayList<Permission>();
			HqlCriterions hc = new HqlCriterions();
			// A null ids array adds no conditions; ids {3, 8} produce an OR of functionId = 3 and
			// functionId = 8.
			for (int i = 0; ids != null && i < ids.length; i++) {
				hc.or("functionId", ids[i], "=");
			}
			// 没有选中的功能时不查询：空条件会取出全部功能
			List<Function> functions = hc.getHqlString() == null ? new ArrayList<Function>() : this.functionDAO.getByQuery(hc.getHqlString());
			for (Function fun : functions) {
				fun.getFunctionId();
				Permission per = new Permission();
				per.setFunction(fun);
				permissions.add(per);
			}
			for(Permission per : permissions){
				per.linkToRole(role);
			}
		}
	}

	/**
	 * 删除角色
	 * 
	 * @param roleId
	 */
	public void delete(Long roleId) {

		// 首先要判断需要删除的角色是否已经关联到了用户。如果已运用在用户上，则解除用户关联关系，再删除角色。

		// 去除用户角色关联
		HqlCriterions hc = new HqlCriterions();
		// Users are cut loose first so none still points at the role when it is deleted.
		hc.and("role.roleId", roleId, "=");
		List<User> users = this.userDAO.getByQuery(hc.getHqlString());
		for (User user : users) {
			user.setRole(null);
			this.userDAO.saveOrUpdate(user);
		}

		// 删除角色
		Role role = load(roleId);
		if (role != null) {
			this.roleDAO.delete(role);
		}
	}

	/**
	 * Returns the functions granted through the role's permissions, in permission order; an admin
	 * role saved by add or update has no permission records and yields an empty list.
	 */
	public List<Function> loadFunctionsByeRoleId(long roleId) {
		Role role = this.roleDAO.loadById(roleId);
		List<Function> functions = new ArrayList<Function>();
		for (Permission permission : role.getPermissions()) {
			this.roleDAO.initialize(permission);
			this.roleDAO.initialize(permission.getFunction());
			functions.add(permission.getFunction());
		}
		return functions;
	}

	public PermissionDAO getPermissionDAO() {
		return permissionDAO;
	}

	public void setPermissionDAO(PermissionDAO permissionDAO) {
		this.permissionDAO = permissionDAO;
	}

	public RoleDAO getRoleDAO() {
		return roleDAO;
	}

	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

	public FunctionDAO getFunctionDAO() {
		return functionDAO;
	}

	public void setFunctionDAO(FunctionDAO functionDAO) {
		this.functionDAO = functionDAO;
	}
}
