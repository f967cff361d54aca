CREATE TABLE IF NOT EXISTS ibps_base_tenant (
	id_ VARCHAR(64) PRIMARY KEY,
	name_ VARCHAR(128),
	status_ VARCHAR(16),
	ds_alias_ VARCHAR(64)
);
