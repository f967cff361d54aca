CREATE TABLE IF NOT EXISTS ibps_common_desktop_column (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(64),
	template_html_ TEXT,
	tenant_id_ VARCHAR(64),
	is_enabled_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ibps_common_desktop_manage (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	group_id_ VARCHAR(64),
	is_def_ VARCHAR(1),
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ibps_common_job_log (
	id_ VARCHAR(64) PRIMARY KEY,
	job_name_ VARCHAR(128),
	start_time_ TIMESTAMP,
	end_time_ TIMESTAMP,
	state_ VARCHAR(16),
	content_ TEXT,
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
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
	create_time_ TIMESTAMP
);
CREATE TABLE IF NOT EXISTS ibps_rights_def (
	id_ VARCHAR(64) PRIMARY KEY,
	entity_type_ VARCHAR(64),
	entity_id_ VARCHAR(64),
	type_ VARCHAR(16),
	rights_id_ VARCHAR(64),
	rights_name_ VARCHAR(128),
	create_by_ VARCHAR(64),
	create_time_ TIMESTAMP
);
