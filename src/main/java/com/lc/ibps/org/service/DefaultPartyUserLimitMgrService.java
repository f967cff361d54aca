/*
 * Spring service for user limits: deleting by account and saving from JSON are both handed to the
 * PartyUserLimit domain bean, and saving first checks that the parsed data is not empty.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyUserLimitMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.repository.PartyUserLimitRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class DefaultPartyUserLimitMgrService implements IPartyUserLimitMgrService{
	
	@Resource
	private PartyUserLimitRepository partyUserLimitRepository;
	
	@Resource
	@Lazy
	private PartyUserLimit partyUserLimit;
	
	@Override
	public void deleteByAccount(String account) {
		partyUserLimit.deleteByAccount(account);
	}

	@Override
	public void save(String jsonData) {
		PartyUserLimitPo po = PartyUserLimitPo.fromJsonString(jsonData);
		// JSON that parses to an empty object is rejected with the ERROR_DATA_EMPTY code before
		// the domain save runs.
		if(BeanUtils.isEmpty(po)) throw new BaseException(StateEnum.ERROR_DATA_EMPTY.getCode(), String.format(StateEnum.ERROR_DATA_EMPTY.getText()));
		partyUserLimit.save(po);
	}

}
