/*
 * Persistent row that pairs a user id with a rights id. It takes its own String id from AbstractPo
 * and holds only the two plain references, with no checks in its accessors.
 */
package com.lc.ibps.org.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户的授权
 */
public class PartyUserRightsPo extends AbstractPo<String> {
	private String userId;
	private String rightsId;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getRightsId() { return rightsId; }
	public void setRightsId(String rightsId) { this.rightsId = rightsId; }
}
