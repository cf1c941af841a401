package com.obroren.dcm.domain.model.license;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a licence of the server; status 2, 3 and 4 are the licences in use.
 */
public class License implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer id;
    /**
     * status is boxed and may be null. A null status is not among the in-use values 2, 3 and 4.
     */
    @QuerySqlField
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
