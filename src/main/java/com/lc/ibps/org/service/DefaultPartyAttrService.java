/*
 * Saves and deletes party attribute definitions, checking the key's format and then its uniqueness
 * through PartyAttrRepository before the lazily injected PartyAttr domain bean writes.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 描述：组织属性实例化接口
 */
@Service
public class DefaultPartyAttrService implements IPartyAttrService {
	@Resource
	private PartyAttrRepository partyAttrRepository;
	@Resource
	@Lazy
	private PartyAttr partyAttr;

	@Override
	public void save(String data) {
		PartyAttrPo po = JacksonUtil.getDTO(data, PartyAttrPo.class);

		// The key must be one or more word characters (letters, digits or underscore): "emp_no"
		// passes, while "emp-no" or an empty key throws the key-type state.
		Pattern pattern = Pattern.compile("^\\w+$");
		Matcher mt = pattern.matcher(po.getKey());
		if (!mt.matches()) {
			throw new BaseException(StateEnum.ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE.getCode(), String.format(StateEnum.ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE.getText()));
		}

		// verify runs only after the format check passes, and before save.
		this.partyAttrRepository.verify(po.getId(), po.getKey());
		this.partyAttr.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		// canDelete checks the ids before the domain delete runs.
		this.partyAttrRepository.canDelete(ids);
		this.partyAttr.deleteByIds(ids);
	}

	@Override
	public void deleteByIds(String ids) {
		// A null or empty string returns without doing anything or throwing; otherwise the ids are
		// split on commas and pass through the array overload's check.
		if (StringUtil.isNotEmpty(ids)) {
			String[] idArray = ids.split(",");
			this.deleteByIds(idArray);
		}
	}
}
