/*
 * Checks the HQL where-clauses that the filter classes build, without a container or database. The
 * tests cover fields left empty or null being skipped, upper-casing and doubled apostrophes in
 * like clauses, and UTF-8 text recovered after arriving as ISO-8859-1. They also cover the 186-day
 * cutoff that splits expired from not-expired companies, and date quoting in HqlCriterions.
 */
package com.jd.ty.web.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.util.CommonUtils;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class FilterTest {

	/** 容器按 ISO-8859-1 交给过滤器的 UTF-8 文字 */
	private static String asContainerHandsIt(String text) {
		// Encodes to UTF-8 bytes and reads each byte back as one ISO-8859-1 character, which the
		// filter setter is expected to undo.
		return new String(text.getBytes(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1"));
	}

	private static String cutoff() {
		Calendar cal = Calendar.getInstance();
		// 186 days back from today is the expiry cutoff the order filter is expected to use.
		cal.add(Calendar.DAY_OF_YEAR, -186);
		return CommonUtils.date2String(cal.getTime());
	}

	@Test
	public void companyFilterKeepsOnlySetItemsAndRecoversChinese() {
		CustomerCompanyFilter filter = new CustomerCompanyFilter();
		// A filter with nothing set yields null rather than an empty clause.
		assertNull(filter.toHqlString());
		filter.setCompanyName(asContainerHandsIt("北京'培训"));
		filter.setAddress("");
		filter.setPhoneNumber(null);
		assertEquals("北京'培训", filter.getCompanyName());
		// The setter restored the Chinese text; the clause upper-cases the name, doubles the
		// apostrophe and skips the empty address and null phone.
		assertEquals("(upper(this.custCompanyName) like '%北京''培训%')", filter.toHqlString());
	}

	@Test
	public void orderFilterExpiredKeepsOldLastOrders() {
		CustomerOrderFilter filter = new CustomerOrderFilter();
		filter.setCompanyName("");
		filter.setAddress("");
		filter.setFirstTimeGE(new Date(0));
		filter.setExpired(true);
		// Empty name and address are skipped; expired adds lastOrderTime on or before the cutoff,
		// joined with the first-time bound by And.
		assertEquals("(this.firstOrderTime>='" + CommonUtils.date2String(new Date(0)) + "') And (this.lastOrderTime<='" + cutoff() + "')",
				filter.toHqlString());
	}

	@Test
	public void orderFilterNotExpiredAlsoKeepsNeverOrdered() {
		CustomerOrderFilter filter = new CustomerOrderFilter();
		filter.setCompanyName("ab");
		filter.setAddress("");
		filter.setExpired(false);
		// Not expired is an OR of two branches. The first keeps companies with null first and last
		// order times, and the second keeps those whose last order is on or after the cutoff, with
		// the name upper-cased to AB.
		assertEquals("((this.firstOrderTime=null) And (this.lastOrderTime=null) And (upper(this.custCompanyName) like '%AB%') And (upper(this.address) like '%%'))"
				+ " OR ((upper(this.custCompanyName) like '%AB%') And (this.lastOrderTime>='" + cutoff() + "'))", filter.toHqlString());
		filter.setAddress("sh");
		// Once address is set, its like clause also appears in the second branch.
		assertEquals("((this.firstOrderTime=null) And (this.lastOrderTime=null) And (upper(this.custCompanyName) like '%AB%') And (upper(this.address) like '%SH%'))"
				+ " OR ((upper(this.custCompanyName) like '%AB%') And (upper(this.address) like '%SH%') And (this.lastOrderTime>='" + cutoff() + "'))",
				filter.toHqlString());
	}

	@Test
	public void employeeFilterGivesTheDepartmentAsText() {
		// A new EmployeeFilter reports its department as the text 0.
		assertEquals("0", new EmployeeFilter().getDeparment());
	}

	@Test
	public void orQuotesDates() {
		String day = CommonUtils.date2String(new Date(0));
		// Each or() call adds one comparison with the date quoted as date2String text, joined by
		// OR.
		assertEquals("(this.firstOrderTime>='" + day + "') OR (this.lastOrderTime<='" + day + "')",
				new HqlCriterions().or("firstOrderTime", new Date(0), ">=").or("lastOrderTime", new Date(0), "<=").getHqlString());
	}
}
