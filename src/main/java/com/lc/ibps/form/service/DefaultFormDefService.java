/*
 * Answers whether any form's auto-number field is bound to a serial number alias. It runs a text
 * search in the database first, then a JSON check in memory.
 */
package com.lc.ibps.form.service;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.api.IFormDefService;
import com.lc.ibps.form.persistence.dao.FormDefQueryDao;
import com.lc.ibps.form.persistence.entity.FormDefPo;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DefaultFormDefService implements IFormDefService {
	@Resource
	private FormDefQueryDao formDefQueryDao;

	/**
	 * 字段设计文本含该别名的表单中，再逐个字段核对类型与绑定的别名
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public APIResult<Boolean> aliasIsUseByAutoNumber(String alias) {
		// The alias wrapped in % only narrows the rows; a form that merely mentions the alias text
		// elsewhere is rejected by the checks below.
		for (FormDefPo def : formDefQueryDao.findByKey("findByFieldsLike", "%" + alias + "%")) {
			for (Map field : JacksonUtil.getDTOList(def.getFields(), Map.class)) {
				Object options = field.get("field_options");
				// Returns true at the first match; field_options must be a JSON object whose
				// identity equals the alias.
				if ("autoNumber".equals(field.get("field_type")) && options instanceof Map
						&& alias.equals(((Map) options).get("identity"))) {
					return new APIResult<>(true);
				}
			}
		}
		return new APIResult<>(false);
	}
}
