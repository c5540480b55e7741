/*
 * Runs the service beans against the seeded rows, with one RequestScope per test, opened before it
 * and closed after it. request.next() between steps discards the session, so each following read
 * comes from the database rather than from objects cached in memory. call() wraps checked
 * ServiceExceptions and assertRefused unpacks them to compare error codes. A few counts are
 * checked with >= so that rows added elsewhere do not break them.
 */
package com.jd.ty.service;

import static org.junit.Assert.*;

import com.jd.ty.RequestScope;
import com.jd.ty.dao.OrderDAO;
import com.jd.ty.dao.PositionDAO;
import com.jd.ty.dao.UserDAO;
import com.jd.ty.pojo.*;
import com.jd.ty.service.exception.ErrorCode;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.BeanLocator;
import com.jd.ty.util.CommonUtils;
import com.jd.ty.util.Pager;
import com.jd.ty.web.constant.DictionaryID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** 经 BeanLocator 取得的服务，在内存数据库的初始数据上 */
public class ServicesTest {
	/**
	 * JUnit builds a new instance for each test, so these lookups run once per test; the
	 * sessionFactory bean is also the key RequestScope binds under.
	 */
	private final RequestScope request = new RequestScope((SessionFactory) bean("sessionFactory"));
	private final UserService userService = bean("userService");
	private final RoleService roleService = bean("roleService");
	private final EmployeeService employeeService = bean("employeeService");
	private final CustomerCompanyService companyService = bean("customerCompanyService");
	private final ProjectService projectService = bean("projectService");

	@SuppressWarnings("unchecked")
	private static <T> T bean(String name) {
		return (T) BeanLocator.getBean(name);
	}

	@Before
	public void open() {
		request.open();
	}

	@After
	public void close() {
		request.close();
	}

	/**
	 * fail() throws AssertionError, an Error, so the catch below does not swallow it. The cause
	 * must be a ServiceException: any other cause fails with ClassCastException, and a missing one
	 * with NullPointerException.
	 */
	private static void assertRefused(int code, Runnable call) {
		try {
			call.run();
			fail("not refused");
		} catch (RuntimeException e) {
			assertEquals(code, ((ServiceException) e.getCause()).getErrorCode());
		}
	}

	/**
	 * Like Runnable but allowed to throw ServiceException, so a lambda can call a service method
	 * directly.
	 */
	private interface Call {
		void run() throws ServiceException;
	}

	/**
	 * Keeps the ServiceException as the cause, which is what assertRefused reads.
	 */
	private static Runnable call(final Call call) {
		return () -> {
			try {
				call.run();
			} catch (ServiceException e) {
				throw new RuntimeException(e);
			}
		};
	}

	/**
	 * Detached Dictionary holding only the sub-id, enough to point an entity field at an existing
	 * dictionary row.
	 */
	private static Dictionary dict(long id) {
		Dictionary d = new Dictionary();
		d.setDictionarySubID(id);
		return d;
	}

	@Test
	public void dictionary() {
		DictionaryService service = bean("dictionaryService");
		assertEquals(4, service.getList(DictionaryID.EEPARTMENT_ID).size());
		// Passing true adds one entry ahead of the two real sexes, so index 0 is not a sex.
		List<Dictionary> sexes = service.getList(DictionaryID.SEX_ID, true);
		assertEquals(Arrays.asList("", "男", "女"), Arrays.asList(sexes.get(0).getDictionarySubName(), sexes.get(1).getDictionarySubName(), sexes.get(2).getDictionarySubName()));
		assertEquals("硕士", service.load(DictionaryID.DEGREE.MASTER).getDictionarySubName());
		// Look-ups by code and by name are scoped to a parent id: DOCTOR under DEGREE_ID gives
		// 302, and 内训 under ORDER_PROJECT_TYPE_ID gives 703.
		assertEquals(Long.valueOf(302), service.loadByCode(DictionaryID.DEGREE_ID, "DOCTOR").getDictionarySubID());
		assertEquals(Long.valueOf(703), service.loadByName(DictionaryID.ORDER_PROJECT_TYPE_ID, "内训").getDictionarySubID());
	}

	@Test
	public void projectAttributesAndFunctions() {
		// Sub-ids 701 to 703 are order project types (703 is the one found by name above), each
		// with two attributes.
		for (long type = 701; type <= 703; type++) {
			List<ProjectAttribute> attrs = projectService.getProjectAttriList(type);
			assertEquals(2, attrs.size());
			assertEquals(type, attrs.get(1).getProjectType().getDictionarySubID().longValue());
		}
		assertEquals("书名", projectService.get(1).getAttrName());

		FunctionService functions = bean("functionService");
		assertEquals(5, functions.getList().size());
		List<Function> tree = functions.getTree();
		assertEquals(2, tree.size());
		assertEquals("订单管理", tree.get(0).getChildren().get(1).getFunctionName());
		// Two of the five functions are roots, which leaves the three counted here.
		assertEquals(3, functions.getSubTree().size());
		assertEquals("/order", functions.load(12).getNameSpace());
	}

	@Test
	public void positionsArePagedAndFoundByDepartment() {
		PositionService service = bean("positionService");
		Position second = new Position();
		second.setPositionName("出纳员");
		second.setDepartment(dict(DictionaryID.EEPARTMENT.CLERK_OFFICE));
		((PositionDAO) bean("positionDAO")).add(second);
		Pager pager = new Pager(1, 2);
		List<Position> page = service.getList(pager, null, "positionId");
		assertEquals(2, pager.getRecords());
		assertEquals(Arrays.asList(second.getPositionId()), Arrays.asList(page.get(0).getPositionId()));
		assertEquals("销售代表", service.get(1).getPositionName());
		assertEquals("出纳员", service.load(second.getPositionId()).getPositionName());
		// Department look-up goes by the Dictionary sub-id: the seeded position is the only one in
		// SALES_1, and the new one is in CLERK_OFFICE.
		assertEquals(1, service.getListByDeparmentId(DictionaryID.EEPARTMENT.SALES_1).size());
		assertEquals("出纳员", service.getListByDeparmentId(DictionaryID.EEPARTMENT.CLERK_OFFICE).get(0).getPositionName());
	}

	@Test
	public void usersLogInAndAreUnique() throws Exception {
		User admin = userService.login("admin", "admin");
		assertTrue(admin.getRole().isAdmin());
		// A wrong password and an unknown login give the same INCORRECT_PASSWORD message, so the
		// reply does not reveal which one was wrong.
		for (final String[] wrong : new String[][] { { "admin", "wrong" }, { "nobody", "admin" } }) {
			try {
				userService.login(wrong[0], wrong[1]);
				fail();
			} catch (ServiceException e) {
				assertEquals(ErrorMessage.INCORRECT_PASSWORD, e.getErrorMessage());
			}
		}
		final User user = new User();
		user.setLoginId("newcomer");
		user.setLoginPwd("pwd");
		user.setRole(userService.get(2).getRole());
		userService.add(user);
		assertEquals("客户专员", userService.login("newcomer", "pwd").getRole().getRoleName());
		// 1001 is the refusal code for a login id that is already taken, and it also applies when
		// renaming onto one below.
		assertRefused(1001, call(() -> userService.add(user)));
		User stored = userService.getList("this.loginId='newcomer'").get(0);
		// rename carries only the id and login id, yet login with the old password still works
		// after the update, so update keeps fields it is not given.
		final User rename = new User();
		rename.setUserId(stored.getUserId());
		rename.setLoginId("admin");
		assertRefused(1001, call(() -> userService.update(rename)));
		rename.setLoginId("renamed");
		userService.update(rename);
		// Drops the session so that lastModified is read back from the database.
		request.next();
		assertNotNull(userService.get(stored.getUserId()).getLastModified());
		assertEquals("renamed", userService.login("renamed", "pwd").getLoginId());
		assertEquals(1, userService.load(2).getRole().getPermissions().size());
		// User 2's role holds the single seeded Permission row, for function 11; user 1 reaches 12
		// with no such row, through its admin role.
		assertTrue(userService.hasPermission(2, 11));
		assertFalse(userService.hasPermission(2, 12));
		assertTrue(userService.hasPermission(1, 12));
	}

	@Test
	public void rolesKeepTheirPermissions() throws Exception {
		final Role plain = new Role();
		plain.setRoleName("测试角色");
		// Functions 11 and 12 become two Permission rows, while both an empty array and a null one
		// (the admin role) end up with none.
		plain.setPermissionIds(new Long[] { 11L, 12L });
		roleService.add(plain);
		Role none = new Role();
		none.setRoleName("测试无功能");
		none.setPermissionIds(new Long[0]);
		roleService.add(none);
		Role admin = new Role();
		admin.setRoleName("测试管理员");
		admin.setAdmin(true);
		roleService.add(admin);
		// The role name is already taken, so adding plain again is refused with
		// DUPLICATION_ENTITY.
		assertRefused(ErrorCode.DUPLICATION_ENTITY, call(() -> roleService.add(plain)));
		User member = new User();
		member.setLoginId("member");
		member.setRole(plain);
		((UserDAO) bean("userDAO")).add(member);
		request.next();

		assertEquals(2, roleService.loadFunctionsByeRoleId(plain.getRoleId()).size());
		assertEquals(0, roleService.load(admin.getRoleId()).getPermissions().size());
		assertEquals(0, roleService.loadFunctionsByeRoleId(none.getRoleId()).size());
		Role edit = new Role();
		edit.setRoleId(plain.getRoleId());
		edit.setRoleName("测试角色2");
		edit.setPermissionIds(new Long[] { 21L });
		// Update replaces the permission set, so {11, 12} becomes just {21}, and the name changes
		// too.
		roleService.update(edit);
		request.next();

		List<Function> functions = roleService.loadFunctionsByeRoleId(plain.getRoleId());
		assertEquals(Long.valueOf(21), functions.get(0).getFunctionId());
		assertEquals(1, functions.size());
		assertEquals("测试角色2", roleService.get(plain.getRoleId()).getRoleName());
		Pager pager = new Pager(1, 1);
		// One row per page, sorted by roleId desc, gives the newest role: the admin role added
		// last.
		assertEquals("测试管理员", roleService.getList(pager, null, "roleId desc").get(0).getRoleName());
		assertTrue(pager.getRecords() >= 4);

		// Deleting a role leaves its users in place with a null role and no permissions, and get
		// and load agree on this.
		roleService.delete(plain.getRoleId());
		request.next();
		assertNull(roleService.get(plain.getRoleId()));
		assertNull(userService.get(member.getUserId()).getRole());
		assertNull(userService.load(member.getUserId()).getRole());
		assertFalse(userService.hasPermission(member.getUserId(), 11));
	}

	/**
	 * Every employee gets a fresh User on role 2, a master's degree, the SALES_1 department and
	 * position 1; only the name and login id vary.
	 */
	private static Employee employee(String name, String login) {
		Employee e = new Employee();
		e.setEmployeeName(name);
		User user = new User();
		user.setLoginId(login);
		user.setLoginPwd("pwd");
		user.setRole(new Role());
		user.getRole().setRoleId(2L);
		e.setUserInfo(user);
		e.setDegree(dict(DictionaryID.DEGREE.MASTER));
		e.setDepartment(dict(DictionaryID.EEPARTMENT.SALES_1));
		e.setSocialStatus(dict(DictionaryID.SOCIAL_STATUS.NONE));
		e.setPosition(new Position());
		e.getPosition().setPositionId(1L);
		return e;
	}

	@Test
	public void employeesCarryTheirAccount() throws Exception {
		Employee added = employee("李四", "lisi");
		employeeService.add(added);
		// Both are refused with 1001: LiSi differs from lisi only in case, and the second reuses
		// the employee name 李四.
		assertRefused(1001, call(() -> employeeService.add(employee("李四二", "LiSi"))));
		assertRefused(1001, call(() -> employeeService.add(employee("李四", "lisi2"))));
		request.next();

		Employee stored = employeeService.load(added.getEmployeeId());
		assertEquals("lisi", stored.getUserInfo().getLoginId());
		assertEquals("客户专员", stored.getUserInfo().getRole().getRoleName());
		// getDetail is built from the department and position names, each followed by <br>.
		assertEquals("部门:销售1部<br>职位:销售代表<br>", stored.getDetail());
		assertEquals("硕士", stored.getDegree().getDictionarySubName());
		assertEquals("lisi", userService.login("lisi", "pwd").getLoginId());
		Employee edit = employee("李四改", "lisi3");
		edit.setEmployeeId(added.getEmployeeId());
		// The edit carries the stored user id, so the account is changed in place, and the new
		// login id lisi3 then logs in.
		edit.getUserInfo().setUserId(stored.getUserInfo().getUserId());
		employeeService.update(edit);
		request.next();

		assertEquals("李四改", employeeService.get(added.getEmployeeId()).getEmployeeName());
		assertEquals("lisi3", userService.login("lisi3", "pwd").getLoginId());
		assertTrue(employeeService.getList(null).size() >= 2);
		employeeService.delete(added.getEmployeeId());
		request.next();
		assertNull(employeeService.get(added.getEmployeeId()));
	}

	/**
	 * Company with the fixed address and one male contact per name; no contact has an id, so all
	 * are new.
	 */
	private static CustomerCompany company(String name, String... contacts) {
		CustomerCompany cc = new CustomerCompany();
		cc.setCustCompanyName(name);
		cc.setAddress("北京市海淀区");
		for (String contact : contacts) {
			Customer c = new Customer();
			c.setCustomerName(contact);
			c.setSex("男");
			cc.getCustomers().add(c);
		}
		return cc;
	}

	private static List<String> names(List<Customer> customers) {
		List<String> names = new ArrayList<String>();
		for (Customer c : customers) {
			names.add(c.getCustomerName());
		}
		return names;
	}

	@Test
	public void companiesKeepTheirContacts() throws Exception {
		companyService.add(company("测试企业甲", "张经理", "王助理"));
		companyService.add(company("测试企业乙"));
		// Company names must be unique, so the same name is refused with 1001 even without
		// contacts.
		assertRefused(1001, call(() -> companyService.add(company("测试企业甲"))));
		request.next();

		Pager pager = new Pager(1, 1);
		// The condition is raw HQL on this. properties. With one row per page, records still
		// counts both matches, and ascending order puts 乙 (U+4E59) before 甲 (U+7532).
		List<CustomerCompany> found = companyService.getList(pager, "(upper(this.custCompanyName) like '%测试企业%')", " custCompanyName asc");
		assertEquals(2, pager.getRecords());
		assertEquals("测试企业乙", found.get(0).getCustCompanyName());
		Long id = companyService.getList("this.custCompanyName='测试企业甲'").get(0).getCustCompanyId();
		List<Customer> contacts = companyService.getCustomersByCompanyId(id);
		assertEquals(Arrays.asList("张经理", "王助理"), names(contacts));
		// The edit below keeps contact 0 by id under a new name and adds 赵新 without an id. It
		// leaves out this contact, which the update then deletes.
		Long dropped = contacts.get(1).getCustomerId();
		CustomerCompany edit = company("测试企业甲", "张总", "赵新");
		edit.setCustCompanyId(id);
		edit.getCustomers().get(0).setCustomerId(contacts.get(0).getCustomerId());
		companyService.update(edit);
		request.next();

		// Compared as sets, which leaves the contact order after the update unchecked.
		assertEquals(new HashSet<String>(Arrays.asList("张总", "赵新")), new HashSet<String>(names(companyService.getCustomersByCompanyId(id))));
		assertNull(companyService.getCustomer(dropped));
		assertEquals("北京市海淀区", companyService.load(id).getAddress());
		companyService.delete(id);
		request.next();
		assertNull(companyService.get(id));
		// Deleting the company also removes its contacts.
		assertEquals(0, companyService.getCustomersByCompanyId(id).size());
	}

	/**
	 * Order by employee 1 for a book project, with one value for attribute 1; dealDate is parsed
	 * as yyyy-MM-dd.
	 */
	private CustomerOrder order(Customer customer, String dealDate, String value) {
		CustomerOrder o = new CustomerOrder();
		o.setCustomer(customer);
		o.setEmployee(employeeService.get(1));
		o.setProjectType(dict(DictionaryID.ORDER_PROJECT_TYPE.BOOK));
		o.setDealDate(CommonUtils.parse(dealDate, "yyyy-MM-dd"));
		ProjectAttrValue v = new ProjectAttrValue();
		v.setProjectAttribute(projectService.get(1));
		v.setAttrValue(value);
		o.getProjectAttrValues().add(v);
		return o;
	}

	@Test
	public void ordersAndLogsAreReplaced() throws Exception {
		companyService.add(company("订单企业", "刘经理"));
		request.next();
		long id = companyService.getList("this.custCompanyName='订单企业'").get(0).getCustCompanyId();
		Customer contact = companyService.getCustomersByCompanyId(id).get(0);
		companyService.addOrders(id, new ArrayList<CustomerOrder>(Arrays.asList(order(contact, "2026-01-01", "旧书"))));
		request.next();
		assertEquals(1, companyService.getOrdersByCompanyId(id).size());

		CustomerCompany company = companyService.getFullCompanyInfo(id);
		// Ends the session, so the changes below are made to a detached company.
		request.next();
		company.getCustomerOrders().clear();
		company.getCustomerOrders().add(order(contact, "2026-05-02", "Java"));
		// The later-dated Java order is added first, yet the first and last order times must still
		// come out as the earliest and latest deal dates.
		company.getCustomerOrders().add(order(contact, "2026-03-01", "SQL"));
		CustomerAppreciationLog log = new CustomerAppreciationLog();
		log.setAppreYear("2026");
		log.setAppreComments("年会");
		company.getAppreciationLog().add(log);
		companyService.updateOrder(company);
		request.next();

		CustomerCompany stored = companyService.getFullCompanyInfo(id);
		assertEquals("2026-03-01", CommonUtils.date2String(stored.getFirstOrderTime()));
		assertEquals("2026-05-02", CommonUtils.date2String(stored.getLastOrderTime()));
		// Index 0 holds the SQL order, not the Java one that was added first.
		assertEquals("SQL", stored.getCustomerOrders().get(0).getProjectAttrValues().get(0).getAttrValue());
		assertEquals("刘经理", stored.getCustomerOrders().get(1).getCustomer().getCustomerName());
		assertEquals("书籍", stored.getCustomerOrders().get(1).getProjectType().getDictionarySubName());
		assertEquals("年会", stored.getAppreciationLog().get(0).getAppreComments());
		// Two rows remain, so updateOrder replaced the earlier order rather than adding to it.
		assertEquals(2, ((OrderDAO) bean("orderDAO")).getOrdersByCustomerId((int) id));
		request.next();

		stored.getCustomerOrders().clear();
		stored.getCustomerOrders().add(order(contact, "2026-05-02", "Java"));
		stored.getCustomerOrders().add(order(contact, "2026-03-01", "SQL"));
		// An order without a date leaves lastOrderTime at the latest real deal date.
		stored.getCustomerOrders().add(order(contact, null, "无日期"));
		companyService.updateOrder(stored);
		request.next();
		assertEquals("2026-05-02", CommonUtils.date2String(companyService.get(id).getLastOrderTime()));

		stored.getCustomerOrders().clear();
		// With no orders left, both order times go back to null.
		companyService.updateOrder(stored);
		request.next();
		CustomerCompany cleared = companyService.get(id);
		assertNull(cleared.getFirstOrderTime());
		assertNull(cleared.getLastOrderTime());
		assertEquals(0, companyService.getOrdersByCompanyId(id).size());
	}
}
