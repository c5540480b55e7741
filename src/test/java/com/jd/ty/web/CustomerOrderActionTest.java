/*
 * Drives the order module end to end through WebTestCase's run(), logged in as admin. It creates
 * companies with one contact, opens each company's order page, saves orders and logs, and reads
 * the company and order lists back as JSON. The helpers share the HTTP session the base class
 * keeps, so openNewCompany must come before addOrder and saveCompany for the company whose order
 * page it opened. The first test checks how the expired flag and the first-order date range filter
 * the company list. The second compares the order list held for the page with the one fetched
 * after saveCompany, along with the first and last order times.
 */
package com.jd.ty.web;

import com.jd.ty.util.CommonUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.struts2.json.JSONUtil;

public class CustomerOrderActionTest extends WebTestCase {
	/**
	 * Page that every saveOrder and saveLog request is expected to land on, read through shown()
	 * whether it was a forward or a redirect.
	 */
	private static final String BACK = "/order/backFromOrder.action";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Each test starts as admin, because UserActionTest expects the order namespace to be
		// refused to the sales role.
		login("admin", "admin");
	}

	/**
	 * Returns today minus the given days as text from CommonUtils.date2String. The tests below
	 * append T00:00:00 to it to match the dates in the JSON rows.
	 */
	private static String daysAgo(int days) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -days);
		return CommonUtils.date2String(cal.getTime());
	}

	/**
	 * JSONUtil.deserialize turns the body into maps and lists, so each row is a Map and numeric
	 * fields come back as Number subclasses.
	 */
	private List<?> rows(String uri, String... params) throws Exception {
		return (List<?>) ((Map<?, ?>) JSONUtil.deserialize(run(uri, params))).get("dataRows");
	}

	/**
	 * Walks a dot-separated path, taking element 0 whenever a step lands on a list. For example,
	 * projectAttrValues.attrValue reads the row's projectAttrValues list and then attrValue of its
	 * first element. A missing last key gives null, a null midway throws NullPointerException, and
	 * an empty list throws IndexOutOfBoundsException.
	 */
	private static Object field(List<?> rows, int row, String path) {
		Object value = rows.get(row);
		for (String name : path.split("\\.")) {
			value = ((Map<?, ?>) (value instanceof List ? ((List<?>) value).get(0) : value)).get(name);
		}
		return value;
	}

	/** 订单查询表单总是提交全部字段 */
	private List<?> companies(String name, String expired, String from, String to) throws Exception {
		// expired is sent as the text true or false, and empty from or to means no bound on the
		// first order time. Only page 1 of 20 rows is requested, so a match beyond the twentieth
		// is not counted.
		return rows("/order/getCompanyList.action", "filter.companyName", name, "filter.address", "", "filter.firstTimeGE", from,
				"filter.firstTimeLE", to, "filter.expired", expired, "page", "1", "rows", "20", "sidx", "custCompanyName", "sord", "asc");
	}

	/**
	 * A set lets two company lists be compared regardless of row order, with duplicate names
	 * counted once.
	 */
	private Set<Object> names(List<?> companies) {
		Set<Object> names = new HashSet<Object>();
		for (int i = 0; i < companies.size(); i++) {
			names.add(field(companies, i, "custCompanyName"));
		}
		return names;
	}

	/** 新企业（带一个联系人），打开它的订单页，返回联系人主键 */
	private String openNewCompany(String name) throws Exception {
		// The indexed parameter fills the first contact of the new company's contact list.
		run("/customer/customerCompanyUpdate.action", "customerCompany.custCompanyName", name, "customerCompany.address", "北京",
				"customerCompany.customers[0].customerName", "联系人");
		// A company with no orders has null order times, which the not-expired filter keeps, so it
		// is looked up with expired=false. Row 0 is taken, so the name must not be matched first
		// by another company.
		run("/order/getCompanyInfo.action", "id", field(companies(name, "false", "", ""), 0, "custCompanyId").toString());
		assertEquals("/WEB-INF/jsp/order/company.jsp", shown());
		// No id is sent: the page is for the company chosen by getCompanyInfo earlier in the same
		// session.
		run("/order/orderInfo.action");
		assertEquals("/WEB-INF/jsp/order/order.jsp", shown());
		// customers on the value stack holds the chosen company's contacts; the first is the one
		// created above.
		return findValueAfterExecute("customers[0].customerId").toString();
	}

	/**
	 * The attribute key goes inside the parameter name, so attr 1 with value Java sends
	 * projectAttrValues[1].attrValue=Java. Employee 1 is fixed for every order.
	 */
	private void addOrder(String customer, String type, String dealDate, String cost, String attr, String value) throws Exception {
		run("/order/saveOrder.action", "customerOrder.customer.customerId", customer, "customerOrder.employee.employeeId", "1",
				"customerOrder.projectType.dictionarySubID", type, "customerOrder.dealDate", dealDate, "customerOrder.proCost", cost,
				"projectAttrValues[" + attr + "].attrValue", value);
		assertEquals(BACK, shown());
	}

	public void testFilterByExpiryAndFirstOrderTime() throws Exception {
		openNewCompany("订单网页新");
		// Last order 400 days ago is before the 186-day cutoff FilterTest uses, so this company
		// counts as expired. The recent one below, at 10 days, does not.
		addOrder(openNewCompany("订单网页旧"), "701", daysAgo(400), "1", "1", "书");
		// Stores the order entered on the page for the company opened just before.
		run("/order/saveCompany.action");
		addOrder(openNewCompany("订单网页近"), "702", daysAgo(10), "1", "3", "课");
		run("/order/saveCompany.action");
		// Not expired should give the company with no orders plus the one ordered 10 days ago: two
		// names, excluding the 400-day one.
		assertEquals(2, names(companies("订单网页", "false", "", "")).size());
		assertFalse(names(companies("订单网页", "false", "", "")).contains("订单网页旧"));
		assertEquals(names(companies("订单网页旧", "true", "", "")), names(companies("订单网页", "true", "", "")));
		// A first-order range of 401 to 399 days ago contains the 400-day order, so one row.
		// Starting at 398 days ago excludes it, giving zero below.
		assertEquals(1, companies("订单网页", "true", daysAgo(401), daysAgo(399)).size());
		assertEquals(0, companies("订单网页", "true", daysAgo(398), "").size());
		// The companies were saved with address 北京, so an address filter of 上海 matches none.
		assertEquals(0, rows("/order/getCompanyList.action", "filter.companyName", "订单网页", "filter.address", "上海", "filter.expired", "false", "page", "1", "rows", "20").size());
		// Leaves out the date, sort and address fields that companies() always sends, and expects
		// the same two rows.
		assertEquals(2, rows("/order/getCompanyList.action", "filter.companyName", "订单网页", "filter.expired", "false", "page", "1", "rows", "20").size());
	}

	public void testOrdersAndLogsAreEnteredAndSaved() throws Exception {
		String customer = openNewCompany("流程订单企业");
		// The order page exposes its dictionaries: two book types and three project types are
		// expected.
		assertEquals(2, ((List<?>) findValueAfterExecute("bookTypes")).size());
		assertEquals(3, ((List<?>) findValueAfterExecute("projectTypes")).size());
		// Empty cost; the held list is expected to show it as 0.0.
		addOrder(customer, "701", daysAgo(300), "", "1", "Java");
		addOrder(customer, "703", daysAgo(200), "5", "5", "删掉");
		addOrder(customer, "702", daysAgo(250), "300", "3", "SQL");
		run("/order/saveLog.action", "log.appreYear", "2026", "log.appreComments", "年会");
		assertEquals(BACK, shown());
		// Deletes the second order entered (type 703), leaving the 701 and 702 orders.
		run("/order/deleteOrder.action", "id", "2");
		List<?> held = rows("/order/getOrderList.action");
		assertEquals(2, held.size());
		assertEquals(0.0, ((Number) field(held, 0, "proCost")).doubleValue(), 0);
		// saveCompany redirects to getCompanyInfo for the saved company, checked against the id
		// found by name.
		run("/order/saveCompany.action");
		String saved = shown();
		// Last order 250 days ago is past the cutoff, so the company is listed as expired.
		String id = field(companies("流程订单企业", "true", "", ""), 0, "custCompanyId").toString();
		assertEquals("/order/getCompanyInfo.action?id=" + id, saved);

		List<?> stored = rows("/order/fetchOrderList.action", "id", id);
		assertEquals(2, stored.size());
		assertEquals("联系人", field(stored, 0, "customer.customerName"));
		assertEquals("张三", field(stored, 0, "employee.employeeName"));
		// The first stored order is type 701; its type name and attribute value are checked.
		assertEquals("书籍", field(stored, 0, "projectType.dictionarySubName"));
		assertEquals("Java", field(stored, 0, "projectAttrValues.attrValue"));
		assertEquals("SQL", field(stored, 1, "projectAttrValues.attrValue"));
		List<?> company = companies("流程订单企业", "true", "", "");
		// First order time is the 300-day order and last is the 250-day one. The deleted 200-day
		// order does not count.
		assertEquals(daysAgo(300) + "T00:00:00", field(company, 0, "firstOrderTime"));
		assertEquals(daysAgo(250) + "T00:00:00", field(company, 0, "lastOrderTime"));

		// Reopening the company reloads its logs and its two stored orders into the session lists.
		run("/order/getCompanyInfo.action", "id", id);
		assertEquals("年会", field(rows("/order/getLogList.action"), 0, "appreComments"));
		assertEquals(2, rows("/order/getOrderList.action").size());
		run("/order/deleteOrder.action", "id", "1");
		// Deleting id 1 twice is expected to empty the two-order list, so after the first removal
		// the remaining order is again id 1.
		run("/order/deleteOrder.action", "id", "1");
		run("/order/saveCompany.action");
		assertEquals(0, rows("/order/fetchOrderList.action", "id", id).size());
		// With no orders left, both order times are null, so the company appears under
		// expired=false.
		company = companies("流程订单企业", "false", "", "");
		assertNull(field(company, 0, "firstOrderTime"));
		assertNull(field(company, 0, "lastOrderTime"));
	}
}
