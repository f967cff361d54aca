/*
 * JSON conversion through one shared ObjectMapper that ignores unknown fields; Jackson's checked
 * errors are rethrown as IllegalArgumentException with the same message.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象互转，未知属性忽略
 */
public class JacksonUtil {
	/**
	 * Shared by all callers; an ObjectMapper may be used across threads once it is configured.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static <T> T getDTO(String json, Class<T> cls) {
		try {
			return MAPPER.readValue(json, cls);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static String toJsonString(Object o) {
		try {
			return MAPPER.writeValueAsString(o);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * 为空时得空列表
	 */
	public static <T> List<T> getDTOList(String json, Class<T> cls) {
		// Null, empty or whitespace-only input gives a new mutable list instead of a parse error.
		if (json == null || json.trim().isEmpty()) {
			return new ArrayList<>();
		}
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, cls));
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * 不是JSON对象字符串时为true
	 */
	public static boolean isNotJsonObject(String json) {
		try {
			// Null, arrays, scalars such as "5" and unparsable text all give true; only text whose
			// root is an object, e.g. "{}", gives false.
			return json == null || !MAPPER.readTree(json).isObject();
		} catch (JsonProcessingException e) {
			return true;
		}
	}

	/**
	 * 对象中 key 的值：字符串原样，其他为其JSON文本，没有时为null
	 */
	public static String getString(String json, String key) {
		try {
			JsonNode node = MAPPER.readTree(json).get(key);
			if (node == null || node.isNull()) {
				return null;
			}
			// E.g. {"a":"x"} gives x, {"a":1} gives 1 and {"a":{"b":2}} gives {"b":2}; a missing
			// key or a JSON null gives null.
			return node.isTextual() ? node.asText() : node.toString();
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
