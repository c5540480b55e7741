/*
 * Struts login action. The framework injects the servlet response, session and cookie map, and
 * fills loginName, loginPassword and rememberMe from the form. login checks the credentials
 * through UserService. On success it puts the User into the session under the key
 * BaseAction.getUser reads, optionally adds a remember-me cookie, stores a default menu function
 * and sets goingToURL for the result. A ServiceException inside login becomes an action error and
 * the INPUT result.
 */
package com.jd.ty.web;

import com.jd.ty.pojo.Function;
import com.jd.ty.pojo.User;
import com.jd.ty.service.FunctionService;
import com.jd.ty.service.RoleService;
import com.jd.ty.service.UserService;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.web.constant.SessionKey;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.CookiesAware;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

public class LoginAction extends ActionSupport implements ServletResponseAware, ServletRequestAware, SessionAware, CookiesAware {
	private String loginName;
	private String loginPassword;
	private UserService userService;
	private RoleService roleService;
	private FunctionService functionService;
	private boolean rememberMe;
	private HttpServletResponse response;
	private HttpServletRequest request;
	private Map session;
	private Map cookies;
	private String goingToURL;

	public String getGoingToURL() {
		return goingToURL;
	}

	public void setGoingToURL(String goingToURL) {
		this.goingToURL = goingToURL;
	}

	public boolean isRememberMe() {
		return rememberMe;
	}

	public void setRememberMe(boolean rememberMe) {
		this.rememberMe = rememberMe;
	}

	public String login() {
		try {
			// A value of another type under the user key would break BaseAction.getUser's cast, so
			// login refuses with error 1003 before checking credentials.
			Object obj = session.get("wallet.session.user");
			if (obj != null && !(obj instanceof User)) {
				throw new ServiceException(1003, "请使用其他浏览器或关闭浏览器重新登陆！");
			}

			User user = userService.login(loginName, loginPassword);
			if (rememberMe) {
				// The cookie holds the user's login id and lives 60*60*24*14 = 1,209,600 seconds,
				// which is 14 days; without rememberMe no cookie is added.
				Cookie cookie = new Cookie("wallet.cookie.rememberme", user.getLoginId());
				cookie.setMaxAge(60 * 60 * 24 * 14);
				response.addCookie(cookie);
			}
			// This is the same session key BaseAction.getUser reads, so every BaseAction subclass
			// sees this user afterwards.
			session.put("wallet.session.user", user);
			// This local shadows the field. The GOING_TO entry only decides whether it is removed
			// from the session, because both branches set the field to "showMain".
			String goingToURL = (String) session.get("GOING_TO");
			this.setDefaultFunction(user);
			if (goingToURL != null && !"".equals(goingToURL)) {
				this.setGoingToURL("showMain");
				session.remove("GOING_TO");
			} else {
				setGoingToURL("showMain");
			}
			return SUCCESS;
		} catch (ServiceException e) {
			addActionError(e.getErrorMessage());
		}
		return INPUT;
	}

	private void setDefaultFunction(User user) {
		List<Function> functions = new ArrayList<Function>();
		// Admins get the list from functionService.getSubTree; other users get only their role's
		// functions.
		if (user.getRole().isAdmin()) {
			functions = functionService.getSubTree();
		} else {
			functions = roleService.loadFunctionsByeRoleId(user.getRole().getRoleId());
		}
		// The first function flagged as default wins and ends the search.
		for (Function function : functions) {
			if (function.getIsDefault()) {
				session.put(SessionKey.DEFAULT_FUNCTION, function);
				return;
			}
		}
		// 没有默认功能时取第一个（角色没有功能时不设默认功能）
		if (!functions.isEmpty())
			session.put(SessionKey.DEFAULT_FUNCTION, functions.get(0));
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setSession(Map session) {
		this.session = session;
	}

	public void setCookiesMap(Map cookies) {
		this.cookies = cookies;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	/**
	 * @return the roleService
	 */
	public RoleService getRoleService() {
		return roleService;
	}

	/**
	 * @param roleService
	 *            the roleService to set
	 */
	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	/**
	 * @param functionService
	 *            the functionService to set
	 */
	public void setFunctionService(FunctionService functionService) {
		this.functionService = functionService;
	}
	
}
