/*
 * Repository contract for rights grants, adding two finders to IRepository.
 */
package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import java.util.List;

public interface RightsDefRepository extends IRepository<String, RightsDefPo, RightsDef> {
	/**
	 * Every grant on one entity, matched by both type and id.
	 */
	List<RightsDefPo> getByTypeId(String entityType, String entityId);

	/**
	 * entityId comes before entityType here, the reverse of getByTypeId.
	 */
	List<RightsDefPo> getByParams(String entityId, String entityType, String rightsId, String rightsType);
}
