/*
 * Looks up a party entity by id and accepts it only when its party type matches the requested one,
 * wrapping either the entity or an error in APIResult.
 */
package com.lc.ibps.org.api.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.org.api.IPartyEntityService;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultPartyEntityService implements IPartyEntityService {
	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Override
	public APIResult<PartyEntityPo> getByIdPartyType(String id, String partyType) {
		PartyEntityPo po = partyEntityRepository.get(id);
		// A missing row and a type mismatch give the same ERROR_DATA_EMPTY result; the type
		// comparison is case-sensitive.
		if (po == null || !partyType.equals(po.getPartyType())) {
			return new APIResult<>(StateEnum.ERROR_DATA_EMPTY.getCode(), "参与者不存在：" + partyType + " " + id);
		}
		return new APIResult<>(po);
	}
}
