/*
 * Deletes all appreciation logs of one customer company, on top of the generic queries of BaseDAO,
 * which the constructor points at CustomerAppreciationLog.
 */
package com.jd.ty.dao;

import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.CustomerAppreciationLog;

import java.util.List;

public class AppreciationLogDAO extends BaseDAO<CustomerAppreciationLog> {
	public AppreciationLogDAO()
	{
		super.setEntityType(CustomerAppreciationLog.class);
	}
	
	public void deleteByCompanyId(Long custCompanyId) {
		HqlCriterions hc = new HqlCriterions();
		hc.and("customerCompany.custCompanyId" , custCompanyId , "=");
		// Matches logs whose company id equals the argument; when none match, deleteAll gets an
		// empty list and deletes nothing.
		List<CustomerAppreciationLog> logs = super.getByQuery(hc.getHqlString());
		for(CustomerAppreciationLog customerAppreciationLog : logs){
			customerAppreciationLog.setCustomerCompany(null);
		}
		super.hbmTemplate.deleteAll(logs);
	}
}
