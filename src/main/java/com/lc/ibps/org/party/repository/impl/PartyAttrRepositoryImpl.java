/*
 * Loads and stores party attribute definitions through the shared AbstractRepository base. The
 * base reads rows through the DAO returned by getQueryDao and wraps each PartyAttrPo in a
 * PartyAttr domain object through newInstance. Two guards sit on top and throw OrgException before
 * data is changed: verify rejects a key that the count query already finds, and canDelete refuses
 * any attribute that still has stored values.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	@Resource
	private PartyAttrQueryDao partyAttrQueryDao;

	@Override
	protected Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getQueryDao() {
		return partyAttrQueryDao;
	}

	@Override
	public PartyAttr newInstance() {
		// Hands a fresh empty PO to the other overload, so new and loaded objects are wrapped the
		// same way.
		return newInstance(new PartyAttrPo());
	}

	@Override
	public PartyAttr newInstance(PartyAttrPo po) {
		PartyAttr domain = new PartyAttr();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public void verify(String id, String key) {
		// Both the id and the key go to the named count query. Any count above zero stops the save
		// with an "attribute key already exists" message.
		if (partyAttrQueryDao.countByKey("countByAttrKey", b().a("id", id).a("key", key).p()) > 0) {
			throw new OrgException("属性键【" + key + "】已存在");
		}
	}

	@Override
	public void canDelete(String[] ids) {
		// Ids are checked in array order and the first attribute with values stops the loop. An
		// empty array passes, and a null array fails on the loop itself.
		for (String id : ids) {
			PartyAttrPo po = get(id);
			// An id with no stored record is skipped rather than reported.
			if (po != null && partyAttrQueryDao.countByKey("countValues", id) > 0) {
				throw new OrgException("属性【" + po.getName() + "】已有参与者的值，不能删除");
			}
		}
	}
}
