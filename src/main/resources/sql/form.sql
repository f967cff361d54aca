CREATE TABLE IF NOT EXISTS ibps_form_def (
	id_ VARCHAR(64) PRIMARY KEY,
	key_ VARCHAR(64),
	name_ VARCHAR(128),
	fields_ TEXT
);
