package com.jd.ty.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 应用系统注册的工具类
 * 该类从类路径中读取配置文件，将spring bean注册在Spring ApplicationContext中
 * 之后可以利用该类来获取注册的spring bean
 *
 */

public class BeanLocator {

	private static Log log = LogFactory.getLog(BeanLocator.class);
	private static ApplicationContext context;
	
	static {
		// Runs once on class load; calling init again builds a new context and replaces the old
		// one.
		init();
	}

	/**
	 * 初始化spring制定义的bean
	 *
	 */
	public static void init(){
		
	    try {
	    	String[] springConfigs = new String[] { "Hbm-Context.xml", "DAO-Context.xml", "Service-Context.xml" };
	    	if (log.isDebugEnabled()) {
	    		log.debug("springConfigs:");
	    		for (int i = 0; i < springConfigs.length; i++) {
					log.debug(springConfigs[i]);
				}
	    	}
	    	
			// If any of the three files is missing, or a bean fails, the error is logged and thrown.
			context = new ClassPathXmlApplicationContext(springConfigs);
		} catch (Exception e) {
			log.error("context not in class path...", e);
			throw new IllegalStateException("context not in class path...", e);
		}			
	}
	
	/**
	 * 
	 * 用spring ApplicationContext的getBean方法来获取制定的spring bean
	 * @param beanName 制定的bean的名称。config.xml文件中的id属性。
	 * @return 返回制定的bean名称的一个对象，需要进行类型转换。
	 */
	public static Object getBean(String beanName) {
		return context.getBean(beanName);
	}
}
