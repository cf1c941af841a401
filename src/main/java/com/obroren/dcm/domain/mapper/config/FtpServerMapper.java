package com.obroren.dcm.domain.mapper.config;

import com.obroren.dcm.domain.model.config.FtpServer;
import com.obroren.dcm.domain.model.config.FtpServerExample;
import java.util.List;

/**
 * Mapper of FtpServer rows, run by MapperConfig on the Ignite cache FtpServerCache.
 */
public interface FtpServerMapper
{
    int deleteByPrimaryKey(Integer id);
    /**
     * Rows are keyed by an Integer id, which deleteByPrimaryKey and selectByPrimaryKey both take
     * on its own.
     */
    int insert(FtpServer record);
    List<FtpServer> selectByExample(FtpServerExample example);
    FtpServer selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(FtpServer record);
}
