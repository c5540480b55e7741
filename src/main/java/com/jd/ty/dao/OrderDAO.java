/*
 * Adds to BaseDAO, bound to CustomerOrder, a native SQL count of one company's orders and a bulk
 * delete of all orders of one company.
 */
package com.jd.ty.dao;

import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.CustomerOrder;

import java.util.List;

import org.hibernate.classic.Session;

public class OrderDAO extends BaseDAO<CustomerOrder> {
	public OrderDAO() {
		super.setEntityType(CustomerOrder.class);
	}

	public int getOrdersByCustomerId(int id) {
		Session session = this.hbmTemplate.getSessionFactory().getCurrentSession();
		// Casts to Number since the type a native count returns depends on the database driver;
		// the id is bound as an integer parameter.
		Number count = (Number) session.createSQLQuery("select count(*) from COMPANY_ORDER where CUSTOMER_COMPANY_ID=:id").setInteger("id", id).uniqueResult();
		return count.intValue();
	}

	public void deleteByCompanyId(Long custCompanyId) {
		HqlCriterions hc = new HqlCriterions();
		hc.and("customerCompany.custCompanyId" , custCompanyId , "=");
		List<CustomerOrder> orders = super.getByQuery(hc.getHqlString());
		
		for(CustomerOrder customerOrder : orders){
			customerOrder.setCustomer(null);
			customerOrder.setEmployee(null);
			customerOrder.setCustomerCompany(null);
		}
		super.hbmTemplate.deleteAll(orders);
	}
}
