/*
 * Struts type converter for Double fields: only the first submitted value is read. Null or empty
 * text, or any target type other than Double, gives 0.0.
 */
package com.jd.ty.web.util;

import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.struts2.util.StrutsTypeConverter;

public class DoubleConverter extends StrutsTypeConverter {
	private Logger logger = Logger.getLogger(DoubleConverter.class);
	@SuppressWarnings("unchecked")
	@Override
	public Object convertFromString(Map context, String[] values, Class toClass) {
		if (Double.class == toClass)
		{
			// An empty values array throws ArrayIndexOutOfBoundsException here.
			String doubleStr =values[0];
			logger.debug("获取到的字符串"+doubleStr);
			if (doubleStr == null || "".equals(doubleStr))
			{
				return new Double(0);
			}
			// Text that is not a number throws NumberFormatException.
			return Double.parseDouble(doubleStr);
		}
		return new Double(0);
	}

	@SuppressWarnings("unchecked")
	@Override
	public String convertToString(Map context, Object o) {
		logger.debug(" value =" +o+" instanceof= "+(o instanceof Double));
		// Null becomes the empty string rather than "null".
		if(o != null){
			return o.toString();
		}else{
		   return "";
		}
	}

}
