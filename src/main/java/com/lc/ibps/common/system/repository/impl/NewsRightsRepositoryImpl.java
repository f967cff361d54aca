/*
 * Repository for news access rights held per department. It finds rights rows by department or by
 * news id. It works out which news ids an organization may see by walking the organization's path
 * and collecting the rights defined at each element of it. Domain objects are built with new
 * around their PO.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.domain.NewsRights;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRightsRepository;
import com.lc.ibps.org.api.IPartyEntityService;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 新闻权限隔离数据处理实现类
 */
@Repository
public class NewsRightsRepositoryImpl extends AbstractRepository<String, NewsRightsPo, NewsRights> implements NewsRightsRepository{
	@Resource
	private NewsRightsQueryDao newsRightsQueryDao;
	
	/**
	 * Not required when the context starts, but getNewsIdList calls it on its first line, so that
	 * method needs the bean to be present.
	 */
	@Autowired(required = false)
	private IPartyEntityService partyEntityService;

	@Override
	protected Class<NewsRightsPo> getPoClass() {
		return NewsRightsPo.class;
	}
	
	@Override
	public NewsRights newInstance() {
		NewsRightsPo po = new NewsRightsPo();
		NewsRights domain = new NewsRights();
		domain.setData(po);
		return domain;
	}
	
	@Override
	public NewsRights newInstance(NewsRightsPo po) {
		NewsRights domain = new NewsRights();
		domain.setData(po);
		return domain;
	}
	
	@Override
	protected IQueryDao<String, NewsRightsPo> getQueryDao() {
		return newsRightsQueryDao;
	}

	@Override
	public List<NewsRightsPo> findByDeptId(String deptId){
		return findByDeptId(deptId, false);
	}

	@Override
	public List<NewsRightsPo> findByDeptId(String deptId, boolean includeSub){
		// includeSub reaches the query as the string "true" or "false", and the same statement
		// name is given to findByKey for both of its name arguments.
		return findByKey("findByDeptId", "findByDeptId", b().a("deptId", deptId).a("includeSub", includeSub+"").p());
	}
	
	@Override
	/**
	 * 获取此部门具有权限的 新闻id
	 * @param orgId 组织id 
	 * @return id,id,id
	 */
	public String getNewsIdStr(String orgId){
		// Joins the ids with commas in list order, with no spaces.
		return String.join(",",getNewsIdList(orgId));
	}
	
	/**
	 * 获取此部门具有权限的新闻id列表
	 * @param orgId
	 * @return
	 */
	@Override
	public List<String> getNewsIdList(String orgId){
		List<String> newsIds = new ArrayList<String>();
		// The organization is fetched as an ORG party. A failed call, or a success with empty
		// data, throws NotRequiredI18nException carrying the result's state and cause.
		APIResult<PartyEntityPo> orgResult = partyEntityService.getByIdPartyType(orgId, PartyType.ORG.getValue());
		if(orgResult.isSuccess() && BeanUtils.isNotEmpty(orgResult.getData())){
			String path = orgResult.getData().getPath();
			// split takes a regex, so the dot is escaped to split on literal dots. Every path
			// element except the last is queried with includeSub true, the last with false. For
			// example, the path a.b.c queries a and b with sub-departments and c on its own.
			String[] idArr = path.split("\\.");
			int sz=idArr.length;
			for(int i=0;i<sz;i++){
				String id = idArr[i];
				List<String> tmpNewsIds = this.findNewsIdList(id,i!=sz-1);
				if(BeanUtils.isNotEmpty(tmpNewsIds)){
					// Removing before adding keeps each id once and moves it to where it last
					// appeared. Ids found for later path elements therefore end up at the end of
					// the list.
					newsIds.removeAll(tmpNewsIds);
					newsIds.addAll(tmpNewsIds);
				}
			}
			return newsIds;
		}
		throw new NotRequiredI18nException(orgResult.getState(),orgResult.getCause());
	}
	
	private List<String> findNewsIdList(String orgId,boolean includeSub){
		List<String> newsIdList = new ArrayList<String>();
		List<NewsRightsPo> newsRightsPos = this.findByDeptId(orgId,includeSub);
		if(CollectionUtils.isNotEmpty(newsRightsPos)){
			for (NewsRightsPo newsRightsPo : newsRightsPos) {
				// Same remove-then-add step within one department's rows, so a news id listed
				// twice appears once.
				newsIdList.remove(newsRightsPo.getNewsId());
				newsIdList.add(newsRightsPo.getNewsId());
			}
		}
		return newsIdList;
	}

	@Override
	public List<NewsRightsPo> findByNewsId(String newsId) {
		// The same statement name is passed to findByKey for both name arguments, with newsId as
		// the only parameter.
		return findByKey("findByNewsId", "findByNewsId", b().a("newsId", newsId).p());
	}
	
	
}
