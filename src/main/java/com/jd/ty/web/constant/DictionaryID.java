/*
 * Holds long constants for dictionary lookups: each top-level field is a category ID from 1 to 7,
 * and each nested class lists the entry IDs of one category. Entry IDs are the category ID times
 * 100 plus a position, so SEX_ID 1 pairs with MALE 101 and FEMALE 102.
 */
package com.jd.ty.web.constant;

/**
 * 字典对象
 */
public class DictionaryID {
	/**
	 * 性别ID
	 */
	public final static long SEX_ID = 1l;
	/**
	 * 员工职务ID
	 */
	public final static long EMPLOYEE_TITLE_ID = 2l;
	/**
	 * 学位ID
	 */
	public final static long DEGREE_ID = 3l;
	/**
	 * 部门ID
	 */
	public final static long EEPARTMENT_ID = 4l;
	/**
	 * Category 5, whose entries 501 and 502 sit in SOCIAL_STATUS.
	 */
	public final static long SOCIAL_STATUS_ID = 5l;
   /**
    * 客户职称
    */
	public final static long CUSTOMER_TITLE_ID=6l;
   /**
    * 订单项目
    */
	public final static long ORDER_PROJECT_TYPE_ID=7l;
	/**
	 * Entries of category SEX_ID; in every nested class shown, the hundreds digit of each entry
	 * equals its category ID.
	 */
	public final static class SEX
	{
		public final static long MALE = 101l;  //男
		public final static long FEMALE = 102l;  //女
	}
	
	public final static class EMPLOYEE_TITLE
	{
		public final static long BRANCH_MANAGER = 201l;  //部门经理
		public final static long WITHOUT_TITLE = 202l;   //暂无职称
	}
	
	public final static class DEGREE
	{
		public final static long OTHER = 301l;             //其他
		public final static long DOCTOR = 302l;            //博士
		public final static long MASTER = 303l;			   //硕士      
		public final static long BACHELOR = 304l;		   //本科
	}

	/**
	 * Entries of category EEPARTMENT_ID (4), numbered 401 to 404.
	 */
	public final static class EEPARTMENT
	{
		public final static long SALES_1 = 401l;			   //销售1部
		public final static long SALES_2 = 402l;			   //销售2部
		public final static long SALES_3 = 403l;			   //销售3部
		public final static long CLERK_OFFICE = 404l;	   //出纳
	}
	public final static class SOCIAL_STATUS
	{
		public final static long NONE = 501l;			   //无
		public final static long REGISTERING = 502l;			   //注册中
	}
	
	public final static class CUSTOMER_TITLE
	{
		public final static long PRESIDENT= 601l;			   //院办
		public final static long SUPERVISOR = 602l;			   //主管领导
		public final static long COMPANY_REPRESENT = 603l;			   //企业代表
	}
	/**
	 * Entries of category ORDER_PROJECT_TYPE_ID (7), numbered 701 to 703.
	 */
	public final static class ORDER_PROJECT_TYPE
	{
		public final static long BOOK= 701l;			   //书籍
		public final static long PUBLIC_COURSE = 702l;			   //公开课
		public final static long INNER_TRANING = 703l;			   //内训
	}

}
