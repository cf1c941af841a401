-- The monitoring database tables that the mock's AMP flow generator (handler/AmpFlowCSVGenerator) reads:
-- the core switch's fabric and virtual fabric, and the device ports (initiators and targets) attached to
-- the fabric's switch ports. Columns are those its queries name.
CREATE TABLE SWITCH_DETAILS_INFO (
    ID INTEGER PRIMARY KEY,
    PHYSICAL_SWITCH_ID VARCHAR(256),
    FABRIC_ID INTEGER,
    VIRTUAL_FABRIC_ID INTEGER
);
CREATE TABLE SWITCH_PORT_INFO (
    ID INTEGER PRIMARY KEY,
    WWN VARCHAR(256),
    PORT_ID VARCHAR(64)
);
CREATE TABLE DEVICE_PORT_DETAILS_INFO (
    ID INTEGER PRIMARY KEY,
    FABRIC_ID INTEGER,
    PORT_ID VARCHAR(64),
    SWITCH_PORT_WWN VARCHAR(256),
    DEVICE_TYPE VARCHAR(64),
    USER_DEFINED_TYPE VARCHAR(64)
);
