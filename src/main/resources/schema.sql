create table if not exists dasc_user(guid varchar primary key, login_name varchar unique not null, user_name varchar, status int);
create table if not exists dasc_user_agent(client_guid varchar, agent_guid varchar, valid boolean);
create table if not exists dasc_function(guid varchar primary key, name varchar, url varchar, need_log boolean);
create table if not exists dasc_ace(sid_guid varchar, resource_guid varchar, operation_masks int);
