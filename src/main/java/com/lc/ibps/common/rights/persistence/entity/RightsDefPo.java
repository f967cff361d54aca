/*
 * Persistent grant row with String ids from AbstractPo, read back by RightsDefRepository by entity
 * or by any mix of entity, rights id and type.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 一条授权：对象（entityType + entityId）授给某类型（type，RightsType 的key）的一个id
 */
public class RightsDefPo extends AbstractPo<String> {
	private String entityType;
	private String entityId;
	/**
	 * RightsDefRepositoryImpl.getByParams fills this column's parameter from its rightsType
	 * argument, under the name type.
	 */
	private String type;
	private String rightsId;
	/**
	 * Held next to rightsId so a grant can be shown without another lookup.
	 */
	private String rightsName;

	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public String getEntityId() { return entityId; }
	public void setEntityId(String entityId) { this.entityId = entityId; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getRightsId() { return rightsId; }
	public void setRightsId(String rightsId) { this.rightsId = rightsId; }
	public String getRightsName() { return rightsName; }
	public void setRightsName(String rightsName) { this.rightsName = rightsName; }
}
