/*
 * Manages service definitions: init makes the key property unique through the dao's
 * unique-property validator, save stores a list of services, and deleting a service first deletes
 * its children. Three Swagger import routes differ only in the strategy name passed to
 * SwaggerStrategyFactory ("ibps", "restCloud" or "restCloud2"); each loads ServicePo objects and
 * hands them, with the vo's mode, to one private import step. That step matches services by key,
 * creates the new ones, and overwrites existing ones only when the mode is "cover".
 */
package com.lc.ibps.common.serv.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.repository.ServiceRepository;
import com.lc.ibps.common.serv.strategy.SwaggerStrategyFactory;
import com.lc.ibps.common.serv.vo.SwaggerVo;

import java.util.ArrayList;
import java.util.List;

@org.springframework.stereotype.Service
public class Service extends AbstractDomain<String, ServicePo> {

    private ServiceDao serviceDao;

    private ServiceDao serviceDao() {
        if (serviceDao == null) {
            serviceDao = AppUtil.getBean(ServiceDao.class);
        }
        return serviceDao;
    }

    private ServiceQueryDao serviceQueryDao;

    private ServiceQueryDao serviceQueryDao() {
        if (serviceQueryDao == null) {
            serviceQueryDao = AppUtil.getBean(ServiceQueryDao.class);
        }
        return serviceQueryDao;
    }

    private ServiceRepository serviceRepository;

    private ServiceRepository serviceRepository() {
        if (serviceRepository == null) {
            serviceRepository = AppUtil.getBean(ServiceRepository.class);
        }
        return serviceRepository;
    }

    /**
     * Registers a uniqueness rule on the key property, mapped to column key_, and gives the
     * validator the service repository.
     */
    @Override
    protected void init() {
        // region init uniquePropertyValidation
        DefaultColumn keyColumn = new DefaultColumn("key", "key_", "标识");
        UniquePropertyValidation validation = new UniquePropertyValidation(getClass(), new Column[]{keyColumn});

        getDao().uniquePropertyValidator().setValidation(validation);
        getDao().uniquePropertyValidator().setRepository(serviceRepository());
        // endregion
    }

    @Override
    protected IQueryDao<String, ServicePo> getInternalQueryDao() {
        return serviceQueryDao();
    }

    @Override
    protected IDao<String, ServicePo> getInternalDao() {
        return serviceDao();
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.sys";
    }

    /**
     * Rejects an empty or null list; otherwise saves each service, creating those without an id
     * and updating the others.
     */
    public void save(List<ServicePo> services) {
        // A null or empty list is an error here, whereas Event.save returns quietly on empty
        // input.
        if (BeanUtils.isEmpty(services)) {
            throw new BaseException(StateEnum.ERROR_SERVICE_DATA_NULL.getCode(),
                    StateEnum.ERROR_SERVICE_DATA_NULL.getText());
        }
        for (ServicePo service : services) {
            save(service);
        }
    }

    /**
     * Children are deleted before the node itself; the id check skips the node if findChildrens
     * includes it, so super removes it only once.
     */
    @Override
    protected void deleteInternal(String id) {
        // 删除此类节点的子节点
        List<ServicePo> childrens = serviceRepository().findChildrens(id, false);
        for (ServicePo child : childrens) {
            if (!id.equals(child.getId())) {
                delete(child.getId());
            }
        }
        super.deleteInternal(id);
    }

    /**
     * Only loads the services, without saving; the import methods below reuse the result.
     */
    public List<ServicePo> loadFromRestCloudSwagger(SwaggerVo swaggerVo) {
        return SwaggerStrategyFactory.get("restCloud").loadFromSwagger(swaggerVo);
    }

    /**
     * Load and store are split so callers can preview with load before importing.
     */
    public void importFromRestCloudSwagger(SwaggerVo swaggerVo) {
        List<ServicePo> servicePos = loadFromRestCloudSwagger(swaggerVo);
        importFromSwagger(swaggerVo.getMode(), servicePos);
    }

    public List<ServicePo> loadFromRestCloud2Swagger(SwaggerVo swaggerVo) {
        return SwaggerStrategyFactory.get("restCloud2").loadFromSwagger(swaggerVo);
    }

    public void importFromRestCloud2Swagger(SwaggerVo swaggerVo) {
        List<ServicePo> servicePos = loadFromRestCloud2Swagger(swaggerVo);
        importFromSwagger(swaggerVo.getMode(), servicePos);
    }

    public List<ServicePo> loadFromSwagger(SwaggerVo swaggerVo) {
        return SwaggerStrategyFactory.get("ibps").loadFromSwagger(swaggerVo);
    }

    public void importFromSwagger(SwaggerVo swaggerVo) {
        List<ServicePo> servicePos = loadFromSwagger(swaggerVo);
        importFromSwagger(swaggerVo.getMode(), servicePos);
    }

    /**
     * Splits loaded services by key. Example: three loaded with one key already stored gives two
     * creates and one update, and the update runs only in "cover" mode; in any other mode the
     * stored row is left as it is.
     */
    private void importFromSwagger(String mode, List<ServicePo> servicePos) {
        // A null or empty list saves nothing.
        if (BeanUtils.isNotEmpty(servicePos)) {
            List<ServicePo> createServicePos = new ArrayList<ServicePo>();
            List<ServicePo> updateServicePos = new ArrayList<ServicePo>();
            for (ServicePo servicePo : servicePos) {
                String key = servicePo.getKey();
                // One repository lookup per loaded service.
                ServicePo existingPo = serviceRepository().getByKey(key);
                if (BeanUtils.isNotEmpty(existingPo)) {
                    // Copies the stored id so updateBatch writes to the existing row, not a new
                    // one.
                    servicePo.setId(existingPo.getId());
                    updateServicePos.add(servicePo);
                } else {
                    createServicePos.add(servicePo);
                }
            }

            if (BeanUtils.isNotEmpty(createServicePos)) {
                createBatch(createServicePos);
            }

            if ("cover".equals(mode)) {
                if (BeanUtils.isNotEmpty(updateServicePos)) {
                    updateBatch(updateServicePos);
                }
            }
        }
    }
}
