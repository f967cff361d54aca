/*
 * Persistent link between a source service and an event service attached to it, with String ids
 * from AbstractPo. EventRepository reads these rows by source id, by source service key, or by
 * either side, and can narrow them by type.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 服务事件：源服务 sourceId 关联的服务 serviceId，按 sn 排序；标志为 Y/N
 */
public class EventPo extends AbstractPo<String> {
    /**
     * The value EventRepository's two-argument finders compare against; their one-argument forms
     * ignore it.
     */
    private String type;
    /**
     * Id of the service that owns the event, the side findBySourceId matches.
     */
    private String sourceId;
    /**
     * Id of the attached service; findByServiceId also matches on this side.
     */
    private String serviceId;
    /**
     * Like the flags below, this is kept as a string flag, not a boolean, so checks must compare
     * text.
     */
    private String ignoreException;
    private String enabled;
    private String enabledBeforeEvent;
    private String enabledAfterEvent;
    /**
     * An Integer, so it can be null, and it is the ordering key for EventRepository's results.
     */
    private Integer sn;
    /**
     * Names of the source and event services, held next to their ids.
     */
    private String sourceName;
    private String serviceName;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getIgnoreException() { return ignoreException; }
    public void setIgnoreException(String ignoreException) { this.ignoreException = ignoreException; }
    public String getEnabled() { return enabled; }
    public void setEnabled(String enabled) { this.enabled = enabled; }
    public String getEnabledBeforeEvent() { return enabledBeforeEvent; }
    public void setEnabledBeforeEvent(String enabledBeforeEvent) { this.enabledBeforeEvent = enabledBeforeEvent; }
    public String getEnabledAfterEvent() { return enabledAfterEvent; }
    public void setEnabledAfterEvent(String enabledAfterEvent) { this.enabledAfterEvent = enabledAfterEvent; }
    public Integer getSn() { return sn; }
    public void setSn(Integer sn) { this.sn = sn; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
}
