/*
 * Job position with a name and a department given as a Dictionary entry; ServicesTest finds
 * positions by that entry's sub-id through getListByDeparmentId.
 */
package com.jd.ty.pojo;

/**
 * 岗位
 */
public class Position {

	/**
	 * 主键
	 */
	private Long positionId;

	/**
	 * 岗位名称
	 */
	private String positionName;

	/**
	 * 所属部门
	 */
	private Dictionary department;

	public Long getPositionId() {
		return positionId;
	}

	public void setPositionId(Long positionId) {
		this.positionId = positionId;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public Dictionary getDepartment() {
		return department;
	}

	public void setDepartment(Dictionary department) {
		this.department = department;
	}
}
