/*
 * Turns party aliases of one type into a comma-separated string of their ids. A Caffeine local
 * cache can sit in front of the repository when enabled by property. The cache is sized from
 * properties, with defaults of 200 entries held for 3 minutes. Each alias is served from the cache
 * when a non-blank id is present. Otherwise it is loaded from PartyEntityRepository and, when
 * caching is enabled, stored in the cache.
 */
package com.lc.ibps.org.utils;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 选择器相关数据转换util
 *
 */
public class PartyTransUtil {
    private final static Logger logger = LoggerFactory.getLogger(PartyTransUtil.class);//日志工具类

    /**
     * 获取已经存在的caffeine本地缓存,若无则默认创建策略缓存
     *
     * @return
     */
    public static Cache<String, Object> getOrCreateCaffeineCache() {
        String cacheName = "context.party";//缓存名称
        // Default of 200 entries when the property is not set. The duration below defaults to 3
        // and is read as minutes.
        long maximumSize = AppUtil.getProperty("com.lc.context.party.maximum-size", Long.class, 200L);//最大容量条数
        long duration = AppUtil.getProperty("com.lc.context.party.duration", Long.class, 3L);//缓存时间
        TimeUnit timeUnit = TimeUnit.MINUTES;
        return LocalCaffeineCache.getOrCreateCache(cacheName, maximumSize, duration, timeUnit);
    }

    /**
     * 别名转Id
     *
     * @param type      查询的节点类型
     * @param aliasArr  查询的节点别名
     * @return
     */
    public static String transAlias2Id(String type, String[] aliasArr) {
        PartyEntityRepository entityRepository = AppUtil.getBean(PartyEntityRepository.class);//参与者实体

        List<String> ids = new ArrayList<>();

        // Sub-organisation lookups are treated as organisation lookups, so they share the org
        // type's cache keys and repository query. A null type throws here.
        if (type.equals(RightsType.ORG_SUB.getKey()))
            type = PartyType.ORG.getValue();

        String tenantId = TenantContext.getCurrentTenantId();

        Cache<String, Object> cache = null;
        for (String alias : aliasArr) {
            // The enabled flag is checked for each alias, and the cache is fetched only when
            // caching is on.
            if (LocalCaffeineCache.isLocalCacheEnabled("com.lc.context.party.enabled")) {//是否开启了缓存
                cache = getOrCreateCaffeineCache();
                // Cache keys are the party type, the alias and the current tenant id, for example
                // "org.deptA.t1", so the same alias in different types or tenants maps to separate
                // ids.
                String data = (String) LocalCaffeineCache.get(cache, type + "." + alias + "." + tenantId);
                // A blank cached value counts as a miss and falls through to the repository.
                if (StringUtil.isNotBlank(data)) {
                    ids.add(data);
                    continue;
                }
            }
            PartyEntityPo entity = entityRepository.getByAliasPartyType(alias, type);
            // Aliases with no matching entity are dropped without error, so the result can hold
            // fewer ids than aliases given. Ids keep the order of aliasArr, and a repeated alias
            // gives a repeated id.
            if(BeanUtils.isNotEmpty(entity)){
                ids.add(entity.getId());
                if (LocalCaffeineCache.isLocalCacheEnabled("com.lc.context.party.enabled")) {
                    LocalCaffeineCache.put(cache, type + "." + alias + "." + tenantId, entity.getId());
                    if (logger.isDebugEnabled()) {
                        logger.debug("Put local<party> cache -> {}", type + "." + alias + "." + tenantId);
                    }
                }
            }
        }

        // For example, ids [a, b] become "a,b". When no alias resolves, the result is an empty
        // string, not null.
        return BeanUtils.isNotEmpty(ids) ? StringUtil.join(ids.toArray(new String[ids.size()]), ",") : "";
    }
}
