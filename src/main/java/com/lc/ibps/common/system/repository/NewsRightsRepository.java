/*
 * Repository for news-to-department grant rows. It reads them by department id (optionally only
 * those granted to sub-departments) and by news id. It also gives the news ids for an
 * organization, as one String from getNewsIdStr or as a List from getNewsIdList.
 */
package com.lc.ibps.common.system.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.system.domain.NewsRights;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

import java.util.List;

public interface NewsRightsRepository extends IRepository<String, NewsRightsPo, NewsRights> {
	List<NewsRightsPo> findByDeptId(String deptId);

	/**
	 * @param includeSub 为 true 时只取授权含下级部门的行
	 */
	List<NewsRightsPo> findByDeptId(String deptId, boolean includeSub);

	String getNewsIdStr(String orgId);

	List<String> getNewsIdList(String orgId);

	List<NewsRightsPo> findByNewsId(String newsId);
}
