/*
 * Sorts orders by deal date, earliest first, with undated orders placed before dated ones.
 */
package com.jd.ty.pojo;

import java.util.Calendar;
import java.util.Comparator;

/**
 *基于时间的比较器：没有成交时间的订单排在最前
 */
public class OrderTimeComparetor implements Comparator<CustomerOrder> {
	public int compare(CustomerOrder o1, CustomerOrder o2) {
		// Each side maps to 0 when its date is missing and to 1 otherwise. Undated against dated
		// gives -1, dated against undated gives 1, and two undated orders compare equal.
		if (o1.getDealDate()==null||o2.getDealDate()==null)
			return (o1.getDealDate()==null ? 0 : 1) - (o2.getDealDate()==null ? 0 : 1);
		Calendar c1 = Calendar.getInstance();
		c1.setTime(o1.getDealDate());
		Calendar c2 = Calendar.getInstance();
		c2.setTime(o2.getDealDate());

		// The Calendar result is narrowed to -1, 0 or 1.
		int result = c1.compareTo(c2);
		if (result < 0)
			return -1;
		else if (result > 0)
			return 1;
		else
			return 0;
	}
}
