/*
 * Repository for EventPo: each finder passes a parameter map to a named query statement on
 * EventQueryDao and returns the rows through transferPoList. newInstance wraps a po in an Event
 * created with new, so that domain gets its daos through its own lazy lookups. getInternal fills
 * in the source and target service names from ServiceRepository, which is injected with @Lazy, so
 * Spring sets a proxy that resolves the bean on first use.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class EventRepositoryImpl extends AbstractRepository<String, EventPo, Event> implements EventRepository {

    @Resource
    private EventQueryDao eventQueryDao;

    @Lazy
    @Resource
    private ServiceRepository serviceRepository;

    @Override
    protected Class<EventPo> getPoClass() {
        return EventPo.class;
    }

    /**
     * Starts the domain with an empty po as its data.
     */
    @Override
    public Event newInstance() {
        EventPo po = new EventPo();
        Event event = new Event();
        event.setData(po);
        return event;
    }

    @Override
    public Event newInstance(EventPo po) {
        Event event = new Event();
        event.setData(po);
        return event;
    }

    @Override
    protected IQueryDao<String, EventPo> getQueryDao() {
        return eventQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

    /**
     * Does nothing for an empty po; each name is set only when its service is found, so an unknown
     * id leaves that name unchanged.
     */
    @Override
    public void getInternal(EventPo p) {
        if (BeanUtils.isEmpty(p)) {
            return;
        }
        // Resolves both ends of the link, the source and the target service, by id.
        ServicePo source = serviceRepository.get(p.getSourceId());
        if (BeanUtils.isNotEmpty(source)) {
            p.setSourceName(source.getName());
        }
        ServicePo service = serviceRepository.get(p.getServiceId());
        if (BeanUtils.isNotEmpty(service)) {
            p.setServiceName(service.getName());
        }
    }

    /**
     * Passes a null type to the two-argument form.
     */
    @Override
    public List<EventPo> findByServiceKey(String serviceKey) {
        return findByServiceKey(serviceKey, null);
    }

    @Override
    public List<EventPo> findByServiceKey(String serviceKey, String type) {
        // Builds a map with serviceKey and type for the "findIdsByServiceKey" statement.
        List<EventPo> events = eventQueryDao.findByKey("findIdsByServiceKey", b().a("serviceKey", serviceKey).a("type", type).p());
        return transferPoList(events);
    }

    /**
     * Used by Event to find the targets a source already links to.
     */
    @Override
    public List<EventPo> findBySourceId(String sourceId) {
        return findBySourceId(sourceId, null);
    }

    @Override
    public List<EventPo> findBySourceId(String sourceId, String type) {
        List<EventPo> events = eventQueryDao.findByKey("findIdsBySourceId", b().a("sourceId", sourceId).a("type", type).p());
        return transferPoList(events);
    }

    @Override
    public List<EventPo> findByServiceId(String serviceId) {
        // Unlike the other finders, this statement gets no type parameter.
        List<EventPo> events = eventQueryDao.findByKey("findSourceOrServiceIdsByServiceId", b().a("serviceId", serviceId).p());
        return transferPoList(events);
    }
}
