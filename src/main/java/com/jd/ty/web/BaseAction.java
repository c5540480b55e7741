package com.jd.ty.web;

import com.googlecode.jsonplugin.annotations.JSON;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.User;
import com.jd.ty.util.Pager;
import com.opensymphony.xwork2.ActionSupport;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.interceptor.SessionAware;

/**
 * The Class BaseAction.
 */
public class BaseAction extends ActionSupport implements SessionAware {
	protected Logger log = Logger.getLogger(BaseAction.class);
	/** The page. */
	protected int page;
	
	/** The rows. */
	private int rows;
	
	/** The sidx. */
	private String sidx;
	
	/** The sord. */
	private String sord;
	
	/** The pager. */
	protected Pager pager;
	/**
	 * session域。
	 */
	protected Map session;
	/**
	 * 登陆页面返回url
	 */
	private String returnUrl;
	/**
	 * Sets the sidx.
	 * 
	 * @param sidx
	 *            the new sidx
	 */
	public void setSidx(String sidx) {
		this.sidx = sidx;
	}

	/**
	 * Sets the sord.
	 * 
	 * @param sord
	 *            the new sord
	 */
	public void setSord(String sord) {
		this.sord = sord;
	}
	
	/**
	 * Gets the sort str.
	 * 
	 * @return the sort str
	 */
	public String getSortStr(){
		// The sort string is built only when sidx is non-empty. A null sord is passed as an empty
		// string, so sidx "name" with no sord still sorts by name.
		HqlCriterions hql = new HqlCriterions();
		if (sidx != null && sidx.length() > 0)
			hql.sort(sidx, sord == null ? "" : sord);
		return hql.getSortString();
	}
	/**
	 * Gets the page.
	 * 
	 * @return the page
	 */
	public int getPage() {
		return page;
	}

	/**
	 * Sets the page.
	 * 
	 * @param page
	 *            the new page
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Gets the rows.
	 * 
	 * @return the rows
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * Sets the rows.
	 * 
	 * @param rows
	 *            the new rows
	 */
	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * Gets the sidx.
	 * 
	 * @return the sidx
	 */
	public String getSidx() {
		return sidx;
	}

	/**
	 * Gets the sord.
	 * 
	 * @return the sord
	 */
	public String getSord() {
		return sord;
	}
	/**
	 * 获得分页信息。
	 */
	@JSON(serialize = false) 
	public Pager getPagerObject() {
		// Builds a new Pager from rows and page on every call and replaces the pager field.
		// Callers must keep the instance this returns.
		pager = new Pager(rows, page);
		return pager;
	}
	@JSON(serialize = false) 
	public User getUser(){
		// Reads the same session key that LoginAction.login stores. Returns null when nobody is
		// logged in, and setSession must have run first.
		return (User) session.get("wallet.session.user");
	}
	/**
	 * session域
	 */
	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}
	/**
	 * 返回错误页面信息
	 * @return
	 */
	public Map getErrorMessage(){
		// Puts the current action messages under "msg" with an isError flag, then clears the
		// messages.
		Map ep = new HashMap();
		ep.put("isError", true);
		ep.put("msg", this.getActionMessages());
		clearMessages();
		return ep;
	}
	/**
	 * 提示信息
	 * @return
	 */
	public Map getMessage(){
		// Same shape as getErrorMessage, but flagged isMsg.
		Map ep = new HashMap();
		ep.put("isMsg", true);
		ep.put("msg", this.getActionMessages());
		clearMessages();
		return ep;
	}
	/**
	 * 为了保留消息用的，，繁杂
	 * @param anErrorMessage
	 */
	public void addActionError(String anErrorMessage) {  
		// Errors are stored as action messages so that getErrorMessage and getMessage pick them up
		// under "msg". Errors added this way never reach getActionErrors.
		addActionMessage(anErrorMessage);
	}  
}
