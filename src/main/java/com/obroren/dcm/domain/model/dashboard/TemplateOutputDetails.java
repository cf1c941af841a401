/*
 * Holds one generated report output as an Ignite grid bean. The row is identified by its
 * outputFilePath string and records the template, the user who generated it, the time and a status
 * text. All six fields are queryable, and only outputFilePath is indexed.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import java.util.Date;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: one generated report output of a template, keyed by its output path.
 */
public class TemplateOutputDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * outputFilePath is the indexed field, so a lookup by path is the indexed route.
     */
    @QuerySqlField(index = true)
    private String outputFilePath;
    @QuerySqlField
    private String name;
    /**
     * templateId has no index, so listing a template's outputs filters without one.
     */
    @QuerySqlField
    private Integer templateId;
    @QuerySqlField
    private Integer generatedBy;
    @QuerySqlField
    private Date generatedTime;
    /**
     * detailedStatus is free text; nothing here restricts its values.
     */
    @QuerySqlField
    private String detailedStatus;

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getGeneratedBy() {
        return generatedBy;
    }

    public void setGeneratedBy(Integer generatedBy) {
        this.generatedBy = generatedBy;
    }

    public Date getGeneratedTime() {
        return generatedTime;
    }

    /**
     * The caller's Date object is stored itself, not copied, so changing that Date later also
     * changes this bean's generatedTime.
     */
    public void setGeneratedTime(Date generatedTime) {
        this.generatedTime = generatedTime;
    }

    public String getDetailedStatus() {
        return detailedStatus;
    }

    public void setDetailedStatus(String detailedStatus) {
        this.detailedStatus = detailedStatus;
    }
}
