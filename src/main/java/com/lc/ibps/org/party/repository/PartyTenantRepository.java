/*
 * Standalone lookup from an organization id to its tenant id, not tied to IRepository.
 */
package com.lc.ibps.org.party.repository;

public interface PartyTenantRepository {
	/**
	 * 组织所属的租户，没有时为null
	 */
	String getTenantIdByOrgId(String orgId);
}
