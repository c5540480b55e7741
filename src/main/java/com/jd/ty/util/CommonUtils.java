/*
 * Static helpers for random six-digit strings, zero padding, date and number formatting, and
 * two-digit Chinese numerals. Every method is stateless except for one shared random source.
 */
package com.jd.ty.util;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CommonUtils {
    /**
     * One SecureRandom shared by both six-digit generators.
     */
    private static Random rd = new SecureRandom();

    /**
     * Takes the first six characters of the decimal form of the absolute value of a random long.
     */
    public static String generatePwd() {
        Long tmp = rd.nextLong();
        tmp = Math.abs(tmp);
        return tmp.toString().substring(0, 6);
    }

    /**
     * Left-pads with '0' until the length is reached, so 7 with length 3 gives "007"; longer
     * values come back unchanged.
     */
    public static String addZero(Integer src, int length) {
        String s = src.toString();
        while (s.length() < length) {
            s = "0" + s;
        }
        return s;
    }

    public static String addZero(String s, int length) {
        while (s.length() < length) {
            s = "0" + s;
        }
        return s;
    }

    public static String generateLoginNameNum() {
        Long tmp = rd.nextLong();
        tmp = Math.abs(tmp);
        return tmp.toString().substring(0, 6);
    }

    /**
     * Returns null for blank input and for text the pattern cannot parse, so callers must check
     * for null.
     */
    public static Date parse(String strDate, String pattern) {
        if (strDate == null || strDate.trim().length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date src) {
        return date2String(src, "yyyy-MM-dd");
    }

    /**
     * A null pattern means the full "yyyy-MM-dd HH:mm:ss" form, and any exception during
     * formatting gives an empty string.
     */
    public static String date2String(Date src, String pattern) {
        if (pattern == null) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.format(src);
        } catch (Exception e) {
            return "";
        }
    }

    public static String double2String(Double src) {
        return double2String(src, "0.##");
    }

    /**
     * "0.##" keeps at most two decimals and drops trailing zeros, so 3.456 gives "3.46" and 2.0
     * gives "2".
     */
    public static String double2String(Double src, String pattern) {
        if (pattern == null || pattern.length() < 1) {
            pattern = "0.##";
        }
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(src);
    }

    public static String formatString(String pattern, Object[] args) {
        if (pattern == null || pattern.length() < 1) {
            return "";
        }
        MessageFormat form = new MessageFormat(pattern);
        return form.format(args);
    }

    /**
     * Reads digits from right to left and uses the digit position as the index into UNITS. For 15,
     * the 5 gets no unit and the 1 gets "十" alone, giving "十五". Zero digits are skipped, so 20
     * gives "二十" and 0 gives "".
     */
    public static String int2Chinese(int src) {
        String[] NUMBERS = {"零","一","二","三","四","五","六","七","八","九"};
        String[] UNITS = {"","十"};
        String tmp = String.valueOf(src);
        StringBuffer res = new StringBuffer("");
        for (int i = tmp.length()-1;i>=0;i--) {
            int a = Integer.valueOf(tmp.substring(i,i+1)).intValue();
            if (a == 0) {
                continue;
            }
            res.insert(0,UNITS[tmp.length()-1-i]);
            if (tmp.length()-1-i==1 && a == 1) {
                // 十位上的"一"省略不写
            } else {
                res.insert(0,NUMBERS[a]);
            }
        }
        return res.toString();
    }

}
