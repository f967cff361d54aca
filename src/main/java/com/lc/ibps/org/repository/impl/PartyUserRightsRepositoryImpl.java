/*
 * Creates PartyUserRights domain objects as Spring beans and reads user rights records through the
 * injected query DAO. Fixed strings set the cache name and the Elasticsearch index. findByUserId
 * hands its user id to the base findByKey along with two statement names.
 */
package com.lc.ibps.org.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;
import com.lc.ibps.org.repository.PartyUserRightsRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 流程授权资源库接口实现类。
 *
 */
@Repository
public class PartyUserRightsRepositoryImpl extends AbstractRepository<String, PartyUserRightsPo, PartyUserRights> implements PartyUserRightsRepository {
	/**
	 * Injected by Spring; getQueryDao returns it to the base class for every read.
	 */
	@Resource
	private PartyUserRightsQueryDao partyUserRightsQueryDao;
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_party_user_rights";
	}
	
	@Override
	public PartyUserRights newInstance() {
		return AppUtil.getBean(PartyUserRights.class);
	}
	
	/**
	 * Returns the same fresh bean as newInstance(); po is not read.
	 */
	@Override
	public PartyUserRights newInstance(PartyUserRightsPo po) {
		return newInstance();
	}

	@Override
	protected IQueryDao<String, PartyUserRightsPo> getQueryDao() {
		return this.partyUserRightsQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "partyUserRights";
	}

	@Override
	protected Class<PartyUserRightsPo> getPoClass() {
		return PartyUserRightsPo.class;
	}
    /**
     * Passes the list statement name, the id statement name and the parameter built from userId to
     * findByKey; userId is not checked, so null goes through as is.
     */
    @Override
    public List<PartyUserRightsPo> findByUserId(String userId) {
        return findByKey("findByUserId", "findIdsByUserId", b().a("userId", userId).p());
    }
}
