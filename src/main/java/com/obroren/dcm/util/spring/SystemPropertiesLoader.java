/*
 * Once Spring builds this bean, it copies every key-value pair from two properties files under the
 * DCM_CONTAINER_HOME directory into JVM system properties, first server.properties and then the
 * database file. The two files are handled independently: if one is missing or throws an
 * IOException while loading, a message is logged and the other file is still read. Both write to
 * the same global property table, so a key found in both files ends up with the database file's
 * value.
 */
package com.obroren.dcm.util.spring;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SystemPropertiesLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemPropertiesLoader.class);

    @PostConstruct
    public void loadServerProperties() {
        // If the variable is unset, the concatenations below produce paths starting with
        // "null/conf"; the null checks in both conditions keep such paths from being read.
        String dcmContainerHome = System.getenv("DCM_CONTAINER_HOME");
        File file = new File(dcmContainerHome + "/conf/server.properties");
        File dbServerProps = new File(dcmContainerHome + "/conf/postgres/database.properties");
        if(dcmContainerHome != null && file.exists()){
            Properties serverProps = new Properties();
            try (FileInputStream serverPropsStream = new FileInputStream(file)) {
                serverProps.load(serverPropsStream);
                Set<Object> serverPropsKeySet = serverProps.keySet();
                // Each entry overwrites any system property of the same name already set,
                // including ones passed with -D on the command line.
                for(Object key : serverPropsKeySet){
                    Object value = serverProps.get(key);
                    // Only the key is logged, so property values never reach the log.
                    LOGGER.info("Setting the following property as system property {}", key.toString());
                    System.setProperty(key.toString(), value.toString());
                }
            } catch (IOException e) {
                LOGGER.error("server.properties is not found in " + dcmContainerHome + "/conf folder. Failed to read the properties");
            }
        } else {
            LOGGER.warn("Cannot read server.properties file. Please make sure the container has DCM_CONTAINER_HOME environment variable set and mount conf folder");
        }
        if(dcmContainerHome != null && dbServerProps.exists()){
            Properties databaseProps = new Properties();
            try (FileInputStream dbPropsStream = new FileInputStream(dbServerProps)) {
                databaseProps.load(dbPropsStream);
                Set<Object> dbPropsKeySet = databaseProps.keySet();
                for(Object key : dbPropsKeySet){
                    Object value = databaseProps.get(key);
                    LOGGER.info("Setting the following property as system property {}", key.toString());
                    System.setProperty(key.toString(), value.toString());
                }
            } catch (IOException e) {
                LOGGER.error("database.properties is not found in " + dcmContainerHome + "/conf/postgres folder. Failed to read the properties");
            }
        } else {
            LOGGER.warn("Cannot read database.properties file. Please make sure the container has DCM_CONTAINER_HOME environment variable set and mount conf folder");
        }
    }

}
