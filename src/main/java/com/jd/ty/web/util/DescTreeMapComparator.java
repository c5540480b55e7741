/*
 * Orders values descending by parsing each toString() as a Long; nulls compare equal, and
 * non-numeric text throws NumberFormatException.
 */
package com.jd.ty.web.util;

import java.util.Comparator;

public class DescTreeMapComparator implements Comparator<Object> {

	@Override
	public int compare(Object arg1, Object arg2) {
		if (arg1 == null||arg2 ==null) {
			return 0;
		}
		Long tmp1 = Long.valueOf(arg1.toString());
		Long tmp2 = Long.valueOf(arg2.toString());
		if (tmp1 < tmp2) {
			return 1;
		}else if(tmp1>tmp2){
			return -1;
		}else {
			return 0;
		}
	}

}
