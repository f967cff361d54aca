package com.lc.ibps.common.rights.strategy;

import com.lc.ibps.api.common.rights.constants.RightsType;

import java.util.List;
import java.util.Map;

/**
 * 一种授权类型的判断策略
 */
public interface RightsStrategy {
	/** 用户持有的该类型的id */
	List<String> getRightsValue(String userId);

	/** 用户（持有的id在 permissionsMap 中）是否持有 rightsIds 中的某个 */
	boolean hasRights(Map<RightsType, List<String>> permissionsMap, String[] rightsIds);
}
