/*
 * Repository for serial-number identifiers. It reads through the query DAO, enforces unique
 * aliases, and loads an identifier by its alias. It hands number generation and test runs to the
 * strategy from IdentifyStrategyFactory. Domain objects are built with new and given their PO, so
 * each Identity fetches its own beans from the container.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;
import com.lc.ibps.common.system.strategy.IdentifyStrategyFactory;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 流程流水号识别码管理 处理实现类
 * 
 *
 */
@Repository
public class IdentityRepositoryImpl extends AbstractRepository<String, IdentityPo, Identity> implements IdentityRepository{
	@Resource
	private IdentityQueryDao identityQueryDao;

	@Override
	protected Class<IdentityPo> getPoClass() {
		return IdentityPo.class;
	}
	
	@Override
	public Identity newInstance() {
		IdentityPo po = new IdentityPo();
		Identity domain = new Identity();
		domain.setData(po);
		return domain;
	}
	
	@Override
	public Identity newInstance(IdentityPo po) {
		Identity domain = new Identity();
		domain.setData(po);
		return domain;
	}
	
	@Override
	protected IQueryDao<String, IdentityPo> getQueryDao() {
		return identityQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	@Override
	public Integer isAliasExist(String alias) {
		return isAliasExist(alias, null);
	}
	
	@Override
	public Integer isAliasExist(String alias, String id) {
		return identityQueryDao.isAliasExist(alias, id);
	}
	
	@Override
	public void isExistByAlias(String alias) {
		// Same guard with a null id passed to the DAO.
		isExistByIdAndAlias(alias, null);
    }
	
	@Override
	public void isExistByIdAndAlias(String alias, String id) {
		// The DAO returns a count. A null or zero count returns normally, and any positive count
		// throws ERROR_IDENTITIFIER_EXIST.
		Integer count = identityQueryDao.isAliasExist(alias, id);
        if (null != count && count > 0) {
            throw new BaseException(StateEnum.ERROR_IDENTITIFIER_EXIST.getCode()
                    , StateEnum.ERROR_IDENTITIFIER_EXIST.getText());
        }
    }
	
	@Override
	public IdentityPo getPoByAlias(String alias) {
		// Two lookups: getIdByAlias finds a row, then get(id) loads the full record by that id. If
		// the first lookup returns an empty result, the method returns null.
		IdentityPo identityPo = identityQueryDao.getByKey("getIdByAlias", alias);
		return BeanUtils.isEmpty(identityPo)?null:this.get(identityPo.getId());
	}
	
	@Override
	public String getByAlias(String alias) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		// The strategy is fetched from the factory on every call and never cached here. nextNo
		// goes through this same path.
		return identifyStrategy.nextByAlias(alias);
	}
	
	@Override
	public String testGetByAlias(String alias) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		return identifyStrategy.testNextByAlias(alias);
	}
	
	@Override
	public String testAlways(IdentityPo identity) {
		IdentifyStrategy identifyStrategy = IdentifyStrategyFactory.get();
		// Unlike the alias-based tests, this passes the whole PO to testNextMulti rather than an
		// alias.
		return identifyStrategy.testNextMulti(identity);
	}

	@Override
	public String nextNo(String alias) {
		// nextNo is just getByAlias, and testNextNo below is just testGetByAlias.
		return this.getByAlias(alias);
	}
	
	@Override
	public String testNextNo(String alias) {
		return this.testGetByAlias(alias);
	}
	

}
