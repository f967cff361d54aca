/*
 * Stores party positions through AbstractRepository, reading through the DAO from getQueryDao and
 * wrapping rows in PartyPosition via newInstance. Its only addition is a lookup of positions by a
 * batch of level ids through a named query. The query has the same name and parameter as the
 * organization repository's lookup.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {
	@Resource
	private PartyPositionQueryDao partyPositionQueryDao;

	@Override
	protected Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public PartyPosition newInstance() {
		return newInstance(new PartyPositionPo());
	}

	@Override
	public PartyPosition newInstance(PartyPositionPo po) {
		PartyPosition domain = new PartyPosition();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyPositionPo> findByLevelIds(List<String> levelIds) {
		// Runs the named query through the base findByKey, with the id list as its only parameter.
		return findByKey("findByLevelIds", null, b().a("levelIds", levelIds).p());
	}
}
