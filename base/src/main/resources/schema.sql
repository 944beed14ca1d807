create table if not exists T_WF_OFFICE_GZQBMFWRX(CASEID varchar(50));
create table if not exists T_WF_CORE_CASEID(ID varchar(36), CASEID varchar(50));
