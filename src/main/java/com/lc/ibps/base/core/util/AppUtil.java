/*
 * Static access to Spring beans and Environment properties, through the ApplicationContext that
 * Spring hands to this component when it is created.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 取Spring容器中的Bean和配置项
 */
@Component
public class AppUtil implements ApplicationContextAware {
	/**
	 * Null until Spring initializes this component, so static calls made earlier fail with
	 * NullPointerException.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> cls) {
		return context.getBean(cls);
	}

	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}

	public static <T> T getProperty(String key, Class<T> type, T defaultValue) {
		// The Environment converts the text to the type, e.g. "true" to Boolean.TRUE.
		return context.getEnvironment().getProperty(key, type, defaultValue);
	}

	public static String getApplicationName() {
		return getProperty("app.name", "ibps");
	}

	public static String getSysTenantId() {
		return getProperty("tenant.sys.id", "-999");
	}
}
