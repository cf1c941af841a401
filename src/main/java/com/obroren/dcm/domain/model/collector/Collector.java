/*
 * Describes a collector by name, with a class name and a service name, as an Ignite bean. All
 * three fields can be queried by SQL, and only the name is indexed.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class Collector implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private String name;
    /**
     * Can be null. CollectorExample has a condition that keeps only collectors whose class name is
     * set.
     */
    @QuerySqlField
    private String className;
    @QuerySqlField
    private String serviceName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
