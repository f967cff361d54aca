package com.lc.ibps.org.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 参与者实体服务
 */
public interface IPartyEntityService {
	/**
	 * 该类型的参与者；不存在时为失败的结果，原因中有该id
	 */
	APIResult<PartyEntityPo> getByIdPartyType(String id, String partyType);
}
