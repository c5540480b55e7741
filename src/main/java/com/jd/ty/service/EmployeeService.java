/*
 * Registers and edits employees, each holding a user login record, through injected DAOs. add and
 * update both enforce two uniqueness rules before writing: login ID across users and employee name
 * across employees, each clash raising a DUPLICATION_ENTITY ServiceException. setDictionary and
 * setRole then swap the submitted degree, department, social status, position and role references
 * for entities loaded by ID. add stores the submitted object directly, while update copies fields
 * onto the loaded record and saves that.
 */
package com.jd.ty.service;

import com.jd.ty.dao.DictionaryDAO;
import com.jd.ty.dao.EmployeeDAO;
import com.jd.ty.dao.PositionDAO;
import com.jd.ty.dao.RoleDAO;
import com.jd.ty.dao.UserDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Dictionary;
import com.jd.ty.pojo.Employee;
import com.jd.ty.pojo.Position;
import com.jd.ty.pojo.Role;
import com.jd.ty.pojo.User;
import com.jd.ty.service.exception.ErrorCode;
import com.jd.ty.service.exception.ErrorMessage;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.CommonUtils;
import com.jd.ty.util.Pager;

import java.util.Date;
import java.util.List;

public class EmployeeService {
	private EmployeeDAO employeeDAO;
	private UserDAO userDAO;
	private RoleDAO roleDAO;
	private DictionaryDAO dictionaryDAO;
	private PositionDAO positionDAO;
	
	public List<Employee> getList(String filter){
		return employeeDAO.getByQuery(filter);
	}
	
	public List<Employee> getList(String filter, String sort){
		return employeeDAO.getByQuery(filter, sort);
	}

	public List<Employee> getList(Pager pager, String filter, String sort){
		return employeeDAO.getByQuery(pager, filter, sort);
	}
	
	public Employee get(long id){
		return employeeDAO.getById(id);
	}
	
	/**
	 * Also initializes the employee's user info, so the returned employee carries its login
	 * record.
	 */
	public Employee load(long id){
		Employee employee = employeeDAO.loadById(id);
		this.employeeDAO.initialize(employee.getUserInfo());
		return employee;			
	}

	/**
	 * The employee must carry user info with a role; login ID is checked first, so a request that
	 * clashes on both rules reports the login ID.
	 */
	public void add(Employee employee) throws ServiceException{
		
		HqlCriterions hc = new HqlCriterions();
		User user = employee.getUserInfo();
		
		hc.and("loginId", user.getLoginId(), "=");
		if(userDAO.getCountByQuery(hc.getHqlString())>0){
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_USER, new String[] { employee.getUserInfo().getLoginId() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,errMsg);
		}
		// Clearing the criteria lets the same builder form the employee-name query without the
		// login-ID condition.
		hc.clear();
		hc.and("employeeName", employee.getEmployeeName(), "=");
		if(employeeDAO.getCountByQuery(hc.getHqlString())>0){
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_EMPLOYEE, new String[] { employee.getEmployeeName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,errMsg);
		}
		setDictionary(employee);
		setRole(user);
		// Both timestamps are set to the current time at creation; update only refreshes
		// lastModified.
		user.setCreatedDate(new Date());
		user.setLastModified(new Date());
		employeeDAO.add(employee);
	}

	private void setRole(User user) {
		Role role = roleDAO.loadById(user.getRole().getRoleId());
		user.setRole(role);
	}

	/**
	 * Degree, department, social status and position objects must all be present; only those whose
	 * ID is non-null are replaced by loaded entities, while the others stay as submitted.
	 */
	private void setDictionary(Employee employee) {
		Long id = employee.getDegree().getDictionarySubID();
		if (id != null){
			Dictionary diction = dictionaryDAO.loadById(id);
			employee.setDegree(diction);
		}
		
		id = employee.getDepartment().getDictionarySubID();
		if (id != null){
			Dictionary diction = dictionaryDAO.loadById(id);
			employee.setDepartment(diction);
		}
		id = employee.getSocialStatus().getDictionarySubID();
		if (id != null){
			Dictionary diction = dictionaryDAO.loadById(id);
			employee.setSocialStatus(diction);
		}
		id = employee.getPosition().getPositionId();
		if (id != null){
			Position position = positionDAO.loadById(id);
			id = position.getDepartment().getDictionarySubID();
			employee.setPosition(position);
		}
	}
	
	public void update(Employee employee) throws ServiceException{
		
		HqlCriterions hc = new HqlCriterions();
		User user = employee.getUserInfo();
		hc.and("loginId", user.getLoginId(), "=");
		User u=userDAO.getOneByQuery(hc.getHqlString(),true);
		// A user found with the same login ID is a clash only when its user ID differs, so an
		// employee can keep its own login ID.
		if(u!=null&&u.getUserId().longValue()!=user.getUserId().longValue())
		{
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_USER, new String[] { employee.getUserInfo().getLoginId() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,errMsg);
		}
		hc.clear();
		hc.and("employeeName", employee.getEmployeeName(), "=");
		hc.and("employeeId", employee.getEmployeeId(), "!=");
		if(employeeDAO.getCountByQuery(hc.getHqlString())>0){
			String errMsg = CommonUtils.formatString(ErrorMessage.DUPLICATION_ENTITY_EMPLOYEE, new String[] { employee.getEmployeeName() });
			throw new ServiceException(ErrorCode.DUPLICATION_ENTITY,errMsg);
		}
		// Changes are copied onto the stored employee instead of saving the submitted object, so
		// fields not copied below keep their stored values.
		Employee newEmployee = employeeDAO.loadById(employee.getEmployeeId());	
		user.setLastModified(new Date());
		setRole(user);
		// setRole and setDictionary resolve references on the submitted objects; the resolved role
		// and dictionary or position entities are what get copied onto the stored employee below.
		setDictionary(employee);
		newEmployee.getUserInfo().setRole(user.getRole());
		newEmployee.getUserInfo().setLoginId(user.getLoginId());
		newEmployee.getUserInfo().setLoginPwd(user.getLoginPwd());

		newEmployee.setEmployeeName(employee.getEmployeeName());
		newEmployee.setEndTimeOfIntern(employee.getEndTimeOfIntern());
		newEmployee.setAddress(employee.getAddress());
		newEmployee.setBirthday(employee.getBirthday());
		newEmployee.setPhoneNumber(employee.getPhoneNumber());
		newEmployee.setHomePhoneNumber(employee.getHomePhoneNumber());
		newEmployee.setPostcode(employee.getPostcode());
		newEmployee.setRegisterTime(employee.getRegisterTime());
		newEmployee.setRemarks(employee.getRemarks());
		newEmployee.setSocialId(employee.getSocialId());
		newEmployee.setTimeOfEmployment(employee.getTimeOfEmployment());
		newEmployee.setTimeOfLeaving(employee.getTimeOfLeaving());
		newEmployee.setDegree(employee.getDegree());
		newEmployee.setDepartment(employee.getDepartment());
		newEmployee.setPosition(employee.getPosition());
		newEmployee.setSocialStatus(employee.getSocialStatus());
		
		employeeDAO.saveOrUpdate(newEmployee);
	}

	public void setEmployeeDAO(EmployeeDAO employeeDAO) {
		this.employeeDAO = employeeDAO;
	}

	/**
	 * An ID that loads nothing is ignored rather than reported.
	 */
	public void delete(Long id) {
		Employee employee=employeeDAO.loadById(id);
		if(employee!=null)
		employeeDAO.delete(employee);
	}

	public EmployeeDAO getEmployeeDAO() {
		return employeeDAO;
	}

	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public DictionaryDAO getDictionaryDAO() {
		return dictionaryDAO;
	}

	public void setDictionaryDAO(DictionaryDAO dictionaryDAO) {
		this.dictionaryDAO = dictionaryDAO;
	}

	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

	public void setPositionDAO(PositionDAO positionDAO) {
		this.positionDAO = positionDAO;
	}
	
}
