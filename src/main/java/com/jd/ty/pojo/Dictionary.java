/*
 * Serializable dictionary entry: a sub-entry id, the id of the dictionary it belongs to, a display
 * name and a code. Other records use it for typed values such as project type, department, social
 * status and degree.
 */
package com.jd.ty.pojo;

import java.io.Serializable;

public class Dictionary implements Serializable {
   
	private static final long serialVersionUID = -9073242649704266829L;

	private Long dictionarySubID;

   private Long dictionaryID;

   private String dictionarySubName;

   private String code;



   public Long getDictionarySubID() {
        return dictionarySubID;
    }

    public void setDictionarySubID(Long dictionarySubID) {
        this.dictionarySubID = dictionarySubID;
    }

    public Long getDictionaryID() {
        return dictionaryID;
    }

    public void setDictionaryID(Long dictionaryID) {
        this.dictionaryID = dictionaryID;
    }

    /**
     * Employee.getDetail shows this name as the department label.
     */
    public String getDictionarySubName() {
        return dictionarySubName;
    }

    public void setDictionarySubName(String dictionarySubName) {
        this.dictionarySubName = dictionarySubName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
