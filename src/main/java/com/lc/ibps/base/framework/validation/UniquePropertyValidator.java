/*
 * Checks before a write that no other stored row already holds the same value in any column listed
 * by the validation definition. It runs one equality query per column through the repository and
 * rejects the write when a match has a different id.
 */
package com.lc.ibps.base.framework.validation;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;

import org.springframework.beans.BeanWrapperImpl;

/**
 * 写入前检查：校验定义中的字段值不能已被其他行占用
 */
public class UniquePropertyValidator {
	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}

	public void validate(Object po) {
		// Without a definition or a repository the check does nothing, so both setters must run
		// before validate.
		if (validation == null || repository == null) {
			return;
		}
		// The argument must be an AbstractPo, and so must every row the repository returns, or the
		// casts fail.
		Object id = ((AbstractPo<?>) po).getId();
		for (Column column : validation.getColumns()) {
			Object value = new BeanWrapperImpl(po).getPropertyValue(column.getName());
			DefaultQueryFilter filter = new DefaultQueryFilter();
			filter.addFilterWithRealValue(column.getFieldName(), value, value, QueryOP.EQUAL);
			for (Object row : repository.query(filter)) {
				// A match with the same id is the object itself being updated, so it passes. For
				// example, saving id A with alias rd succeeds when only A holds rd, and fails when
				// row B also holds it.
				if (!((AbstractPo<?>) row).getId().equals(id)) {
					throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(),
							StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
				}
			}
		}
	}
}
