/*
 * Struts action for customer companies and their contact people. The framework fills id, filter,
 * paging, sort and the customerCompany form object from the request, then calls one action method.
 * List methods build a Pager through BaseAction.getPagerObject and fill it from
 * CustomerCompanyService. The info method loads the company and the dictionary lists the form
 * needs. The update and delete methods write through the same service and turn failures into the
 * INPUT or "error" result.
 */
package com.jd.ty.web;

import com.jd.ty.pojo.Customer;
import com.jd.ty.pojo.CustomerCompany;
import com.jd.ty.pojo.Dictionary;
import com.jd.ty.service.CustomerCompanyService;
import com.jd.ty.service.DictionaryService;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.Pager;
import com.jd.ty.web.constant.DictionaryID;
import com.jd.ty.web.filter.CustomerCompanyFilter;

import java.util.List;

public class CustomerCompanyAction extends BaseAction {
	private static final long serialVersionUID = -4018571604337249963L;
	/**
	 * 业主@id
	 */
	private Long id;
	private CustomerCompanyFilter filter;
	
	private CustomerCompanyService customerCompanyService;
	/**
	 * 单个项目。
	 */
	private CustomerCompany customerCompany=new CustomerCompany();
	/**
	 * 性别
	 */
	private List<Dictionary> sexs;
	/**
	 * 职位。
	 */
	private List<Dictionary> titles;
	private DictionaryService dictionaryService;
	private List<Customer> customers;
	private Customer customer;
	public String customerDetail() {
		customer=customerCompanyService.getCustomer(id);
		return SUCCESS;
	}
	public List<Customer> getCustomers() {
		return customers;
	}
	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}

	public List<Dictionary> getSexs() {
		return sexs;
	}
	public void setSexs(List<Dictionary> sexs) {
		this.sexs = sexs;
	}


	public List<Dictionary> getTitles() {
		return titles;
	}
	public void setTitles(List<Dictionary> titles) {
		this.titles = titles;
	}


	public DictionaryService getDictionaryService() {
		return dictionaryService;
	}
	public void setDictionaryService(DictionaryService dictionaryService) {
		this.dictionaryService = dictionaryService;
	}


	public String execute() throws Exception {
		return SUCCESS;
	}

	public String customerList() {
		pager=this.getPagerObject();
		// The service is not given the pager here: records is set from the list size and the whole
		// list is handed over as data rows.
		List<Customer> res=customerCompanyService.getCustomersByCompanyId(id);
		pager.setRecords(res.size());
		pager.setDataRows(res);
		return SUCCESS;
	}
	/**
	 * 客户列表。
	 * @return
	 */
	public String customerCompanyList() {
		pager = this.getPagerObject();
		// The pager goes to the service with the filter's HQL and BaseAction's sort string, which
		// is empty when sidx is empty, so the service works out the page; records is not set in
		// this method.
		List<CustomerCompany> res = customerCompanyService.getList(pager,getFilter().toHqlString(),getSortStr());
		pager.setDataRows(res);
		return SUCCESS;
	}
	/**
	 * 加载客户信息。
	 * @return
	 */
	public String customerCompanyInfo(){
		// Without an id, the blank CustomerCompany from the field initializer stays, giving an
		// empty form; loadResources runs in both cases.
		if(this.id!=null){
			customerCompany=customerCompanyService.get(this.id);
		}
		this.loadResources();
		return SUCCESS;
	}
	/**
	 * 更新客户信息
	 * @return
	 * @throws ServiceException
	 */
	public String customerCompanyUpdate() throws ServiceException{
		try{
			// A null key marks a new company, so it is added; otherwise the existing row is
			// updated.
			if(customerCompany.getCustCompanyId()==null){
				customerCompanyService.add(customerCompany);
			}else{
				customerCompanyService.update(customerCompany);
			}
			return SUCCESS;
		}catch(ServiceException e){
			// BaseAction routes addActionError to addActionMessage, so getErrorMessage can return
			// this text; INPUT sends the user back to the form.
			this.addActionError(e.getErrorMessage());
		}return INPUT;
	}
	/**
	 * 删除客户公司信息
	 * @return
	 */
	public String delete(){
		try {
			customerCompanyService.delete(id);
			return SUCCESS;
		} catch (Exception e) {
			// Any exception, not only ServiceException, ends in the "error" result after its stack
			// trace is printed.
			e.printStackTrace();
		}
		return "error";
	}

	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}

	public Pager getPager() {
		return pager;
	}

	public void setFilter(CustomerCompanyFilter filter) {
		this.filter = filter;
	}

	public CustomerCompanyService getCustomerCompanyService() {
		return customerCompanyService;
	}

	public void setCustomerCompanyService(
			CustomerCompanyService customerCompanyService) {
		this.customerCompanyService = customerCompanyService;
	}

	public CustomerCompany getCustomerCompany() {
		return customerCompany;
	}

	public void setCustomerCompany(CustomerCompany customerCompany) {
		this.customerCompany = customerCompany;
	}

	@Override
	public int getPage() {
		return page;
	}


	@Override
	public void setPage(int page) {
		this.page = page;
	}

	
	/**
	 * 获得页面过滤信息  业主
	 * 
	 * @return the filter
	 */
	public CustomerCompanyFilter getFilter() {
		// Created lazily so customerCompanyList can call toHqlString even when the request carried
		// no filter fields.
		if(filter==null) filter = new CustomerCompanyFilter();
		return filter;
	}
	private void loadResources(){
		// Fills the sex and title choice lists and the company's contacts; customers is looked up
		// by this.id even when it is null.
		sexs = dictionaryService.getList(DictionaryID.SEX_ID);
		titles = dictionaryService.getList(DictionaryID.CUSTOMER_TITLE_ID);
		customers=customerCompanyService.getCustomersByCompanyId(this.id);
	}
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}
	public Customer getCustomer() {
		return customer;
	}
	

}
