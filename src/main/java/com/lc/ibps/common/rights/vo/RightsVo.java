/*
 * Carries one entity, a rights type string and several rights ids, the fields of RightsDefPo with
 * many rights ids at once.
 */
package com.lc.ibps.common.rights.vo;

public class RightsVo {
	private String entityId;
	private String entityType;
	/**
	 * A string, unlike the RightsType enum the strategies use, so it must be converted before a
	 * strategy can be found.
	 */
	private String rightsType;
	/**
	 * The array is stored and returned as is, not copied.
	 */
	private String[] rightsIds;

	public String getEntityId() { return entityId; }
	public void setEntityId(String entityId) { this.entityId = entityId; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public String getRightsType() { return rightsType; }
	public void setRightsType(String rightsType) { this.rightsType = rightsType; }
	public String[] getRightsIds() { return rightsIds; }
	public void setRightsIds(String[] rightsIds) { this.rightsIds = rightsIds; }
}
