CREATE TABLE IF NOT EXISTS ibps_auth_app (
	id_ VARCHAR(64) PRIMARY KEY,
	app_key_ VARCHAR(64),
	app_name_ VARCHAR(128),
	app_desc_ VARCHAR(512),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_auth_app_api (
	id_ VARCHAR(64) PRIMARY KEY,
	app_key_ VARCHAR(64),
	api_key_ VARCHAR(255),
	api_prefix_ VARCHAR(128),
	http_method_ VARCHAR(16),
	api_uri_ VARCHAR(255),
	api_name_ VARCHAR(255),
	scope_ VARCHAR(64),
	limit_ BIGINT,
	test_limit_ BIGINT,
	api_desc_ VARCHAR(512),
	submit_ctrl_ VARCHAR(8),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_auth_api_grant (
	id_ VARCHAR(64) PRIMARY KEY,
	app_key_ VARCHAR(64),
	api_key_ VARCHAR(255),
	api_url_ VARCHAR(255),
	limit_ BIGINT,
	test_limit_ BIGINT,
	grant_key_ VARCHAR(128),
	grant_type_ VARCHAR(16),
	status_ VARCHAR(16),
	expire_time_ DATETIME,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_auth_client (
	id_ VARCHAR(64) PRIMARY KEY,
	client_id_ VARCHAR(64),
	client_secret_ VARCHAR(255),
	scope_ VARCHAR(255),
	status_ VARCHAR(16),
	audit_by_ VARCHAR(64),
	audit_time_ DATETIME,
	cause_ VARCHAR(512),
	expire_time_ DATETIME,
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_auth_api_invoke (
	id_ VARCHAR(64) PRIMARY KEY,
	client_id_ VARCHAR(64),
	api_key_ VARCHAR(255),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
CREATE TABLE IF NOT EXISTS ibps_auth_client_user (
	id_ VARCHAR(64) PRIMARY KEY,
	client_key_ VARCHAR(64),
	client_account_ VARCHAR(128),
	account_ VARCHAR(128),
	create_by_ VARCHAR(64),
	create_time_ DATETIME
);
