CREATE TABLE IF NOT EXISTS ibps_party_entity (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(128),
	party_type_ VARCHAR(32),
	parent_id_ VARCHAR(64),
	path_ VARCHAR(1024),
	tenant_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_rel (
	id_ VARCHAR(64) PRIMARY KEY,
	biz_ VARCHAR(32),
	main_id_ VARCHAR(64),
	sub_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_org (
	id_ VARCHAR(64) PRIMARY KEY,
	level_id_ VARCHAR(64),
	role_ids_ VARCHAR(2048)
);
CREATE TABLE IF NOT EXISTS ibps_party_position (
	id_ VARCHAR(64) PRIMARY KEY,
	org_id_ VARCHAR(64),
	level_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_employee (
	id_ VARCHAR(64) PRIMARY KEY,
	status_ VARCHAR(32),
	group_id_ VARCHAR(64),
	positions_ VARCHAR(2048),
	wc_account_ VARCHAR(128),
	email_ VARCHAR(128),
	mobile_ VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS ibps_party_user (
	id_ VARCHAR(64) PRIMARY KEY,
	account_ VARCHAR(128),
	password_ VARCHAR(128),
	is_super_ VARCHAR(8),
	lock_mode_ VARCHAR(32),
	lock_time_ INT
);
CREATE TABLE IF NOT EXISTS ibps_party_level (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	level_ INT,
	type_ VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS ibps_party_org_auth (
	id_ VARCHAR(64) PRIMARY KEY,
	manager_id_ VARCHAR(64),
	org_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_unique (
	id_ VARCHAR(64) PRIMARY KEY,
	account_ VARCHAR(128),
	email_ VARCHAR(128),
	mobile_ VARCHAR(32),
	wc_account_ VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS ibps_party_role_rights (
	id_ VARCHAR(64) PRIMARY KEY,
	role_id_ VARCHAR(64),
	rights_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_user_rights (
	id_ VARCHAR(64) PRIMARY KEY,
	user_id_ VARCHAR(64),
	rights_id_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_org_subsystem (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(128),
	parent_id_ VARCHAR(64),
	path_ VARCHAR(1024),
	creator_id_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_org_appres (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	alias_ VARCHAR(128),
	system_id_ VARCHAR(64),
	parent_id_ VARCHAR(64),
	path_ VARCHAR(1024),
	sn_ INT,
	default_url_ VARCHAR(512),
	desc_ VARCHAR(512),
	display_in_menu_ VARCHAR(8),
	icon_ VARCHAR(128),
	icon_bg_color_ VARCHAR(32),
	icon_font_color_ VARCHAR(32),
	icon_type_ VARCHAR(32),
	is_folder_ VARCHAR(8),
	is_open_ VARCHAR(8)
);
CREATE TABLE IF NOT EXISTS ibps_party_attr (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	key_ VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS ibps_party_attr_value (
	id_ VARCHAR(64) PRIMARY KEY,
	party_id_ VARCHAR(64),
	attr_id_ VARCHAR(64),
	value_ VARCHAR(512)
);
CREATE TABLE IF NOT EXISTS ibps_party_user_limit (
	id_ VARCHAR(64) PRIMARY KEY,
	account_ VARCHAR(128)
);
