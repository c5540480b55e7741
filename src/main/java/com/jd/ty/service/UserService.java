/*
 * Handles user lookup, creation, editing, login and permission checks through one UserDAO set with
 * setUserDAO. add and update refuse a loginId that another user already has before writing. login
 * compares the stored password with equals and initializes the user's role, while hasPermission
 * treats a missing role as no access and an admin role as full access.
 */
package com.jd.ty.service;

import com.jd.ty.dao.UserDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Permission;
import com.jd.ty.pojo.User;
import com.jd.ty.service.exception.ErrorCode;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.CommonUtils;
import com.jd.ty.util.Pager;

import java.util.Date;
import java.util.List;

/**
 * 用户业务管理
 * 
 */
public class UserService {

	private UserDAO userDAO;

	public List<User> getList(String filter) {
		return this.userDAO.getByQuery(filter);
	}

	public List<User> getList(String filter, String sort) {
		return this.userDAO.getByQuery(filter, sort);
	}

	public List<User> getList(Pager pager, String filter, String sort) {
		return this.userDAO.getByQuery(pager, filter, sort);
	}

	public User get(long id) {
		return this.userDAO.getById(id);
	}
	
	public User load(long id) {
		User user = this.userDAO.loadById(id);
		// A user whose role is gone comes back as is; otherwise each permission of the role is
		// initialized.
		if (user.getRole() == null) {// 角色已删除
			return user;
		}
		List<Permission> per = user.getRole().getPermissions();
		for (Permission permission : per) {
			this.userDAO.initialize(permission);
		}
		return user;
	}

	/**
	 * 添加用户
	 * 
	 * @param user
	 * @throws ServiceException
	 */
	public void add(User user) throws ServiceException {
		// 查询用户登录名userName
		HqlCriterions hc = new HqlCriterions();
		hc.and("loginId", user.getLoginId(), "=");
		// Any existing user with this loginId blocks creation with DUPLICATION_ENTITY.
		if (this.userDAO.getCountByQuery(hc.getHqlString()) > 0) {
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_USER, new String[] { user.getLoginId() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY, errMsg);
		}

		// Only loginId, password and role are copied from the submitted user; creation and
		// last-modified times start equal.
		User newUser = new User();
		newUser.setLoginId(user.getLoginId());
		newUser.setLoginPwd(user.getLoginPwd());
		newUser.setRole(user.getRole());
		newUser.setCreatedDate(new Date());
		newUser.setLastModified(newUser.getCreatedDate());
		
		this.userDAO.saveOrUpdate(newUser);
	}

	/**
	 * 修改用户信息
	 * 
	 * @param user
	 */
	public void update(User user) throws ServiceException {

		// 查询登录名userName
		HqlCriterions hc = new HqlCriterions();
		hc.and("loginId", user.getLoginId(), "=");
		// Excluding the user's own id lets an edit keep the same loginId.
		hc.and("userId", user.getUserId(), "!=");
		if (this.userDAO.getCountByQuery(hc.getHqlString()) > 0) {
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY, new String[] { user.getLoginId() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY, errMsg);
		}

		// Changes go onto the stored user loaded by id: loginId is always overwritten and
		// lastModified is set to now.
		User newUser = this.userDAO.loadById(user.getUserId());
		newUser.setLoginId(user.getLoginId());
		// 表单没有提交的密码、角色保持不变
		if (user.getLoginPwd() != null)
			newUser.setLoginPwd(user.getLoginPwd());
		if (user.getRole() != null)
			newUser.setRole(user.getRole());
		newUser.setLastModified(new Date());
	}
	
	/**
	 * @ToDo:检查权限
	 * @param userId
	 * @param functionId
	 * @return
	 */
	public boolean hasPermission(long userId, long functionId){
		// Worked case: a non-admin role with permissions on functions 3 and 8 gives true for 8 and
		// false for 5.
		User user = this.userDAO.getById(userId);
		if (user.getRole() == null)
			return false;
		if (user.getRole().isAdmin())// 管理员拥有全部功能，没有权限记录
			return true;
		for(Permission permission : user.getRole().getPermissions()){
			if(functionId == permission.getFunction().getFunctionId()){
				return true;
			}
		}
		return false;
	}

	public User login(String loginName, String password) throws ServiceException {

		HqlCriterions hc = new HqlCriterions();
		hc.and("loginId", loginName, "=");
		
		// An unknown login id and a wrong password both raise ServiceException with the
		// INCORRECT_PASSWORD text.
		User user = this.userDAO.getOneByQuery(hc.getHqlString(), true);
		if (user != null) {
			if (!user.getLoginPwd().equals(password)) {// 密码不一样
				throw new ServiceException(ErrorCode.PWD_NOT_MATCH, ErrorMessage.INCORRECT_PASSWORD);
			}
		} else {
			throw new ServiceException(ErrorCode.USER_NOT_EXIST, ErrorMessage.INCORRECT_PASSWORD);
		}
		
		// The role is initialized before returning so callers can read it.
		this.userDAO.initialize(user.getRole());
		
		return user;

	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}
}
