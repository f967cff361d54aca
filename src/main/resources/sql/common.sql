
-- system: 高级查询、流水号、新闻权限；serv: 服务与事件
CREATE TABLE IF NOT EXISTS ibps_common_adv_query (
	id_ VARCHAR(64) PRIMARY KEY,
	user_id_ VARCHAR(64),
	template_key_ VARCHAR(64),
	name_ VARCHAR(128),
	condition_ TEXT,
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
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
	cur_data_ TIMESTAMP,
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ibps_common_news_rights (
	id_ VARCHAR(64) PRIMARY KEY,
	news_id_ VARCHAR(64),
	dept_id_ VARCHAR(64),
	include_sub_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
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
	create_time_ TIMESTAMP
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
	create_time_ TIMESTAMP
);
