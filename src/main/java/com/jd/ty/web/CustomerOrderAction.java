/*
 * Struts action that edits one customer company, with its orders and communication logs, across
 * several requests. getCompanyInfo loads the full company and stores it in CustomerOrderService.
 * Later calls such as getOrderList, orderInfo, saveOrder, saveLog, the delete methods and
 * saveCompany read that same company back with customerOrderService.getCompany(), so
 * getCompanyInfo must run first. saveOrder and saveLog only add to the held company's collections,
 * and saveCompany hands the held company to updateOrder. Order forms also get choice lists from
 * loadResources, and attribute values bound into projectAttrValues.
 */
package com.jd.ty.web;

import com.jd.ty.pojo.Customer;
import com.jd.ty.pojo.CustomerAppreciationLog;
import com.jd.ty.pojo.CustomerCompany;
import com.jd.ty.pojo.CustomerOrder;
import com.jd.ty.pojo.Dictionary;
import com.jd.ty.pojo.Employee;
import com.jd.ty.pojo.ProjectAttrValue;
import com.jd.ty.pojo.ProjectAttribute;
import com.jd.ty.service.CustomerCompanyService;
import com.jd.ty.service.CustomerOrderService;
import com.jd.ty.service.DictionaryService;
import com.jd.ty.service.EmployeeService;
import com.jd.ty.service.ProjectService;
import com.jd.ty.util.Pager;
import com.jd.ty.web.constant.DictionaryID;
import com.jd.ty.web.filter.CustomerOrderFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomerOrderAction extends BaseAction {
	private CustomerOrderService customerOrderService;
	private CustomerCompanyService customerCompanyService;
	private DictionaryService dictionaryService;
	private ProjectService projectService;
	private CustomerOrderFilter filter;
	/**
	 * 业主 id
	 */
	private Long id;
	/**
	 * 公司
	 */
	private CustomerCompany company;
	/**
	 * 书籍类型。
	 */
	private List<ProjectAttribute> bookTypes;
	/**
	 * 公开报名
	 */
	private List<ProjectAttribute> publicCourses;
	/**
	 * 内训
	 */
	private List<ProjectAttribute> innerTrainings;
	/**
	 * 在岗人员
	 */
	private EmployeeService employeeService;
	private List<Employee> employees;
	/**
	 * 客户
	 */
	private List<Customer> customers;
	/**
	 * 项目类型
	 */
	private List<Dictionary> projectTypes;
	/**
	 * 订单
	 */
	private CustomerOrder customerOrder;
	/**
	 * 交流记录。
	 */
	private CustomerAppreciationLog log;
	public String execute() throws Exception {
		return SUCCESS;
	}

	/**
	 * Pages companies through the service with this action's CustomerOrderFilter HQL and the sort
	 * string from BaseAction.
	 */
	public String getCompanyList() {
		pager = this.getPagerObject();
		List<CustomerCompany> res = customerCompanyService.getList(pager,
				getFilter().toHqlString(), this.getSortStr());
		pager.setDataRows(res);
		return SUCCESS;
	}
	/**
	 * 订单列表。
	 * @return
	 */
	public String fetchOrderList(){
		pager = this.getPagerObject();
		
		// Reads orders straight from the service by company id, unlike getOrderList, which uses
		// the held company; the pager gets the rows but no record count.
		List<CustomerOrder> res = customerCompanyService.getOrdersByCompanyId(id);
		pager.setDataRows(res);
		return SUCCESS;
	}
	public Pager getPager() {
		return pager;
	}

	/**
	 * 载入公司信息
	 * 
	 * @return
	 */
	public String getCompanyInfo() {
		company = customerCompanyService.getFullCompanyInfo(id);
		// The instance stored here is the one later calls read back, so saveOrder, saveLog and the
		// delete methods all work on it.
		customerOrderService.setCompany(company);
		return SUCCESS;
	}

	/**
	 * Re-exposes the held company to the view without reloading it, so changes made since
	 * getCompanyInfo stay visible.
	 */
	public String backFromOrder() {
		company = customerOrderService.getCompany();
		return SUCCESS;
	}

	/**
	 * 保存客户信息
	 * 
	 * @return
	 */
	public String saveCompany() {
		company = customerOrderService.getCompany();
		// The only method here that passes the held company, with orders and logs added or removed
		// since getCompanyInfo, to a service write call.
		customerCompanyService.updateOrder(company);
		return SUCCESS;
	}

	/**
	 * 获得当前客户的订单集合
	 * 
	 * @return
	 */
	public String getOrderList() {
		pager = this.getPagerObject();
		// Lists the held company's orders, including ones added by saveOrder; the row positions
		// shown here are the 1-based ids deleteOrder expects.
		pager.setDataRows(customerOrderService.getCompany().getCustomerOrders());
		return SUCCESS;
	}

	public String getLogList() {
		pager = this.getPagerObject();
		pager.setDataRows(customerOrderService.getCompany()
				.getAppreciationLog());
		return SUCCESS;
	}

	/**
	 * 删除订单。。
	 * 
	 * @return
	 */
	public String deleteOrder() {
		// id 为从 1 开始的行号
		customerOrderService.delete((int) (id - 1));
		return SUCCESS;
	}

	/**
	 * Uses the same 1-based row rule as deleteOrder: id 3 removes index 2. id must be non-null
	 * because it is unboxed for the subtraction.
	 */
	public String deleteLog() {
		customerOrderService.deleteLog((int) (id - 1));
		return SUCCESS;
	}

	/**
	 * 订单明细
	 * 
	 * @return
	 */
	public String orderInfo() {
		this.loadResources();
		return SUCCESS;
	}

	public String logInfo() {
		return SUCCESS;
	}

	/**
	 * 订单保存更新信息
	 * 
	 * @return
	 */
	public String saveOrder() {
		// The order arrives with only the ids of its customer, employee and project type filled
		// in. Each is replaced by the entity loaded from its service before the order joins the
		// held company. So all three ids must be present in the request, or the getter chains
		// fail.
		company = customerOrderService.getCompany();
		// 获得客户。
		Customer customer = customerCompanyService.getCustomer(customerOrder
				.getCustomer().getCustomerId());
		customerOrder.setCustomer(customer);
		// @对应员工。
		Employee employee = employeeService.get(customerOrder.getEmployee()
				.getEmployeeId());
		customerOrder.setEmployee(employee);
		// 项目类型
		Dictionary projectType = dictionaryService.load(customerOrder
				.getProjectType().getDictionarySubID());
		customerOrder.setProjectType(projectType);
		/**
		 * 绑定项目配置项值信息。
		 */
		List<ProjectAttrValue> values = buildAttrValues();
		// An empty map leaves the order's attribute values as they were instead of replacing them
		// with an empty list.
		if (values.size() > 0)
			customerOrder.setProjectAttrValues(values);
		// This only appends to the held company's order list, with no service write call;
		// saveCompany does that.
		company.getCustomerOrders().add(customerOrder);
		return SUCCESS;
	}

	public String saveLog() {
		company = customerOrderService.getCompany();
		// The bound log is appended to the held company in the same way, with no service write
		// call here.
		company.getAppreciationLog().add(log);
		return SUCCESS;
	}

	/**
	 * Keyed by ProjectAttribute id and bound from the request; buildAttrValues links each value to
	 * its attribute.
	 */
	private Map<Long, ProjectAttrValue> projectAttrValues = new HashMap<Long, ProjectAttrValue>();

	public CustomerOrder getCustomerOrder() {
		return customerOrder;
	}

	public Map<Long, ProjectAttrValue> getProjectAttrValues() {
		return projectAttrValues;
	}

	public void setProjectAttrValues(
			Map<Long, ProjectAttrValue> projectAttrValues) {
		this.projectAttrValues = projectAttrValues;
	}

	public void setCustomerOrder(CustomerOrder customerOrder) {
		this.customerOrder = customerOrder;
	}

	/**
	 * Supplies the order form's choices: attributes for each of the three project kinds,
	 * employees, the held company's contacts and the project type dictionary.
	 */
	private void loadResources() {
		bookTypes = projectService
				.getProjectAttriList(DictionaryID.ORDER_PROJECT_TYPE.BOOK);
		publicCourses = projectService
				.getProjectAttriList(DictionaryID.ORDER_PROJECT_TYPE.PUBLIC_COURSE);
		innerTrainings = projectService
				.getProjectAttriList(DictionaryID.ORDER_PROJECT_TYPE.INNER_TRANING);
		employees = employeeService.getList(null);
		// Depends on getCompanyInfo having stored a company; the contacts are for that held
		// company, not for id.
		customers = customerCompanyService.getCustomersByCompanyId(customerOrderService.getCompany().getCustCompanyId());
		projectTypes=dictionaryService.getList(DictionaryID.ORDER_PROJECT_TYPE_ID);
	}

	private List<ProjectAttrValue> buildAttrValues() {
		List<ProjectAttrValue> values = new ArrayList<ProjectAttrValue>();
		// For each key, loads the ProjectAttribute and attaches it to the bound value. Keys 5 and
		// 9 yield two values pointing at attributes 5 and 9, in HashMap iteration order, not key
		// order.
		Iterator<Long> iterator = projectAttrValues.keySet().iterator();
		while (iterator.hasNext()) {
			Long id = iterator.next();
			ProjectAttrValue value = projectAttrValues.get(id);
			ProjectAttribute attr = projectService.get(id);
			value.setProjectAttribute(attr);
			values.add(value);
		}
		return values;
	}

	public List<Customer> getCustomers() {
		return customers;
	}

	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}

	/**
	 * 设置过滤 时用  业主
	 * 
	 * @param filter
	 *            the filter to set
	 */
	public void setFilter(CustomerOrderFilter filter) {
		this.filter = filter;
	}

	/**
	 * 获得页面过滤信息  业主
	 * 
	 * @return the filter
	 */
	public CustomerOrderFilter getFilter() {
		if(filter==null) filter = new CustomerOrderFilter();
		return filter;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the company
	 */
	public CustomerCompany getCompany() {
		return company;
	}

	/**
	 * @param company
	 *            the company to set
	 */
	public void setCompany(CustomerCompany company) {
		this.company = company;
	}

	public void setDictionaryService(DictionaryService dictionaryService) {
		this.dictionaryService = dictionaryService;
	}

	public CustomerOrderService getCustomerOrderService() {
		return customerOrderService;
	}

	public void setCustomerOrderService(
			CustomerOrderService customerOrderService) {
		this.customerOrderService = customerOrderService;
	}

	public CustomerCompanyService getCustomerCompanyService() {
		return customerCompanyService;
	}

	public void setCustomerCompanyService(
			CustomerCompanyService customerCompanyService) {
		this.customerCompanyService = customerCompanyService;
	}

	public ProjectService getProjectService() {
		return projectService;
	}

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	public List<ProjectAttribute> getBookTypes() {
		return bookTypes;
	}

	public void setBookTypes(List<ProjectAttribute> bookTypes) {
		this.bookTypes = bookTypes;
	}

	public List<ProjectAttribute> getPublicCourses() {
		return publicCourses;
	}

	public void setPublicCourses(List<ProjectAttribute> publicCourses) {
		this.publicCourses = publicCourses;
	}

	public List<ProjectAttribute> getInnerTrainings() {
		return innerTrainings;
	}

	public void setInnerTrainings(List<ProjectAttribute> innerTrainings) {
		this.innerTrainings = innerTrainings;
	}

	public DictionaryService getDictionaryService() {
		return dictionaryService;
	}

	public EmployeeService getEmployeeService() {
		return employeeService;
	}

	public void setEmployeeService(EmployeeService employeeService) {
		this.employeeService = employeeService;
	}

	public List<Employee> getEmployees() {
		return employees;
	}

	public void setEmployees(List<Employee> employees) {
		this.employees = employees;
	}

	public List<Dictionary> getProjectTypes() {
		return projectTypes;
	}

	public void setProjectTypes(List<Dictionary> projectTypes) {
		this.projectTypes = projectTypes;
	}

	public CustomerAppreciationLog getLog() {
		return log;
	}

	public void setLog(CustomerAppreciationLog log) {
		this.log = log;
	}
}
