package com.jd.ty.util;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppPathUtil {

	private Log log = LogFactory.getLog(getClass());
	
	// 单例模式，线程不安全
	private static AppPathUtil _instance = null;
	/**
	 * 构造函数（私有）
	 */
	private AppPathUtil() {
		//nothing
	}

	public static AppPathUtil getInstance() {
		if (_instance == null) {
			_instance = new AppPathUtil();
		}
		return _instance;
	}
	
	/**
	 * 获取getTomcatRoot结果中最后一个文件分隔符之前的部分（不包括最后的文件分隔符）
	 * @return String
	 */
	public String getDeployRoot() {
		String path = getTomcatRoot();
		// Mixes separators: File.separator here, but the path comes from a URL and uses "/", so on
		// Windows no cut happens and the Tomcat root is returned.
		if (path.lastIndexOf(File.separator) > 0) {
			path = path.substring(0, path.lastIndexOf(File.separator));
		}
		if (log.isDebugEnabled()) {
			log.debug("Deploy Root Path: " + path);
		}
		return path;
	}
	
	/**
	 * 获取类路径中"/tomcat"之前的部分（不包括最后的文件分隔符）
	 * @return String
	 */
	public String getTomcatRoot() {
		String path = getClassPath();
		// Only a match after index 0 cuts; when the path has no "/tomcat" the whole class path is
		// returned unchanged.
		if (path.indexOf("/tomcat") > 0) {
			path = path.substring(0, path.indexOf("/tomcat"));
		}
		if (log.isDebugEnabled()) {
			log.debug("Tomcat Root Path: " + path);
		}
		return path;
	}
	
	/**
	 * 获取应用程序的根目录
	 * 比如c:\Tomcat\webapps\app_name   注意应用程序在服务器中的部署名是app_name
	 * @return String
	 */
	public String getAppRoot() {
		String path = getClassPath();
		// The test looks for "WEB-INF" but the cut uses "/WEB-INF/classes"; a path with WEB-INF
		// but not that exact suffix makes indexOf return -1 and substring throws.
		if (path.indexOf("WEB-INF") > 0) {
			path = path.substring(0, path.indexOf("/WEB-INF/classes"));
		}
		if (log.isDebugEnabled()) {
			log.debug("App Root Path: " + path);
		}
		return path;
	}
	
	/**
	 * 获取项目的临时文件夹
	 * 比如c:\Tomcat\webapps\app_name\tmp
	 * @return String
	 */
	public String getAppTmp() {
		String path = getAppRoot();
		return path + File.separator + "tmp";
	}
	
	/**
	 * 获取本类所在代码源的路径（去掉开头的第一个字符）
	 * @return String
	 */
	public String getClassPath() {
		// Location path is URL-encoded, so spaces appear as %20; substring(1) drops the first
		// character, the leading "/" before a Windows drive letter.
		String path = this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
		return path.substring(1);
	}
}
