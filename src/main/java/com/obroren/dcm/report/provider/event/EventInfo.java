/*
 * Holds one event record for table reports and derives a style icon token from its severity. The
 * constructor and setSeverity go through the same switch, so severity and severityIcon stay paired
 * unless setSeverityIcon is called afterwards to override the token. mockData supplies a fixed
 * five-row sample with one row per recognised severity.
 */
package com.obroren.dcm.report.provider.event;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO object mocking to be used in {@link PojoTableDataProvider}
 */
public class EventInfo {

    public EventInfo(String sourceName, String description, String sourceAddress, String category,
            String severity, long count) {
        this.sourceName = sourceName;
        this.description = description;
        this.sourceAddress = sourceAddress;
        this.category = category;
        // Goes through the setter rather than the field so that severityIcon is filled in at
        // construction.
        this.setSeverity(severity);
        this.count = count;
    }
    private String sourceName;
    private String description;
    private String sourceAddress;
    private String category;
    private String severity;
    private String severityIcon;
    private long count;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getSeverity() {
        return severity;
    }

    /**
     * Stores the severity and picks the icon token by exact, case-sensitive match. For example,
     * "warning" gives the warning token, while "Warning" or any unknown value falls to the default
     * and gets an empty string. The value must not be null, because a switch on a null String
     * throws NullPointerException, and the constructor would raise it too.
     */
    public void setSeverity(String severity) {
        this.severity = severity;
        switch (this.severity) {
            case "info":
                setSeverityIcon("{style::info-icon}");
                break;
            case "warning":
                setSeverityIcon("{style::warning-icon}");
                break;
            case "error":
                setSeverityIcon("{style::error-icon}");
                break;
            case "alert":
                setSeverityIcon("{style::alert-icon}");
                break;
            case "critical":
                setSeverityIcon("{style::critical-icon}");
                break;
            default:
                setSeverityIcon("");
        }
    }

    public String getSeverityIcon() {
        return severityIcon;
    }

    public void setSeverityIcon(String severityIcon) {
        this.severityIcon = severityIcon;
    }

    /**
     * Builds a new mutable list on each call, so callers may change it freely. The five rows cover
     * the five severities the switch recognises, with counts 10, 2, 20, 5 and 20.
     */
    public static List<EventInfo> mockData() {
        List<EventInfo> data = new ArrayList<>();

        data.add(new EventInfo("SWG620", "local secpolicysave updated FCS dbs(s).", "10.102.16.21 [128]", "Security Event", "info", 10));
        data.add(new EventInfo("CentOS74_41_79", "Successfully authenticated user Administrator.", "10.155.41.79", "User Action Event", "warning", 2));
        data.add(new EventInfo("CentOS74_41_79", "Failed to register syslog for the switch 10.102.16.21. The syslog destination table is full.", "10.155.41.79", "Management Server Event", "error", 20));
        data.add(new EventInfo("CentOS74_41_79", "Failed to register SNMP(trap) for the switch 10.102.16.16. The Trap Recipient table is full.", "10.155.41.79", "Product Event", "alert", 5));
        data.add(new EventInfo("SWG620", "local secpolicysave updated SCC dbs(s).", "10.102.16.21 [128]", "Security Event", "critical", 20));
        return data;
    }

}
