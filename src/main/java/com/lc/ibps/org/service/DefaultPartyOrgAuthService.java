/*
 * Saves and deletes org authorisation records, which hold a manager id and an org id. save refuses
 * an empty parse result, then calls PartyOrgAuthRepository.isExist with the record's id, manager
 * id and org id before the lazily injected domain bean saves. Both delete paths refuse empty
 * input.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyOrgAuthService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 *
 * <pre>
 * 描述：组织结构授权业务接口实现
 * </pre>
 */
@Service
public class DefaultPartyOrgAuthService implements IPartyOrgAuthService {
	@Resource
	private PartyOrgAuthRepository partyOrgAuthRepository;
	@Resource
	@Lazy
	private PartyOrgAuth partyOrgAuthDomain;

	@Override
	public void save(String jsonData) {
		PartyOrgAuthPo po = PartyOrgAuthPo.fromJsonString(jsonData);

		// An empty parse result throws the data-empty state before any repository call.
		if (BeanUtils.isEmpty(po)) {
			throw new BaseException(StateEnum.ERROR_DATA_EMPTY.getCode(), String.format(StateEnum.ERROR_DATA_EMPTY.getText()));
		}

		/**
		 * 检查是否相同的对象的数据已经存在
		 */

		this.partyOrgAuthRepository.isExist(po.getId(), po.getManagerID(), po.getOrgID());

		this.partyOrgAuthDomain.save(po);
	}

	@Override
	public void deleteByIds(String ids) {
		// A null or empty string throws the id-empty state; otherwise the comma-split ids go
		// through the array overload, which checks them again.
		if (StringUtil.isEmpty(ids)) {
			throw new BaseException(StateEnum.ERROR_DATA_ID_EMPTY.getCode(), String.format(StateEnum.ERROR_DATA_ID_EMPTY.getText()));
		}
		String[] idArr = ids.split(",");
		this.deleteByIds(idArr);
	}

	@Override
	public void deleteByIds(String[] ids) {
		// Guards direct callers of the array form, so a null or empty array never reaches the
		// domain delete.
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException(StateEnum.ERROR_DATA_ID_EMPTY.getCode(), String.format(StateEnum.ERROR_DATA_ID_EMPTY.getText()));
		}
		this.partyOrgAuthDomain.deleteByIds(ids);
	}
}
