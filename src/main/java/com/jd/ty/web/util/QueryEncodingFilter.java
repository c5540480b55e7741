/*
 * Servlet filter that tags each request with Jetty's query-encoding attribute before passing it
 * down the chain; init and destroy do nothing.
 */
package com.jd.ty.web.util;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 让 Jetty 按 ISO-8859-1 解码查询串，和代码所针对的容器一样；
 * 查询条件再用 CharacterEncodingUtil.iso2utf8 还原为 UTF-8。
 */
public class QueryEncodingFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Set before chain.doFilter, so it is in place before any later code reads parameters.
		request.setAttribute("org.eclipse.jetty.server.Request.queryEncoding", "ISO-8859-1");
		chain.doFilter(request, response);
	}

	public void destroy() {
	}
}
