CREATE TABLE IF NOT EXISTS ibps_common_desktop_column (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(64),
	template_html_ TEXT,
	tenant_id_ VARCHAR(64),
	is_enabled_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_desktop_manage (
	id_ VARCHAR(64) PRIMARY KEY,
	group_id_ VARCHAR(64),
	is_def_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_job_log (
	id_ VARCHAR(64) PRIMARY KEY,
	job_name_ VARCHAR(128),
	start_time_ DATETIME,
	end_time_ DATETIME,
	state_ VARCHAR(16),
	content_ TEXT,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_category (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	category_key_ VARCHAR(64),
	type_ VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS ibps_common_type (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	type_key_ VARCHAR(64),
	category_key_ VARCHAR(64),
	stru_type_ VARCHAR(16),
	parent_id_ VARCHAR(64),
	path_ VARCHAR(512),
	owner_id_ VARCHAR(64),
	sn_ INT,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_rights_def (
	id_ VARCHAR(64) PRIMARY KEY,
	entity_type_ VARCHAR(64),
	entity_id_ VARCHAR(64),
	type_ VARCHAR(16),
	rights_id_ VARCHAR(64),
	rights_name_ VARCHAR(128),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);

-- system: 高级查询、流水号、新闻权限；serv: 服务与事件
CREATE TABLE IF NOT EXISTS ibps_common_adv_query (
	id_ VARCHAR(64) PRIMARY KEY,
	user_id_ VARCHAR(64),
	template_key_ VARCHAR(64),
	name_ VARCHAR(128),
	condition_ TEXT,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_identity (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(64),
	regulation_ VARCHAR(128),
	gen_type_ INT,
	no_length_ INT,
	init_value_ INT,
	step_ INT,
	cur_value_ INT,
	cur_data_ DATETIME,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_news_rights (
	id_ VARCHAR(64) PRIMARY KEY,
	news_id_ VARCHAR(64),
	dept_id_ VARCHAR(64),
	include_sub_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_service (
	id_ VARCHAR(64) PRIMARY KEY,
	key_ VARCHAR(128),
	name_ VARCHAR(128),
	parent_id_ VARCHAR(64),
	base_path_ VARCHAR(256),
	url_ VARCHAR(256),
	method_ VARCHAR(16),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_common_event (
	id_ VARCHAR(64) PRIMARY KEY,
	type_ VARCHAR(32),
	source_id_ VARCHAR(64),
	service_id_ VARCHAR(64),
	ignore_exception_ VARCHAR(1),
	enabled_ VARCHAR(1),
	enabled_before_event_ VARCHAR(1),
	enabled_after_event_ VARCHAR(1),
	sn_ INT,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
