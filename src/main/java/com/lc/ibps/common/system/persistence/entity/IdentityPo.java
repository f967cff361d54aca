/*
 * Holds the definition and running state of one serial number sequence. DbIdentifyStrategy reads
 * the rule, width, start and step to build each number. After issuing one it writes curValue and
 * curData back, so those two fields change at run time while the rest are configuration.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 流水号：规则如 {yyyy}{MM}{dd}{NO}，{NO} 为补零到 noLength 位的序号，其余 {..} 为日期格式
 */
public class IdentityPo extends AbstractPo<String> {
	private String name;
	private String alias;
	/**
	 * Rule text; each {..} part is replaced when a number is built and all other text is copied
	 * unchanged.
	 */
	private String regulation;
	/** 序号重新开始的周期：0 不重新开始，1 每天，2 每月，3 每年 */
	private Integer genType;
	/**
	 * Zero-padded width of {NO}; DbIdentifyStrategy treats null or anything below 1 as 1, and a
	 * longer number is never cut.
	 */
	private Integer noLength;
	/**
	 * Start value after a reset, and the increment per number; DbIdentifyStrategy uses 1 for
	 * either when it is null.
	 */
	private Integer initValue;
	private Integer step;
	/** 最后发出的序号，null 为尚未发出 */
	private Integer curValue;
	/** 最后发出序号的时间 */
	private Date curData;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getRegulation() { return regulation; }
	public void setRegulation(String regulation) { this.regulation = regulation; }
	public Integer getGenType() { return genType; }
	public void setGenType(Integer genType) { this.genType = genType; }
	public Integer getNoLength() { return noLength; }
	public void setNoLength(Integer noLength) { this.noLength = noLength; }
	public Integer getInitValue() { return initValue; }
	public void setInitValue(Integer initValue) { this.initValue = initValue; }
	public Integer getStep() { return step; }
	public void setStep(Integer step) { this.step = step; }
	public Integer getCurValue() { return curValue; }
	public void setCurValue(Integer curValue) { this.curValue = curValue; }
	public Date getCurData() { return curData; }
	public void setCurData(Date curData) { this.curData = curData; }
}
