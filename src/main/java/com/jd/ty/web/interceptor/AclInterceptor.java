/*
 * Struts 2 interceptor that runs the action only when the session's "wallet.session.user" has an
 * admin role, or has a permission whose function namespaces include the request's namespace. Every
 * other case throws an Exception.
 */
package com.jd.ty.web.interceptor;

import com.jd.ty.pojo.Permission;
import com.jd.ty.pojo.User;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

public class AclInterceptor extends AbstractInterceptor{

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
	    ActionContext actionContext = invocation.getInvocationContext();
	    Map session = actionContext.getSession();
	    if(session != null && session.get("wallet.session.user") != null){
	    	User user = (User)session.get("wallet.session.user"); 
	    	// Admins skip the permission scan.
	    	if (user.getRole().isAdmin()) 
	    		return invocation.invoke();
	    	
	    	for (Permission p : user.getRole().getPermissions()) {
				String nameSpaces = p.getFunction().getNameSpace();
				if (nameSpaces != null) {
					// Namespaces are split on commas and compared exactly without trimming, so "a,
					// b" does not match "b".
					for (String nameSpace : nameSpaces.split(",")) {
						if (nameSpace.equals(invocation.getProxy().getNamespace())) {
							return invocation.invoke();
						}
					}
				}
				
			}
	    }

		// Reached when there is no session, no user or no matching namespace.
		throw new Exception("没有权限");
	}

}
