/*
 * Reads function records as a two-level tree: root functions have a null parent, and their
 * children are initialized before return.
 */
package com.jd.ty.service;

import com.jd.ty.dao.FunctionDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Function;

import java.util.ArrayList;
import java.util.List;

public class FunctionService {
	private FunctionDAO functionDAO;
	
	/**
	 * An empty filter string is passed, so the query is not narrowed by any condition.
	 */
	public List<Function> getList(){
		return functionDAO.getByQuery("");
	}
	
	/**
	 * Returns only root functions; each root's children are initialized so the second level comes
	 * back already loaded.
	 */
	public List<Function> getTree(){
		HqlCriterions hc = new HqlCriterions();
		hc.and("parent", null, "=");
		List<Function> res= functionDAO.getByQuery(hc.getHqlString());
		for (Function func: res){
			for(Function children : func.getChildren()){
				functionDAO.initialize(children);
			}
		}
		return res ;
	}
	
	/**
	 * Returns a flat list of the roots' direct children, in root order, without the roots
	 * themselves.
	 */
	public List<Function> getSubTree(){
		HqlCriterions hc = new HqlCriterions();
		hc.and("parent", null, "=");
		List<Function> res= functionDAO.getByQuery(hc.getHqlString());
		List<Function> funs = new ArrayList<Function>();
		for (Function func: res){
			for(Function children : func.getChildren()){
				functionDAO.initialize(children);
				funs.add(children);
			}
		}
		return funs ;
	}
	
	public Function load(long id){
		return functionDAO.loadById(id);
	}

	public void setFunctionDAO(FunctionDAO functionDAO) {
		this.functionDAO = functionDAO;
	}
	
	
}
