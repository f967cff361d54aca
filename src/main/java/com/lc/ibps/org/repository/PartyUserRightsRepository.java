/*
 * Repository contract for user rights rows, adding a lookup of all rows for one user id to the
 * base IRepository operations.
 */
package com.lc.ibps.org.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import java.util.List;

public interface PartyUserRightsRepository extends IRepository<String, PartyUserRightsPo, PartyUserRights> {
	List<PartyUserRightsPo> findByUserId(String userId);
}
