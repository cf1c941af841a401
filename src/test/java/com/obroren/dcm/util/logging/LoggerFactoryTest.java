/*
 * Checks that the logger facade writes through log4j. A WriterAppender on the log4j logger of the
 * same name captures the output, {0}-style placeholders must be filled in, and a debug call must
 * not appear at the INFO level.
 */
package com.obroren.dcm.util.logging;

import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class LoggerFactoryTest {

    @Test
    public void loggerWritesThroughLog4jWithMessageFormatArguments() {
        StringWriter out = new StringWriter();
        // The appender is attached to the log4j logger with the facade's name before the facade
        // logger is obtained.
        org.apache.log4j.Logger.getLogger("facade.test").addAppender(new WriterAppender(new PatternLayout("%p %c %m%n"), out));

        Logger logger = LoggerFactory.getLogger("facade.test");
        logger.info("switch {0} has {1} ports", "sw1", 48);
        logger.debug("not written at INFO {0}", "x");

        assertTrue(out.toString(), out.toString().contains("INFO facade.test switch sw1 has 48 ports"));
        assertTrue(out.toString(), !out.toString().contains("not written"));
    }
}
