/*
 * Builds a readable name path for an organization by looking up every id on its stored path.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

public class PartyEntityBuilder {
	/**
	 * 组织自根而下的名称，如路径一样以点连接；组织不存在时为null
	 */
	public static String buildPathName(String orgId) {
		PartyEntityRepository repository = AppUtil.getBean(PartyEntityRepository.class);
		PartyEntityPo org = repository.get(orgId);
		if (org == null) {
			return null;
		}
		// Each dot-separated id is fetched in turn and ids with no row are dropped, so path
		// "1.2.5" with names Root, Sales, East gives "Root.Sales.East".
		return Arrays.stream(org.getPath().split("\\.")).map(repository::get).filter(Objects::nonNull)
				.map(PartyEntityPo::getName).collect(Collectors.joining("."));
	}
}
