/*
 * Resolves an organization's tenant by loading the party entity with that id through
 * PartyEntityRepository and returning its tenant id, or null when no such entity exists.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyTenantRepositoryImpl implements PartyTenantRepository {
	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Override
	public String getTenantIdByOrgId(String orgId) {
		PartyEntityPo org = partyEntityRepository.get(orgId);
		return org == null ? null : org.getTenantId();
	}
}
