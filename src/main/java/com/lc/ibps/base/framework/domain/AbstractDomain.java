/*
 * Base for domain objects that write one kind of persistent object through a subclass DAO. On
 * create it fills id, creator and creation time; on save it chooses between create and update.
 * After each write it removes the written ids from the named local cache. The subclass init() runs
 * once, lazily, before the first write.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.web.context.ContextUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 领域对象基类：持有一个Po，写入经 getInternalDao()，并清除 getInternalCacheName() 缓存中写过的id（写入失败时也清除，
 * 以免缓存中留下调用方改过而未写入的对象）
 */
public abstract class AbstractDomain<PK, P extends AbstractPo<PK>> {
	private P data;
	/**
	 * Set before init() is called, so a write made from inside init() does not start init() again.
	 */
	private volatile boolean initialized;

	protected abstract void init();

	protected abstract IDao<PK, P> getInternalDao();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	public String getInternalCacheName() {
		return null;
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	public PK getId() {
		return data == null ? null : data.getId();
	}

	protected IDao<PK, P> getDao() {
		// Returns the DAO without running init().
		return getInternalDao();
	}

	private IDao<PK, P> dao() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					initialized = true;
					init();
				}
			}
		}
		return getInternalDao();
	}

	protected void evict(Object id) {
		// Does nothing when getInternalCacheName() is null.
		AbstractRepository.evictAll(getInternalCacheName(), id);
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	@SuppressWarnings("unchecked")
	public void create(P p) {
		if (BeanUtils.isEmpty(p.getId())) {
			// The generated id is a String cast unchecked, so PK must accept a String.
			p.setId((PK) UniqueIdUtil.getId());
		}
		if (BeanUtils.isEmpty(p.getCreateBy())) {
			p.setCreateBy(ContextUtil.getCurrentUserId());
		}
		if (p.getCreateTime() == null) {
			p.setCreateTime(new Date());
		}
		try {
			dao().create(p);
		} finally {
			// Uses the id as set above, so a generated id is evicted too.
			evict(p.getId());
		}
	}

	public void create() {
		create(getData());
	}

	public void createBatch(List<P> list) {
		for (P p : list) {
			create(p);
		}
	}

	public void update(P p) {
		try {
			dao().update(p);
		} finally {
			evict(p.getId());
		}
	}

	public void update() {
		update(getData());
	}

	public void updateBatch(List<P> list) {
		for (P p : list) {
			update(p);
		}
	}

	/**
	 * save 对已有id的更新钩子
	 */
	protected void updateInternal(P p) {
		update(p);
	}

	protected void updateInternal() {
		updateInternal(getData());
	}

	/**
	 * 保存前的钩子，可读 getData()
	 */
	protected void onSave() {
	}

	public void save(P p) {
		setData(p);
		// Runs after setData, so onSave sees the object being saved.
		onSave();
		// An id that is null or whitespace-only leads to create, which assigns a new id.
		if (BeanUtils.isEmpty(p.getId())) {
			create(p);
		} else {
			updateInternal(p);
		}
	}

	public void save() {
		save(getData());
	}

	public void delete(PK id) {
		deleteInternal(id);
	}

	protected void deleteInternal(PK id) {
		try {
			dao().delete(id);
		} finally {
			evict(id);
		}
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		for (PK id : ids) {
			delete(id);
		}
	}

	/**
	 * 执行命名的更新语句
	 */
	public void update(String key, PK id, Object params) {
		try {
			dao().updateByKey(key, params);
		} finally {
			evict(id);
		}
	}

	/**
	 * 执行命名的删除语句
	 */
	public void delete(String key, List<PK> ids, Object params) {
		dao().deleteByKey(key, params);
		// Eviction follows only a delete that returns normally.
		ids.forEach(this::evict);
	}

	/**
	 * 按批执行命名的删除语句，每批把参数中的 ids 换成该批的id
	 */
	public void deleteByIds(String key, Map<String, Object> params, List<PK> ids, int batchSize) {
		for (int i = 0; i < ids.size(); i += batchSize) {
			// E.g. 5 ids with batchSize 2 give the batches [0,2), [2,4) and [4,5).
			List<PK> batch = ids.subList(i, Math.min(i + batchSize, ids.size()));
			// Overwrites "ids" in the caller's map, which still holds the last batch afterwards.
			params.put("ids", batch);
			dao().deleteByKey(key, params);
			batch.forEach(this::evict);
		}
	}
}
