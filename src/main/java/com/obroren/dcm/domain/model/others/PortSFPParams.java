/*
 * Holds the SFP readings of one port as read from a switch. These are identity fields such as
 * vendor name, OUI, part number, revision, serial number and date code, and physical data such as
 * connector, media, wavelength, baud rates and cable lengths. There are also live readings of
 * temperature, voltage, current and transmit and receive power, each with its status code, and
 * flags saying which of these the port can monitor. Most values go in through a setter only; the
 * serial number, thMonitoringStatus and the five portSupports flags are the only ones that can be
 * read back.
 */
package com.obroren.dcm.domain.model.others;

import java.io.Serializable;

/**
 * Switch data read from a switch.
 */
public class PortSFPParams implements Serializable {
    /**
     * The fixed serialVersionUID of 1 keeps older serialized objects readable only while field
     * changes stay compatible; changing a field's type breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three baud rates are shorts, so an int rate must be cast and wraps past 32767; any rate
     * that is never set reads 0.
     */
    private short baudrate;
    private short baudrateMax;
    private short baudrateMin;
    /**
     * The String fields such as connector, encoding and vendorName stay null until they are set,
     * and every setter stores whatever it is given, null or empty included.
     */
    private String connector;
    private String connectorGender;
    private String creationClassName;
    /**
     * The five monitoring status fields (crrentMonitoringStatus, rxPowerMonitoringStatus,
     * tempMonitoringStatus, txPowerMonitoringStatus and voltageMonitoringStatus) are Boolean, so
     * each can be null, true or false, and each stays null until its setter runs.
     */
    private Boolean crrentMonitoringStatus;
    /**
     * current, rxPower, txPower and voltage are doubles and read 0.0 until they are set, so a
     * reading that was never set looks the same as a real zero.
     */
    private double current;
    private String dateCode;
    private String deviceId;
    private String distance;
    private String encoding;
    private String identifier;
    /**
     * Each cable length is a short that reads 0 until it is set; an int above 32767 cast into it
     * wraps to a negative value.
     */
    private short length50u;
    private short length625u;
    private short length9u;
    private short length9u_km;
    private short lengthCU;
    private String location;
    private String media;
    private String name;
    /**
     * Also a short, with the same cast rule as the lengths.
     */
    private short numPhysicalPins;
    private String options;
    /**
     * The five portSupports flags are primitive booleans, false until set, while the matching
     * monitoring status fields are Boolean; the two groups are stored apart, and nothing here
     * keeps them in step.
     */
    private boolean portSupportsCrrentMonitoring;
    private boolean portSupportsRxPowerMonitoring;
    private boolean portSupportsTemperatureMonitoring;
    private boolean portSupportsTxPowerMonitoring;
    private boolean portSupportsVoltageMonitoring;
    /**
     * powerOnTime is an int and is stored exactly as it is passed in.
     */
    private int powerOnTime;
    private double rxPower;
    private Boolean rxPowerMonitoringStatus;
    /**
     * rxPowerStatus, temperatureStatus, txPowerStatus, voltageStatus and transceiverCurrentStatus
     * are int codes; one that is never set reads 0, the same as a set 0.
     */
    private int rxPowerStatus;
    private String serialNo;
    private String speed;
    private String systemCreationClassName;
    private String systemName;
    private Boolean tempMonitoringStatus;
    /**
     * temperature is an int, unlike the double readings, so a caller holding a fractional value
     * has to convert it before setting it.
     */
    private int temperature;
    private int temperatureStatus;
    /**
     * thMonitoringStatus is an int; it is the one status value with a getter.
     */
    private int thMonitoringStatus;
    private int transceiverCurrentStatus;
    private double txPower;
    private Boolean txPowerMonitoringStatus;
    private int txPowerStatus;
    private String vendorName;
    private String vendorOUI;
    private String vendorPN;
    private String vendorRev;
    private double voltage;
    private Boolean voltageMonitoringStatus;
    private int voltageStatus;
    /**
     * waveLength is an int and reads 0 until it is set.
     */
    private int waveLength;

    public void setBaudrate(short baudrate) {
        this.baudrate = baudrate;
    }

    public void setBaudrateMax(short baudrateMax) {
        this.baudrateMax = baudrateMax;
    }

    public void setBaudrateMin(short baudrateMin) {
        this.baudrateMin = baudrateMin;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public void setConnectorGender(String connectorGender) {
        this.connectorGender = connectorGender;
    }

    public void setCreationClassName(String creationClassName) {
        this.creationClassName = creationClassName;
    }

    /**
     * Accepts null, which puts the status back to unknown.
     */
    public void setCrrentMonitoringStatus(Boolean crrentMonitoringStatus) {
        this.crrentMonitoringStatus = crrentMonitoringStatus;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLength50u(short length50u) {
        this.length50u = length50u;
    }

    public void setLength625u(short length625u) {
        this.length625u = length625u;
    }

    public void setLength9u(short length9u) {
        this.length9u = length9u;
    }

    public void setLength9u_km(short length9u_km) {
        this.length9u_km = length9u_km;
    }

    public void setLengthCU(short lengthCU) {
        this.lengthCU = lengthCU;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumPhysicalPins(short numPhysicalPins) {
        this.numPhysicalPins = numPhysicalPins;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * This and the other four portSupports getters use the is prefix of boolean bean properties,
     * so bean tools find them under portSupports... names.
     */
    public boolean isPortSupportsCrrentMonitoring() {
        return portSupportsCrrentMonitoring;
    }

    public void setPortSupportsCrrentMonitoring(boolean portSupportsCrrentMonitoring) {
        this.portSupportsCrrentMonitoring = portSupportsCrrentMonitoring;
    }

    public boolean isPortSupportsRxPowerMonitoring() {
        return portSupportsRxPowerMonitoring;
    }

    public void setPortSupportsRxPowerMonitoring(boolean portSupportsRxPowerMonitoring) {
        this.portSupportsRxPowerMonitoring = portSupportsRxPowerMonitoring;
    }

    public boolean isPortSupportsTemperatureMonitoring() {
        return portSupportsTemperatureMonitoring;
    }

    public void setPortSupportsTemperatureMonitoring(boolean portSupportsTemperatureMonitoring) {
        this.portSupportsTemperatureMonitoring = portSupportsTemperatureMonitoring;
    }

    public boolean isPortSupportsTxPowerMonitoring() {
        return portSupportsTxPowerMonitoring;
    }

    public void setPortSupportsTxPowerMonitoring(boolean portSupportsTxPowerMonitoring) {
        this.portSupportsTxPowerMonitoring = portSupportsTxPowerMonitoring;
    }

    public boolean isPortSupportsVoltageMonitoring() {
        return portSupportsVoltageMonitoring;
    }

    public void setPortSupportsVoltageMonitoring(boolean portSupportsVoltageMonitoring) {
        this.portSupportsVoltageMonitoring = portSupportsVoltageMonitoring;
    }

    public void setPowerOnTime(int powerOnTime) {
        this.powerOnTime = powerOnTime;
    }

    public void setRxPower(double rxPower) {
        this.rxPower = rxPower;
    }

    public void setRxPowerMonitoringStatus(Boolean rxPowerMonitoringStatus) {
        this.rxPowerMonitoringStatus = rxPowerMonitoringStatus;
    }

    public void setRxPowerStatus(int rxPowerStatus) {
        this.rxPowerStatus = rxPowerStatus;
    }

    /**
     * Returns the serial number as it was set, or null if setSerialNo has never run.
     */
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSystemCreationClassName(String systemCreationClassName) {
        this.systemCreationClassName = systemCreationClassName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTempMonitoringStatus(Boolean tempMonitoringStatus) {
        this.tempMonitoringStatus = tempMonitoringStatus;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureStatus(int temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    /**
     * Returns 0 if setThMonitoringStatus has never run.
     */
    public int getThMonitoringStatus() {
        return thMonitoringStatus;
    }

    public void setThMonitoringStatus(int thMonitoringStatus) {
        this.thMonitoringStatus = thMonitoringStatus;
    }

    public void setTransceiverCurrentStatus(int transceiverCurrentStatus) {
        this.transceiverCurrentStatus = transceiverCurrentStatus;
    }

    public void setTxPower(double txPower) {
        this.txPower = txPower;
    }

    public void setTxPowerMonitoringStatus(Boolean txPowerMonitoringStatus) {
        this.txPowerMonitoringStatus = txPowerMonitoringStatus;
    }

    public void setTxPowerStatus(int txPowerStatus) {
        this.txPowerStatus = txPowerStatus;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorOUI(String vendorOUI) {
        this.vendorOUI = vendorOUI;
    }

    public void setVendorPN(String vendorPN) {
        this.vendorPN = vendorPN;
    }

    public void setVendorRev(String vendorRev) {
        this.vendorRev = vendorRev;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public void setVoltageMonitoringStatus(Boolean voltageMonitoringStatus) {
        this.voltageMonitoringStatus = voltageMonitoringStatus;
    }

    public void setVoltageStatus(int voltageStatus) {
        this.voltageStatus = voltageStatus;
    }

    /**
     * Stores the wavelength as given, with no range check, so zero or a negative value is kept
     * too.
     */
    public void setWaveLength(int waveLength) {
        this.waveLength = waveLength;
    }
}
