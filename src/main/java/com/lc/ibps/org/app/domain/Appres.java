/*
 * Maintains a tree of application resources, where each row stores a parentId and a dot-joined
 * path of ancestor ids such as "A.B.C", and imports such trees from XML. The create and update
 * hooks recompute the path from the parent row before delegating to the base domain class, so
 * those writes keep the path in step with the parentId. XML import walks the unmarshalled nodes
 * depth-first and matches existing rows by subsystem and alias. Move and non-cascading delete
 * rewrite descendants' paths through updatePath. The DAOs and the repository are fetched lazily
 * from the application context and cached in fields.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.persistence.vo.AppresXml;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.springframework.stereotype.Service;

/**
 * 资源
 */
@Service
public class Appres extends AbstractDomain<String, AppresPo> {
	/**
	 * These are filled by the accessor methods below; code that reads a field directly depends on
	 * an accessor having already run.
	 */
	private AppresDao appresDao;
	private AppresQueryDao appresQueryDao;
	private AppresRepository appresRepository;

	private AppresDao appresDao() {
		if (appresDao == null) {
			appresDao = AppUtil.getBean(AppresDao.class);
		}
		return appresDao;
	}

	private AppresQueryDao appresQueryDao() {
		if (appresQueryDao == null) {
			appresQueryDao = AppUtil.getBean(AppresQueryDao.class);
		}
		return appresQueryDao;
	}
	
	private AppresRepository appresRepository() {
		if (appresRepository == null) {
			appresRepository = AppUtil.getBean(AppresRepository.class);
		}
		return appresRepository;
	}

	/**
	 * 初始化。
	 */
	protected void init() {
	}

	protected IQueryDao<String, AppresPo> getInternalQueryDao() {
		return this.appresQueryDao();
	}

	protected IDao<String, AppresPo> getInternalDao() {
		return this.appresDao();
	}

	/**
	 * SubSystem returns the same cache name.
	 */
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	@Deprecated
	public void create() {
		setPath();
		super.create();
	}
	
	/**
	 * The path is derived before the insert, so the new row already carries its ancestor chain.
	 */
	@Override
	public void create(AppresPo appresPo) {
		setPath(appresPo);
		super.create(appresPo);
	}
	
	@Override
	@Deprecated
	protected void updateInternal() {
		setPath();
		super.updateInternal();
	}
	
	/**
	 * Recomputing the path on each update keeps it consistent when the parentId changes.
	 */
	@Override
	protected void updateInternal(AppresPo appresPo) {
		setPath(appresPo);
		super.updateInternal(appresPo);
	}

	/**
	 * 保存指定的xml资源。
	 * 
	 * @param xmldata xml数据
	 * @param subSysId 子系统ID
	 * @param pid	父节点ID
	 * @param cover 是否覆盖。
	 * @throws JAXBException 
	 * @throws UnsupportedEncodingException 
	 */
	public void importRes(String xmldata, String subSysId,String pid,boolean cover) throws UnsupportedEncodingException, JAXBException {
		// Nothing is written when the XML unmarshals to an empty object.
		AppresXml resXml=(AppresXml) JAXBUtil.unmarshall(xmldata, AppresXml.class);
		if(BeanUtils.isNotEmpty(resXml)){
			createResource(resXml, subSysId,pid,cover);
		}
	}
	
	@Deprecated
	private void setPath(){
		AppresPo appres = getData();
		if(BeanUtils.isEmpty(getId())){
			appres.setId(UniqueIdUtil.getId());
		}
		String pid=appres.getParentId();
		AppresPo pappres = appresRepository().get(pid);
		if(BeanUtils.isEmpty(pappres)){
			appres.setPath(getId());
		}else{
			appres.setPath(pappres.getPath()+"."+getId());
		}
	}
	
	/**
	 * Assigns an id when it is missing, then builds the path: a parent path "A.B" and id "C" give
	 * "A.B.C". When pid matches no row the path is just the id, and parentId is left as given.
	 */
	private void setPath(AppresPo appresPo){
		if(BeanUtils.isEmpty(appresPo.getId())){
			appresPo.setId(UniqueIdUtil.getId());
		}
		String pid=appresPo.getParentId();
		AppresPo pappres = appresRepository().get(pid);
		if(BeanUtils.isEmpty(pappres)){
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setPath(pappres.getPath()+"."+appresPo.getId());
		}
	}

	/**
	 * 创建xml资源。
	 * 
	 * @param resXml
	 * @param subSysId 子系统ID
	 * @param pid
	 * @param cover 
	 */
	private void createResource(AppresXml resXml, String subSysId,String pid,boolean cover) {
		// A node without an alias only groups its children, and they are imported as roots under
		// "0" rather than under pid.
		if(StringUtil.isEmpty(resXml.getAlias())){
			createSubResource(resXml.getAppres(), subSysId,"0" ,cover);
			return;
		}
		// 获取该资源是否存在。
		appresRepository().setForUpdate();
		AppresPo po;
		// The setForUpdate call is paired with removeForUpdate in finally, so the repository flag
		// is cleared even if the lookup throws.
		try {
			po = appresRepository().findBySystemIdAlias(subSysId, resXml.getAlias());
		} finally {
			appresRepository().removeForUpdate();
		}
		// 添加资源。
		if (BeanUtils.isEmpty(po)) {
			po = new AppresPo();
			po.setId(UniqueIdUtil.getId());
			setResValues(resXml, subSysId, pid, po);
			create(po);
		} else if (cover) {// 更新资源。
			setResValues(resXml, subSysId, pid, po);
			update(po);
		}
		// Children are processed even when an existing row was left unchanged, and they are placed
		// under that row's id.
		createSubResource(resXml.getAppres(), subSysId, po.getId(), cover);
	}

	/**
	 * 设置资源值。
	 * 
	 * @param resXml
	 * @param subSysId
	 * @param pid
	 * @param po
	 */
	private void setResValues(AppresXml resXml, String subSysId, String pid, AppresPo po) {
		po.setAlias(resXml.getAlias());
		po.setDefaultUrl(resXml.getDefaultUrl());
		po.setDesc(resXml.getDesc());
		po.setDisplayInMenu(resXml.getDisplayInMenu());
		po.setIcon(resXml.getIcon());
		po.setIconBgColor(resXml.getIconBgColor());
		po.setIconFontColor(resXml.getIconFontColor());
		po.setIconType(resXml.getIconType());
		po.setIsFolder(resXml.getIsFolder());
		po.setIsOpen(resXml.getIsOpen());
		po.setName(resXml.getName());
		po.setSn(resXml.getSn());
		po.setSystemId(subSysId);
		// When pid matches no row, the resource becomes a root. If the parent's alias equals the
		// imported alias, parentId and path keep their previous values.
		AppresPo parentPo=appresRepository().get(pid);
		if(BeanUtils.isEmpty(parentPo) ){
			po.setParentId("0");
			po.setPath(po.getId());
		}else{
			if(!resXml.getAlias().equals(parentPo.getAlias())){
				po.setParentId(pid);
				po.setPath(parentPo.getPath()+"."+po.getId());
			}
		}
		// The field is read directly here; it is already set because appresRepository() was called
		// above. A clashing sn is replaced by the largest sn for "app" under pid plus one, so a
		// maximum of 7 gives 8.
		if(this.appresRepository.isSnExists(po)>0){
			Integer maxSn =this.appresRepository.getMaxSn("app",
					pid);
			po.setSn(maxSn+1);
		}
	}

	/**
	 * 创建子资源。
	 * 
	 * @param subXmlList
	 * @param subSysId
	 * @param pid
	 * @param cover 
	 */
	private void createSubResource(List<AppresXml> subXmlList,String subSysId,String pid, boolean cover) {
		if(BeanUtils.isEmpty(subXmlList)){
			return;
		}
		for(AppresXml subXml:subXmlList){
			createResource(subXml, subSysId,pid, cover);
		}
	}
	
	public void saveSort(String[] ids){
		// Array position sets the order: ids [x, y, z] get sn 1, 2 and 3.
		for(int i=0;i<ids.length;i++){
			String id=ids[i];
			int sn=(i+1);
			this.update("updateSn", id, b().a("id", id).a("sn", sn).p());
		}
	}
	
	@Deprecated
	public void move(String targetId){
		AppresPo appresPo = getData();
		AppresPo targetPo=appresRepository().get(targetId);
		updatePath(appresPo.getId(),targetPo,false);
		if("0".equals(targetId)){
			appresPo.setParentId(targetId);
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setParentId(targetPo.getId());
			if(StringUtil.isNotEmpty(targetPo.getPath())){
				appresPo.setPath(targetPo.getPath() + "."+appresPo.getId());
			}else{
				appresPo.setPath(appresPo.getId());
			}
		}
		setData(appresPo);
		update();
	}
	
	/**
	 * Descendants are rewritten first against the target row, and then this resource's own
	 * parentId and path are set. A targetId of "0" makes the resource a root. In both branches a
	 * clashing sn becomes the target's maximum plus one.
	 */
	public void move(String targetId, AppresPo appresPo){
		AppresPo targetPo=appresRepository().get(targetId);
		updatePath(appresPo.getId(),targetPo,false);
		if("0".equals(targetId)){
			appresPo.setParentId(targetId);
			appresPo.setPath(appresPo.getId());
			if(this.appresRepository.isSnExists(appresPo)>0){
				Integer maxSn =this.appresRepository.getMaxSn("app",
						targetId);
				appresPo.setSn(maxSn+1);
			}
		}else{
			appresPo.setParentId(targetPo.getId());
			if(StringUtil.isNotEmpty(targetPo.getPath())){
				appresPo.setPath(targetPo.getPath() + "."+appresPo.getId());
			}else{
				appresPo.setPath(appresPo.getId());
			}
			if(this.appresRepository.isSnExists(appresPo)>0){
				Integer maxSn =this.appresRepository.getMaxSn("app",
						targetId);
				appresPo.setSn(maxSn+1);
			}
		}
		update(appresPo);
	}
	
	
	public void deleteById(String id,boolean cascade) {
		if(StringUtil.isEmpty(id)){
			return;
		}
		// Cascade deletes each row that findByPath(id) returns and leaves paths untouched.
		// Otherwise, the node's children are first lifted to the deleted node's parent.
		if(cascade){ // 需要级联删除时
			List<AppresPo> list=appresRepository().findByPath(id);
			for(AppresPo appresPo :list){
				delete(appresPo.getId());
			}
		}else{
			AppresPo po =appresRepository().get(id);
			AppresPo targetPo = appresRepository().get(po.getParentId());
			updatePath(id, targetPo, true);
			delete(id);
		}
	}
	
	/**
	 * With deleteFlag set, descendants of id move up to targetPo, or to root "0" when targetPo is
	 * empty. Without the flag, they stay under id while id itself moves under targetPo. Each path
	 * is split on id + "." and the tail is kept: deleting B from "A.B.C" with parent path "A"
	 * gives "A.C", and moving B under "T" gives "T.B.C". Paths that do not split into exactly two
	 * parts, such as the node's own "A.B", are skipped.
	 */
	private void updatePath(String id,AppresPo targetPo,boolean deleteFlag){
		String parentId="0";
		String parentPath="";
		if(deleteFlag){
			if(BeanUtils.isNotEmpty(targetPo)){
				parentPath=targetPo.getPath()+".";
				parentId=targetPo.getId();
			}
		}else{
			parentId=id;
			if(BeanUtils.isNotEmpty(targetPo)){
				parentPath=targetPo.getPath()+"."+id+".";
			}else{
				parentPath=id+".";
			}
		}
		appresRepository().setForUpdate();
		List<AppresPo> subPoList;
		try {
			subPoList = appresRepository().findByPath(id);
		} finally {
			appresRepository().removeForUpdate();
		}
		for(AppresPo subPo :subPoList){
			String path=subPo.getPath();
			String[] pathStr=path.split(id+".");
			if(pathStr.length!=2){
				continue;
			}else{
				if(id.equals(subPo.getParentId())){
					// Only direct children change their parentId; deeper descendants keep theirs
					// and just get the new prefix.
					subPo.setParentId(parentId);
				}
				subPo.setPath(parentPath+pathStr[1]);
				super.update(subPo);
			}
		}
	}

	/**
	 * Batch delete through the "removeByIds" statement; unlike deleteById, it rewrites no
	 * descendant paths.
	 */
	public void removeByIds(List<String> ids) {
		deleteByIds("removeByIds", b().a("ids", ids).p(),ids,100);
	}
}
