package com.lc.ibps.common.serv.strategy;

import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.vo.SwaggerVo;

import java.util.List;

/**
 * 按一种 Swagger 文档格式读出服务
 */
public interface SwaggerStrategy {
    /**
     * 读取 swaggerVo 地址上的文档，每个路径的每个方法得一个服务
     */
    List<ServicePo> loadFromSwagger(SwaggerVo swaggerVo);
}
