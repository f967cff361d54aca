package com.lc.ibps.org.party.persistence.vo;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

public class PartyEmployeeVo {
	private PartyUserPo user;
	private PartyEmployeePo partyEmployeePo;

	public PartyUserPo getUser() { return user; }
	public void setUser(PartyUserPo user) { this.user = user; }
	public PartyEmployeePo getPartyEmployeePo() { return partyEmployeePo; }
	public void setPartyEmployeePo(PartyEmployeePo partyEmployeePo) { this.partyEmployeePo = partyEmployeePo; }
}
