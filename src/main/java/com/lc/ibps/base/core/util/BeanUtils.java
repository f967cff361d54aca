/*
 * Emptiness checks for common value kinds, and a reflective fill of a target bean's null
 * properties from a source bean.
 */
package com.lc.ibps.base.core.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class BeanUtils {
	/**
	 * null、空字符串、空数组、空集合和空Map为空
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof String) {
			// A string of only spaces counts as empty.
			return ((String) o).trim().isEmpty();
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		if (o.getClass().isArray()) {
			return Array.getLength(o) == 0;
		}
		// Any other object, including the number 0, is not empty.
		return false;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	/**
	 * 用 source 中非空的同名属性填充 target 中为空的属性
	 */
	public static void copyNotNullProperties(Object target, Object source) {
		BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
		BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
		for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
			String name = pd.getName();
			// Only properties whose target value is null are filled, so values already set are
			// never overwritten.
			if (to.isWritableProperty(name) && from.isReadableProperty(name) && to.getPropertyValue(name) == null) {
				Object value = from.getPropertyValue(name);
				// Values of another type, e.g. a String for a Long target, are skipped.
				if (value != null && pd.getPropertyType().isInstance(value)) {
					to.setPropertyValue(name, value);
				}
			}
		}
	}
}
