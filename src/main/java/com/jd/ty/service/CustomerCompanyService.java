/*
 * Manages enterprise customer companies with their contact customers, orders and appreciation
 * logs, all through DAOs that the setters must inject before use. Create and update first reject a
 * duplicate company name with a count query, then copy the submitted fields onto a new or loaded
 * entity; copyProperties rebuilds the customer list and links each customer back to the company.
 * Order saving replaces stored orders and logs wholesale: existing rows are deleted by company ID,
 * back-references are set, first and last order times come from the sorted list, and the company
 * is merged. Some read methods initialize associations before returning.
 */
package com.jd.ty.service;

import com.jd.ty.dao.AppreciationLogDAO;
import com.jd.ty.dao.CustomerCompanyDAO;
import com.jd.ty.dao.CustomerDAO;
import com.jd.ty.dao.DictionaryDAO;
import com.jd.ty.dao.OrderDAO;
import com.jd.ty.dao.ProjectAttrbuteDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Customer;
import com.jd.ty.pojo.CustomerAppreciationLog;
import com.jd.ty.pojo.CustomerCompany;
import com.jd.ty.pojo.CustomerOrder;
import com.jd.ty.pojo.Dictionary;
import com.jd.ty.pojo.OrderTimeComparetor;
import com.jd.ty.pojo.ProjectAttrValue;
import com.jd.ty.pojo.ProjectAttribute;
import com.jd.ty.service.exception.ErrorCode;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.CommonUtils;
import com.jd.ty.util.Pager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CustomerCompanyService {
	private CustomerCompanyDAO customerCompanyDAO;
	private CustomerDAO customerDAO;
	private OrderDAO orderDAO;
	private DictionaryDAO dictionaryDAO;
	private ProjectAttrbuteDAO projectAttrbuteDAO;
	/**
	 * Used only by updateOrder(CustomerCompany), to clear the stored appreciation logs before the
	 * submitted ones are merged in.
	 */
	private AppreciationLogDAO logDAO;
	
	public List<CustomerCompany> getList(String filter){
		return customerCompanyDAO.getByQuery(filter);
	}
	
	public CustomerDAO getCustomerDAO() {
		return customerDAO;
	}

	public void setCustomerDAO(CustomerDAO customerDAO) {
		this.customerDAO = customerDAO;
	}

	public List<CustomerCompany> getList(String filter, String sort){
		return customerCompanyDAO.getByQuery(filter, sort);
	}

	public List<CustomerCompany> getList(Pager pager, String filter, String sort){
		return customerCompanyDAO.getByQuery(pager, filter, sort);
	}

	public CustomerCompany get(long id){
		return customerCompanyDAO.getById(id);
	}
	
	/**
	 * Loads the company and calls initialize on each order, its customer and employee, each
	 * project attribute value with its attribute, and each appreciation log, so callers receive
	 * those associations already loaded rather than only the company row.
	 */
	public CustomerCompany getFullCompanyInfo(long id) {
		CustomerCompany companyInfo = customerCompanyDAO.getById(id);
		
		List<CustomerOrder> orders = companyInfo.getCustomerOrders();
		
		for (CustomerOrder customerOrder : orders) {
			customerCompanyDAO.initialize(customerOrder);
			
			customerCompanyDAO.initialize(customerOrder.getCustomer());
			customerCompanyDAO.initialize(customerOrder.getEmployee());
			
			List<ProjectAttrValue> values = customerOrder.getProjectAttrValues();
			
			for (ProjectAttrValue projectAttrValue : values) {
				customerCompanyDAO.initialize(projectAttrValue);
				customerCompanyDAO.initialize(projectAttrValue.getProjectAttribute());
			}
		}
		
		List<CustomerAppreciationLog> appreciateLogs = companyInfo.getAppreciationLog();
		
		for (CustomerAppreciationLog log : appreciateLogs) {
			customerCompanyDAO.initialize(log);
		}
		
		return companyInfo;
	}
	
	/**
	 * Replaces the customer, project type and project attribute on each submitted order with
	 * entities fetched by their IDs, so the orders point at stored records rather than the bare ID
	 * holders that came in. Every order must carry a customer, a project type and an attribute
	 * list.
	 */
	public void addOrders(long companyId, List<CustomerOrder> orders) {
		CustomerCompany customerCompany = load(companyId);
		
		for (CustomerOrder customerOrder : orders) {
			Customer customer = customerDAO.loadById(customerOrder.getCustomer().getCustomerId());
			customerOrder.setCustomer(customer);
			
			Dictionary projectType = dictionaryDAO.getById(customerOrder.getProjectType().getDictionarySubID());
			customerOrder.setProjectType(projectType);
			
			List<ProjectAttrValue> values = customerOrder.getProjectAttrValues();
			
			for (ProjectAttrValue projectAttrValue : values) {
				ProjectAttribute attr = projectAttrbuteDAO.loadById(projectAttrValue.getProjectAttribute().getAttrId());
				projectAttrValue.setProjectAttribute(attr);
			}
		}
		
		// No save call follows; the orders are only attached to the loaded company object.
		customerCompany.setCustomerOrders(orders);
	}
	
	/**
	 * Takes orders and logs as separate arguments and deletes the company's stored orders before
	 * anything else, even when the new list is null or empty.
	 */
	@Deprecated
	public void updateOrder(long companyId, List<CustomerOrder> orders, List<CustomerAppreciationLog> logs) {
		CustomerCompany customerCompany = load(companyId);
		
		orderDAO.deleteByCompanyId(customerCompany.getCustCompanyId());
		
		if (orders != null && orders.size() > 0) {
			for (CustomerOrder customerOrder : orders) {
				Customer customer = customerDAO.loadById(customerOrder.getCustomer().getCustomerId());
				customerOrder.setCustomer(customer);
				
				Dictionary projectType = dictionaryDAO.getById(customerOrder.getProjectType().getDictionarySubID());
				customerOrder.setProjectType(projectType);
				
				List<ProjectAttrValue> values = customerOrder.getProjectAttrValues();
				
				for (ProjectAttrValue projectAttrValue : values) {
					ProjectAttribute attr = projectAttrbuteDAO.loadById(projectAttrValue.getProjectAttribute().getAttrId());
					projectAttrValue.setProjectAttribute(attr);
				}
			}

			Collections.sort(orders, new OrderTimeComparetor());
			// The orders list must be a LinkedList for these casts; after sorting, its first and
			// last deal dates become the company's first and last order times.
			customerCompany.setFirstOrderTime(((LinkedList<CustomerOrder>)orders).getFirst().getDealDate());
			customerCompany.setLastOrderTime(((LinkedList<CustomerOrder>)orders).getLast().getDealDate());
			
			customerCompany.setCustomerOrders(orders);
		}
		
		// A null or empty logs list leaves the company's current logs in place rather than
		// clearing them.
		if (logs != null && logs.size() > 0) {
			customerCompany.setAppreciationLog(logs);
		}
		
		customerCompanyDAO.saveOrUpdate(customerCompany);
	}
	
	/**
	 * Replaces all stored orders and logs of the given company with the ones it carries. The
	 * stored rows are deleted by company ID first, then merge writes the submitted graph, so
	 * whatever the object holds becomes the full set.
	 */
	public void updateOrder(CustomerCompany customerCompany) {
		orderDAO.deleteByCompanyId(customerCompany.getCustCompanyId());
		
		if (customerCompany.getCustomerOrders() != null && customerCompany.getCustomerOrders().size() > 0) {
			for (CustomerOrder customerOrder : customerCompany.getCustomerOrders()) {
				
				// Setting the back-references from order to company and from attribute value to
				// order ties each child to its owner when the company is merged.
				customerOrder.setCustomerCompany(customerCompany);
				
				List<ProjectAttrValue> values = customerOrder.getProjectAttrValues();
				
				for (ProjectAttrValue projectAttrValue : values) {
					
					projectAttrValue.setCustomerOrder(customerOrder);
				}
			}

			// After sorting with OrderTimeComparetor, index 0 gives firstOrderTime and index size
			// - 1 gives lastOrderTime; with a single order both come from the same deal date.
			Collections.sort(customerCompany.getCustomerOrders(), new OrderTimeComparetor());
			customerCompany.setFirstOrderTime(customerCompany.getCustomerOrders().get(0).getDealDate());
			customerCompany.setLastOrderTime(customerCompany.getCustomerOrders().get(customerCompany.getCustomerOrders().size() - 1).getDealDate());
		} else {
			customerCompany.setFirstOrderTime(null);
			customerCompany.setLastOrderTime(null);
		}
		
		// Stored logs are deleted even when the submitted list is empty, so an empty list removes
		// all of the company's logs.
		logDAO.deleteByCompanyId(customerCompany.getCustCompanyId());
		
		if (customerCompany.getAppreciationLog() != null && customerCompany.getAppreciationLog().size() > 0) {
			List<CustomerAppreciationLog> logs = customerCompany.getAppreciationLog();
			for (CustomerAppreciationLog customerAppreciationLog : logs) {
				customerAppreciationLog.setCustomerCompany(customerCompany);
			}
		}
		customerCompanyDAO.merge(customerCompany);
	}
	
	public CustomerCompany load(long id){
		return customerCompanyDAO.loadById(id);
	}

	/**
	 * Counts companies with the same name and throws a DUPLICATION_ENTITY ServiceException if any
	 * exist; otherwise a fresh entity receives a copy of the submitted fields and customers and is
	 * added.
	 */
	public void add(CustomerCompany cc) throws ServiceException{
		
		HqlCriterions hc = new HqlCriterions();
		hc.and("custCompanyName", cc.getCustCompanyName(), "=");
		if(customerCompanyDAO.getCountByQuery(hc.getHqlString())>0){
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_DETAIL,
					new String[] {"企业客户记录", cc.getCustCompanyName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,
					errMsg);
		}
		
		CustomerCompany customerCompany = new CustomerCompany();
		
		copyProperties(customerCompany, cc);
		
		customerCompanyDAO.add(customerCompany);
	}

	/**
	 * Copies the scalar fields and builds a new customer list: a submitted customer with an ID is
	 * loaded and overwritten, one without an ID becomes a new Customer. Each result is then linked
	 * to dist, and the list replaces dist's customers.
	 */
	private void copyProperties(CustomerCompany dist, CustomerCompany src) {
		dist.setCustCompanyName(src.getCustCompanyName());
		dist.setAddress(src.getAddress());
		dist.setFaxNumber(src.getFaxNumber());
		dist.setPhoneNumber(src.getPhoneNumber());
		dist.setPostalCode(src.getPostalCode());
		
		List<Customer> cs = src.getCustomers();
		List<Customer> csdist = new ArrayList<Customer>();
		for (Customer customer : cs){
			Customer cust = new Customer();
			if (customer.getCustomerId()!=null)
				cust = customerDAO.loadById(customer.getCustomerId());
			cust.setCustomerName(customer.getCustomerName());
			cust.setPhoneNumber(customer.getPhoneNumber());
			cust.setPosition(customer.getPosition());
			cust.setSex(customer.getSex());
			csdist.add(cust);
		}
		
		for (Customer customer : csdist){
			customer.linkToCompany(dist);
		}
		dist.setCustomers(csdist);
	}	

	public void update(CustomerCompany cc) throws ServiceException{

		HqlCriterions hc = new HqlCriterions();
		hc.and("custCompanyName", cc.getCustCompanyName(), "=");
		// Excluding the company's own ID lets it keep its current name while still blocking names
		// used by other companies.
		hc.and("custCompanyId", cc.getCustCompanyId(), "!=");
		if(customerCompanyDAO.getCountByQuery(hc.getHqlString())>0){
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_DETAIL,
					new String[] {"企业客户记录", cc.getCustCompanyName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,
					errMsg);
		}		
			
		CustomerCompany customerCompany = customerCompanyDAO.loadById(cc.getCustCompanyId());
		
		// processCustomers must run before copyProperties, because copyProperties replaces the
		// customer list that processCustomers inspects.
		processCustomers(customerCompany, cc);
		copyProperties(customerCompany, cc);
		customerCompanyDAO.saveOrUpdate(customerCompany);
			
	}

	// Deletes the stored customers that no longer appear in the submitted company
	private void processCustomers(CustomerCompany customerCompany, CustomerCompany cc) {
		List<Customer> cus = customerCompany.getCustomers();
		// Walking from the end keeps the indices still to be visited valid if unlinking removes
		// the customer from this list. Stored customers are matched by ID, so each must have a
		// non-null ID.
		for (int i = (cus.size() - 1); i >= 0; i--) {
			Customer customer = cus.get(i);
			boolean isRemoved = true;
			for (Customer customer2 : cc.getCustomers()) {
				if (customer.getCustomerId().equals(customer2.getCustomerId())) {
					isRemoved = false;
					break;
				}
			}
			if (isRemoved) {
				customer.unlinkCompany();
				customerDAO.delete(customer);
			}
		}
	}

	public void setCustomerCompanyDAO(CustomerCompanyDAO customerCompanyDAO){
		this.customerCompanyDAO = customerCompanyDAO;
	}

	/**
	 * An ID that loads nothing is ignored rather than reported.
	 */
	public void delete(Long id) {
		CustomerCompany customerCompany=customerCompanyDAO.loadById(id);
		if(customerCompany!=null)
		customerCompanyDAO.delete(customerCompany);
	}

	public CustomerCompanyDAO getCustomerCompanyDAO() {
		return customerCompanyDAO;
	}
	
	public Customer getCustomer(Long id){
		return customerDAO.getById(id);
	}
	
	/**
	 * Filters customers on the custCompany property compared with the given ID.
	 */
	public List<Customer> getCustomersByCompanyId(Long id){
		HqlCriterions hc = new HqlCriterions();
		hc.and("custCompany", id, "=");
		return customerDAO.getByQuery(hc.getHqlString());
	}
	
	/**
	 * Returns the company's orders with each order's customer and employee initialized.
	 */
	public List<CustomerOrder> getOrdersByCompanyId(Long id){
		HqlCriterions hc = new HqlCriterions();
		hc.and("customerCompany.custCompanyId", id, "=");
		List<CustomerOrder> orders = orderDAO.getByQuery(hc.getHqlString());
		
		for (CustomerOrder customerOrder : orders) {
			orderDAO.initialize(customerOrder.getCustomer());
			orderDAO.initialize(customerOrder.getEmployee());
		}
		
		return orders;
		
	}

	public void setOrderDAO(OrderDAO orderDAO) {
		this.orderDAO = orderDAO;
	}

	public void setDictionaryDAO(DictionaryDAO dictionaryDAO) {
		this.dictionaryDAO = dictionaryDAO;
	}

	public void setProjectAttrbuteDAO(ProjectAttrbuteDAO projectAttrbuteDAO) {
		this.projectAttrbuteDAO = projectAttrbuteDAO;
	}

	public void setLogDAO(AppreciationLogDAO logDAO) {
		this.logDAO = logDAO;
	}
	
}
