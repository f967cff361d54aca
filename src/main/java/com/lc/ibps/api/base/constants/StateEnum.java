/*
 * Business error codes and their messages: each constant pairs a numeric code, unique within the
 * enum and running from 10001 to 10021, with a Chinese message that callers read through getCode
 * and getText.
 */
package com.lc.ibps.api.base.constants;

/**
 * 状态码及提示信息
 */
public enum StateEnum {
	ERROR_DATA_EMPTY(10001, "数据为空"),
	ERROR_DATA_ID_EMPTY(10002, "数据ID为空"),
	ERROR_DATA_REFERENCED_ORG(10003, "数据已被组织引用，不能修改"),
	ERROR_DATA_REFERENCED_POSITION(10004, "数据已被岗位引用，不能修改"),
	ERROR_ENTITY_DATA_INCOMPLETE(10005, "参与者数据不完整"),
	ERROR_PARTY_DATA_INCOMPLETE(10006, "组织数据不完整"),
	ERROR_PARTY_ID_DATA_INCOMPLETE(10007, "组织ID数据不完整"),
	ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE(10008, "业务主键只能由字母、数字和下划线组成"),
	ERROR_SYSTEM_ALIAS_ALREADY_EXISTS(10009, "别名已存在"),
	ERROR_SYSTEM_ORG_ALREADY_DEFAULT_LAYOUT(10010, "该范围已存在默认布局"),
	ERROR_IDENTITIFIER_EXIST(10011, "流水号别名已存在"),
	ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED(10012, "流水号已被表单引用，不能删除"),
	ERROR_SERVICE_DATA_NULL(10013, "服务数据为空"),
	ERROR_SERVICE_UNADD_OWN_EVENT(10014, "不能添加服务自身为事件"),
	/**
	 * The message contains one %s placeholder, so it must be formatted with the service name
	 * before it is shown; every other message is used as it stands.
	 */
	ERROR_SERVICE_EVENT_ALREADY_EXISTS(10015, "服务【%s】已存在于事件中"),
	ERROR_THIRD_PART_NOT_PENDING_REVIEW(10016, "客户端不处于待审核状态"),
	ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS(10017, "该类型的等级已存在"),
	ILLEGAL_AUTH_API_ALREADY_EXISTS(10018, "接口已存在"),
	ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS(10019, "客户端已存在"),
	ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS(10020, "应用已存在"),
	ILLEGAL_AUTH_SWAGGER_ADDRESS(10021, "Swagger地址不可用");

	/**
	 * Set once in the constructor, so each constant's code and text never change.
	 */
	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
