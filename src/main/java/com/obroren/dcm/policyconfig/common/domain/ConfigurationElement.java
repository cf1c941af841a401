package com.obroren.dcm.policyconfig.common.domain;

import com.obroren.dcm.policyconfig.common.exceptions.FabricConfigurationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This is an abstract base class that represents the structure of the configuration object. It provides methods to
 * reconstruct the actual configuration object, get the corresponding key for the configuration object, get unique
 * configSettingType id and also validates the actual setting of configuration in vSwitch. Each type of configuration
 * supported by the fabric configuration capability is modeled as an extension of this class.
 * </p>
 * 
 */
public abstract class ConfigurationElement implements Serializable {

    private static final long serialVersionUID = -968046248421518873L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationElement.class);

    public static final String CONFIG_ELEMENT_PKG_PREFIX = "com.obroren.dcm.fcp.shared.domain.";

    /**
     * Method to get the config key.
     * 
     * @return configKey String
     */
    public abstract String getConfigKey();

    /**
     * Method to get the config setting type id.
     * 
     * @return configSettingTypeId int
     */
    public abstract int getConfigSettingTypeId();

    /**
     * Method to translate the configuration value (Java object ) to a byte array to persist the object in database as a
     * blob entry.
     * 
     * @return byte array
     * @throws IOException IOException
     */
    public byte[] getBytes() throws IOException {
        // The blob is plain Java serialization of the whole subclass instance, so any field change
        // in a subclass must stay serialization compatible or stored rows will fail to
        // reconstruct.
        return getByteValue(this);
    }

    /**
     * Method to get the byte value for the Java object passed into the function .
     * 
     * @param object Object
     * @return byte array
     * @throws IOException IOException
     */
    public static byte[] getByteValue(Object object) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOut = new ObjectOutputStream(byteArrayOutputStream);
        // Closing the object stream before reading the buffer ensures every buffered byte reaches
        // the array; closing the byte array stream itself has no effect.
        objectOut.writeObject(object);
        objectOut.flush();
        objectOut.close();
        byteArrayOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Static Method to reconstruct the Java config object from a byte array.
     * 
     * @param configKey String
     * @param configValue serialized byte array
     * @return The reconstructed ConfigurationElement object
     * @throws FabricConfigurationException Exception
     */
    public static ConfigurationElement reconstructConfigElement(String configKey, byte[] configValue) throws FabricConfigurationException {
        LOGGER.debug("Reconstructing the config object for {}", configKey);
        ByteArrayInputStream byteArrayInputStream;
        try {
            byteArrayInputStream = new ByteArrayInputStream(configValue);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast fails with ClassCastException if the blob holds any other type; that is
            // caught below and reported like any other construction error.
            ConfigurationElement configurationElement = (ConfigurationElement) objectInputStream.readObject();
            objectInputStream.close();
            return configurationElement;
        } catch (Exception exception) {
            // The exception is passed before configKey, so SLF4J fills the placeholder with the
            // exception and the key is not printed.
            LOGGER.error("Exception during ConfigurationElement object construction for configKey {}", exception, configKey);
            // Every failure, including a null configValue, an unknown class or a bad cast, is
            // wrapped with the same OBJECT_CONSTRUCTION_ERROR reason code.
            throw new FabricConfigurationException(exception, FabricConfigurationException.FCPReasonCode.OBJECT_CONSTRUCTION_ERROR);
        }
    }

    /**
     * <p>
     * By default a lot of parameters used in configuration will be derived from the vSwitch on which the fabric
     * configuration is being applied and hence won't be stored in the db as part of the configuration. However in some
     * cases the fabric configuration API might have to override some of these details using inputs from the user.
     * </p>
     * <p>
     * This method tells whether the ConfigurationElement details are complete or still have to be constructed by the
     * application prior to fabric configuration apply process.
     * </p>
     * 
     * @return boolean isSettingComplete
     */
    public abstract boolean isSettingComplete();

    /**
     * Method to check whether the configurations in vSwitch drift and the configuration stored in database are in sync
     * or not.
     * 
     * @param templateConfigElement ConfigurationElement
     * @param switchConfigElement ConfigurationElement
     * @return boolean isInSync
     */
    public boolean areConfigsInSync(ConfigurationElement templateConfigElement, ConfigurationElement switchConfigElement) {
        // Relies on the subclass overriding equals; without that, two separately reconstructed
        // elements are never in sync. A null template throws NullPointerException.
        return templateConfigElement.equals(switchConfigElement);
    }
}
