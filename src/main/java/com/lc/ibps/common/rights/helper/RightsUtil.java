/*
 * Static helpers for data permissions. builder and buildCross produce SQL subqueries that select
 * the entity ids granted under a rights type and a list of rights ids. They write ${...}
 * placeholders and fill them through StringFormater from a map. getPermissionsMap gathers each
 * rights strategy's values for a user. The hasRight and hasRightByJackson overloads test
 * permission entries against that map and return true at the first entry whose strategy accepts
 * it. The remaining methods list the rights types as enums or as key/label JSON.
 */
package com.lc.ibps.common.rights.helper;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringFormater;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.rights.strategy.RightsStrategy;
import com.lc.ibps.common.rights.strategy.RightsStrategyFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * 数据权限工具类
 *
 */
public class RightsUtil {
	
	/**
	 * 权限过滤的表级联查询、主表分离查询(和任务无关)的sql拼写
	 * @param context 关联信息对象
	 * @param rightsType 当前权限类型
	 * @param objIds 需要过滤的权限ID列表
	 * @param joinNoType 当没有权限ID时，是否在列表后添加权限类型的数据权限不授权条件。
	 */
	public static String builder(RightsContext context, RightsType rightsType,  List<String> objIds, boolean joinNoType){
		StringBuilder sb = new StringBuilder();
		// Joins the entity table to the rights table on the entity id column, so only ids present
		// in both are selected.
		sb.append( "\tselect r.${entityIdKey} from  ${entityTable}  r," )
			.append(" ibps_RIGHTS_DEF rig ")
			.append( " where rig.ENTITY_ID_=r.${entityIdKey}" )
			.append( " and rig.TYPE_= '${rightsType}'" )
			.append(" and rig.ENTITY_TYPE_= '${entityType}'");
		StringBuilder rightsIdStr =new StringBuilder();	
		// With ids, each is single-quoted and joined by commas, so [a, b'c] becomes 'a','b''c'.
		// With no ids and joinNoType set, the filter matches the rights id "no" plus the type key.
		// With neither, no rights id filter is added.
		if(BeanUtils.isNotEmpty(objIds)){
			sb.append("\tand rig.RIGHTS_ID_ in  (${rightsId})");
			for (int i = 0; i < objIds.size(); i++) {
				// 单引号转义，防止SQL注入
				rightsIdStr.append("\'").append(String.valueOf(objIds.get(i)).replace("'", "''")).append("\'");
				if(i+1!=objIds.size()){
					rightsIdStr.append(",");
				}
			}
		}else if(joinNoType){
			sb.append("\tand rig.RIGHTS_ID_  =  '${noRighstId}'");
		}
		// Every key is put even when its placeholder was not appended, so one map serves every
		// branch.
		Map<String, String> map = new HashMap<String, String>();
		map.put("rightsType", rightsType.getKey());
		map.put("entityIdKey", context.getEntityIdKey());
		map.put("entityType", context.getEntityType());
		map.put("entityTable", context.getEntityTable());
		map.put("rightsId", rightsIdStr.toString());
		map.put("noRighstId", "no" + rightsType.getKey());
	
		return StringFormater.formatByMap(sb.toString(), map);
	}
	
	/**
	 * 构建交叉权限过滤id
	 * @param context 关联信息对象
	 * @param rightsType 当前权限类型
	 * @param objIds 需要过滤的权限ID列表
	 * @param joinNoType 当没有权限ID时，是否在列表后添加权限类型的数据权限不授权条件。
	 * @return
	 */
	public static String buildCross(RightsContext context, RightsType rightsType,  List<String> objIds, boolean joinNoType){
		StringBuilder sb = new StringBuilder();
		// Unlike builder, this reads only the rights table and returns its ENTITY_ID_ column. The
		// entityIdKey and entityTable entries are therefore unused by this template.
		sb
		.append("\tSELECT RIG.ENTITY_ID_ FROM  ")
		.append(" IBPS_RIGHTS_DEF RIG ")
		.append(" where RIG.TYPE_= '${rightsType}'")
		.append(" AND RIG.ENTITY_TYPE_= '${entityType}'");
		StringBuilder rightsIdStr =new StringBuilder();	
		if(BeanUtils.isNotEmpty(objIds)){
			sb.append("\tAND RIG.RIGHTS_ID_ IN  (${rightsId})");
			for (int i = 0; i < objIds.size(); i++) {
				// 单引号转义，防止SQL注入
				rightsIdStr.append("\'").append(String.valueOf(objIds.get(i)).replace("'", "''")).append("\'");
				if(i+1!=objIds.size()){
					rightsIdStr.append(",");
				}
			}
		}else if(joinNoType){
			sb.append("\tAND RIG.RIGHTS_ID_  =  '${noRighstId}'");
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("rightsType", rightsType.getKey());
		map.put("entityIdKey", context.getEntityIdKey());
		map.put("entityType", context.getEntityType());
		map.put("entityTable", context.getEntityTable());
		map.put("rightsId", rightsIdStr.toString());
		map.put("noRighstId", "no" + rightsType.getKey());
	
		return StringFormater.formatByMap(sb.toString(), map);
	}
	
	/**
	 * 获取有权处理的权限组
	 * @param ownRights
	 * @return
	 */
	public static List<RightsType> getOweRights(String ownRights) {
		
		List<RightsType> list = new ArrayList<RightsType>();
		
		// Empty input yields every rights type, through a fixed-size Arrays.asList list that
		// callers cannot add to. Otherwise the keys are split on commas and any key for which
		// fromKey returns null is dropped.
		if(StringUtil.isEmpty(ownRights)) {
			
			list = Arrays.asList(RightsType.values());
			
		} else {
			
			String[] ownRightsAry = StringUtil.split(ownRights, ",");
			
			for(String rights : ownRightsAry){
				RightsType rightsType = RightsType.fromKey(rights);
				if(rightsType != null){
					list.add(rightsType);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * 获取授权列表
	 * @return
	 */
	public static List<RightsType> getRightsTypeList(){
		return Arrays.asList(RightsType.values());
	}
	
	/**
	 * 获取授权信息的JSON数据列表
	 * @return
	 */
	public static JSONArray getRightsTypeJSON(){
		RightsType[] rightsTypeAry = RightsType.values();
		JSONArray jsonAry = new JSONArray();
		for(RightsType rightsType : rightsTypeAry){
			JSONObject json = new JSONObject();
			// One {key, label} object per enum constant, in declaration order.
			json.accumulate("key", rightsType.getKey())
				.accumulate("label", rightsType.getLabel());
			jsonAry.add(json);
		}
		return jsonAry;
	}
	
	/**
	 * 是否有权限
	 * @param permissions
	 * @param permissionsMap
	 * @return
	 */
	public static boolean hasRight(JSONArray permissions, Map<RightsType, List<String>> permissionsMap) {
		// An empty array grants nothing. Each entry is cast to JSONObject.
		if(JsonUtil.isEmpty(permissions)){
			return false;
		}
		
		for(Object object : permissions){
			JSONObject jsonObject = (JSONObject)object;
			if(hasRight(jsonObject, permissionsMap)){
				return true;
			}
		}
		return false;
	}
	
	public static boolean hasRight(JSONObject permission, Map<RightsType, List<String>> permissionsMap) {
		// The entry's type key selects the strategy. rightsId is split on commas, and when it is
		// absent the strategy receives null.
		RightsType rightsType = RightsType.fromKey(permission.getString("type"));
		RightsStrategy rightsStrategy = RightsStrategyFactory.get(rightsType);
		String[] rights = null;
		
		if(JsonUtil.isNotEmpty(permission.get("rightsId"))){
			rights = permission.getString("rightsId").split(",");
		}
		
		if(rightsStrategy.hasRights(permissionsMap, rights)){
			return true;
		}
		
		return false;
	}
	
	/**
	 * 获取当前权限map
	 * @param userId
	 * @return
	 */
	public static Map<RightsType, List<String>> getPermissionsMap(String userId){
		
		Map<RightsType, List<String>> map = new HashMap<RightsType, List<String>>();
		
		// A type gets a key only when its strategy returns a non-empty list, so a missing key
		// means no values for that type.
		for(RightsType rightsType : RightsType.values()){
			List<String> rightsValue = RightsStrategyFactory.get(rightsType).getRightsValue(userId);
			if(BeanUtils.isNotEmpty(rightsValue)){
				map.put(rightsType, rightsValue);
			}
		}
		
		
		return map;
	}
	
	/**
	 * 是否有权限
	 * @param permissions
	 * @param permissionsMap
	 * @return
	 */
	public static boolean hasRightByJackson(List<Map> permissions, Map<RightsType, List<String>> permissionsMap) {
		if(JacksonUtil.isEmpty(permissions)){
			return false;
		}
		
		for(Map object : permissions){
			if(hasRightByJackson(object, permissionsMap)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 是否有权限
	 * @param permission
	 * @param permissionsMap
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static boolean hasRightByJackson(Map<String, Object> permission, Map<RightsType, List<String>> permissionsMap) {
		// Same check as the JSONObject overload, but type and rightsId are read from a plain map
		// through MapUtil.
		RightsType rightsType = RightsType.fromKey(MapUtil.getString(permission, "type"));
		RightsStrategy rightsStrategy = RightsStrategyFactory.get(rightsType);
		String[] rights = null;
		
		if(BeanUtils.isNotEmpty(permission.get("rightsId"))){
			rights = MapUtil.getString(permission, "rightsId").split(",");
		}
		
		if(rightsStrategy.hasRights(permissionsMap, rights)){
			return true;
		}
		
		return false;
	}
	

}
