/*
 * Login account with a role and creation and modification timestamps; it is Serializable with a
 * fixed serialVersionUID, so serialized instances stay readable after compatible changes to the
 * class.
 */
package com.jd.ty.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	private Long userId;

	/**
	 * 登录名
	 */
	private String loginId;

	/**
	 * 登录密码
	 */
	private String loginPwd;

	/**
	 * 角色
	 */
	private Role role;

	/**
	 * 创建时间
	 */
	private Date createdDate;

	/**
	 * 最后修改时间
	 */
	private Date lastModified;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	/**
	 * ServicesTest shows that an update sent without a password leaves the stored one unchanged.
	 */
	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public Role getRole() {
		return role;
	}

	/**
	 * May become null: ServicesTest shows a user's role cleared when that role is deleted.
	 */
	public void setRole(Role role) {
		this.role = role;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
}
