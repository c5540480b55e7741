/*
 * Posts form parameters to the customer company actions as the logged-in sales user and checks
 * their JSON replies, the rendered page and the stored values. save() builds the update form, and
 * list() and json() read list results. query() prepares text the way the container decodes a query
 * string.
 */
package com.jd.ty.web;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.struts2.json.JSONUtil;

public class CustomerCompanyActionTest extends WebTestCase {
	private static final String LIST = "/customer/customerCompanyList.action";
	/**
	 * Reply to a successful update or delete.
	 */
	private static final String OK = "{\"msg\":[],\"isMsg\":true}";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		login("sales", "sales");
	}

	/** 查询串经容器按 ISO-8859-1 解码 */
	private static String query(String text) {
		// Inverse of CharacterEncodingUtil.iso2utf8; ASCII text is unchanged either way, so
		// filters such as "beijing co" do without it.
		return new String(text.getBytes(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1"));
	}

	/** 联系人写作 "主键:姓名"，新联系人主键为空 */
	private String save(Long id, String name, String address, String phone, String... contacts) throws Exception {
		// Parameters alternate between name and value.
		List<String> p = new ArrayList<String>(Arrays.asList("customerCompany.custCompanyName", name, "customerCompany.address", address,
				"customerCompany.phoneNumber", phone));
		if (id != null) {
			p.addAll(Arrays.asList("customerCompany.custCompanyId", id.toString()));
		}
		for (int i = 0; i < contacts.length; i++) {
			// ":张一".split gives an empty first item, so no customerId is sent and the contact is
			// new; a contact with no name would leave no second item and throw.
			String[] c = contacts[i].split(":");
			String row = "customerCompany.customers[" + i + "].";
			if (c[0].length() > 0) {
				p.addAll(Arrays.asList(row + "customerId", c[0]));
			}
			p.addAll(Arrays.asList(row + "customerName", c[1], row + "sex", "女", row + "position", "院办"));
		}
		return run("/customer/customerCompanyUpdate.action", p.toArray(new String[0]));
	}

	private Map<?, ?> json(String uri, String... params) throws Exception {
		return (Map<?, ?>) JSONUtil.deserialize(run(uri, params));
	}

	/** 第一页，每页 20 条 */
	private Map<?, ?> list(String... filter) throws Exception {
		List<String> p = new ArrayList<String>(Arrays.asList(filter));
		p.addAll(Arrays.asList("page", "1", "rows", "20"));
		return json(LIST, p.toArray(new String[0]));
	}

	private static List<?> rows(Map<?, ?> pager) {
		return (List<?>) pager.get("dataRows");
	}

	private static Object field(Map<?, ?> pager, int row, String name) {
		return ((Map<?, ?>) rows(pager).get(row)).get(name);
	}

	private static long count(Map<?, ?> pager) {
		return ((Number) pager.get("records")).longValue();
	}

	public void testListIsFilteredPagedAndSorted() throws Exception {
		assertEquals(OK, save(null, "网页测试北京公司", "北京市东城区", "010-5555"));
		assertEquals(OK, save(null, "网页测试Beijing Co", "上海市", "021-7777"));
		// In descending name order 北 (U+5317) sorts after B (0x42), so with one row per page the
		// 北京 company is on page 1 and Beijing Co on page 2, making 2 pages for 2 records.
		Map<?, ?> first = json(LIST, "filter.companyName", query("网页测试"), "page", "1", "rows", "1", "sidx", "custCompanyName", "sord", "desc");
		assertEquals(2, count(first));
		assertEquals(2L, ((Number) first.get("total")).longValue());
		assertEquals(1, rows(first).size());
		assertEquals("网页测试北京公司", field(first, 0, "custCompanyName"));
		Map<?, ?> second = json(LIST, "filter.companyName", query("网页测试"), "page", "2", "rows", "1", "sidx", "custCompanyName", "sord", "desc");
		assertEquals("网页测试Beijing Co", field(second, 0, "custCompanyName"));
		// Lower-case input still matches Beijing Co, so the name filter ignores case.
		assertEquals("网页测试Beijing Co", field(list("filter.companyName", "beijing co"), 0, "custCompanyName"));
		// The empty phone filter adds no condition, so name and address alone narrow the result to
		// one company.
		assertEquals(1, count(list("filter.companyName", query("网页测试"), "filter.address", query("东城"), "filter.phoneNumber", "")));
		// A fragment of the number is enough to match.
		assertEquals("021-7777", field(list("filter.phoneNumber", "7777"), 0, "phoneNumber"));
	}

	private long companyId(String name) throws Exception {
		// Takes the first match, so the name must pick out a single company.
		return ((Number) field(list("filter.companyName", query(name)), 0, "custCompanyId")).longValue();
	}

	public void testCompanyWithContactsIsAddedEditedAndDeleted() throws Exception {
		assertEquals(OK, save(null, "网页联系人公司", "北京", "1", ":张一", ":李二"));
		// The same name again fails with an error message and isError in place of isMsg.
		assertEquals("{\"msg\":[\"企业客户记录记录: 网页联系人公司 已经存在\"],\"isError\":true}", save(null, "网页联系人公司", "北京", "2"));
		String id = String.valueOf(companyId("网页联系人公司"));
		Map<?, ?> contacts = json("/customer/customerList.action", "id", id);
		assertEquals(2, count(contacts));
		String kept = field(contacts, 0, "customerId").toString();
		String dropped = field(contacts, 1, "customerId").toString();
		Map<?, ?> detail = json("/customer/customerDetail.action", "id", kept);
		assertEquals("张一", detail.get("customerName"));
		// Fields that were never sent come back as the text null in detail.
		assertEquals("职位:院办<br>性别:女<br>电话:null<br>邮箱地址:null<br>", detail.get("detail"));

		run("/customer/customerCompanyInfo.action", "id", id);
		assertEquals("/WEB-INF/jsp/customer/company.jsp", shown());
		assertEquals(2, ((List<?>) findValueAfterExecute("customers")).size());
		assertEquals(3, ((List<?>) findValueAfterExecute("titles")).size());
		// Keeps the first contact by id under a new name, adds 王三 and drops 李二, whose detail then
		// returns null.
		assertEquals(OK, save(Long.valueOf(id), "网页联系人公司", "北京", "1", kept + ":张一改", ":王三"));
		contacts = json("/customer/customerList.action", "id", id);
		assertEquals(Arrays.asList("张一改", "王三"), Arrays.asList(field(contacts, 0, "customerName"), field(contacts, 1, "customerName")));
		assertEquals("null", run("/customer/customerDetail.action", "id", dropped));
		// Posted without a company id, so a new company is created, with markup in its contact's
		// phone.
		run("/customer/customerCompanyUpdate.action", "customerCompany.custCompanyName", "网页标记公司", "customerCompany.customers[0].customerName", "赵四",
				"customerCompany.customers[0].phoneNumber", "<b>1</b>");
		String marked = field(json("/customer/customerList.action", "id", String.valueOf(companyId("网页标记公司"))), 0, "customerId").toString();
		// The markup comes back escaped as &lt; and &gt;.
		assertEquals("职位:null<br>性别:null<br>电话:&lt;b&gt;1&lt;/b&gt;<br>邮箱地址:null<br>", json("/customer/customerDetail.action", "id", marked).get("detail"));

		assertEquals(OK, run("/customer/delete.action", "id", id));
		assertEquals(0, count(list("filter.companyName", query("网页联系人公司"))));
	}
}
