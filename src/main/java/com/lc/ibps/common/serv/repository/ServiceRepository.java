/*
 * Repository contract for services, adding a lookup by unique key and a child listing.
 */
package com.lc.ibps.common.serv.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import java.util.List;

public interface ServiceRepository extends IRepository<String, ServicePo, Service> {
    /**
     * Looks up one service by its unique key.
     */
    ServicePo getByKey(String key);

    /**
     * 直接下级服务，includeSelf 时含该服务本身
     */
    List<ServicePo> findChildrens(String id, boolean includeSelf);
}
