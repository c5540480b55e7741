package com.jd.ty.web;

import com.jd.ty.pojo.Function;
import com.jd.ty.pojo.Permission;
import com.jd.ty.pojo.Role;
import com.jd.ty.pojo.User;
import com.jd.ty.service.FunctionService;
import com.jd.ty.service.RoleService;
import com.jd.ty.service.UserService;
import com.jd.ty.service.exception.ServiceException;
import com.jd.ty.util.Pager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Class UserAction.
 */
public class UserAction extends BaseAction {
	/** The Constant serialVersionUID.
	 */
	private static final long serialVersionUID = -4018571604337249963L;
	/** The id.*/
	private Long id;
	/** The user service.*/
	private UserService userService;
	/** The user.*/
	private User user = new User();
	/**
	 * 给角色分配功能
	 */
	private List<Function> functions;
	/**
	 * The function service.
	 */
	private FunctionService functionService;
	/**
	 * The role service.
	 */
	private RoleService roleService;
	/**
	 * 角色拥有的功能
	 */
	private Long[] permission;

	/* (non-Javadoc)
	 * @see com.opensymphony.xwork2.ActionSupport#execute()
	 */
	public String execute() throws Exception {
		return SUCCESS;
	}
	
	/**
	 * 用户信息
	 * @return
	 */
	public String userInfo() {
		// With no id, user stays the empty instance, so the form opens blank for a new user.
		if(this.id!=null){
			this.user=userService.get(this.id);
		}
		return SUCCESS;
	}
	/**
	 * 用户信息更新
	 * @return
	 * @throws ServiceException
	 */
	public String updateUser() throws ServiceException {
		try{
			
			// A null userId means the user is new and is added. Any other value updates the
			// existing user.
			if(user.getUserId()==null){
				userService.add(user);
			}else{
				userService.update(user);
			}
			return SUCCESS;
		}catch(ServiceException e){
			this.addActionError(e.getErrorMessage());
		}return INPUT;
	}



	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            the new id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the pager.
	 * 
	 * @return the pager
	 */
	public Pager getPager() {
		return pager;
	}


	/**
	 * Sets the user service.
	 * 
	 * @param userService
	 *            the new user service
	 */
	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	/**
	 * @return the user
	 */
	public User getUser() {
		// Hides BaseAction.getUser. This returns the form-bound user, so the logged-in user is
		// reached through super.getUser().
		return user;
	}

	/**
	 * @param user
	 *            the user to set
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * 所有菜单
	 * 
	 * @return the functions
	 */
	public List<Function> getFunctions() {
		return functions;
	}

	/**
	 * 所有菜单
	 * 
	 * @param functions
	 *            the functions to set
	 */
	public void setFunctions(List<Function> functions) {
		this.functions = functions;
	}
	/**
	 * 修改密码。
	 * @return
	 */
	public String changepwd(){
		// Loads the logged-in user from the session, not the submitted one, and copies only the
		// submitted password onto it. A null session user fails here.
		User nuser=userService.load(super.getUser().getUserId());
		nuser.setLoginPwd(user.getLoginPwd());
		try {
			this.userService.update(nuser);
		} catch (ServiceException e) {
			log.error("change user password error.",e);
			// The service message is shown. Any other exception shows fixed text, and both paths
			// return "error".
			addActionError(e.getErrorMessage());
			return "error";
		}catch(Exception e){
			log.error("change user password error.",e);
			
			addActionError("系统错误，请与评审组织单位联系，联系电话：01234567890。");
			return "error";
		}
		addActionMessage("密码已修改");
		return "success";
	}
	/**
	 * 权限
	 * @return
	 */
	public String permissionInfo() {
		// Loads the user by id together with the full function tree so permissions can be shown
		// against it.
		this.user=userService.load(id);
		functions =functionService.getTree();
		return SUCCESS;
		
	}
	
	
	
	public String userMenu(){
		List<Function> funs=functionService.getTree();
		// Copying the list does not copy the Function objects. setChildren below changes the same
		// objects that getTree returned.
		functions=new ArrayList<Function>();
		for (Function fun: funs) {
			functions.add(fun);
		}
		
		// Admins get the tree unchanged, with no filtering by permissions.
		if(super.getUser().getRole().isAdmin()){
			return SUCCESS;
		}
		List<Permission> pers=super.getUser().getRole().getPermissions();
		// Sorts the role's permission list in place using Permission's natural order.
		Collections.sort(pers);
		for (Function function : functions) {
			List<Function> child=new ArrayList<Function>();
			for(Permission per:pers){
				Function pf=per.getFunction();
				// Each permitted function is attached under the top-level function whose id
				// matches its parent's id. The ids are compared as long values, and every
				// permitted function must have a parent.
				if(pf.getParent().getFunctionId().longValue()==function.getFunctionId().longValue()){
					child.add(pf); 
				}
			}
			// Children take Function's natural order, and a function with no permitted children
			// gets an empty list.
			Collections.sort(child);
			function.setChildren(child);
		}
		
		return SUCCESS;
	}
	/**
	 * 默认显示内容
	 * @return
	 */
	public String showMain(){
		return SUCCESS;
	}
	/**
	 * @return the functionService
	 */
	public FunctionService getFunctionService() {
		return functionService;
	}
	/**
	 * @param functionService the functionService to set
	 */
	public void setFunctionService(FunctionService functionService) {
		this.functionService = functionService;
	}
	/**
	 * 新增用户时可选的角色
	 * @return the roles
	 */
	public List<Role> getRoles() {
		// Queries the roles again on every call.
		return roleService.getList(null);
	}
	/**
	 * @param roleService the roleService to set
	 */
	public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

	

	/**
	 * @return the permission
	 */
	public Long[] getPermission() {
		return permission;
	}

	/**
	 * @param permission the permission to set
	 */
	public void setPermission(Long[] permission) {
		this.permission = permission;
	}

	@Override
	public int getPage() {
		return page;
	}


	@Override
	public void setPage(int page) {
		this.page = page;
	}

}
