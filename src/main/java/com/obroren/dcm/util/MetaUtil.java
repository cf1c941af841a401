package com.obroren.dcm.util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes license serial and key into HOME/data/meta-data.properties, keeping the file's other
 * lines as they are.
 */
public class MetaUtil {

	private static final String LICENCE_SERIAL = "serial_no";
	private static final String LICENCE_KEY = "license";
	private static final String LICENSEDIR = "license";
	private static final String DATADIR = "data";
	private static final String METAFILENAME = "meta-data.properties";

	/**
	 * updates the DCFM_HOME/data/meta-data.properties file which contains the
	 * License serial and key information.
	 * 
	 * @param serialNumber
	 * @param licenseKey
	 * @param dcfmHomeDir
	 * @throws IOException
	 */
	public static void updateLicenseInfo(String serialNumber,
										 String licenseKey,
	                                     String dcfmHomeDir) throws IOException {

		HashMap<String, String> dcfmParamMap = new HashMap<String, String>();
		dcfmParamMap.put(LICENCE_SERIAL, serialNumber);
		dcfmParamMap.put(LICENCE_KEY, licenseKey);

		updateProperties(dcfmParamMap, dcfmHomeDir);
	}

	/**
	 * Writes the key-value pair to meta-data.properties file in the data
	 * directory of DCFM_HOME
	 * 
	 * @param propertiesMap
	 * @param dcfmHome
	 * @throws IOException
	 */
	public static void updateProperties(Map<String, String> propertiesMap,
										String dcfmHome) throws IOException {
		String metaDataFile = dcfmHome + File.separator + DATADIR + File.separator + METAFILENAME;
		File file = new File(metaDataFile);
		if (!file.exists()) {
			file.createNewFile();
		}
		PropertiesConfiguration propFile = new PropertiesConfiguration(
				file.getAbsolutePath());
		propFile.setProperties(propertiesMap);
		propFile.store();
	}
}
