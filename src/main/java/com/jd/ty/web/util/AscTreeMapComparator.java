/*
 * Orders Long keys ascending; a null on either side compares as equal.
 */
package com.jd.ty.web.util;

import java.util.Comparator;

public class AscTreeMapComparator implements Comparator<Long> {

	
	public int compare(Long arg1, Long arg2) {
		if (arg1 == null||arg2 ==null) {
			return 0;
		}
		if (arg1 < arg2) {
			return -1;
		}else if(arg1>arg2){
			return 1;
		}else {
			return 0;
		}
	}

}
