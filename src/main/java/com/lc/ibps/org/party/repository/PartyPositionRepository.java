/*
 * Repository for positions adding one lookup that takes a list of level ids and returns the
 * matching positions.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

public interface PartyPositionRepository extends IRepository<String, PartyPositionPo, PartyPosition> {
	List<PartyPositionPo> findByLevelIds(List<String> levelIds);
}
