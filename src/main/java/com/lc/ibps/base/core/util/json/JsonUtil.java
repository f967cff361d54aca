/*
 * JSON helpers that hand conversion to JacksonUtil and add emptiness checks for json-lib values.
 */
package com.lc.ibps.base.core.util.json;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;

public class JsonUtil {
	public static <T> T getDTO(String json, Class<T> cls) {
		return JacksonUtil.getDTO(json, cls);
	}

	public static <T> List<T> getDTOList(String json, Class<T> cls) {
		return JacksonUtil.getDTOList(json, cls);
	}

	public static boolean isEmpty(JSONArray array) {
		return array == null || array.isEmpty();
	}

	/**
	 * JSON 的 null 也为空
	 */
	public static boolean isNotEmpty(Object o) {
		// JSONNull is a real object, not null, so BeanUtils alone would call it non-empty.
		return !(o instanceof JSONNull) && BeanUtils.isNotEmpty(o);
	}
}
