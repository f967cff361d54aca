/*
 * Base repository that reads one persistent type by id through a named local cache and runs list
 * queries through the query DAO. It can re-read listed rows by id so they come from the cache.
 * Flags held per thread and per repository, until removed, bypass the cache or skip getInternal
 * filling. Writers in AbstractDomain clear entries through evictAll.
 */
package com.lc.ibps.base.framework.repository;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 仓库基类。get 经 getInternalCacheName() 命名的缓存读取；每个id缓存两份：读出的原行，和经 getInternal 填充后的行。
 */
public abstract class AbstractRepository<PK, P extends AbstractPo<PK>, D> implements IRepository<PK, P, D> {
	/**
	 * ThreadLocals stay set on pooled threads until removed, so each set call needs its matching
	 * remove.
	 */
	private final ThreadLocal<Boolean> skipCache = new ThreadLocal<>();
	private final ThreadLocal<Boolean> forUpdate = new ThreadLocal<>();
	private final ThreadLocal<Boolean> skipInternal = new ThreadLocal<>();

	protected abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public String getInternalCacheName() {
		return null;
	}

	public String getInternalElasticsearchIndex() {
		return null;
	}

	/**
	 * 读取后填充显示字段的钩子
	 */
	public void getInternal(P p) {
	}

	static Cache<String, Object> cache(String name) {
		// At most 10000 entries, each dropped 30 minutes after it is written; a null name means no
		// caching.
		return name == null ? null : LocalCaffeineCache.getOrCreateCache(name, 10000, 30, TimeUnit.MINUTES);
	}

	/**
	 * 清除该缓存中此id的所有条目，以及所有填充后的行（它们可能带着此行的名称等字段）
	 */
	public static void evictAll(String cacheName, Object id) {
		Cache<String, Object> cache = cache(cacheName);
		if (cache != null) {
			String part = ":" + id + ":";
			// E.g. id 42 removes "T@ds:42:0" and "T@ds:42:1" for every type and alias, plus every
			// key ending ":1".
			cache.asMap().keySet().removeIf(k -> k.contains(part) || k.endsWith(":1"));
		}
	}

	/**
	 * 类型@数据源别名:id:形式，数据源不同的同一id分开缓存
	 */
	static String cacheKey(String type, Object id, boolean internal) {
		// With no alias set, the alias part reads "null", e.g. "com.x.Po@null:42:0".
		return type + "@" + DbContextHolder.getDataSource() + ":" + id + (internal ? ":1" : ":0");
	}

	@Override
	@SuppressWarnings("unchecked")
	public P get(PK id) {
		if (BeanUtils.isEmpty(id)) {
			return null;
		}
		// Filling is on unless setSkipInternal() was called on this thread.
		boolean internal = !Boolean.TRUE.equals(skipInternal.get());
		// Either flag bypasses both the cache read and the cache write below.
		boolean fresh = Boolean.TRUE.equals(skipCache.get()) || Boolean.TRUE.equals(forUpdate.get());
		Cache<String, Object> cache = cache(getInternalCacheName());
		String key = cacheKey(getPoClass().getName(), id, internal);
		if (cache != null && !fresh) {
			Object cached = cache.getIfPresent(key);
			if (cached != null) {
				// The cached instance itself is returned, so changes made by one caller show to
				// later readers.
				return (P) cached;
			}
		}
		P p = getQueryDao().get(id);
		// Missing rows are not cached, so each lookup of an absent id queries again.
		if (p != null) {
			if (internal) {
				getInternal(p);
			}
			// 强制新读的行可能被调用方修改，不放入缓存
			if (cache != null && !fresh) {
				cache.put(key, p);
			}
		}
		return p;
	}

	public void evict(PK id) {
		// Removes only the unfilled copy; the filled one stays.
		evict(id, false, null);
	}

	/**
	 * @param internal 为true时清除填充后的那份
	 * @param cacheName 缓存名，null为本仓库的缓存
	 */
	public void evict(PK id, boolean internal, String cacheName) {
		Cache<String, Object> cache = cache(cacheName == null ? getInternalCacheName() : cacheName);
		if (cache != null) {
			cache.invalidate(cacheKey(getPoClass().getName(), id, internal));
		}
	}

	protected P transferPo(P po) {
		// Re-reads by id, so the result is the cached or filled row, not the listed one.
		return BeanUtils.isEmpty(po) ? null : get(po.getId());
	}

	protected List<P> transferPoList(List<P> list) {
		List<P> result = new ArrayList<>();
		if (list != null) {
			for (P po : list) {
				P p = transferPo(po);
				if (p != null) {
					// Rows that get() cannot find are dropped, so the result may be shorter than
					// the input.
					result.add(p);
				}
			}
		}
		return result;
	}

	/**
	 * idStatement 不为空时执行它，再逐个按id经 get 读取；否则执行 statement 直接返回其行
	 */
	@Override
	public List<P> findByKey(String statement, String idStatement, Object params) {
		if (StringUtil.isNotBlank(idStatement)) {
			return transferPoList(getQueryDao().findByKey(idStatement, params));
		}
		return getQueryDao().findByKey(statement, params);
	}

	protected List<P> queryByKey(String statement, String idStatement, QueryFilter filter) {
		if (StringUtil.isNotBlank(idStatement)) {
			return transferPoList(getQueryDao().queryByKey(idStatement, filter));
		}
		return getQueryDao().queryByKey(statement, filter);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		// Goes straight to the DAO, with no cache and no getInternal filling.
		return getQueryDao().query(filter);
	}

	@Override
	public List<P> findAll() {
		return getQueryDao().query(null);
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	@Override
	public void setForUpdate() {
		forUpdate.set(true);
	}

	@Override
	public void removeForUpdate() {
		forUpdate.remove();
	}

	@Override
	public void setSkipCache() {
		skipCache.set(true);
	}

	@Override
	public void removeSkipCache() {
		skipCache.remove();
	}

	@Override
	public void setSkipInternal() {
		skipInternal.set(true);
	}

	@Override
	public void removeSkipInternal() {
		skipInternal.remove();
	}
}
