/*
 * Domain service for desktop columns. It resolves its DAOs and repository from the application
 * context on first use instead of through injection. The built-in column definitions are read with
 * JAXB from desktop.xml under the desktop template path, and each column's HTML comes from
 * templates/<alias>.ftl beside it. initDesktopColumn either forces a re-seed, deleting existing
 * rows by alias and recreating all of them, or seeds only an empty table. Both save variants
 * reject an alias that another record already uses.
 */
package com.lc.ibps.common.desktop.domain;

import cn.hutool.core.io.resource.ClassPathResource;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.entity.DesktopColumns;
import com.lc.ibps.common.desktop.entity.ObjectFactory;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;
import com.lc.ibps.common.desktop.util.DesktopUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DesktopColumn extends AbstractDomain<String, DesktopColumnPo> {

    /**
     * These stay null until their accessor is first called, and the accessors fill them from
     * AppUtil.getBean.
     */
    private DesktopColumnDao desktopColumnDao;
    private DesktopColumnQueryDao desktopColumnQueryDao;

    private DesktopColumnRepository desktopColumnRepository;

    private DesktopColumnDao desktopColumnDao() {
        if (this.desktopColumnDao == null) {
            this.desktopColumnDao = AppUtil.getBean(DesktopColumnDao.class);
        }
        return this.desktopColumnDao;
    }

    private DesktopColumnQueryDao desktopColumnQueryDao() {
        if (this.desktopColumnQueryDao == null) {
            this.desktopColumnQueryDao = AppUtil.getBean(DesktopColumnQueryDao.class);
        }
        return this.desktopColumnQueryDao;
    }

    private DesktopColumnRepository desktopColumnRepository(){
        if (desktopColumnRepository ==null){
            desktopColumnRepository = AppUtil.getBean(DesktopColumnRepository.class);
        }
        return desktopColumnRepository;
    }

    @Override
    protected void init() {

    }



    @Override
    protected IDao<String, DesktopColumnPo> getInternalDao() {

        return desktopColumnDao();
    }

    @Override
    protected IQueryDao<String, DesktopColumnPo> getInternalQueryDao() {

        return desktopColumnQueryDao();
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.desktop";
    }

    public void initDesktopColumn(boolean isForced) throws Exception {
        // 查询出所有桌面栏目中心的配置
        // 是否存在
        // 如果有
        // 不操作
        // 如果没有
        // 初始化模板
        if(isForced){
            // Forced mode: every existing row whose alias matches a built-in definition is deleted
            // first, then initTemplate recreates the full set. Rows with other aliases are left
            // alone.
            List<com.lc.ibps.common.desktop.entity.DesktopColumn> list = getSysList();
            for(  int i =0 ;i < list.size() ; i++){
                com.lc.ibps.common.desktop.entity.DesktopColumn desktopColumn = list.get(i);
                DesktopColumnPo  sysDesktopColumn = new  DesktopColumnPo();
                // The target is the first argument: the new PO receives the definition's non-null
                // fields, which is why its alias can be read next.
                BeanUtils.copyNotNullProperties(sysDesktopColumn,desktopColumn);
                String alias   = sysDesktopColumn.getAlias();
                DesktopColumnPo po = desktopColumnRepository().getByAlias(alias);
                if(BeanUtils.isNotEmpty(po)){
                    //已存在 先删除后添加
                    delete(po.getId());
                }
            }
            //不存在添加
            initTemplate(AppUtil.getSysTenantId());

        }else{
           // Without forcing, seeding runs only when the table has no rows at all. For example, a
           // count of 3 returns without changes, even if some built-in aliases are missing.
           int count =  desktopColumnRepository().getCounts();
           if(count > 0){
               return;
           }else{
               initTemplate(AppUtil.getSysTenantId());
           }
        }
    }

    /**
     * 初始化模板
     */
    public void initTemplate(String tenantId) throws Exception{
        // Every definition in desktop.xml becomes one new row for the given tenant, with its
        // template HTML loaded and enabled set to "Y".
        String templatePath =  DesktopUtil.getDesktopTemplatePath();
        List<com.lc.ibps.common.desktop.entity.DesktopColumn> list = getSysList();
        for(int  i =0 ; i< list.size() ; i++){
            com.lc.ibps.common.desktop.entity.DesktopColumn desktopColumn = list.get(i);
            DesktopColumnPo sysDesktopColumn = new DesktopColumnPo();
            BeanUtils.copyNotNullProperties(sysDesktopColumn,desktopColumn);
            String  fileName =  sysDesktopColumn.getAlias() + ".ftl";
            // The template resource is templatePath + "templates" + the file separator + alias +
            // ".ftl", so the alias must match a template file name.
            String path =  templatePath+"templates"+ File.separator +fileName;
            InputStream is   = new ClassPathResource(path).getStream();
            // The template resource is read as UTF-8 text and stored on the record as its HTML.
            String templateHtml = FileUtil.readFile(is ,"UTF-8",true);
            sysDesktopColumn.setTemplateHtml(templateHtml);
            sysDesktopColumn.setTenantId(tenantId);
            sysDesktopColumn.setIsEnabled("Y");
            create(sysDesktopColumn);
        }
    }

    private List<com.lc.ibps.common.desktop.entity.DesktopColumn> getSysList() throws Exception{
        String templatePath =  DesktopUtil.getDesktopTemplatePath();
        String path =  templatePath+"desktop.xml";
        InputStream is   = new ClassPathResource(path).getStream();
        // desktop.xml is unmarshalled into the DesktopColumns root using the JAXB ObjectFactory,
        // and its column list is returned.
        DesktopColumns desktopColumns = (DesktopColumns) JAXBUtil.unmarshall(is, ObjectFactory.class);
        return desktopColumns.getDesktopColumn();
    }

    public void setEnable(String id ,String isEnabled){
        // The flag set here is cleared right after the read, even when it throws, so it affects
        // only that single get.
        desktopColumnRepository().setForUpdate();
        DesktopColumnPo po;
        try {
            po = desktopColumnRepository().get(id);
        } finally {
            desktopColumnRepository().removeForUpdate();
        }
        // Only the enabled flag is changed. The rest of the record is written back as it was read.
        po.setIsEnabled(isEnabled);
        update(po);
    }


    @Override
    @Deprecated
    public void save() {
        // The alias must be unique. A match is allowed only when it is this same record, which is
        // the update case. Any other id holding the alias raises
        // ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.
        DesktopColumnPo po = desktopColumnRepository().getByAlias(getData().getAlias());
        if(BeanUtils.isNotEmpty(po) && !po.getId().equals(this.getData().getId())){
            throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(),StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
        }
        super.save();
    }

    @Override
    public void save(DesktopColumnPo desktopColumnPo) {
        // The same alias uniqueness rule, checked against the PO passed in rather than the bound
        // data.
        DesktopColumnPo po = desktopColumnRepository().getByAlias(desktopColumnPo.getAlias());
        if(BeanUtils.isNotEmpty(po) && !po.getId().equals(desktopColumnPo.getId())){
            throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(),StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText());
        }
        super.save(desktopColumnPo);
    }
}
