/*
 * Repository for services: it gives AbstractRepository the PO class, the injected query DAO and a
 * cache name, and wraps POs in Service domain objects. Its two lookups run named statements, one
 * through the query DAO and one through the base class's findByKey.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class ServiceRepositoryImpl extends AbstractRepository<String, ServicePo, Service> implements ServiceRepository {
    /**
     * getQueryDao returns this bean, so getByKey and the base class share one DAO.
     */
    @Resource
    private ServiceQueryDao serviceQueryDao;

    @Override
    protected Class<ServicePo> getPoClass() {
        return ServicePo.class;
    }

    @Override
    public Service newInstance() {
        return newInstance(new ServicePo());
    }

    @Override
    public Service newInstance(ServicePo po) {
        Service domain = new Service();
        domain.setData(po);
        return domain;
    }

    @Override
    protected IQueryDao<String, ServicePo> getQueryDao() {
        return serviceQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        // Shares ibps.sys with RightsDefRepositoryImpl.
        return "ibps.sys";
    }

    @Override
    public ServicePo getByKey(String key) {
        // Runs the getIdByKey statement and passes its result through transferPo before returning
        // it.
        return transferPo(serviceQueryDao.getByKey("getIdByKey", key));
    }

    @Override
    public List<ServicePo> findChildrens(String id, boolean includeSelf) {
        // Unlike the other finders, the statement name is the second argument and the first is an
        // empty string; includeSelf goes into the map as a boolean.
        return findByKey("", "findChildrenIds", b().a("id", id).a("includeSelf", includeSelf).p());
    }
}
