package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.TemplateOutputDetails;

/**
 * Mapper of TemplateOutputDetails rows, run by MapperConfig on the Ignite cache TemplateOutputDetailsCache.
 */
public interface TemplateOutputDetailsMapper
{
    /**
     * The only operation offered inserts a record; nothing is read back here.
     */
    int insert(TemplateOutputDetails record);
}
