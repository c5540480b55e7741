/*
 * Holds one page of query results together with its paging settings, and is serialized to JSON for
 * the client.
 */
package com.jd.ty.util;

import com.googlecode.jsonplugin.annotations.JSON;

import java.util.List;

public class Pager {

	// 所有数据条数
	private int records = 0;

	// 每页行数
	private int row = 20;

	// 要显示第几页的数据
	private int page = 0;

	// 总页数
	private int total = 0;

	// 数据集
	private List dataRows;

	private Boolean lastPage = false;

	public Pager() {
		super();
	}

	public Pager(int row) {
		super();
		setRow(row);
	}

	public Pager(int rows, int page) {
		super();
		setRow(rows);
		setPage(page);
	}

	public int getRecords() {
		return records;
	}

	public void setRecords(int itemCount) {
		this.records = itemCount;
	}

	public int getRow() {
		return this.row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getPage() {
		return this.page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Computed from records and row rather than from the stored total, so 45 records at 20 rows
	 * gives ceil(2.25) = 3.
	 */
	public int getTotal() {
		return (int) Math.ceil((double) records / row);
	}

	/**
	 * Kept out of the JSON output. It treats page as 1-based, so page 3 with 20 rows starts at
	 * offset 40.
	 */
	@JSON(serialize = false)
	public int getFromRowIndex() {
		return (this.page - 1) * this.row;
	}

	public List getDataRows() {
		return dataRows;
	}

	public void setDataRows(List dataRows) {
		this.dataRows = dataRows;
	}

	public Boolean getLastPage() {
		return lastPage;
	}

	public void setLastPage(Boolean lastPage) {
		this.lastPage = lastPage;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
