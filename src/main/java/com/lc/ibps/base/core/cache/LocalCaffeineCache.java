/*
 * Process-wide named Caffeine caches, held in a static map and built once per name; static helpers
 * read and write entries, and a configuration flag says whether local caching is on.
 */
package com.lc.ibps.base.core.cache;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.lc.ibps.base.core.util.AppUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 进程内的命名缓存，写入后按时长过期
 */
public class LocalCaffeineCache {
	private static final Map<String, Cache<String, Object>> CACHES = new ConcurrentHashMap<>();

	/**
	 * Size and expiry take effect only on the first call for a name; later calls get the existing
	 * cache unchanged.
	 */
	public static Cache<String, Object> getOrCreateCache(String name, long maximumSize, long duration, TimeUnit unit) {
		return CACHES.computeIfAbsent(name,
				n -> Caffeine.newBuilder().maximumSize(maximumSize).expireAfterWrite(duration, unit).build());
	}

	public static boolean isLocalCacheEnabled(String propertyKey) {
		return AppUtil.getProperty(propertyKey, Boolean.class, false);
	}

	public static Object get(Cache<String, Object> cache, String key) {
		return cache.getIfPresent(key);
	}

	public static void put(Cache<String, Object> cache, String key, Object value) {
		cache.put(key, value);
	}
}
