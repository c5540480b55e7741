/*
 * Base class for the action tests. It loads the listed Spring contexts, registers a session scope
 * before Struts starts, and sends each request through run(), on which login() and shown() build.
 * The request object is reused across calls, so run() clears the previous parameters, value stack
 * and ActionContext and gives every call a new response. shown() reads that response.
 */
package com.jd.ty.web;

import com.jd.ty.RequestScope;
import com.opensymphony.xwork2.ActionContext;

import javax.servlet.ServletException;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsSpringTestCase;
import org.hibernate.SessionFactory;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.request.SessionScope;

/**
 * 经 struts.xml 和三个 Spring 配置执行 action；每次请求像 OpenSessionInViewFilter 一样绑定一个 Hibernate 会话，
 * 同一测试中的请求共用一个 HTTP 会话
 */
public abstract class WebTestCase extends StrutsSpringTestCase {

	@Override
	protected String[] getContextLocations() {
		// Bean definitions come only from these three classpath files.
		return new String[] { "classpath:Hbm-Context.xml", "classpath:DAO-Context.xml", "classpath:Service-Context.xml" };
	}

	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		// Registers Spring's SessionScope under the name session. It finds the session through
		// RequestContextHolder, which run() binds for each request.
		super.setupBeforeInitDispatcher();
		((AbstractApplicationContext) applicationContext).getBeanFactory().registerScope("session", new SessionScope());
	}

	/** 发一个请求，返回响应正文（JSON）；页面、跳转见 response */
	protected String run(String uri, String... params) throws Exception {
		request.removeAllParameters();
		// Without clearing the value stack and ActionContext, the new action would reuse the
		// previous request's stack.
		request.removeAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
		ActionContext.setContext(null);
		// params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		response = new MockHttpServletResponse();
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		RequestScope scope = new RequestScope((SessionFactory) applicationContext.getBean("sessionFactory"));
		scope.open();
		try {
			return executeAction(uri);
		} catch (ServletException e) {
			// A ServletException after a redirect was recorded is treated as a finished request
			// with an empty body; otherwise it propagates.
			if (response.getRedirectedUrl() == null) {
				throw e;
			}
			return "";
		} finally {
			// Closes the Hibernate session first, then unbinds the request, each even when the
			// action threw.
			scope.close();
			RequestContextHolder.resetRequestAttributes();
		}
	}

	protected void login(String loginName, String password) throws Exception {
		run("/login.action", "loginName", loginName, "loginPassword", password);
		// A login that does not redirect to /showMain.action fails the calling test.
		assertEquals("/showMain.action", response.getRedirectedUrl());
	}

	/** 页面或跳转：显示的 JSP 或跳转的地址 */
	protected String shown() {
		// A forward takes precedence; if there was neither, null is returned.
		return response.getForwardedUrl() != null ? response.getForwardedUrl() : response.getRedirectedUrl();
	}
}
