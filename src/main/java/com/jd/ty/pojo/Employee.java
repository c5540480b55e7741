/*
 * Serializable employee record linking a user account to personal, contact and employment details.
 * Department, social status and degree are Dictionary entries, and the job title is a Position.
 * The date fields track registration, birth, internship end, employment and leaving. getDetail
 * combines the department and position names into a short HTML fragment for display.
 */
package com.jd.ty.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 员工表
 */

public class Employee implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = -5856035407099083808L;

	/**
	 * 主键
	 */
	private Long employeeId;

	/**
	 * 用户主键
	 */
	private User userInfo;

	/**
	 * 员工姓名
	 */
	private String employeeName;

	/**
	 * 注册时间
	 */
	private Date registerTime;

	/**
	 * 电话号码
	 */
	private String phoneNumber;
    /**
     * 家庭电话
     */
    private String homePhoneNumber;

	/**
	 * 社会保险号
	 */
	private String socialId;

	/**
	 * 家庭住址
	 */
	private String address;
    /**
     * 邮政编码
     */
    private  String postcode;

	/**
	 * 出生年月日
	 */
	private Date birthday;

    /**
     * 实习结束时间
     */
    private Date endTimeOfIntern;

    /**
     * 入职时间
     */
    private Date timeOfEmployment;

    /**
     * 离职时间
     */
    private Date timeOfLeaving;

    /**
     * 备注
     */
    private  String remarks;

	/**
	 * 所属职位
	 */
	private Position position;

	/**
	 * 所属部门
	 */
	private Dictionary department;

    /**
     * 员工社会状态
     */
    private Dictionary socialStatus;

    /**
     * 学位
     */
    private Dictionary degree;

    /**
     * 北京联系人
     */
    private String contactInBJ;

    /**
     * 北京联系人电话
     */
    private String phoneOfContactInBJ;

    /**
     * 北京联系地址
     */
    private String addressInBJ;

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Account linked to this employee; it is set independently of the other fields, with no check
     * that it matches them.
     */
    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Registration time is held apart from timeOfEmployment, and nothing here keeps the two in
     * step.
     */
    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public Date getEndTimeOfIntern() {
        return endTimeOfIntern;
    }

    public void setEndTimeOfIntern(Date endTimeOfIntern) {
        this.endTimeOfIntern = endTimeOfIntern;
    }

    public Date getTimeOfEmployment() {
        return timeOfEmployment;
    }

    public void setTimeOfEmployment(Date timeOfEmployment) {
        this.timeOfEmployment = timeOfEmployment;
    }


    /**
     * getDetail reads this, so it must be non-null before that call.
     */
    public Dictionary getDepartment() {
        return department;
    }

    public void setDepartment(Dictionary department) {
        this.department = department;
    }

    /**
     * Social status and degree are stored as Dictionary references, not text, so their display
     * text comes from getDictionarySubName.
     */
    public Dictionary getSocialStatus() {
        return socialStatus;
    }

    public void setSocialStatus(Dictionary socialStatus) {
        this.socialStatus = socialStatus;
    }

    public Dictionary getDegree() {
        return degree;
    }

    public void setDegree(Dictionary degree) {
        this.degree = degree;
    }


    public Date getTimeOfLeaving() {
        return timeOfLeaving;
    }

    public void setTimeOfLeaving(Date timeOfLeaving) {
        this.timeOfLeaving = timeOfLeaving;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * getDetail reads the position through getPositionName, so it must be set before that call.
     */
    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public String getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public void setHomePhoneNumber(String homePhoneNumber) {
        this.homePhoneNumber = homePhoneNumber;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * The contact name, phone and address fields here are plain text with no format checks.
     */
    public String getContactInBJ() {
        return contactInBJ;
    }

    public void setContactInBJ(String contactInBJ) {
        this.contactInBJ = contactInBJ;
    }

    public String getPhoneOfContactInBJ() {
        return phoneOfContactInBJ;
    }

    public void setPhoneOfContactInBJ(String phoneOfContactInBJ) {
        this.phoneOfContactInBJ = phoneOfContactInBJ;
    }

    public String getAddressInBJ() {
        return addressInBJ;
    }

    public void setAddressInBJ(String addressInBJ) {
        this.addressInBJ = addressInBJ;
    }

    /**
     * Department and position must both be set, otherwise a NullPointerException is thrown. With
     * names X and Y the result is the two lines 部门:X<br>职位:Y<br>.
     */
    public String getDetail() {
		StringBuilder sb = new StringBuilder();
		// The department is shown by its dictionary sub-name, not by its code or id.
		sb.append("部门:" + department.getDictionarySubName() + "<br>");
		sb.append("职位:" + position.getPositionName() + "<br>");
		return sb.toString();
	}
}
