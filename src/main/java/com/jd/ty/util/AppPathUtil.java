package com.jd.ty.util;

import java.io.File;
import java.net.URISyntaxException;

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
	 * 获取getTomcatRoot结果中最后一个"/"之前的部分（不包括最后的"/"）
	 * @return String
	 */
	public String getDeployRoot() {
		String path = getTomcatRoot();
		// The path comes from a URL and uses "/" on every system.
		if (path.lastIndexOf("/") > 0) {
			path = path.substring(0, path.lastIndexOf("/"));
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
	 * 获取本类所在代码源的路径（已解码；Windows 盘符前的"/"去掉）
	 * @return String
	 */
	public String getClassPath() {
		// The location is a URL: toURI().getPath() decodes it (%20 becomes a space).
		String path;
		try {
			path = this.getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath();
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return path.matches("/[A-Za-z]:.*") ? path.substring(1) : path;
	}
}
