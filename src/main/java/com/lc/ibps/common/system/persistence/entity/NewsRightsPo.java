/*
 * One grant row tying a news item to a department by their ids; NewsRightsRepository reads these
 * rows by department, by news id, or filtered on includeSub.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 新闻对部门的授权；includeSub 为 Y 时下级部门同样可见
 */
public class NewsRightsPo extends AbstractPo<String> {
	private String newsId;
	private String deptId;
	private String includeSub;

	public String getNewsId() { return newsId; }
	public void setNewsId(String newsId) { this.newsId = newsId; }
	public String getDeptId() { return deptId; }
	public void setDeptId(String deptId) { this.deptId = deptId; }
	public String getIncludeSub() { return includeSub; }
	public void setIncludeSub(String includeSub) { this.includeSub = includeSub; }
}
