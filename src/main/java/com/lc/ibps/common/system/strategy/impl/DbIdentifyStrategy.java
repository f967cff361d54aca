/*
 * Issues serial numbers from the counter kept on each IdentityPo row: nextValue picks the number
 * and format builds the text. nextByAlias stores the new count and time before returning. The
 * preview methods run the same helpers without writing, and recover clears the count so numbering
 * restarts from the start value.
 */
package com.lc.ibps.common.system.strategy.impl;

import com.lc.ibps.common.system.persistence.dao.IdentityQueryDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.strategy.IdentifyStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 计数保存在流水号表中的策略
 */
@Service
public class DbIdentifyStrategy implements IdentifyStrategy {
	private static final Pattern PART = Pattern.compile("\\{([^}]+)\\}");
	/** 各生成方式（genType 为下标）的周期格式，null 为不重新开始 */
	private static final String[] PERIODS = { null, "yyyyMMdd", "yyyyMM", "yyyy" };

	@Resource
	private IdentityQueryDao identityQueryDao;
	@Resource
	private IdentityRepository identityRepository;

	@Override
	@Transactional
	public String nextByAlias(String alias) {
		IdentityPo po = identityQueryDao.getByKey("getByAliasForUpdate", alias);
		if (po == null) {
			return null;
		}
		// One timestamp drives the reset check, the stored curData and the date parts of the text,
		// so all three always agree.
		Date now = new Date();
		po.setCurValue(nextValue(po, now));
		po.setCurData(now);
		identityRepository.newInstance().update(po);
		return format(po.getRegulation(), po.getNoLength(), po.getCurValue(), now);
	}

	@Override
	public String testNextByAlias(String alias) {
		IdentityPo po = identityRepository.getPoByAlias(alias);
		// A preview is not reserved; another nextByAlias call may take this value first.
		return po == null ? null : testNextMulti(po);
	}

	@Override
	public String testNextMulti(IdentityPo identity) {
		Date now = new Date();
		return format(identity.getRegulation(), identity.getNoLength(), nextValue(identity, now), now);
	}

	@Override
	public void recover(IdentityPo identity) {
		IdentityPo po = identityRepository.get(identity.getId());
		// With curValue null, nextValue returns the start value on the next call whatever curData
		// holds.
		po.setCurValue(null);
		identityRepository.newInstance().update(po);
	}

	/**
	 * 尚未发出或周期已变时为初始值，否则为上一个加步长
	 */
	private int nextValue(IdentityPo po, Date now) {
		int init = po.getInitValue() == null ? 1 : po.getInitValue();
		if (po.getCurValue() == null || po.getCurData() == null) {
			return init;
		}
		Integer type = po.getGenType();
		// A genType that is null or outside 1..3 selects no period, so the count never restarts.
		String period = type != null && type > 0 && type < PERIODS.length ? PERIODS[type] : null;
		// With genType 2 both times are formatted as "yyyyMM"; different text means a different
		// month, and the count restarts.
		if (period != null && !new SimpleDateFormat(period).format(po.getCurData()).equals(new SimpleDateFormat(period).format(now))) {
			return init;
		}
		// Example: curValue 5 with step 2 in the same period gives 7.
		return po.getCurValue() + (po.getStep() == null ? 1 : po.getStep());
	}

	private String format(String regulation, Integer noLength, int value, Date now) {
		Matcher m = PART.matcher(regulation);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// {NO} is zero-padded to noLength, minimum 1, and never cut: 7 with width 4 gives
			// "0007". Any other part is used as a SimpleDateFormat pattern applied to now.
			String part = "NO".equals(m.group(1)) ? String.format("%0" + Math.max(noLength == null ? 1 : noLength, 1) + "d", value)
					: new SimpleDateFormat(m.group(1)).format(now);
			// quoteReplacement keeps '$' and '\' in the part from being read as group references.
			m.appendReplacement(sb, Matcher.quoteReplacement(part));
		}
		return m.appendTail(sb).toString();
	}
}
