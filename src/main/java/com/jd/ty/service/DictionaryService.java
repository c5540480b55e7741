/*
 * Reads dictionary entries grouped by dictionaryID, matching rows by group plus sub ID, code or
 * name.
 */
package com.jd.ty.service;

import com.jd.ty.dao.DictionaryDAO;
import com.jd.ty.dao.util.HqlCriterions;
import com.jd.ty.pojo.Dictionary;

import java.util.List;

public class DictionaryService {

	private DictionaryDAO dictionaryDAO;

	public void setDictionaryDAO(DictionaryDAO dictionaryDAO) {
		this.dictionaryDAO = dictionaryDAO;
	}
	
	public List<Dictionary> getList(long dictionaryID){
		HqlCriterions hc = new HqlCriterions();
		hc.and("dictionaryID", dictionaryID, "=");
		return dictionaryDAO.getByQuery(hc.getHqlString());
	}
	
	/**
	 * When hasEmptyItem is true, inserts a blank entry at index 0 with sub ID 0 and empty name and
	 * code, so the result has one more element than the query returned.
	 */
	public List<Dictionary> getList(long dictionaryID, boolean hasEmptyItem){
		HqlCriterions hc = new HqlCriterions();
		hc.and("dictionaryID", dictionaryID, "=");
		List<Dictionary> res= dictionaryDAO.getByQuery(hc.getHqlString());
		if (hasEmptyItem){
			Dictionary dict = new Dictionary();
			dict.setDictionaryID(dictionaryID);
			dict.setDictionarySubName("");
			dict.setDictionarySubID(0L);
			dict.setCode("");
			res.add(0, dict);
		}
		return res;
	}
	
	public Dictionary load(long id){
		return dictionaryDAO.getById(id);
	}
	
	/**
	 * Matches on both the group ID and the code, so one code can exist in several groups.
	 */
	public Dictionary loadByCode(long dictionaryID,String code){
		HqlCriterions hc = new HqlCriterions();
		hc.and("dictionaryID", dictionaryID, "=");
		hc.and("code", code, "=");
		return dictionaryDAO.getOneByQuery(hc.getHqlString(), true);
	}
	
	public Dictionary loadByName(long dictionaryID,String name){
		HqlCriterions hc = new HqlCriterions();
		hc.and("dictionaryID", dictionaryID, "=");
		hc.and("dictionarySubName", name, "=");
		return dictionaryDAO.getOneByQuery(hc.getHqlString(), true);
	}
}
