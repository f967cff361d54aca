/*
 * Repository contract for service events, with finders by source key, by source id and by either
 * side of the link.
 */
package com.lc.ibps.common.serv.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

import java.util.List;

/**
 * 事件查询；type 为 null 时不按类型过滤，结果按 sn 排序
 */
public interface EventRepository extends IRepository<String, EventPo, Event> {
    /**
     * The one-argument form applies no type filter, unlike its two-argument overload.
     */
    List<EventPo> findByServiceKey(String serviceKey);

    /**
     * 标识为 serviceKey 的源服务的事件
     */
    List<EventPo> findByServiceKey(String serviceKey, String type);

    /**
     * Matches on EventPo.sourceId directly, with no key lookup.
     */
    List<EventPo> findBySourceId(String sourceId);

    /**
     * Narrows findBySourceId to events of the given type.
     */
    List<EventPo> findBySourceId(String sourceId, String type);

    /**
     * 该服务作为源或作为事件服务的事件
     */
    List<EventPo> findByServiceId(String serviceId);
}
