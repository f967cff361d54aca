/*
 * Saves and deletes subsystems arranged as a tree, where each row stores a parentId and a
 * dot-joined path of ids. Saving first rejects an alias that the repository reports as already
 * used. It then either inserts the row with a new id, the current user as creator and the current
 * time, or updates an existing row while carrying over its stored creator and creation time. Both
 * branches derive the path from the parent row. The DAOs and the repository are fetched lazily
 * from the application context and cached in fields.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.persistence.dao.SubSystemDao;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 子系统 领域对象。
 */
@Service
public class SubSystem extends AbstractDomain<String, SubSystemPo> {

	/**
	 * These are filled on first use by the accessor methods below.
	 */
	private SubSystemDao subSystemDao;
	private SubSystemQueryDao subSystemQueryDao;
	private SubSystemRepository subSystemRepository;

	private SubSystemDao subSystemDao() {
		if (subSystemDao == null) {
			subSystemDao = AppUtil.getBean(SubSystemDao.class);
		}
		return subSystemDao;
	}

	private SubSystemQueryDao subSystemQueryDao() {
		if (subSystemQueryDao == null) {
			subSystemQueryDao = AppUtil.getBean(SubSystemQueryDao.class);
		}
		return subSystemQueryDao;
	}

	private SubSystemRepository subSystemRepository() {
		if (subSystemRepository == null) {
			subSystemRepository = AppUtil.getBean(SubSystemRepository.class);
		}
		return subSystemRepository;
	}

	/**
	 * 初始化。
	 */
	protected void init() {
	}

	protected IDao<String, SubSystemPo> getInternalDao() {
		return subSystemDao();
	}

	protected IQueryDao<String, SubSystemPo> getInternalQueryDao() {
		return subSystemQueryDao();
	}

	/**
	 * Appres returns the same cache name.
	 */
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/**
	 * 检查标识是否可用。
	 * 
	 * @return 标识已被其他子系统使用时返回false
	 */
	@Deprecated
	private boolean isAliasAvailable() {
		String id = getData().getId();
		String alias = getData().getAlias();
		int rtn = subSystemRepository().isAliasExist(alias, id);
		if (rtn > 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * The row's own id is passed along with the alias, and any positive count from the repository
	 * marks the alias as taken.
	 */
	private boolean isAliasAvailable(SubSystemPo subSystemPo) {
		String id = subSystemPo.getId();
		String alias = subSystemPo.getAlias();

		int rtn = subSystemRepository().isAliasExist(alias, id);
		if (rtn > 0) {
			return false;
		}
		return true;
	}


	/**
	 * Older form that works on getData() and setData() and applies the same rules as
	 * save(SubSystemPo).
	 */
	@Override
	@Deprecated
	public void save() {
		SubSystemPo subsystem = getData();
		String id = getData().getId();
		boolean aliasAvailable = isAliasAvailable();
		if (aliasAvailable) {
			if (StringUtil.isEmpty(id)) {
				subsystem.setId(UniqueIdUtil.getId());
				subsystem.setCreatorId(ContextUtil.getCurrentUserId());
				subsystem.setCreateTime(new Date());
				if (StringUtil.isEmpty(subsystem.getParentId())) {
					subsystem.setParentId("0");
					subsystem.setPath(subsystem.getId());
				} else {
					SubSystemPo parent = subSystemRepository().get(subsystem.getParentId());
					if (BeanUtils.isEmpty(parent)) {
						subsystem.setPath(subsystem.getId());
					} else {
						if (StringUtil.isEmpty(parent.getPath())) {
							subsystem.setPath(parent.getId()+"."+subsystem.getId());
						} else {
							subsystem.setPath(parent.getPath() + "." + subsystem.getId());
						}
						subsystem.setParentId(parent.getId());
					}

				}
				setData(subsystem);
				this.create();
			} else {
				SubSystemPo oldsystem = subSystemRepository().get(id);
				if (BeanUtils.isNotEmpty(oldsystem)) {
					if (StringUtil.isEmpty(subsystem.getParentId())) {
						subsystem.setParentId("0");
						subsystem.setPath(id);
					}else{
						SubSystemPo parent = subSystemRepository().get(subsystem.getParentId());
						if (BeanUtils.isEmpty(parent)) {
							subsystem.setPath(id);
						} else {
							if(StringUtil.isEmpty(parent.getPath())){
								subsystem.setPath(parent.getId()+"."+subsystem.getId());
							}else {
								subsystem.setPath(parent.getPath() + "." + subsystem.getId());
							}
							subsystem.setParentId(parent.getId());
						}
					}
					subsystem.setCreatorId(oldsystem.getCreatorId());
					subsystem.setCreateTime(oldsystem.getCreateTime());
					setData(subsystem);
					this.update();
				}
			}
		} else {
			throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
		}
	}

	@Override
	public void save(SubSystemPo subSystemPo) {
		String id = subSystemPo.getId();
		// A taken alias throws and nothing is saved.
		boolean aliasAvailable = isAliasAvailable(subSystemPo);
		if (aliasAvailable) {
			if (StringUtil.isEmpty(id)) {
				subSystemPo.setId(UniqueIdUtil.getId());
				subSystemPo.setCreatorId(ContextUtil.getCurrentUserId());
				subSystemPo.setCreateTime(new Date());
				// A blank parent becomes root "0" with its own id as path.
				if (StringUtil.isEmpty(subSystemPo.getParentId())) {
					subSystemPo.setParentId("0");
					subSystemPo.setPath(subSystemPo.getId());
				} else {
					// An unknown parent keeps the given parentId, but the path restarts at the new
					// id. A parent with a blank path gives its id, a dot and the new id, as in
					// "P.N"; otherwise the parent's path is extended, so "R.P" becomes "R.P.N".
					SubSystemPo parent = subSystemRepository().get(subSystemPo.getParentId());
					if (BeanUtils.isEmpty(parent)) {
						subSystemPo.setPath(subSystemPo.getId());
					} else {
						if (StringUtil.isEmpty(parent.getPath())) {
							subSystemPo.setPath(parent.getId()+"."+subSystemPo.getId());
						} else {
							subSystemPo.setPath(parent.getPath() + "." + subSystemPo.getId());
						}
						subSystemPo.setParentId(parent.getId());
					}

				}
				this.create(subSystemPo);
			} else {
				// An id with no stored row is neither inserted nor updated, and no error is
				// raised.
				SubSystemPo oldsystem = subSystemRepository().get(id);
				if (BeanUtils.isNotEmpty(oldsystem)) {
					if (StringUtil.isEmpty(subSystemPo.getParentId())) {
						subSystemPo.setParentId("0");
						subSystemPo.setPath(id);
					}else{
						SubSystemPo parent = subSystemRepository().get(subSystemPo.getParentId());
						if (BeanUtils.isEmpty(parent)) {
							subSystemPo.setPath(id);
						} else {
							if(StringUtil.isEmpty(parent.getPath())){
								subSystemPo.setPath(parent.getId()+"."+subSystemPo.getId());
							}else {
								subSystemPo.setPath(parent.getPath() + "." + subSystemPo.getId());
							}
							subSystemPo.setParentId(parent.getId());
						}
					}
					// Creator and creation time come from the stored row, so any values the caller
					// sent are replaced.
					subSystemPo.setCreatorId(oldsystem.getCreatorId());
					subSystemPo.setCreateTime(oldsystem.getCreateTime());
					this.update(subSystemPo);
				}
			}
		} else {
			throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
		}
	}


    /**
     * Cascade loads each listed row and deletes every row that findByPath returns for its path.
     * Without cascade, the base class deletes just the listed ids, and no path is rewritten here.
     */
    public void deleteByIds(String[] aryIds, boolean cascade) {
    	if(BeanUtils.isEmpty(aryIds)){
			return;
		}
    	if(cascade){
    		SubSystemPo po=null;
    		List<SubSystemPo> poList=null;
    		for(String id:aryIds){
    			po=this.subSystemRepository().get(id);
    			poList=this.subSystemRepository().findByPath(po.getPath());
    			for(SubSystemPo spo:poList){
    				delete(spo.getId());
    			}
    		}
    	}else{
		    deleteByIds(aryIds);
    	}
    }
}
