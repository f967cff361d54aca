/*
 * Repository contract for role rights rows, adding a lookup of all rows for one role id to the
 * base IRepository operations.
 */
package com.lc.ibps.org.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import java.util.List;

public interface PartyRoleRightsRepository extends IRepository<String, PartyRoleRightsPo, PartyRoleRights> {
	List<PartyRoleRightsPo> findByRoleId(String roleId);
}
