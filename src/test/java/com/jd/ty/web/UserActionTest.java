/*
 * Exercises login, menu, namespace permission and user-management actions through WebTestCase,
 * which keeps one HTTP session per test. Each login therefore replaces the session user for the
 * requests that follow. The seeded accounts admin and sales are expected to differ: admin reaches
 * every namespace checked, while sales reaches only /customer. Results are read from the page
 * given by shown(), from the value stack and from the attributes login stores in the session.
 */
package com.jd.ty.web;

import com.jd.ty.RequestScope;
import com.jd.ty.pojo.Function;
import com.jd.ty.pojo.Role;
import com.jd.ty.pojo.User;
import com.jd.ty.service.RoleService;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.web.constant.SessionKey;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.Cookie;

import org.hibernate.SessionFactory;
import org.springframework.mock.web.MockHttpSession;

public class UserActionTest extends WebTestCase {

	public void testWrongPasswordOrUnknownLoginStayOnTheLoginPage() throws Exception {
		// A wrong password and an unknown login name are expected to give the same
		// INCORRECT_PASSWORD error and the same page.
		for (String[] wrong : new String[][] { { "admin", "wrong" }, { "nobody", "admin" } }) {
			run("/login.action", "loginName", wrong[0], "loginPassword", wrong[1]);
			assertEquals("/login.jsp", shown());
			assertTrue(((List<?>) findValueAfterExecute("actionErrors")).contains(ErrorMessage.INCORRECT_PASSWORD));
			// Nothing may be stored under the session user key after a failed attempt.
			assertNull(request.getSession().getAttribute("wallet.session.user"));
		}
	}

	public void testLoginKeepsUserAndDefaultFunctionAndRemembers() throws Exception {
		// rememberMe=true is expected to set a cookie holding the login name, besides the redirect
		// and session attributes.
		run("/login.action", "loginName", "admin", "loginPassword", "admin", "rememberMe", "true");
		assertEquals("/showMain.action", response.getRedirectedUrl());
		assertEquals("admin", ((User) request.getSession().getAttribute("wallet.session.user")).getLoginId());
		// For admin the default function stored in the session is the /customer one.
		assertEquals("/customer", ((Function) request.getSession().getAttribute((String) SessionKey.DEFAULT_FUNCTION)).getNameSpace());
		Cookie cookie = response.getCookie("wallet.cookie.rememberme");
		assertEquals("admin", cookie.getValue());
		run("/showMain.action");
		assertEquals("/WEB-INF/jsp/main.jsp", shown());
	}

	@SuppressWarnings("unchecked")
	private List<Function> menu() throws Exception {
		run("/userMenu.action");
		assertEquals("/WEB-INF/jsp/menu.jsp", shown());
		return (List<Function>) findValueAfterExecute("functions");
	}

	public void testMenuShowsWhatTheRolePermits() throws Exception {
		login("admin", "admin");
		List<Function> all = menu();
		// Admin sees two children under the first entry and one under the second. Sales sees only
		// /customer under the first and none under the second.
		assertEquals(2, all.get(0).getChildren().size());
		assertEquals(1, all.get(1).getChildren().size());
		login("sales", "sales");
		List<Function> permitted = menu();
		assertEquals(1, permitted.get(0).getChildren().size());
		assertEquals("/customer", permitted.get(0).getChildren().get(0).getNameSpace());
		assertEquals(0, permitted.get(1).getChildren().size());
	}

	/**
	 * A refused namespace forwards to error.jsp with the message 没有权限 on the value stack.
	 */
	private void assertRefused(String uri) throws Exception {
		run(uri);
		assertEquals("/WEB-INF/jsp/error.jsp", shown());
		assertEquals("没有权限", findValueAfterExecute("exception.message"));
	}

	public void testNamespacesNeedAPermittingRole() throws Exception {
		// No login has happened yet in this test, so every namespace is refused.
		for (String uri : new String[] { "/customer/execute.action", "/order/execute.action", "/user/execute.action" }) {
			assertRefused(uri);
		}
		login("sales", "sales");
		run("/customer/execute.action");
		assertEquals("/WEB-INF/jsp/customer/index.jsp", shown());
		assertRefused("/user/execute.action");
		assertRefused("/order/execute.action");
		login("admin", "admin");
		run("/user/execute.action");
		assertEquals("/WEB-INF/jsp/user/user.jsp", shown());
		run("/order/execute.action");
		assertEquals("/WEB-INF/jsp/order/index.jsp", shown());
	}

	public void testAddUserRefusesATakenLogin() throws Exception {
		login("admin", "admin");
		// The first add with only a loginId succeeds with an empty message list. The second, with
		// the same loginId, returns isError with a message naming the login.
		assertEquals("{\"msg\":[],\"isMsg\":true}", run("/user/updateUser.action", "user.loginId", "webuser"));
		assertEquals("{\"msg\":[\"用户 \\\"webuser\\\" 已经存在\"],\"isError\":true}", run("/user/updateUser.action", "user.loginId", "webuser"));
	}

	public void testUserAddedWithARoleWithoutFunctionsLogsIn() throws Exception {
		// The role is added straight through RoleService inside a RequestScope, so it gets the
		// Hibernate session each run() request also gets. Its permission array is empty.
		RequestScope scope = new RequestScope((SessionFactory) applicationContext.getBean("sessionFactory"));
		scope.open();
		Role role = new Role();
		try {
			role.setRoleName("无功能角色");
			role.setPermissionIds(new Long[0]);
			((RoleService) applicationContext.getBean("roleService")).add(role);
		} finally {
			scope.close();
		}
		login("admin", "admin");
		assertEquals("{\"msg\":[],\"isMsg\":true}", run("/user/updateUser.action", "user.loginId", "nofunction", "user.loginPwd", "pwd",
				"user.role.roleId", role.getRoleId().toString()));
		// A fresh session drops the admin login, so the new user's login is checked on its own.
		request.setSession(new MockHttpSession());
		login("nofunction", "pwd");
		// A role without functions leaves no default function in the session.
		assertNull(request.getSession().getAttribute((String) SessionKey.DEFAULT_FUNCTION));
	}

	public void testChangedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		login("sales", "sales");
		try {
			// changepwd changes the logged-in user's password and answers with 密码已修改.
			assertEquals("{\"msg\":[\"密码已修改\"],\"isMsg\":true}", run("/changepwd.action", "user.loginPwd", "secret"));
			run("/login.action", "loginName", "sales", "loginPassword", "sales");
			assertEquals("/login.jsp", shown());
			login("sales", "secret");
		} finally {
			// Restores the sales password even if an assertion failed, so later logins as sales
			// with the original password keep working.
			run("/changepwd.action", "user.loginPwd", "sales");
		}
	}

	@SuppressWarnings("unchecked")
	public void testUserFormAndPermissionPage() throws Exception {
		login("admin", "admin");
		run("/user/userInfo.action");
		// The OGNL projection roles.{roleName} lists the role names in the order the action
		// provides them.
		assertEquals(Arrays.asList("管理员", "客户专员"), findValueAfterExecute("roles.{roleName}"));
		run("/user/userInfo.action", "id", "2");
		assertEquals("/WEB-INF/jsp/user/user.jsp", shown());
		assertEquals("sales", findValueAfterExecute("user.loginId"));
		run("/user/permissionInfo.action", "id", "2");
		assertEquals("/WEB-INF/jsp/user/permission.jsp", shown());
		assertEquals("客户专员", findValueAfterExecute("user.role.roleName"));
		// The sales role's first permission points at function 11.
		assertEquals(Long.valueOf(11), findValueAfterExecute("user.role.permissions[0].function.functionId"));
		assertEquals(2, ((List<Function>) findValueAfterExecute("functions")).size());
	}
}
