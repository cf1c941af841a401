package com.obroren.dcm.report.provider.agent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens the JDBC connection of the example report providers. The database is the one their SQL is
 * written for (scrollable result sets, table-qualified column labels such as COLLECTION.NAME):
 * H2, here an in-memory database seeded from report-example-db.sql. The system property
 * report.jdbc.url points it at another database.
 */
public class JdbcServer {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database, with its seeded data, alive after the last
     * connection closes.
     */
    public static final String DEFAULT_URL = "jdbc:h2:mem:report;DB_CLOSE_DELAY=-1;"
            + "INIT=RUNSCRIPT FROM 'classpath:com/obroren/dcm/report/report-example-db.sql'";

    private JdbcServer() {
    }

    /**
     * Each call opens a new connection, which the caller owns and must close. A SQLException is
     * rethrown unchecked.
     */
    public static Connection connect() {
        try {
            return DriverManager.getConnection(System.getProperty("report.jdbc.url", DEFAULT_URL));
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot connect to the report database", e);
        }
    }
}
