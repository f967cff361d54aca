/*
 * Creates PartyRoleRights domain objects as Spring beans and reads role rights records through the
 * injected query DAO. Fixed strings set the cache name and the Elasticsearch index. findByRoleId
 * hands its role id to the base findByKey along with two statement names.
 */
package com.lc.ibps.org.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;
import com.lc.ibps.org.repository.PartyRoleRightsRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 流程授权资源库接口实现类。
 *
 */
@Repository
public class PartyRoleRightsRepositoryImpl extends AbstractRepository<String, PartyRoleRightsPo, PartyRoleRights> implements PartyRoleRightsRepository {
	/**
	 * Injected by Spring; getQueryDao returns it to the base class for every read.
	 */
	@Resource
	private PartyRoleRightsQueryDao partyRoleRightsQueryDao;
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_party_role_rights";
	}
	
	@Override
	public PartyRoleRights newInstance() {
		return AppUtil.getBean(PartyRoleRights.class);
	}
	
	/**
	 * Returns the same fresh bean as newInstance(); po is not read.
	 */
	@Override
	public PartyRoleRights newInstance(PartyRoleRightsPo po) {
		return newInstance();
	}

	@Override
	protected IQueryDao<String, PartyRoleRightsPo> getQueryDao() {
		return this.partyRoleRightsQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "partyRoleRights";
	}

	@Override
	protected Class<PartyRoleRightsPo> getPoClass() {
		return PartyRoleRightsPo.class;
	}
    /**
     * Passes the list statement name, the id statement name and the parameter built from roleId to
     * findByKey; roleId is not checked, so null goes through as is.
     */
    @Override
    public List<PartyRoleRightsPo> findByRoleId(String roleId) {
        return findByKey("findByRoleId", "findIdsByRoleId", b().a("roleId", roleId).p());
    }
}
