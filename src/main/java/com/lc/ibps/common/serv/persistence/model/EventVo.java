/*
 * Carries one source service, an event type and several service ids to attach as events, one
 * EventPo per id.
 */
package com.lc.ibps.common.serv.persistence.model;

/**
 * 给源服务 sourceId 添加的一组事件服务
 */
public class EventVo {
    private String type;
    private String sourceId;
    /**
     * The array is stored and returned as is, not copied.
     */
    private String[] serviceIds;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String[] getServiceIds() { return serviceIds; }
    public void setServiceIds(String[] serviceIds) { this.serviceIds = serviceIds; }
}
