/*
 * Manages event links between services: each EventPo ties a source service id to a target service
 * id, with a type, flags and a sequence number. The daos and repositories are looked up from the
 * application context on first use and kept in fields, because instances built with new in the
 * repository are not injected. save expands one EventVo into one row per target id, numbered after
 * the rows the source already has, and saveSort renumbers rows by their array order. Each change
 * method runs one named update statement through the inherited update.
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.dao.EventDao;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@org.springframework.stereotype.Service
public class Event extends AbstractDomain<String, EventPo> {

    private EventDao eventDao;

    /**
     * The field stays null until the first call, then holds the bean looked up by AppUtil.getBean,
     * so later calls skip the lookup.
     */
    private EventDao eventDao() {
        if (eventDao == null) {
            eventDao = AppUtil.getBean(EventDao.class);
        }
        return eventDao;
    }

    /**
     * The query dao, repository and service repository below use the same lazy lookup as
     * eventDao().
     */
    private EventQueryDao eventQueryDao;

    private EventQueryDao eventQueryDao() {
        if (eventQueryDao == null) {
            eventQueryDao = AppUtil.getBean(EventQueryDao.class);
        }
        return eventQueryDao;
    }

    private EventRepository eventRepository;

    private EventRepository eventRepository() {
        if (eventRepository == null) {
            eventRepository = AppUtil.getBean(EventRepository.class);
        }
        return eventRepository;
    }

    private ServiceRepository serviceRepository;

    private ServiceRepository serviceRepository() {
        if (serviceRepository == null) {
            serviceRepository = AppUtil.getBean(ServiceRepository.class);
        }
        return serviceRepository;
    }

    /**
     * Left empty, so events get no unique-property validation, unlike services.
     */
    @Override
    protected void init() {
    }

    @Override
    protected IQueryDao<String, EventPo> getInternalQueryDao() {
        return eventQueryDao();
    }

    @Override
    protected IDao<String, EventPo> getInternalDao() {
        return eventDao();
    }

    /**
     * Same cache name as Service and EventRepositoryImpl.
     */
    @Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

    /**
     * Uses this domain's own id and data, so setData must have been called first, as the
     * repository's newInstance does.
     */
    @Deprecated
    public void changeIgnoreException() {
        update("updateIgnoreException", getId(), getData());
    }

    /**
     * The po must carry its id, which is passed as the key of the "updateIgnoreException"
     * statement, with the whole po as its parameter.
     */
    public void changeIgnoreException(EventPo eventPo) {
        update("updateIgnoreException", eventPo.getId(), eventPo);
    }

    @Deprecated
    public void changeEnabled() {
        update("updateEnabled", getId(), getData());
    }

    public void changeEnabled(EventPo eventPo) {
        update("updateEnabled", eventPo.getId(), eventPo);
    }

    @Deprecated
    public void changeEnabledBeforeEvent() {
        update("updateEnabledBeforeEvent", getId(), getData());
    }

    public void changeEnabledBeforeEvent(EventPo eventPo) {
        update("updateEnabledBeforeEvent", eventPo.getId(), eventPo);
    }

    @Deprecated
    public void changeEnabledAfterEvent() {
        update("updateEnabledAfterEvent", getId(), getData());
    }

    public void changeEnabledAfterEvent(EventPo eventPo) {
        update("updateEnabledAfterEvent", eventPo.getId(), eventPo);
    }

    /**
     * Creates one row per id in serviceIds, all with the vo's type and sourceId.
     */
    public void save(EventVo eventVo) {
        String type = eventVo.getType();
        String sourceId = eventVo.getSourceId();
        String[] serviceIds = eventVo.getServiceIds();

        // A null or empty id array returns without saving or throwing.
        if (BeanUtils.isEmpty(serviceIds)) return;

        // Checked before any row is created, so a self-link saves nothing.
        if (Arrays.asList(serviceIds).contains(sourceId)) { // 服务自己添加自己为事件，抛出异常
            throw new BaseException(StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getCode(),
                    StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getText());
        }
        // Target ids the source already links to, used both for the duplicate check and for
        // numbering.
        Set<String> oldServiceIds = getServiceIdSet(sourceId);
        int size = oldServiceIds.size();

        EventPo po = null;
        for (int i = 0; i < serviceIds.length; i++) {
            // A target already linked throws, and the message is filled with that service's name.
            if (oldServiceIds.contains(serviceIds[i])) { // 该服务已经存在该事件，抛出异常
                ServicePo oldPo = serviceRepository().get(serviceIds[i]);
                throw new BaseException(StateEnum.ERROR_SERVICE_EVENT_ALREADY_EXISTS.getCode(),
                        String.format(StateEnum.ERROR_SERVICE_EVENT_ALREADY_EXISTS.getText(), oldPo.getName()),
                        oldPo.getName());
            }
            po = new EventPo();
            po.setType(type);
            po.setSourceId(sourceId);
            po.setServiceId(serviceIds[i]);
            // New links start enabled, with the ignore-exception, before-event and after-event
            // flags all off.
            po.setIgnoreException("N");
            po.setEnabled("Y");
            po.setEnabledBeforeEvent("N");
            po.setEnabledAfterEvent("N");
            // Numbering continues after existing rows: with 3 existing rows and 2 new ids, sn
            // becomes 3+0+1=4 and 3+1+1=5.
            po.setSn(size + i + 1);
            create(po);
        }
    }

    /**
     * Returns an empty set, not null, when the source has no events.
     */
    private Set<String> getServiceIdSet(String sourceId) {
        Set<String> set = new HashSet<>();
        List<EventPo> list = eventRepository().findBySourceId(sourceId);
        if (BeanUtils.isEmpty(list)) {
            return set;
        }
        for (EventPo po : list) {
            set.add(po.getServiceId());
        }
        return set;
    }

    /**
     * The sequence number follows array position: ids ["a","b","c"] get sn 1, 2 and 3. Each update
     * sends a po holding only the id and sn.
     */
    public void saveSort(String[] eventIds) {
        EventPo po = null;
        for (int i = 0; i < eventIds.length; i++) {
            String id = eventIds[i];
            int sn = (i + 1);
            po = new EventPo();
            po.setId(id);
            po.setSn(sn);
            update("updateSort", id, po);
        }
    }

}
