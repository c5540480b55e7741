/*
 * Collects the string pieces used to build HQL filters and sorts: comparison operators, the like
 * keyword, sort directions, and, in one nested class per entity, that entity's property names as
 * written in HQL paths. Nothing here checks these names against the mappings; they must match the
 * entity properties exactly, since HQL rejects an unknown property when the query is created.
 */
package com.jd.ty.dao.constant;

public class QueryConstants {
	/**
	 * Operator strings match the third argument of HqlCriterions.and, which the DAOs pass as "=",
	 * the value of EQ.
	 */
	public static final String LT = "<";
	public static final String LE = "<=";
	public static final String GT = ">";
	public static final String GE = ">=";
	public static final String EQ = "=";
	public static final String NE = "!=";
	public static final String LIKE = "like";
	/**
	 * DESC and ASC go after a property in the sort string that BaseDAO appends after Order By, for
	 * example "custCompanyName DESC".
	 */
	public static final String DESC = "DESC";
	public static final String ASC = "ASC";

	public static final class Function{
		public static final String FUNCTION_ID = "functionId";
		public static final String FUNCTION_NAME = "functionName";
		public static final String PARENT ="parent";
	}
	
	public static final class Permission{
		public static final String PERMISSION_ID = "permissionId";
		public static final String ROLE = "role";
		public static final String FUNCTION = "function";
		public static final String PERMISSION = "permission";
	}
	
	/**
	 * Unlike the other nested classes, these constant names are in camel case, spelled the same as
	 * their values.
	 */
	public static final class User{
		public static final String userId = "userId";
		public static final String loginId = "loginId";
		public static final String ROLE = "role";
	}
	
	public static final class Role{
		public static final String ROLE_NAME = "roleName";
		public static final String IS_ADMIN = "isAdmin";
		public static final String ROLE_ID = "roleId";
	}
	
	public static final class Dictionary {
		public static final String DICTIONARY_SUB_ID = "dictionarySubID";
		public static final String DICTIONARY_ID = "dictionaryID";
		public static final String DICTIONARY_SUB_NAME = "dictionarySubName";
		public static final String CODE = "code";
	}

	public static final class Employee {
		public static final String EMPLOYEE_ID = "employeeId";
		public static final String EMPLOYEE_NAME = "employeeName";
		public static final String DEPARMENT = "department";
		public static final String POSITION = "position";
	}

	public static final class Customer {
		public static final String CUST_COMPANY = "custCompany";
		public static final String CUSTOMER_ID = "customerId";
		public static final String CUSTOMER_NAME = "customerName";
		public static final String PHONE_NUMBER = "phoneNumber";
		public static final String POSITION = "position";
		public static final String SEX = "sex";
	}

	/**
	 * Order.COMPANY and AppreciactionLog.COMPANY both hold customerCompany, the path prefix the
	 * deleteByCompanyId methods join with custCompanyId to filter by company.
	 */
	public static final class Order {
		public static final String COMPANY = "customerCompany";
	}
	
	/**
	 * CUST_COMPANY_ID names the id property reached through that customerCompany path, as in
	 * customerCompany.custCompanyId.
	 */
	public static final class CustomerCompany{
		public static final String ADDRESS = "address";
		public static final String CUST_COMPANY_ID = "custCompanyId";
		public static final String CUST_COMPANY_NAME = "custCompanyName";
		public static final String CUSTOMERS = "customers";
		public static final String FAX_NUMBER = "faxNumber";
		public static final String PHONE_NUMBER = "phoneNumber";
		public static final String POSTAL_CODE = "postalCode";
		public static final String FIRST_ORDER_TIME = "firstOrderTime";
		public static final String LAST_ORDER_TIME = "lastOrderTime";
	}

	public static final class Position {
		public static final String POSITION_ID = "positionId"; 
		public static final String DEPARMENT = "department";
	
	
	}
	public static final class ProjectAttribute {
		public static final String PROJECT_TYPE = "projectType";

	}
	
    public static final class AppreciactionLog {
    	   public static final String COMPANY = "customerCompany";
	}
}
