/*
 * Immutable holder for a rights-filtering query: it names the business table, that table's id
 * column and the entity type recorded in grant rows, all fixed at construction.
 */
package com.lc.ibps.api.common.rights.entity;

/**
 * 权限过滤的业务表、其id列和授权记录中的对象类型
 */
public class RightsContext {
	private final String entityIdKey;
	private final String entityType;
	private final String entityTable;

	public RightsContext(String entityIdKey, String entityType, String entityTable) {
		this.entityIdKey = entityIdKey;
		this.entityType = entityType;
		this.entityTable = entityTable;
	}

	public String getEntityIdKey() { return entityIdKey; }
	public String getEntityType() { return entityType; }
	public String getEntityTable() { return entityTable; }
}
