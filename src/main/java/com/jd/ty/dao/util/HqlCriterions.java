/*
 * Builds an HQL condition fragment and an optional sort fragment by chaining calls on one mutable
 * instance. Each and/or call appends a parenthesised criterion to the shared hql text, joined by
 * And or OR, and returns this so calls can be chained. sort keeps a separate order-by fragment.
 * Callers read the results through getHqlString and getSortString, which give null instead of
 * empty text, and clear resets both so the instance can be reused.
 */
package com.jd.ty.dao.util;

import com.jd.ty.util.CommonUtils;

import java.util.Date;

public class HqlCriterions {
    
    /**
     * Accumulated condition text. It is null until the first criterion is added, and no join word
     * is written before that first criterion.
     */
    private String hql;
    
    /**
     * Order-by fragment from the latest sort call, kept apart from hql.
     */
    private String sort;

    public HqlCriterions(String hql){
        this.hql = hql;
    }
    
    public HqlCriterions(){
        
    }

    /**
     * connect current pattern with the next criterion by the logical operator "And"
     * @param patternString
     * @return
     */
    public HqlCriterions and(String patternString) {
        // Null or blank patterns are skipped, so optional filters can be passed without checks; a
        // kept pattern is appended untrimmed.
        if (patternString == null || patternString.trim().length() == 0)
            return this;
        // Joins are plain text with no extra grouping, so and("a=1"), then or("b=2"), then
        // and("c=3") yields (a=1) OR (b=2) And (c=3). HQL's usual precedence of And over OR then
        // decides the meaning.
        if (this.hql == null)
            this.hql = "";
        else
            this.hql = this.hql  + " And ";
        this.hql = this.hql  + "(" + patternString + ")";
        return this;
    }

    /**
     * connect current pattern with the next criterion by the logical operator "OR"
     * @param patternString
     * @return
     */
    public HqlCriterions or(String patternString) {
        if (patternString == null || patternString.trim().length() == 0)
            return this;
        if (this.hql == null)
            this.hql = "";
        else
            this.hql = this.hql + " OR ";
        this.hql = this.hql  + "(" + patternString + ")";
        return this;
    }


    /**
     * connect current pattern with the next criterion by the logical operator "And"
     *
     * @param propertyName 搜索的属性名
     * @param value 属性值
     * @param condition 逻辑关系
     */
    @SuppressWarnings("unchecked")
    public HqlCriterions and(String propertyName, Object value, String condition) {
        // Unlike the one-argument form, this always appends a criterion, even when value is null.
        if (this.hql == null)
            this.hql =  "(";
        else
            this.hql = this.hql  + " And (";
        // String values become a case-insensitive comparison: embedded single quotes are doubled,
        // and both property and value are upper-cased. For example name, "o'k", "like" gives
        // (upper(this.name) like '%O''K%'); condition must be non-null here.
        if (value instanceof String){
            value = ((String)value).replaceAll("'", "''");
            if (condition.equalsIgnoreCase("like")){
                this.hql = this.hql + "upper(this." + propertyName + ") " + condition;
                this.hql = this.hql + " '%" + value.toString().toUpperCase() + "%'";
            }else{
                this.hql = this.hql + "upper(this." + propertyName + ")" + condition;
                this.hql = this.hql + "'" + value.toString().toUpperCase()  + "'";
            }
        }else if (value instanceof Date){
            // Dates are rendered through CommonUtils.date2String and wrapped in single quotes.
            if(condition.equals(">=")||condition.equals(">")){
                this.hql = this.hql  + "this." + propertyName + condition + "'"
                            + CommonUtils.date2String((Date)value)+"'";
            }else{
                this.hql = this.hql  + "this." + propertyName + condition + "'"
                            + CommonUtils.date2String((Date)value) + "'";
            }
        }else{
            // Other values, such as numbers, are appended through their string form without
            // quotes, so age, 30, ">" gives (this.age>30); a null value is written as the text
            // null.
            this.hql = this.hql  + "this." + propertyName + condition;
            this.hql = this.hql  + value;
        }
        this.hql = this.hql  + ")";
        return this;
    }

    /**
     * connect current pattern with the next criterion by the logical operator "OR"
     *
     * @param propertyName 需要搜索的属性名
     * @param value 属性值
     * @param condition 逻辑关系
     */
    @SuppressWarnings("unchecked")
    public HqlCriterions or(String propertyName, Object value, String condition) {
        // Renders the criterion the same way as the three-argument and, but joins it with OR.
        if (this.hql == null)
            this.hql = "(";
        else
            this.hql = this.hql + " OR (";
        if (value instanceof String){
            value = ((String)value).replaceAll("'", "''");
            if (condition.equalsIgnoreCase("like")){
                this.hql = this.hql + "upper(this." + propertyName + ") " + condition;
                this.hql = this.hql + " '%" + value.toString().toUpperCase() + "%'";
            }else{
                this.hql = this.hql + "upper(this." + propertyName + ")" + condition;
                this.hql = this.hql + "'" + value.toString().toUpperCase()  + "'";
            }
        }else if (value instanceof Date){
            if(condition.equals(">=")||condition.equals(">")){
                this.hql = this.hql  + "this." + propertyName + condition + "'"
                            + CommonUtils.date2String((Date)value) + "'";
            }else{
                this.hql = this.hql  + "this." + propertyName + condition + "'"
                            + CommonUtils.date2String((Date)value) + "'";
            }
        }else{
            this.hql = this.hql  + "this." + propertyName + condition;
            this.hql = this.hql  + value;
        }
        this.hql = this.hql  + ")";
        return this;
    }

    /**
     * Replaces any earlier sort. sort("name", "desc") stores " name desc", with a leading space so
     * it can be appended straight after a query.
     */
    public HqlCriterions sort(String propertyName, String order){
        this.sort = " " + propertyName + " " + order ;
        return this;
    }

    public String getHqlString(){
        // Empty text is reported as null, so callers test only one case.
        if (hql == null || hql.length() == 0)
            return null;
        return hql;
    }

    public String getSortString(){
        if (sort == null || sort.length() == 0)
            return null;
        return sort;
    }

    /**
     * clear all the criterion
     */
    public void clear() {
        this.hql = null;
        this.sort = null;
    }
}
