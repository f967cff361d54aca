package com.lc.ibps.api.base.model;

/**
 * 员工（参与者）模型
 */
public interface PartyEmployee {
}
