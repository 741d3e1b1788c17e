-- Database schema of the server (MariaDB/MySQL). db/setup.sh loads this file into the database
-- that conf/databaseinfo.xml names; every statement must be safe to run again (IF NOT EXISTS).
-- Each part puts its tables under its own "-- part NAME" line.

-- part server

-- Managed objects of the model ULManagedObject (conf/InformationModel.xml): one row per object,
-- FQN names its class.
CREATE TABLE IF NOT EXISTS ManagedObject (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    FQN VARCHAR(255) NOT NULL,
    name VARCHAR(255) NOT NULL,
    displayName VARCHAR(255),
    ownerName VARCHAR(100),
    parentKey VARCHAR(255),
    type VARCHAR(100),
    classname VARCHAR(100),
    uClass VARCHAR(255),
    tester VARCHAR(100),
    webNMS VARCHAR(100),
    managed TINYINT(1),
    isContainer TINYINT(1),
    isGroup TINYINT(1),
    statusPollEnabled TINYINT(1),
    status INT,
    pollInterval INT,
    failureThreshold INT,
    failureCount INT,
    statusChangeTime BIGINT,
    statusUpdateTime BIGINT
);

-- Networks and managed elements (models Network and ManagedElement).
CREATE TABLE IF NOT EXISTS Network (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    type VARCHAR(100),
    userLabel VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ManagedElement (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    userLabel VARCHAR(255),
    type VARCHAR(100),
    softwareVersion VARCHAR(100),
    hwversion VARCHAR(100),
    vendorName VARCHAR(100),
    MOName VARCHAR(255),
    IPAddress VARCHAR(100),
    IPMask VARCHAR(100),
    EquipmentAddress VARCHAR(255),
    EquipmentIndex INT,
    SnmpVersion VARCHAR(20),
    readCommunity VARCHAR(100),
    writeCommunity VARCHAR(100),
    location VARCHAR(255),
    comments VARCHAR(255),
    SnmpPort INT,
    communicationState INT,
    operationalState INT,
    lastContactedTime BIGINT
);

-- Properties of managed objects outside their model's attributes.
CREATE TABLE IF NOT EXISTS userproperty (
    modn VARCHAR(255) NOT NULL,
    propname VARCHAR(255) NOT NULL,
    propvalue VARCHAR(2000),
    PRIMARY KEY (modn, propname)
);

-- Named relations between managed objects (MITImpl).
CREATE TABLE IF NOT EXISTS NamedRelationship (
    FromMO VARCHAR(255) NOT NULL,
    ToMO VARCHAR(255) NOT NULL,
    type VARCHAR(100) NOT NULL,
    flag TINYINT(1) NOT NULL DEFAULT 0,
    PRIMARY KEY (FromMO, ToMO, type)
);

-- Last sequence number given out per MO type by the naming service (MappingTable).
CREATE TABLE IF NOT EXISTS MOCOUNTER (
    mokey VARCHAR(255) NOT NULL PRIMARY KEY,
    counter INT NOT NULL
);

-- Alarm and event names per EMS (AlarmDictionary).
CREATE TABLE IF NOT EXISTS alarmdictionary (
    type VARCHAR(50) NOT NULL,
    code VARCHAR(100) NOT NULL,
    emsid VARCHAR(100) NOT NULL,
    netypelist VARCHAR(1000),
    chaname VARCHAR(255),
    engname VARCHAR(255)
);

-- Topology map symbols, links, sub-maps and views (nms.lite.dao).
CREATE TABLE IF NOT EXISTS umapsymbol (
    symbolID VARCHAR(255) NOT NULL PRIMARY KEY,
    parentSymbolID VARCHAR(255),
    secondParentID VARCHAR(255),
    objID VARCHAR(255),
    objType VARCHAR(100),
    label VARCHAR(255),
    x INT,
    y INT,
    viewname VARCHAR(100),
    icon VARCHAR(255),
    ipAddress VARCHAR(100),
    isunmanaged INT,
    view_of_symbol VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS usubmap (
    symbolID VARCHAR(255) NOT NULL PRIMARY KEY,
    parentSymbolID VARCHAR(255),
    objID VARCHAR(255),
    objType VARCHAR(100),
    allowedNEType VARCHAR(1000),
    label VARCHAR(255),
    x INT,
    y INT,
    icon VARCHAR(255),
    LayoutSchema VARCHAR(100),
    Backgroundpicture VARCHAR(255),
    extendMode VARCHAR(100),
    viewname VARCHAR(100),
    BackgroundMode INT,
    BackgroundColor VARCHAR(100),
    physicalOrLogical INT
);

CREATE TABLE IF NOT EXISTS umaplink (
    symbolID VARCHAR(255) NOT NULL PRIMARY KEY,
    parentSymbolID VARCHAR(255),
    objID VARCHAR(255),
    objType VARCHAR(100),
    label VARCHAR(255),
    x INT,
    y INT,
    icon VARCHAR(255),
    srcNodeName VARCHAR(255),
    destNodeName VARCHAR(255),
    viewname VARCHAR(100),
    linkMediaType VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS VIEWDATA (
    viewname VARCHAR(100) NOT NULL PRIMARY KEY,
    userLabel VARCHAR(255),
    isPublic VARCHAR(5),
    owner VARCHAR(100),
    backgroundmode INT,
    backgroundcolor VARCHAR(100),
    backgroundpicture VARCHAR(255)
);

-- Server monitor tasks (nms.tools.tca.SystemMonitorMgrImpl): thresholds per monitor type and host.
CREATE TABLE IF NOT EXISTS SystemMonitor (
    TYPE VARCHAR(50) NOT NULL,
    TOP INT,
    BOTTOM INT,
    TOTAL INT,
    PERIOD BIGINT,
    IP VARCHAR(64) NOT NULL,
    PRIMARY KEY (TYPE, IP)
);

-- part fm

-- Current (outstanding) alarms, one row per entity (RelationalAlarm). tempalarm, tempalarm_0 and
-- tempalarm_1 have the same columns: tempalarm holds alarms read from an NE during a sync, the
-- other two take batch inserts in turn (fm_lock_table.tableId picks one).
CREATE TABLE IF NOT EXISTS alarm (
    Id BIGINT NOT NULL PRIMARY KEY,
    alarmId VARCHAR(100),
    entity VARCHAR(255),
    entityType VARCHAR(100),
    entityInstance VARCHAR(255),
    probableCause VARCHAR(255),
    specialReason VARCHAR(255),
    addInfo VARCHAR(2000),
    neId VARCHAR(100),
    neName VARCHAR(255),
    neType VARCHAR(100),
    neTypeLable VARCHAR(100),
    network VARCHAR(100),
    domain VARCHAR(2000),
    mapName VARCHAR(255),
    source VARCHAR(255),
    category VARCHAR(100),
    severity INT,
    previousSeverity INT,
    createTime BIGINT,
    message VARCHAR(2000),
    seqNo INT,
    ackTime BIGINT,
    ackUser VARCHAR(100),
    addText VARCHAR(2000),
    help VARCHAR(2000),
    rootcause VARCHAR(255),
    KEY alarm_entity (entity),
    KEY alarm_neId (neId),
    KEY alarm_source (source)
);
CREATE TABLE IF NOT EXISTS tempalarm LIKE alarm;
CREATE TABLE IF NOT EXISTS tempalarm_0 LIKE alarm;
CREATE TABLE IF NOT EXISTS tempalarm_1 LIKE alarm;
CREATE TABLE IF NOT EXISTS fm_lock_table (
    tableId INT NOT NULL
);
INSERT INTO fm_lock_table (tableId) SELECT 0 FROM DUAL WHERE NOT EXISTS (SELECT * FROM fm_lock_table);

-- Alarms waiting to be notified (emptied at start-up).
CREATE TABLE IF NOT EXISTS alarmnotification (
    Id BIGINT NOT NULL,
    entity VARCHAR(255),
    notifyTime BIGINT
);

-- Cleared alarms (RelationalHistoryAlarm): the alarm's columns and how it was cleared.
CREATE TABLE IF NOT EXISTS historyalarm (
    Id BIGINT NOT NULL PRIMARY KEY,
    alarmId VARCHAR(100),
    entity VARCHAR(255),
    entityType VARCHAR(100),
    entityInstance VARCHAR(255),
    probableCause VARCHAR(255),
    specialReason VARCHAR(255),
    addInfo VARCHAR(2000),
    neId VARCHAR(100),
    neName VARCHAR(255),
    neType VARCHAR(100),
    neTypeLable VARCHAR(100),
    network VARCHAR(100),
    domain VARCHAR(2000),
    mapName VARCHAR(255),
    source VARCHAR(255),
    category VARCHAR(100),
    severity INT,
    previousSeverity INT,
    createTime BIGINT,
    message VARCHAR(2000),
    seqNo INT,
    ackTime BIGINT,
    ackUser VARCHAR(100),
    addText VARCHAR(2000),
    help VARCHAR(2000),
    rootcause VARCHAR(255),
    clearTime BIGINT,
    clearMode INT,
    clearUser VARCHAR(100),
    KEY historyalarm_entity (entity),
    KEY historyalarm_neId (neId),
    KEY historyalarm_source (source)
);

-- Events (CommonEventAPIImpl).
CREATE TABLE IF NOT EXISTS event (
    id BIGINT NOT NULL PRIMARY KEY,
    eventId VARCHAR(100),
    entityType VARCHAR(100),
    entityInstance VARCHAR(255),
    neId VARCHAR(100),
    neType VARCHAR(100),
    network VARCHAR(100),
    domain VARCHAR(2000),
    mapName VARCHAR(255),
    source VARCHAR(255),
    message VARCHAR(2000),
    createTime BIGINT,
    seqNo INT,
    KEY event_neId (neId)
);

-- The users' alarm, history and event views (RelationalUserView).
CREATE TABLE IF NOT EXISTS userview (
    userName VARCHAR(100) NOT NULL,
    module VARCHAR(50) NOT NULL,
    viewId VARCHAR(255) NOT NULL,
    viewName VARCHAR(255),
    viewType INT,
    tableName VARCHAR(100),
    displayFields VARCHAR(2000),
    otherFields VARCHAR(2000),
    criteria TEXT,
    viewProps TEXT,
    PRIMARY KEY (userName, module, viewId)
);
-- The views of everything of the initial administrator, which the alarm browser opens first
-- (user_all_alarm, user_all_historyalarm, user_all_event); empty criteria match every row.
INSERT IGNORE INTO userview (userName, module, viewId, viewName, viewType, tableName, displayFields, otherFields, criteria, viewProps)
VALUES ('root', 'Alarm', 'root_all_alarm', 'root_all_alarm', 0, 'Alarm', 'severity;createTime;source;category;message;ackUser', '', '', ''),
       ('root', 'HistoryAlarm', 'root_all_historyalarm', 'root_all_historyalarm', 0, 'HistoryAlarm', 'severity;createTime;source;category;message;ackUser;clearTime', '', '', ''),
       ('root', 'Event', 'root_all_event', 'root_all_event', 0, 'Event', 'neId;source;createTime;entity;message', '', '', '');
-- The administrator's views of one severity each (user_Critical_alarm ... user_Warning_alarm),
-- which the alarm browser names as its default views; criteria as the view dialog stores them
-- (severity number: 1 Critical, 2 Major, 3 Minor, 4 Warning).
INSERT IGNORE INTO userview (userName, module, viewId, viewName, viewType, tableName, displayFields, otherFields, criteria, viewProps)
VALUES ('root', 'Alarm', 'root_Critical_alarm', 'root_Critical_alarm', 0, 'Alarm', 'severity;createTime;source;category;message;ackUser', '', 'severity=1\n', ''),
       ('root', 'Alarm', 'root_Major_alarm', 'root_Major_alarm', 0, 'Alarm', 'severity;createTime;source;category;message;ackUser', '', 'severity=2\n', ''),
       ('root', 'Alarm', 'root_Minor_alarm', 'root_Minor_alarm', 0, 'Alarm', 'severity;createTime;source;category;message;ackUser', '', 'severity=3\n', ''),
       ('root', 'Alarm', 'root_Warning_alarm', 'root_Warning_alarm', 0, 'Alarm', 'severity;createTime;source;category;message;ackUser', '', 'severity=4\n', '');

-- part security

-- Users, roles, privileges and managed-object domains (nms.securitydb). The code names these
-- tables in mixed case (USERS, Users_Role, users_role), so the server needs
-- lower_case_table_names=1, and it quotes "FREEZE", so sessions need sql_mode ANSI_QUOTES.
-- PWDSETDATE is 'yyyy-MM-dd'; PASSWORD is the SHA-1 hex of the password (SMUtil.getSHA).
CREATE TABLE IF NOT EXISTS USERS (
    USERS_ID INT NOT NULL PRIMARY KEY,
    USERID VARCHAR(64) NOT NULL UNIQUE,
    NAME VARCHAR(64),
    FULLNAME VARCHAR(128),
    DESCRIPTION VARCHAR(255),
    PASSWORD VARCHAR(64),
    HOMEDIRECTORY VARCHAR(255),
    PARENTID INT,
    CHECKTYPE INT DEFAULT 0,
    PWDSETDATE VARCHAR(20),
    LASTACTIVETIME BIGINT DEFAULT 0,
    FREEZE INT DEFAULT 0
);

-- More about each user; EXPIREDDATE is when the password expires (ms), -1 never.
CREATE TABLE IF NOT EXISTS USERSINFO (
    USERID VARCHAR(64) NOT NULL PRIMARY KEY,
    SESSIONTIME INT,
    TOPOVIEW INT,
    EMAIL VARCHAR(128),
    ADDRESS VARCHAR(255),
    PHONE VARCHAR(64),
    CITY VARCHAR(64),
    STATE VARCHAR(64),
    POSTAL VARCHAR(32),
    EXPIREDDATE BIGINT,
    PROPERTY INT DEFAULT 0,
    P1 VARCHAR(255)
);

-- Earlier passwords of each user (SETTIME in ms), which a new password may not repeat.
CREATE TABLE IF NOT EXISTS HISTORY_OF_PASSWORD_SET (
    USERID VARCHAR(64) NOT NULL,
    SETTIME BIGINT NOT NULL,
    PASSWORD VARCHAR(64)
);

-- Role 1 is the administrators' role: its members are super users and hold every privilege.
CREATE TABLE IF NOT EXISTS ROLES (
    ROLE_ID INT NOT NULL PRIMARY KEY,
    ROLEID INT,
    NAME VARCHAR(64),
    DESCRIPTION VARCHAR(255),
    STATUS INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS USERS_ROLE (
    ROLE_ID INT NOT NULL,
    USERS_ID INT NOT NULL,
    PRIMARY KEY (ROLE_ID, USERS_ID)
);

CREATE TABLE IF NOT EXISTS PRIVILEGE (
    PRIVILEGE_ID INT NOT NULL PRIMARY KEY,
    PRIVILEGEID VARCHAR(64),
    NAME VARCHAR(128),
    DESCRIPTION VARCHAR(255),
    STATUS INT DEFAULT 0,
    TYPE INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS PRIVILEGETYPE (
    TYPEID INT NOT NULL PRIMARY KEY,
    NAME VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS PRIVILEGE_ROLE (
    PRIVILEGE_ID INT NOT NULL,
    ROLE_ID INT NOT NULL,
    PRIMARY KEY (PRIVILEGE_ID, ROLE_ID)
);

CREATE TABLE IF NOT EXISTS ROLE_PRIVILEGE_PARAMS (
    ROLE_ID INT NOT NULL,
    PRIVILEGEID VARCHAR(64) NOT NULL,
    PARAMS_ID VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS MODOMAIN (
    MODOMAIN_ID INT NOT NULL PRIMARY KEY,
    MANAGEDOBJECTDOMAINID INT,
    NAME VARCHAR(128),
    DESCRIPTION VARCHAR(255),
    TYPE INT DEFAULT 0
);

-- The managed objects (by name) in each domain.
CREATE TABLE IF NOT EXISTS MO_MODOMAIN (
    MODOMAIN_ID INT NOT NULL,
    NAME VARCHAR(255) NOT NULL,
    OWNERNAME VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS MODOMAINRELATION (
    SLAVEMODID INT NOT NULL,
    MASTERMODID INT NOT NULL
);

CREATE TABLE IF NOT EXISTS DOMAIN_USERGROUP (
    DOMAIN_ID INT NOT NULL,
    GROUP_SYMBOLID VARCHAR(255) NOT NULL
);

CREATE TABLE IF NOT EXISTS ROLE_MODOMAIN (
    ROLE_ID INT NOT NULL,
    MODOMAIN_ID INT NOT NULL,
    PRIMARY KEY (ROLE_ID, MODOMAIN_ID)
);

CREATE TABLE IF NOT EXISTS USERS_MODOMAIN (
    USERS_ID INT NOT NULL,
    MODOMAIN_ID INT NOT NULL
);

CREATE TABLE IF NOT EXISTS USERGROUP (
    USERGROUP_ID INT NOT NULL PRIMARY KEY,
    GROUPID INT,
    NAME VARCHAR(64),
    DESCRIPTION VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS USERGROUP_ROLE (
    ROLE_ID INT NOT NULL,
    USERGROUP_ID INT NOT NULL
);

CREATE TABLE IF NOT EXISTS USERGROUP_MODOMAIN (
    MODOMAIN_ID INT NOT NULL,
    USERGROUP_ID INT NOT NULL
);

CREATE TABLE IF NOT EXISTS USERS_USERGROUP (
    USERS_ID INT NOT NULL,
    USERGROUP_ID INT NOT NULL
);

CREATE TABLE IF NOT EXISTS USER_HOMESCREEN (
    USERID INT NOT NULL,
    HOMESCREEN VARCHAR(128),
    HOMESCREENTYPE VARCHAR(32)
);

-- Addresses a user may log in from (START_IP/END_IP as numbers).
CREATE TABLE IF NOT EXISTS USER_IPADDRESS (
    IPADDRESSID INT NOT NULL,
    USERS_ID INT NOT NULL,
    IPADDRESS VARCHAR(64),
    NETMASK VARCHAR(64),
    START_IP BIGINT,
    END_IP BIGINT
);

-- Times of the week a user may work (weekday 1 = Sunday, times as minutes or HH:MM as stored by UsersMgrBEImpl).
CREATE TABLE IF NOT EXISTS ACCESSTIME (
    ACCESSTIMEID INT NOT NULL,
    USERS_ID INT NOT NULL,
    TIMEZONE_ID VARCHAR(64),
    WEEKDAY INT,
    STARTTIME VARCHAR(32),
    ENDTIME VARCHAR(32)
);

-- Session and login-lock settings (SMAPIUtils); one row.
CREATE TABLE IF NOT EXISTS SESSION_SECURITY_PARAMS (
    SESSIONDEFAULTIDLETIME INT,
    SESSIONNEVEREXPIRENUMBER INT,
    SESSIONTHREADCHECKINTERVAL INT,
    SESSIONALLOWHANDSHAKEWITHTOPO INT,
    SESSIONALLOWHANDSHAKEFAILTIMES INT,
    SESSIONALLOWTIMEOUT INT,
    LOGINALLOWFAILTIMES INT,
    LOGINLOCKTIME INT,
    LOGINLOCKTHREADPERIOD INT,
    LOGINFAILDURATION INT,
    IDLEDATE INT
);

-- Logs (nms.logdb), named as the code spells them. Times are milliseconds since 1970.
CREATE TABLE IF NOT EXISTS LOGINLOG (
    ID INT NOT NULL PRIMARY KEY,
    USERID VARCHAR(64),
    IPADDRESS VARCHAR(64),
    LOGINTIME BIGINT,
    LOGOUTTIME BIGINT,
    LOGOUTTYPE INT
);

CREATE TABLE IF NOT EXISTS UserOPLog (
    ID INT NOT NULL PRIMARY KEY,
    LOGTIME BIGINT,
    LEVELS INT,
    IP VARCHAR(64),
    HOSTNAME VARCHAR(128),
    USERNAME VARCHAR(64),
    OPERATEOBJECT VARCHAR(1000),
    OPERATION VARCHAR(255),
    NOTATION VARCHAR(2000),
    SUCCESS SMALLINT
);

CREATE TABLE IF NOT EXISTS SysLog (
    ID INT NOT NULL PRIMARY KEY,
    LOGTIME BIGINT,
    LEVELS INT,
    SYSID INT,
    NOTATION VARCHAR(2000),
    SUCCESS SMALLINT
);

CREATE TABLE IF NOT EXISTS CmdLog (
    ID INT NOT NULL PRIMARY KEY,
    LOGTIME BIGINT,
    LEVELS INT,
    OPERID INT,
    NETSOURCE VARCHAR(255),
    MESSAGE VARCHAR(2000)
);

CREATE TABLE IF NOT EXISTS DBAccessLog (
    ID INT NOT NULL PRIMARY KEY,
    LOGTIME BIGINT,
    LEVELS INT,
    OPERID INT,
    OPERATION VARCHAR(255),
    STATEMENT VARCHAR(4000)
);

CREATE TABLE IF NOT EXISTS TrapLog (
    ID INT NOT NULL PRIMARY KEY,
    LOGTIME BIGINT,
    LEVELS INT,
    NODE VARCHAR(255),
    SEVERITY VARCHAR(64),
    MESSAGE VARCHAR(2000)
);

CREATE TABLE IF NOT EXISTS INVENTORYLOG (
    ID BIGINT NOT NULL PRIMARY KEY,
    OBJECTLEVEL VARCHAR(64),
    TYPE VARCHAR(128),
    LABEL VARCHAR(255),
    SWVERSION VARCHAR(128),
    IPADDRESS VARCHAR(64),
    ACTIONTYPE VARCHAR(64),
    LOGTIME BIGINT,
    NOTATION VARCHAR(2000)
);

-- Scheduled tasks (nms.taskapi.UTaskPersistenceHelper); parameters in 255-character pieces.
CREATE TABLE IF NOT EXISTS TASK (
    NAME VARCHAR(255) NOT NULL PRIMARY KEY,
    TYPE VARCHAR(32),
    HANDLERCLASS VARCHAR(255),
    STATUS VARCHAR(32),
    PRIORITY VARCHAR(32),
    BEGINAFTERTIME BIGINT,
    CREATETIME VARCHAR(32),
    LASTEXECUTETIME VARCHAR(32),
    LASTEXECUTERESULT VARCHAR(32),
    FIXEDTIME VARCHAR(64),
    PERIOD BIGINT,
    TASKGROUP VARCHAR(64),
    DURATIONPATTERN VARCHAR(255),
    WRITESYSLOG VARCHAR(8)
);

CREATE TABLE IF NOT EXISTS TASK_PARA (
    TASKNAME VARCHAR(255) NOT NULL,
    SEGIDX INT NOT NULL,
    SEGVALUE VARCHAR(255),
    PRIMARY KEY (TASKNAME, SEGIDX)
);

-- The archive tasks that the Archive Tasks window (taskmgr.archvmgr.client.UIFrame) lists, views,
-- modifies, suspends and resumes (it adds none): one per log table of conf/ngnms/ArchvConfig.xml,
-- monthly on day 1 at 02:00, logs older than 90 days to CSV files under logs/ in the server's
-- folder. Parameters as UTaskPersistenceHelper stores them ("key,value;", in pieces of at most
-- 255 characters that are joined in SEGIDX order).
INSERT IGNORE INTO TASK (NAME, TYPE, HANDLERCLASS, STATUS, PRIORITY, BEGINAFTERTIME, CREATETIME, LASTEXECUTETIME,
        LASTEXECUTERESULT, FIXEDTIME, PERIOD, TASKGROUP, DURATIONPATTERN, WRITESYSLOG) VALUES
    ('archving.task.UserLogArchive', 'fixedtime', 'com.fenterix.nms.taskmgr.archvmgr.server.ArchvTaskHandler', 'init', 'medium',
        0, '0', '0', '0', '1:2:0/month', 0, 'ArchvTaskGroup', 'null', 'true'),
    ('archving.task.SysLogArchive', 'fixedtime', 'com.fenterix.nms.taskmgr.archvmgr.server.ArchvTaskHandler', 'init', 'medium',
        0, '0', '0', '0', '1:2:0/month', 0, 'ArchvTaskGroup', 'null', 'true'),
    ('archving.task.LoginLogArchive', 'fixedtime', 'com.fenterix.nms.taskmgr.archvmgr.server.ArchvTaskHandler', 'init', 'medium',
        0, '0', '0', '0', '1:2:0/month', 0, 'ArchvTaskGroup', 'null', 'true');
INSERT IGNORE INTO TASK_PARA (TASKNAME, SEGIDX, SEGVALUE) VALUES
    ('archving.task.UserLogArchive', 0, 'archiving.task.name,UserLogArchive;archiving.data.type,data.type.userlog;archiving.destination,[NMS]/logs;archiving.file.format,CSV;archiving.data.duration,90;archiving.task.mode,time;'),
    ('archving.task.UserLogArchive', 1, 'archiving.data.owner,root;archiving.data.create.time,2026-01-01 00:00:00;'),
    ('archving.task.SysLogArchive', 0, 'archiving.task.name,SysLogArchive;archiving.data.type,data.type.syslog;archiving.destination,[NMS]/logs;archiving.file.format,CSV;archiving.data.duration,90;archiving.task.mode,time;'),
    ('archving.task.SysLogArchive', 1, 'archiving.data.owner,root;archiving.data.create.time,2026-01-01 00:00:00;'),
    ('archving.task.LoginLogArchive', 0, 'archiving.task.name,LoginLogArchive;archiving.data.type,data.type.loginlog;archiving.destination,[NMS]/logs;archiving.file.format,CSV;archiving.data.duration,90;archiving.task.mode,time;'),
    ('archving.task.LoginLogArchive', 1, 'archiving.data.owner,root;archiving.data.create.time,2026-01-01 00:00:00;');

-- Alarm synchronisation sessions per node (nms.alertdb.sync).
CREATE TABLE IF NOT EXISTS AlarmSyncSession (
    NODE VARCHAR(255) NOT NULL,
    NODESESSION VARCHAR(255)
);

-- Alarm delay rules per NE, one row per rule property (nms.lite.fmimpl.LiteFaultDefaultActionInfImpl).
CREATE TABLE IF NOT EXISTS alarmdelayrule (
    neId VARCHAR(255) NOT NULL, ruleId INT NOT NULL, name VARCHAR(64) NOT NULL, value VARCHAR(1000)
);

-- Initial administrator: user root, password public00 (the default of PageMapInitPrivilegeImpl),
-- in the administrators' role 1; the password never expires.
INSERT IGNORE INTO ROLES (ROLE_ID, ROLEID, NAME, DESCRIPTION, STATUS) VALUES (1, 1, 'admin', 'Administrators', 0);
INSERT IGNORE INTO USERS (USERS_ID, USERID, NAME, FULLNAME, DESCRIPTION, PASSWORD, HOMEDIRECTORY, PARENTID, CHECKTYPE, PWDSETDATE, LASTACTIVETIME, FREEZE)
    VALUES (1, 'root', 'root', 'root', 'superuser', 'ce9a9b7a411c4cee391c05ed10ab02d74f627955', 'Root_Topo_View.netmap', 1, 0, '2026-01-01', 0, 0);
INSERT IGNORE INTO USERSINFO (USERID, SESSIONTIME, TOPOVIEW, EMAIL, ADDRESS, PHONE, CITY, STATE, POSTAL, EXPIREDDATE, PROPERTY)
    VALUES ('root', 120, 1, ' ', ' ', ' ', ' ', ' ', ' ', -1, 3602);
INSERT IGNORE INTO USERS_ROLE (ROLE_ID, USERS_ID) VALUES (1, 1);
INSERT IGNORE INTO USER_HOMESCREEN (USERID, HOMESCREEN, HOMESCREENTYPE) SELECT 1, 'Topo_UI', 'GUI' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM USER_HOMESCREEN WHERE USERID = 1);

-- The privileges the code checks by id (TopoUICommon.PID_*, UAPIProxy.PRIVILEGE_*, NFMS
-- PRIVILEGE_*). At each start DefaultInitPrivilegeImpl (UNMS_SMModule.xml InitPrivilegeData) gives
-- role 1 every row of PRIVILEGE. Role 1 may edit the whole map: MapEdit's parameter is the
-- symbol id of the top group (UMapAPILiteImpl.getGroupOfUser, EditLockManager); STATUS 2 marks a
-- privilege whose parameters a role keeps (RoleMgrBEImpl.createRole, RoleMgrBase).
INSERT IGNORE INTO PRIVILEGETYPE (TYPEID, NAME) VALUES (1, 'Topology'), (2, 'Inventory'), (3, 'NE File');
INSERT IGNORE INTO PRIVILEGE (PRIVILEGE_ID, PRIVILEGEID, NAME, DESCRIPTION, STATUS, TYPE) VALUES
    (1, 'MapEdit', 'Map Edit', 'Edit the topology map', 2, 1),
    (2, 'MOManagement', 'MO Management', 'Manage the topology objects', 0, 1),
    (3, 'TopoReconstruction', 'Topology Reconstruction', 'Rebuild the topology', 0, 1),
    (4, 'SynOMC', 'Synchronize OMC', 'Synchronize with the OMC', 0, 1),
    (5, 'OpenDvM', 'Device Management', 'Open the device manager of an NE', 0, 1),
    (6, 'InventoryMgr', 'Inventory Management', 'Open the inventory window', 0, 2),
    (7, 'NFMS_BACKUP', 'NE File Backup', 'Back up NE files', 0, 3),
    (8, 'NFMS_SAVE', 'NE File Save', 'Save NE files', 0, 3),
    (9, 'NFMS_UPGRADE', 'NE File Upgrade', 'Upgrade NE files', 0, 3);
INSERT IGNORE INTO PRIVILEGE_ROLE (PRIVILEGE_ID, ROLE_ID) SELECT PRIVILEGE_ID, 1 FROM PRIVILEGE;
INSERT INTO ROLE_PRIVILEGE_PARAMS (ROLE_ID, PRIVILEGEID, PARAMS_ID) SELECT 1, 'MapEdit', 'Root_Topo_View.netmap' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM ROLE_PRIVILEGE_PARAMS WHERE ROLE_ID = 1 AND PRIVILEGEID = 'MapEdit');

-- part em

-- ONU profile management (com.fenterix.em.onuprofilemgmt.server.dbop): profiles and their
-- parameters, the ONU logical ports and UNI ports they are assigned to, the assignments with their
-- results, saved queries, the OLTs' topology paths and the id sequences (onu_porfile_seq, as the
-- code names it).
CREATE TABLE IF NOT EXISTS onu_profile_data (
    profile_data_id INT NOT NULL PRIMARY KEY,
    name VARCHAR(255) NOT NULL,
    profile_type VARCHAR(100) NOT NULL,
    profile_level INT
);
CREATE TABLE IF NOT EXISTS onu_profile_paras (
    profile_data_id INT NOT NULL,
    parakey VARCHAR(255) NOT NULL,
    value VARCHAR(1024),
    INDEX (profile_data_id)
);
CREATE TABLE IF NOT EXISTS onu_profile_bindlogicalport (
    oltlogicalportid INT NOT NULL PRIMARY KEY,
    oltname VARCHAR(255),
    logicalport VARCHAR(100),
    onumac VARCHAR(100),
    loid VARCHAR(255),
    onulabel VARCHAR(255),
    onutype VARCHAR(100),
    oltip BIGINT,
    olttype VARCHAR(100),
    profilenames VARCHAR(2048),
    assignstatusagg INT,
    authmode INT,
    onudesc VARCHAR(1024),
    realonutype VARCHAR(100)
);
-- for a database made before the table had the column
ALTER TABLE onu_profile_bindlogicalport ADD COLUMN IF NOT EXISTS realonutype VARCHAR(100);
CREATE TABLE IF NOT EXISTS onu_profile_uniinfo (
    uniinfoid INT NOT NULL PRIMARY KEY,
    oltlogicalportid INT,
    uniport VARCHAR(100),
    profilenames VARCHAR(2048),
    assignstatusagg INT
);
CREATE TABLE IF NOT EXISTS onu_profile_assign (
    assignedonu_id INT NOT NULL,
    profile_data_id INT NOT NULL,
    assignedObjType INT NOT NULL,
    assign_result INT,
    detailinfo VARCHAR(2048),
    username VARCHAR(100),
    lastchgtime BIGINT,
    PRIMARY KEY (assignedonu_id, profile_data_id, assignedObjType)
);
CREATE TABLE IF NOT EXISTS onu_profile_query (
    queryid INT NOT NULL PRIMARY KEY,
    username VARCHAR(100),
    queryname VARCHAR(255),
    querycontent TEXT
);
CREATE TABLE IF NOT EXISTS onu_profile_oltsymbolpath (
    oltname VARCHAR(255) NOT NULL PRIMARY KEY,
    symbolpath VARCHAR(2048)
);
CREATE TABLE IF NOT EXISTS onu_porfile_seq (
    sequname VARCHAR(100) NOT NULL PRIMARY KEY,
    currentVal INT,
    valstep INT
);

-- part topo

-- NE discovery policies (com.fenterix.common.topo.discovery.DiscoveryPolicyMgr): one row per
-- policy, the domains as one separated string.
CREATE TABLE IF NOT EXISTS DiscoveryPolicy (
    sName VARCHAR(255) NOT NULL PRIMARY KEY,
    sDomain VARCHAR(1024),
    nCycle INT,
    sCommunity VARCHAR(255),
    wCommunity VARCHAR(255),
    snmpport INT,
    sGWIPAddress VARCHAR(64),
    nEndRPCIndex INT,
    sStartIPAddress VARCHAR(64),
    sProtocolType VARCHAR(32),
    sOwnerGroup VARCHAR(255),
    nChoiceOfFirstTimeDiscovery INT,
    nChoiceOfInstalledNE INT,
    nStatus INT,
    lExecutedTime BIGINT,
    sFindProxyNE VARCHAR(32),
    nStartRPCIndex INT,
    sEndIPAddress VARCHAR(64),
    sNEType VARCHAR(255),
    sUNCPAddress VARCHAR(64)
);

-- The toolbars of the topology client and their buttons, per user (models CustToolBar and
-- CustToolBarButton in conf/InformationModel.xml).
CREATE TABLE IF NOT EXISTS CustToolBar (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    userName VARCHAR(255),
    name VARCHAR(255),
    label VARCHAR(255),
    visible BOOLEAN
);

CREATE TABLE IF NOT EXISTS CustToolBarButton (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    userName VARCHAR(255),
    toolBarName VARCHAR(255),
    name VARCHAR(255),
    label VARCHAR(255),
    visible BOOLEAN,
    radio BOOLEAN,
    customizedAction BOOLEAN,
    actionName VARCHAR(255),
    iconFileName VARCHAR(255)
);

-- The root map of the physical view: the top of the topology tree (UMapAPILiteImpl names it
-- Root_Topo_View.netmap); groups, NEs and links are added under it from the client.
INSERT IGNORE INTO usubmap (symbolID, parentSymbolID, objID, objType, label, x, y, icon, extendMode,
    viewname, BackgroundMode, physicalOrLogical)
    VALUES ('Root_Topo_View.netmap', NULL, 'Root_Topo_View.netmap', 'Network', 'Network', 0, 0, NULL,
    'Expand_In_NewFrame', 'Root_Topo_View.netmap', 0, 1);

-- The administrators' role (1) manages the global domain (1), which holds every group of the
-- map (securitydb DBCache.getGroupSymbolId): without it the tree and map of root are refused.
INSERT IGNORE INTO MODOMAIN (MODOMAIN_ID, MANAGEDOBJECTDOMAINID, NAME, DESCRIPTION, TYPE)
    VALUES (1, 1, 'Global', 'All managed objects', 1);
INSERT IGNORE INTO ROLE_MODOMAIN (ROLE_ID, MODOMAIN_ID) VALUES (1, 1);

-- Per-user settings of the topology (com.fenterix.common.topo.impl.inms.UserSettingUtil).
CREATE TABLE IF NOT EXISTS USERPARAMS (
    userName VARCHAR(255) NOT NULL,
    propKey VARCHAR(255) NOT NULL,
    propValue VARCHAR(4000),
    PRIMARY KEY (userName, propKey)
);

-- The links between NEs (model LinkMO in conf/InformationModel.xml); their map symbols are in
-- umaplink.
CREATE TABLE IF NOT EXISTS LinkMO (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    sourcedn VARCHAR(255),
    destinationdn VARCHAR(255)
);
-- The splitter-to-ONU links of the PON folders (model GeponLink).
CREATE TABLE IF NOT EXISTS GeponLink (
    DN VARCHAR(255) NOT NULL PRIMARY KEY,
    parentDN VARCHAR(255),
    sourcedn VARCHAR(255),
    destinationdn VARCHAR(255),
    sourceObjId VARCHAR(255),
    destinationObjId VARCHAR(255),
    linkType VARCHAR(16),
    ponCardId INT,
    ponPortId INT
);

-- The icon of each NE or group type on the map (UMapAPILiteImpl: getIconMappings, setting a type's
-- icon); rows are written in this column order.
CREATE TABLE IF NOT EXISTS iconmap (
    ENTITYTYPE INT NOT NULL,
    TYPENAME VARCHAR(255) NOT NULL,
    ICONNAME VARCHAR(255),
    PRIMARY KEY (ENTITYTYPE, TYPENAME)
);

-- part upm
-- Performance management: job groups, their tree, jobs, the item-to-column mapping of the data
-- tables upm_RAW_<id> ... (made per job group by JobTableCreate), id seeds, measurement objects,
-- busy hours, report templates and report files, object rights, advanced charts.
CREATE TABLE IF NOT EXISTS upm_ID_SEEDS (
    ID_NAME VARCHAR(64) NOT NULL PRIMARY KEY,
    ID_VALUE INT NOT NULL,
    STEP INT NOT NULL
);
INSERT IGNORE INTO upm_ID_SEEDS (ID_NAME, ID_VALUE, STEP) VALUES
    ('UPM_JOBGROUP_SEQ', 1000, 1), ('UPM_JOB_SEQ', 0, 1), ('UPM_INDEXANDOID_SEQ', 0, 1);
CREATE TABLE IF NOT EXISTS upm_JOBGROUP (
    ID BIGINT NOT NULL PRIMARY KEY,
    NAME VARCHAR(255), OMCTYPE VARCHAR(255), OMCTYPEDISPLAYNAME VARCHAR(255),
    NETYPE VARCHAR(255), NETYPEDISPLAYNAME VARCHAR(255), MESTYPESET VARCHAR(255),
    MESTYPESETDISPLAYNAME VARCHAR(255), MESTYPE VARCHAR(255), MESTYPEDISPLAYNAME VARCHAR(255),
    BEGINTIME DATETIME, GRANULARITY INT, ISDEFAULT INT, VERSION VARCHAR(255),
    FILEGRANULARITY INT, COLLECTIONGRANULARITY INT, AGENTTYPE INT, REPEATTYPE INT,
    STARTHOUR VARCHAR(32), ENDHOUR VARCHAR(32), DELAYHOUR INT, JOBGROUPTYPE INT
);
CREATE TABLE IF NOT EXISTS upm_JOBGROUPDIRECTORY (
    ID BIGINT NOT NULL PRIMARY KEY, PARENTID BIGINT, NAME VARCHAR(255), TYPE INT, STATUS INT
);
CREATE TABLE IF NOT EXISTS upm_JOB (
    ID BIGINT NOT NULL PRIMARY KEY, IDINJOBGROUP BIGINT, IDINNETELEMENT INT, NAME VARCHAR(255),
    JOBGROUPID BIGINT, NENAME VARCHAR(255), FILEPREFIX VARCHAR(255), STATUS INT, NODESTATUS INT,
    DISABLETIME DATETIME
);
CREATE TABLE IF NOT EXISTS upm_JOB_GROUPOBJECT (
    JOBID BIGINT, GROUPOBJECTID VARCHAR(4000), TYPE INT
);
-- customized measurement items (CMIDBDataSource: columns in its insert order)
CREATE TABLE IF NOT EXISTS upm_CMI (
    NAME VARCHAR(255), OMCTYPE VARCHAR(255), NETYPE VARCHAR(255), NEVERSION VARCHAR(255),
    MESTYPESET VARCHAR(255), MESTYPE VARCHAR(255), FORMULA VARCHAR(4000),
    FORMULADISPLAYNAME VARCHAR(4000), RAWITEMS VARCHAR(4000), DATATYPE INT, TYPE INT,
    CMIDISPLAYNAME VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_ITEMCOLUMNMAPPING (
    ID INT NOT NULL PRIMARY KEY, JOBGROUPID BIGINT, ITEMNAME VARCHAR(255), COLUMNFLAG CHAR(1),
    COLUMNAME VARCHAR(64), PRETREATTYPE INT, DATATYPE INT
);
CREATE TABLE IF NOT EXISTS upm_LASTACCESSTIME (
    JOBGROUPID BIGINT, JOBID BIGINT, LASTACCESSTIME VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS upm_SYNC (
    ID INT NOT NULL PRIMARY KEY, NENAME VARCHAR(255), MONAME VARCHAR(255), SYNCTYPE INT,
    STARTTIME DATETIME, ENDTIME DATETIME, MEMO VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS upm_measurementobject (
    pid VARCHAR(255), id VARCHAR(255), value VARCHAR(1000), displayname VARCHAR(1000), dn VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS upm_attribute (
    pid VARCHAR(255), id VARCHAR(255), attribute VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS upm_obj_attribute (
    obj_id VARCHAR(255), obj_type VARCHAR(64), owner_id VARCHAR(255), sharedsubfolder VARCHAR(8)
);
CREATE TABLE IF NOT EXISTS upm_obj_privilege (
    obj_id VARCHAR(255), obj_type VARCHAR(64), user_id VARCHAR(255), privilege VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS UPM_BUSYHOUR (
    BUSYTYPE INT NOT NULL PRIMARY KEY, NAME VARCHAR(255), STARTHOUR INT, ENDHOUR INT
);
CREATE TABLE IF NOT EXISTS upm_reportdirectory (
    id INT NOT NULL PRIMARY KEY, name VARCHAR(255), rt_status INT
);
CREATE TABLE IF NOT EXISTS upm_reporttemplate (
    id INT NOT NULL PRIMARY KEY, name VARCHAR(255), rt_status INT, directory_id INT, jobgroup_id BIGINT
);
CREATE TABLE IF NOT EXISTS upm_reporttemplate_params (
    reporttemp_id INT, param_name VARCHAR(255), param_value VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS upm_reporttemplate_type (
    id INT NOT NULL PRIMARY KEY, reporttemp_id INT, auto_gen_file CHAR(1), rt_type CHAR(1),
    granularity CHAR(1), file_type CHAR(1), rt_status INT, discrete_time1 VARCHAR(255),
    discrete_time2 VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_reportfile (
    id INT NOT NULL PRIMARY KEY, store_id INT, report_name VARCHAR(255), report_time DATETIME,
    create_time DATETIME, file_name VARCHAR(1000), rt_status VARCHAR(32), file_amount INT,
    rt_type INT, extra_info VARCHAR(4000)
);
CREATE TABLE IF NOT EXISTS UPM_TEMPLATE_CHART (
    TEMPLATE_ID INT NOT NULL, SEQ INT NOT NULL, CHART BLOB, PRIMARY KEY (TEMPLATE_ID, SEQ)
);
-- Threshold (TCA) job groups, their thresholds and jobs (TCAAssistant; the inserts are
-- positional, so the column order matters), the time zone of the busy hours, and the real-time
-- monitors, templates and snapshots with their data (RTDBUtil; each real-time monitor's data go
-- to tables UPM_RTDATA_<id>_<n> made by upm_CREATE_REALTIME_TABLE).
INSERT IGNORE INTO upm_ID_SEEDS (ID_NAME, ID_VALUE, STEP) VALUES
    ('UPM_REALTIME_SEQ', 0, 1), ('REALTIME_DATAMAPPING_NAME_SEQ', 0, 1), ('UPM_TCA_GUID_SEQ', 0, 1),
    ('UPM_TCAJobGroup_SEQ', 0, 1), ('UPM_TCAMeasurementJob_SEQ', 0, 1);
CREATE TABLE IF NOT EXISTS upm_tcajobgroup (
    jobgroupid BIGINT NOT NULL PRIMARY KEY, name VARCHAR(255), omctype VARCHAR(255),
    omctypedisplayname VARCHAR(255), netype VARCHAR(255), netypedisplayname VARCHAR(255),
    mestypeset VARCHAR(255), mestypesetdisplayname VARCHAR(255), mestype VARCHAR(255),
    mestypedisplayname VARCHAR(255), mesitem VARCHAR(255), mesitemdisplayname VARCHAR(255),
    version VARCHAR(255), tca_interval INT, sampletype INT, direction INT,
    precondition VARCHAR(1000), preconditionitemlist VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS upm_tcathreshold (
    jobgroupid BIGINT, thresholdValue DOUBLE, clearvalue DOUBLE, severity INT
);
CREATE TABLE IF NOT EXISTS upm_tcameasurementjob (
    jobid BIGINT NOT NULL PRIMARY KEY, jobgroupid BIGINT, nename VARCHAR(255),
    nedisplayname VARCHAR(255), tca_state INT
);
CREATE TABLE IF NOT EXISTS UPM_TCAJOB_GROUPOBJECT (
    JOBID BIGINT, GROUPOBJECTID VARCHAR(4000), TYPE INT
);
-- Data profiles (dataprofile: DataProfileUtil): report data sources built over job groups.
CREATE TABLE IF NOT EXISTS upm_DATASOURCE (
    ID BIGINT NOT NULL PRIMARY KEY, NAME VARCHAR(255), TYPE INT, OWN_TYPE INT, OMC_TYPE VARCHAR(255),
    NE_TYPE VARCHAR(255), MES_TYPE_SET VARCHAR(255), MES_TYPE VARCHAR(255),
    MES_TYPE_DISPLAYNAME VARCHAR(255), VERSION VARCHAR(255), GRANULARITY INT, REPEAT_TYPE INT,
    STARTHOUR VARCHAR(32), ENDHOUR VARCHAR(32), MEMO0 VARCHAR(1000), MEMO1 VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS upm_DATAPROFILE_DATASOURCE (
    DATAPROFILE_ID BIGINT, DATASOURCE_ID BIGINT
);
CREATE TABLE IF NOT EXISTS upm_DATAPROFILE_INDEX (
    DATASOURCE_ID BIGINT, SOURCE_ITEMS VARCHAR(4000), ITEM_NAME VARCHAR(255),
    ITEM_DISPLAYNAME VARCHAR(255), DATA_TYPE INT, MIB_TYPE VARCHAR(255)
);
-- for a database made when the MIB type (text, as DataProfileUtil writes it) was a number
ALTER TABLE upm_DATAPROFILE_INDEX MODIFY MIB_TYPE VARCHAR(255);
CREATE TABLE IF NOT EXISTS upm_DATAPROFILE_ITEM (
    DATASOURCE_ID BIGINT, SOURCE_ITEM VARCHAR(4000), ITEM_NAME VARCHAR(255),
    ITEM_DISPLAYNAME VARCHAR(255), DATA_TYPE INT, PRETREAT_TYPE INT, CAL_TYPE INT
);
-- Object groups (customized.cmo: ObjectSetStoreSql; positional inserts): the group objects of
-- TCA jobs and of object groups, their member objects, and combined objects.
CREATE TABLE IF NOT EXISTS upm_GROUPOBJECT (
    GROUPOBJECT_ID VARCHAR(1000), NAME VARCHAR(255), DISPLAY_NAME VARCHAR(255),
    PARENT_ID VARCHAR(1000), MEASUREMENT_OBJECT_TYPE VARCHAR(255), VERSION VARCHAR(255),
    DISTINCT_NAME VARCHAR(1000), STATUS INT, CONSTRUCT_TYPE VARCHAR(255),
    GROUP_TYPE_ID VARCHAR(255), FORMULAS VARCHAR(4000), TYPE INT
);
CREATE TABLE IF NOT EXISTS upm_OBJECTSET_MO (
    TYPE INT, GROUPOBJECT_ID VARCHAR(1000), MEASUREMENT_OBJECT_ID VARCHAR(1000), MO_GO_TYPE INT
);
CREATE TABLE IF NOT EXISTS upm_COMBINEOBJECT (
    NAME VARCHAR(1000), TYPE VARCHAR(255), KEY_NAME VARCHAR(255), VALUE VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS UPM_BUSYHOUR_TIMEZONE (
    TIMEZONE_ID VARCHAR(64)
);
-- Where the hourly pretreatment (PMRawDataPreProcessing) has summed each job group's data up to,
-- per level (table_type 1 raw to day, 2 busy hour, 3 day to month, 4 month to year).
CREATE TABLE IF NOT EXISTS pretreat_lastsuccessful_time (
    jobgroupid BIGINT, lasttime DATETIME, table_type INT
);
-- PM settings by name: PRETREATMENTTIME, the hour of day from which a summed hour is kept as the
-- pretreatment's checkpoint (none: 0, every hour).
CREATE TABLE IF NOT EXISTS upm_PARAMETER (
    PARAMETER VARCHAR(64) NOT NULL PRIMARY KEY, VALUE VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_realtime (
    realtime_id BIGINT NOT NULL PRIMARY KEY, realtime_name VARCHAR(255), ne_name VARCHAR(255),
    ne_displayname VARCHAR(255), ems_type VARCHAR(255), ne_type VARCHAR(255),
    ne_version VARCHAR(255), meas_type_set VARCHAR(255), meas_type VARCHAR(255),
    last_collect_time BIGINT
);
CREATE TABLE IF NOT EXISTS upm_realtime_template LIKE upm_realtime;
CREATE TABLE IF NOT EXISTS upm_realtime_instance (
    realtime_id BIGINT, instance_name VARCHAR(255), instance_displayname VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_realtime_meas (
    realtime_id BIGINT, meas_item VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_realtime_schedule (
    realtime_id BIGINT, start_time BIGINT, end_time BIGINT, realtime_interval BIGINT
);
CREATE TABLE IF NOT EXISTS upm_realtime_data (
    realtime_id BIGINT, collect_time BIGINT, ne_name VARCHAR(255), oid VARCHAR(255),
    instance VARCHAR(255), value VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_REALTIME_DATAMAPPING (
    RTDATA_TABLE_NAME VARCHAR(64) NOT NULL PRIMARY KEY, REALTIME_ID BIGINT,
    RTDATA_PREVIOUS_TABLE_NAME VARCHAR(64), RTDATA_NEXT_TABLE_NAME VARCHAR(64),
    MIN_COLLECT_TIME BIGINT, MAX_COLLECT_TIME BIGINT
);
CREATE TABLE IF NOT EXISTS upm_snapshot (
    snapshot_id BIGINT NOT NULL PRIMARY KEY, snapshot_name VARCHAR(255), ne_name VARCHAR(255),
    ne_displayname VARCHAR(255), ems_type VARCHAR(255), ne_type VARCHAR(255),
    ne_version VARCHAR(255), meas_type_set VARCHAR(255), meas_type VARCHAR(255),
    last_collect_time BIGINT
);
CREATE TABLE IF NOT EXISTS upm_snapshot_instance (
    snapshot_id BIGINT, instance_name VARCHAR(255), instance_displayname VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_snapshot_meas (
    snapshot_id BIGINT, meas_item VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS upm_snapshot_schedule (
    snapshot_id BIGINT, start_time BIGINT, end_time BIGINT, snapshot_interval BIGINT
);
CREATE TABLE IF NOT EXISTS upm_snapshot_data (
    snapshot_id BIGINT, collect_time BIGINT, ne_name VARCHAR(255), oid VARCHAR(255),
    instance VARCHAR(255), value VARCHAR(255)
);
DROP PROCEDURE IF EXISTS upm_CREATE_REALTIME_TABLE;
DELIMITER //
CREATE PROCEDURE upm_CREATE_REALTIME_TABLE(IN table_name VARCHAR(64))
BEGIN
    SET @upm_sql = CONCAT('CREATE TABLE ', table_name, ' (COLLECT_TIME NUMERIC(15,0) NOT NULL,',
        ' NE_NAME VARCHAR(255) NOT NULL, OID VARCHAR(255) NOT NULL, INSTANCE VARCHAR(255) NOT NULL,',
        ' VALUE VARCHAR(255), PRIMARY KEY (COLLECT_TIME, NE_NAME(100), OID(100), INSTANCE(100)))');
    PREPARE upm_stmt FROM @upm_sql;
    EXECUTE upm_stmt;
    DEALLOCATE PREPARE upm_stmt;
END //
DELIMITER ;
-- References between PM objects (reference.ReferUtil; positional inserts): modules, their
-- instances, and which instance refers to which (a data profile to its job groups).
CREATE TABLE IF NOT EXISTS ut_module (
    id BIGINT NOT NULL PRIMARY KEY, name VARCHAR(255), displayname VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS ut_instance (
    id BIGINT NOT NULL PRIMARY KEY, moduleid BIGINT, name VARCHAR(255), displayname VARCHAR(255),
    description VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS ut_instance_inter_reference (
    referencedId BIGINT NOT NULL, referenceeId BIGINT NOT NULL
);

-- part inventory
CREATE TABLE IF NOT EXISTS siteMgr (
    id BIGINT NOT NULL PRIMARY KEY, name VARCHAR(255) NOT NULL, description VARCHAR(1000), uri VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS siteRefMgr (
    id BIGINT NOT NULL, module VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS INV_DICT (
    EMSID VARCHAR(100), MODEL VARCHAR(100), FIELD VARCHAR(100), TYPE VARCHAR(100),
    KEYVALUE VARCHAR(255), DISNAME VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS INV_EQUIPMENTHOLDER (
    dn VARCHAR(255) NOT NULL PRIMARY KEY, idx VARCHAR(64), userlabel VARCHAR(255), type VARCHAR(64),
    adminstate VARCHAR(64), additional VARCHAR(1000), parentkey VARCHAR(255), medn VARCHAR(255),
    rackid VARCHAR(64), accepttype VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS INV_PORT (
    dn VARCHAR(255) NOT NULL PRIMARY KEY, idx VARCHAR(64), userlabel VARCHAR(255), type VARCHAR(64),
    adminstate VARCHAR(64), additional VARCHAR(1000), parentkey VARCHAR(255), medn VARCHAR(255),
    apptype VARCHAR(64), bandwidth VARCHAR(64), mediatype VARCHAR(64), boardidx VARCHAR(64),
    installstatus VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS INV_EQUIPMENT (
    dn VARCHAR(255) NOT NULL PRIMARY KEY, idx VARCHAR(64), userlabel VARCHAR(255), type VARCHAR(64),
    adminstate VARCHAR(64), additional VARCHAR(1000), parentkey VARCHAR(255), medn VARCHAR(255),
    objectind VARCHAR(16), fpgaversion VARCHAR(100), hwversion VARCHAR(100), swversion VARCHAR(100),
    fwversion VARCHAR(100), sn VARCHAR(100), portsnum INT, spareportsnum INT, installstatus VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS INV_GEPONONU (
    dn VARCHAR(255) NOT NULL PRIMARY KEY, medn VARCHAR(255), grouplabel VARCHAR(255), parentkey VARCHAR(255),
    userlabel VARCHAR(255), fChassisIndex VARCHAR(16), fBoardIndex VARCHAR(16), fPortIndex VARCHAR(16),
    fIndex VARCHAR(16), onuVersion VARCHAR(100), onuMgmtIP VARCHAR(64), voipSgnlIP VARCHAR(64),
    voipMediaIP VARCHAR(64), hardwareType VARCHAR(100), hardwareVersion VARCHAR(100),
    gemPortNumber VARCHAR(16), tcountNumber VARCHAR(16), ethernetUNINumber VARCHAR(16), potsUNINumber VARCHAR(16)
);
-- Extension columns of broadband boards and of chassis and slots (conf/inms/InventoryConf.xml
-- extTable, keyed by exdn = the row's dn), which the PM object filter (SqlFilter) joins.
CREATE TABLE IF NOT EXISTS INV_EQUIPMENT_BB (
    exdn VARCHAR(255) NOT NULL PRIMARY KEY, specifictype VARCHAR(64), chassisindex VARCHAR(64),
    portcount VARCHAR(16), serialnumber VARCHAR(100), hastatus VARCHAR(16), isharden VARCHAR(16)
);
CREATE TABLE IF NOT EXISTS INV_EQUIPMENTHOLDER_BB (
    exdn VARCHAR(255) NOT NULL PRIMARY KEY, chassisindex VARCHAR(64), totalslot VARCHAR(16),
    freeslot VARCHAR(16), usedslot VARCHAR(16)
);
-- Regions and sites of the inventory statistics: an NE's site is the group (usubmap) that holds
-- its symbol, the site's region the group above that.
CREATE OR REPLACE VIEW view_domaininfo AS
    SELECT r.symbolID AS regionid, r.label AS regionname, s.symbolID AS siteid, s.label AS sitename
    FROM usubmap s LEFT JOIN usubmap r ON r.symbolID = s.parentSymbolID;

-- part nfms
CREATE TABLE IF NOT EXISTS NFMS_CONFIGURATION (
    PropName VARCHAR(64) NOT NULL PRIMARY KEY, PropValue VARCHAR(1000)
);
CREATE TABLE IF NOT EXISTS NFMS_CLEARANCE (
    `Condition` INT, Properties VARCHAR(4000), StartTime VARCHAR(32), Status INT
);

-- part fm: alarm knowledge (TroubleShootMgr reads and redefines it; refseverity/refcategory differ
-- from severity/category once an alarm is redefined) and the GOT6000 alarms the tree defines: the
-- GPON trap parser's alarm id ((probable cause << 16) + specific problem) with the causes as it names
-- them (GponFaultParseHelper: the code itself), of the stand-in's active alarm (1/1) and the README's
-- trap (2/1); their dictionary rows fill the probable-cause, specific-reason and entity pickers.
CREATE TABLE IF NOT EXISTS troubleshoot (
    alarmId VARCHAR(100) NOT NULL, neType VARCHAR(100) NOT NULL, severity INT, category VARCHAR(100),
    isADAC INT, isISA INT, cause VARCHAR(255), specificReason VARCHAR(255), occurCauseDesc VARCHAR(2000),
    suggestion VARCHAR(2000), comm VARCHAR(2000), refseverity INT, refcategory VARCHAR(100),
    alarmDisplayId VARCHAR(100),
    PRIMARY KEY (alarmId, neType)
);
INSERT IGNORE INTO troubleshoot (alarmId, neType, severity, category, isADAC, isISA, cause, specificReason,
    occurCauseDesc, suggestion, comm, refseverity, refcategory) VALUES
    ('65537', 'GOT6000', 2, 'communication', 0, 0, '1', '1', '', '', '', 2, 'communication'),
    ('131073', 'GOT6000', 3, 'communication', 0, 0, '2', '1', '', '', '', 3, 'communication');
INSERT INTO alarmdictionary (type, code, emsid, netypelist, chaname, engname)
    SELECT t.type, t.code, 'BroadBand', 'GOT6000', t.code, t.code FROM
    (SELECT 'PC' AS type, '1' AS code UNION SELECT 'PC', '2' UNION SELECT 'SP', '1' UNION SELECT 'ET', '1') t
    WHERE NOT EXISTS (SELECT * FROM alarmdictionary WHERE netypelist = 'GOT6000');
