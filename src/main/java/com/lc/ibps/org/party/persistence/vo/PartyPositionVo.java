/*
 * A position id with a main-post flag; the flag is a boxed Boolean, so it can be null as well as
 * true or false.
 */
package com.lc.ibps.org.party.persistence.vo;

public class PartyPositionVo {
	private String id;
	private Boolean isMainPost;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public Boolean getIsMainPost() { return isMainPost; }
	public void setIsMainPost(Boolean isMainPost) { this.isMainPost = isMainPost; }
}
