package com.obroren.dcm.common.licensing.util;

import com.obroren.dcm.common.licensing.Exception.LicenseException;
import com.obroren.dcm.common.licensing.helper.LicenseDecryptor;
import com.obroren.dcm.domain.criteria.SwitchSearchCriteria;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.mapper.license.LicenseMapper;
import com.obroren.dcm.domain.mapper.license.LicenseRuleMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchCustomMapper;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricExample;
import com.obroren.dcm.domain.model.license.License;
import com.obroren.dcm.domain.model.license.LicenseExample;
import com.obroren.dcm.domain.model.license.LicenseRule;
import com.obroren.dcm.domain.model.license.LicenseRuleExample;
import com.obroren.dcm.domain.model.license.LicenseStatusInfoProperties;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.license.LicenseRepository;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.shared.licensing.LicenseProperties;
import com.obroren.dcm.shared.licensing.LicenseStatusInfo;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsConstants;
import com.obroren.dcm.shared.licensing.jms.LicenseJmsPublisher;
import com.obroren.dcm.system.Version;
import com.obroren.dcm.util.PropertiesConfiguration;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances exist mainly to run intializeSwitchSearchCriteria; the counting state it fills is
 * static and shared by every instance and every static caller.
 */
public class LicenseUtil {

    private static final Logger logger = LoggerFactory.getLogger(LicenseUtil.class);

    /**
     * map for store license details
     */
    public static Map<String, LicenseProperties> licenseCache = new HashMap<String, LicenseProperties>();
    /**
     * map for store license related info
     */
    public static Map<String, String> licenseInfoCache = new HashMap<String, String>();
    /**
     * Shared query filter for every switch count. intializeSwitchSearchCriteria fills it, and a
     * fabric id list set on it for one query must be cleared afterwards, or later counts see only
     * those fabrics.
     */
    private static final transient SwitchSearchCriteria licenseBasedSearchCriteria = new SwitchSearchCriteria();
    /**
     * Set to true by the EXCLUDE_UNMANAGED rule and applied inside the counting loops rather than
     * on the criteria; nothing in this class sets it back to false.
     */
    private static transient boolean filterUnmanaged = false;
    /**
     * Fabric type ordinals to exclude, stored as short and handed to the criteria by reference.
     * Each intializeSwitchSearchCriteria run appends to it without clearing it first.
     */
    private static List<Short> excludeFabricTypeList = new ArrayList<Short>();

    /** Derived key length in bits */
    public static final int KEY_SIZE_BITS = 128;
    public static final String CIPHER_TRANSFORMATION = "AES/GCM/PKCS5Padding";
    public static final String SPECTRE_KEY = "SPECTRE";
    /** Salt used for the seed key derivation */
    public static final String SALT = "SALTSPECTRE";
    /**
     * generateSeed combines this PBKDF2 variant with SALT and ITERATION_COUNT; changing any of
     * them makes the same input key derive a different seed.
     */
    public static final String KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA512";
    public static final int ITERATION_COUNT = 12288;

    /**
     * constructor to initialize SwitchSearchCriteria
     */
    public LicenseUtil() {
        // Runs the rule lookup on every construction, which rewrites the shared static criteria
        // for all callers at once.
        intializeSwitchSearchCriteria();
    }

    /**
     * Generic function to process the file
     * @param cipherMode ENRYPT or DECRYPT
     * @param key Key Value
     * @param inputFile Input File
     * @param outputFile Output Filed
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws IOException
     */
    public static void fileProcessor(int cipherMode, String key, File inputFile, File outputFile)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, IOException {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The key string's platform-default bytes become the raw AES key, so they must be 16,
            // 24 or 32 bytes long or init throws InvalidKeyException.
            Key secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(cipherMode, secretKey);

            inputStream = new FileInputStream(inputFile);
            // The whole file goes into one array sized from File.length and is processed by a
            // single doFinal, so the file has to fit in an int-sized array.
            byte[] inputBytes = new byte[(int) inputFile.length()];
            inputStream.read(inputBytes);

            // When decrypting, a wrong key usually surfaces here as BadPaddingException. That and
            // every other listed exception is caught below and logged, and the method returns
            // normally.
            byte[] outputBytes = cipher.doFinal(inputBytes);

            // The output stream is opened only after doFinal has produced bytes, so an earlier
            // failure leaves the target file as it was.
            outputStream = new FileOutputStream(outputFile);
            outputStream.write(outputBytes);

        } catch (NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | IOException ex) {
            logger.error("Exception occured while processing the file :", ex);
        } finally {
            try {

                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ex) {
                logger.error("Exception occured while closing the stream:", ex);
            }
        }
    }

    /**
     * Method for streaming the data for showing the Eula content
     *
     * @param oemId
     * @return
     * @throws java.lang.Exception
     */
    public static InputStream getFileForDisplay(int oemId) throws Exception {
        logger.info("Getting File for upload: {0}", new Object[]{oemId});
        String filePath = null;
        // OEM ids 1 to 4 each choose a subfolder under the EULA container path; the file name
        // inside each folder is the same.
        if (oemId == 1) {
            filePath = LicenseConstants.EULA_CONTAINER_FILE_PATH_STRING
                    + File.separator + LicenseConstants.OBROREN + File.separator + LicenseConstants.LICENSE_HTML_STRING;
        } else if (oemId == 2) {
            filePath = LicenseConstants.EULA_CONTAINER_FILE_PATH_STRING
                    + File.separator + LicenseConstants.IBM + File.separator + LicenseConstants.LICENSE_HTML_STRING;
        } else if (oemId == 3) {
            filePath = LicenseConstants.EULA_CONTAINER_FILE_PATH_STRING
                    + File.separator + LicenseConstants.EMC + File.separator + LicenseConstants.LICENSE_HTML_STRING;
        } else if (oemId == 4) {
            filePath = LicenseConstants.EULA_CONTAINER_FILE_PATH_STRING
                    + File.separator + LicenseConstants.HPE + File.separator + LicenseConstants.LICENSE_HTML_STRING;
        }

        File licenseFile = null;
        if (!isWinOS()) {
            licenseFile = new File(filePath);
        }

        // The caller owns the returned stream and must close it.
        return new FileInputStream(licenseFile);
    }
    /** 
     * Method for encrypting the serverUUID 
     * @param serverUUID
     * @return encryptUUID
     */
    public static String encryptServerUUID(String serverUUID) {
        String encryptUUID = null;

        String osName = null;
        // Windows reports the JVM's os.name; other systems use the release text from
        // getLinuxOsName, which is null if running the command failed.
        if (isWinOS()) {
            osName = System.getProperty("os.name");
        } else {
            osName = getLinuxOsName();
        }
        // The message is a HashMap rendering such as {k=v, k=v}, and the result is its Base64 text
        // in the platform charset, so the same UUID on a host with different release text yields a
        // different string.
        String messageToEncrypt = getEncryptMessage(serverUUID, osName);
        encryptUUID = Base64.getEncoder().encodeToString(messageToEncrypt.getBytes());
        return encryptUUID;
     }
        
    public static String uriBuilder(String serviceUrl, String queryPath) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(serviceUrl);
        sb.append(queryPath);
        return sb.toString();
    }

    public static LicenseProperties decodeLicense(String licenseKey, String instanseId) throws LicenseException {
        // Delegates to the LicenseDecryptor singleton; a LicenseException it raises passes through
        // to the caller unchanged.
        LicenseProperties licenseProperties = LicenseDecryptor.getInstance().decryptLicense(licenseKey, instanseId);
        return licenseProperties;
    }

    
    /**
     * Method used for encrypting the rehost key
     * @param message
     * @return cipherTextInByteArr
     * @throws GeneralSecurityException
     */
    public byte[] encryptRehostKey(String message) throws GeneralSecurityException {
        byte[] cipherTextInByteArr = null;
        try {
            // Uses the license cipher key constant as raw AES key bytes, the same key that
            // updateLicenseDetailsInEncFile passes to fileProcessor.
            Key secretKey = new SecretKeySpec(LicenseConstants.LICENSE_CIPHER_KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // UTF8 is Java's alias for UTF-8, so the plaintext bytes do not depend on the platform
            // charset.
            byte[] utf8Message = message.getBytes("UTF8");
            cipherTextInByteArr = cipher.doFinal(utf8Message);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalArgumentException | IllegalStateException | UnsupportedOperationException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException exception) {
            // On any listed failure the error is logged and the method returns null, so callers
            // have to check for null before using the result.
            logger.error("Exception occured while encrypting rehost Key:", exception);
        }
        return cipherTextInByteArr;
    }
    /**
     * Method to generate Seed for Derived Key Generation
     *
     * @param key passed to generate seed
     * @return SecretKey SecretKey of the Generated seed
     * @throws java.security.GeneralSecurityException throws exception, if
     * GeneralSecurity Exception Happens
     */
    public static SecretKey generateSeed(String key) throws GeneralSecurityException {

        PBEKeySpec keySpec = null;
        SecretKey pbkdfHashedArray = null;
        logger.debug("Generate Seed for Key starts", new Object[0]);
        try {
            // PBKDF2 runs over the key's characters with the fixed SALT and 12288 rounds and
            // yields 128 bits, so equal keys always give equal seeds.
            keySpec = new PBEKeySpec(key.toCharArray(), SALT.getBytes(), ITERATION_COUNT, KEY_SIZE_BITS);
            SecretKeyFactory pbkdfKeyFactory = null;

            pbkdfKeyFactory = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM);
            // A null key fails at toCharArray and is caught below, which returns null. An
            // InvalidKeySpecException from generateSecret is not caught and leaves as a
            // GeneralSecurityException.
            pbkdfHashedArray = pbkdfKeyFactory.generateSecret(keySpec);
        } catch (NullPointerException | IllegalArgumentException | NoSuchAlgorithmException exception) {
            logger.error("Exception occured while encrypting rehost Key", exception, new Object[0]);
        }
        logger.debug("Generate Seed for Key ends", new Object[0]);
        return pbkdfHashedArray;
    }
    /** 
     * Method for getting the ServerInstanceId From Server.properties file
     * @return 
     * @throws java.io.IOException 
     */ 
    public static String getServerInstanceId() throws IOException{
        String serverInstanceId = null;
        PropertiesConfiguration props = new PropertiesConfiguration(LicenseConstants.SERVER_FILE_PATH_STRING);
        String hostUUID = props.getProperty(LicenseConstants.LICENSE_HOST_UUID);
        // Joins the last two dash-separated groups: 123e4567-e89b-12d3-a456-426614174000 gives
        // a456426614174000. The property must be present and contain at least one dash, or the
        // split or the indexing throws.
        String[] uuidArray = hostUUID.split("-");
        int arraySize = uuidArray.length;
        serverInstanceId = uuidArray[arraySize - 2] + uuidArray[arraySize - 1];
        return serverInstanceId;
    }
    /** 
     * Method for getting the Server Installed Time 
     * @return 
     */ 
    public static long getServerInstalledTime() throws IOException{
        long installedTimeInLong = 0L;
        if (!isWinOS()) {
            // On Windows this block is skipped and the method returns 0.
            File file = new File("/etc/DCM/Spectre/1_1_1/registry");
            if (file.exists()) {
                PropertiesConfiguration props = new PropertiesConfiguration(file.toString());
                String installedTime = props.getProperty(LicenseConstants.INSTALLED_DATE);
                // The registry keeps the install time in epoch seconds, so it is multiplied by
                // 1000 to get milliseconds: 86400 becomes 86400000. A non-numeric value throws
                // NumberFormatException.
                installedTimeInLong = Long.parseLong(installedTime) * 1000;
            } else {
                // Without the registry file the current time is returned, so a trial end derived
                // from it starts counting from this call.
                installedTimeInLong = new Date().getTime();
            }
        }
        return installedTimeInLong;
    }
    
    /** 
     * Method For Update License Details In Registry File
     */ 
    public static void updateLicenseDetailsInRegFile(int oemValue) throws IOException{
       long installedTimeInLong = 0L;
         if (!isWinOS()) {
            File file = new File("/etc/DCM/Spectre/1_1_1/registry");
            if (file.exists()) {
                PropertiesConfiguration props = new PropertiesConfiguration(file.toString());
                PropertiesConfiguration versionProps = new PropertiesConfiguration(LicenseConstants.VERSION_FILE_PATH_STRING);
                // The license-type key is written with its own name as the value.
                props.setProperty(LicenseConstants.REGISTRY_LICENSE_TYPE, LicenseConstants.REGISTRY_LICENSE_TYPE);
                // OEM ids 1 to 4 write the same OEM name into both the registry and the version
                // file. Any other id leaves both OEM entries untouched, while the license type is
                // still written.
                if(oemValue == 1){
                    props.setProperty(LicenseConstants.LICENSE_OEM,LicenseConstants.BROADCOM);
                    versionProps.setProperty(LicenseConstants.OEM_NAME,LicenseConstants.BROADCOM);
                 }else if(oemValue == 2){
                    props.setProperty(LicenseConstants.LICENSE_OEM,LicenseConstants.IBM);
                    versionProps.setProperty(LicenseConstants.OEM_NAME,LicenseConstants.IBM);
                 }else if(oemValue == 3){
                    props.setProperty(LicenseConstants.LICENSE_OEM,LicenseConstants.EMC);
                    versionProps.setProperty(LicenseConstants.OEM_NAME,LicenseConstants.EMC);
                 }else if(oemValue == 4){
                    props.setProperty(LicenseConstants.LICENSE_OEM,LicenseConstants.HPE);
                    versionProps.setProperty(LicenseConstants.OEM_NAME,LicenseConstants.HPE);
                 }
               
                // The registry is stored before the version file; if storing it throws
                // IOException, the version file is not written.
                props.store();
                versionProps.store();
                new Version();
                // A failure updating call-center visibility is logged and not rethrown, so both
                // stored files stay as written.
                try {
                    CallHomeVisiblityChecker.updateAchCallCenterVisibility(oemValue);
                } catch (Exception e) {
                    logger.error(" Problem while updating Ach Dell Call Center Visibility, OEM ID : {0}", e, new Object[]{oemValue});
                }
            } else {
                logger.info("Error in updating the installed Date : {0} ", new Object[]{String.valueOf(installedTimeInLong)});
            }
        }
    } 
    /** 
     * Method used for calculating the Trial Expiry date
     * @param installedTime
     * @return 
     */ 
    public static Date getSpectreTrialEndDate(String installedTime) {
        // installedTime is epoch milliseconds as text; a non-numeric value throws
        // NumberFormatException.
        long installedDate = Long.parseLong(installedTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(installedDate));
        // Truncates to midnight in the JVM default time zone before adding 90 calendar days, so an
        // install at any hour of a day ends at 00:00 ninety days later.
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 00);
        cal.add(Calendar.DAY_OF_MONTH, 90);
        logger.info("Trial Expiry Date: {0} ", new Object[]{cal.getTime()});
        return cal.getTime();
    }
     /** 
     * Method Used For Updating The License Details In encrypted File
     * @param licenseProperties
     * @param expiryDate
     * @param licenseStatus 
     * @throws java.lang.Exception 
     */ 
    public static void updateLicenseDetailsInEncFile(LicenseProperties licenseProperties, String expiryDate, int licenseStatus, String rehostKey) throws Exception{
        // Decrypts the encrypted license file into the plain file, edits it, then re-encrypts it
        // and deletes the plain copy. fileProcessor logs failures instead of throwing them, so a
        // failed decrypt is not reported here.
        LicenseUtil.fileProcessor(Cipher.DECRYPT_MODE, LicenseConstants.LICENSE_CIPHER_KEY, LicenseConstants.LICENSE_ENCRYPTED_FILE_PATH, LicenseConstants.LICENSE_FILE_PATH);
       PropertiesConfiguration props = new PropertiesConfiguration(LicenseConstants.LICENSE_FILE_PATH_STRING);
        // Activated is written as true when any license row has status 2, 3 or 4, whichever
        // license is being written now.
        String status = LicenseConstants.FALSE;
        List<License> license = getlicenseByStatus();
        if (license != null && !license.isEmpty()) {
            status = LicenseConstants.TRUE;
        }
        props.setProperty(LicenseConstants.LICENSE_CATEGORY, Integer.toString(licenseProperties.getLicenseCategory()));
        props.setProperty(LicenseConstants.LICENSE_EXPIRY_DATE, expiryDate);
        props.setProperty(LicenseConstants.LICENSE_GENERATED_DATE, licenseProperties.getGenerationDate().toString());
        props.setProperty(LicenseConstants.LICENSE_IS_ACTIVATED, status);
        props.setProperty(LicenseConstants.LICENSE_OEM_VALUE, Integer.toString(licenseProperties.getOemId()));
        props.setProperty(LicenseConstants.LICENSE_PRODUCT_TYPE, Integer.toString(licenseProperties.getProductType()));
        props.setProperty(LicenseConstants.LICENSE_SERIAL_NUMBER, licenseProperties.getSerialNumber());
        props.setProperty(LicenseConstants.LICENSE_SERVER_INSTANCE_ID, licenseProperties.getInstanceId());
        // The encrypted instance id is read from licenseInfoCache, so it must be put there before
        // this call or the lookup yields null.
        props.setProperty(LicenseConstants.LICENSE_SERVER_ENC_INSTANCE_ID, licenseInfoCache.get(LicenseConstants.LICENSE_SERVER_ENC_INSTANCE_ID));
        props.setProperty(LicenseConstants.LICENSE_SUPPORTED_PORT_COUNT, Integer.toString(licenseProperties.getSupportedPortCount()));
       props.setProperty(LicenseConstants.LICENSE_TYPE, Integer.toString(licenseProperties.getLicenseType()));
        props.setProperty(LicenseConstants.LICENSE_KEY, licenseProperties.getLicenseKey());
        props.setProperty(LicenseConstants.LICENSE_STATUS, String.valueOf(licenseStatus));
        props.setProperty(LicenseConstants.LICENSE_REHOST_KEY, rehostKey);
        props.store();
        // Re-encrypts with the same key used to decrypt, so the next call can read the file back.
        LicenseUtil.fileProcessor(Cipher.ENCRYPT_MODE, LicenseConstants.LICENSE_CIPHER_KEY, LicenseConstants.LICENSE_FILE_PATH, LicenseConstants.LICENSE_ENCRYPTED_FILE_PATH);
        LicenseConstants.LICENSE_FILE_PATH.delete(); 
    } 
    
    /** 
     * Method for getting the ProductType From Version.properties file 
     * @return 
     * @throws java.io.IOException 
     */ 
    public static int getProductType() throws IOException{
        // Defaults to 1. Only a product.type equal to GLOBAL_PRODUCT_TYPE, ignoring case, gives 2;
        // a missing property compares unequal and keeps 1.
        int productType = 1;
        PropertiesConfiguration props = new PropertiesConfiguration(LicenseConstants.VERSION_FILE_PATH_STRING);
        String productTypeString = props.getProperty("product.type");
        if (LicenseConstants.GLOBAL_PRODUCT_TYPE.equalsIgnoreCase(productTypeString)){
            productType=2;
            }
     return productType;
    }
    
    /** 
     * Method for updating the LicenseType in Server.Properties file 
     * @param licenseTypeId 
     * @throws java.io.IOException 
     */ 
    public static void updateLicenseTypeInServerProp(int licenseTypeId) throws IOException{
        // Only id 1 maps to the base license; every other id, including 0 or negative values, is
        // written as enterprise.
        String licenseType =LicenseConstants.ENTERPRISE_LICENSE;
        PropertiesConfiguration props = new PropertiesConfiguration(LicenseConstants.SERVER_FILE_PATH_STRING);
        if(licenseTypeId == 1){
            licenseType = LicenseConstants.BASE_LICENSE;
        }
        props.setProperty(LicenseConstants.LICENSE_TYPE, licenseType);
        props.store();
     }
    
    /** 
     * Method For Updating The OEMEULA 
     * @param oemId 
     * @throws java.io.IOException 
     */ 
    public static void updateOemEula(int oemId) throws IOException{
        logger.info("Remove the existing EULA and updating the current EULA file",new Object[0]);
        String filePath = LicenseConstants.EULA_FILE_PATH_STRING + File.separator + LicenseConstants.LICENSE_HTML_STRING;
        // The old file is deleted first because Files.copy without options throws
        // FileAlreadyExistsException when the target exists.
        File fileToDelete = new File(filePath);
        if(fileToDelete.exists()){
            fileToDelete.delete();
        }
        File destFile = new File(filePath);
        // For ids outside 1 to 4 nothing is copied, so the EULA deleted above is not replaced.
        if(oemId == 1){
            logger.info("Updating the BRCD eula file",new Object[0]);
            String brcdFilePath = LicenseConstants.EULA_FILE_PATH_STRING + File.separator + LicenseConstants.OBROREN + File.separator + LicenseConstants.LICENSE_HTML_STRING;
            File sourceFile = new File(brcdFilePath);
            Files.copy(sourceFile.toPath(), destFile.toPath());
        }else if(oemId ==2){
            logger.info("Updating the IBM eula file",new Object[0]);
            String ibmFilePath = LicenseConstants.EULA_FILE_PATH_STRING + File.separator + LicenseConstants.IBM + File.separator + LicenseConstants.LICENSE_HTML_STRING;
            File sourceFile = new File(ibmFilePath);
            Files.copy(sourceFile.toPath(), destFile.toPath());
        }else if(oemId ==3){
            logger.info("Updating the EMC eula file",new Object[0]);
            String emcFilePath = LicenseConstants.EULA_FILE_PATH_STRING + File.separator + LicenseConstants.EMC + File.separator + LicenseConstants.LICENSE_HTML_STRING;
            File sourceFile = new File(emcFilePath);
            Files.copy(sourceFile.toPath(), destFile.toPath());
        }else if(oemId ==4){
            logger.info("Updating the HPE eula file",new Object[0]);
            String hpeFilePath = LicenseConstants.EULA_FILE_PATH_STRING + File.separator + LicenseConstants.HPE + File.separator + LicenseConstants.LICENSE_HTML_STRING;
            File sourceFile = new File(hpeFilePath);
            Files.copy(sourceFile.toPath(), destFile.toPath());
        }
    }
    
    /** 
     * Method For Getting The License By Status 
     * @return 
     * @throws java.lang.Exception 
     */ 
    public static List<License> getlicenseByStatus() throws Exception{
        List<License> license=null;
        // Statuses 2, 3 and 4 are the ones updateLicenseDetailsInEncFile treats as an activated
        // license.
        List<Integer> statusIds  = new ArrayList<>();
        statusIds.add(2);
        statusIds.add(3);
        statusIds.add(4);
        try {
            // The select runs in an explicit transaction. On any failure it is rolled back and a
            // plain Exception with a generic message replaces the original, whose details appear
            // only in the log.
            MapperConfig.startTransaction();
            LicenseMapper licenseMapper = MapperConfig.getMapper(LicenseMapper.class);
            LicenseExample licenseExample = new LicenseExample();
            licenseExample.createCriteria().andStatusIn(statusIds);
            license = licenseMapper.selectByExample(licenseExample);
            MapperConfig.commitTransaction();
            return license;
        } catch (Exception e) {
            logger.error("Error while getting the license to application", e);
            MapperConfig.rollbackTransaction();
            throw new Exception("Fetch License operation failed");
        }
    }
    
    /** 
     * Method for getting the DiscoveredCountInfo 
     * @param fabricIds 
     * @return discoveredCountInfo 
     * @throws com.obroren.dcm.common.licensing.Exception.LicenseException 
     */ 
    public static DiscoveredCountInfo getDiscoveredCountInfo(List<Integer> fabricIds) throws LicenseException {
        logger.trace("In getDiscoveredCountInfo with fabric Ids {0} " , new Object[]{fabricIds});
        Set<SwitchCountInfo> discoveredSwitchCountInfo = new HashSet<>();
        Set<FabricCountInfo> discoveredFabricCountInfo = new HashSet<>();
        Map<Integer, Integer> switchCountMap = new HashMap<>();
        Map<Integer, Integer> switchPortCountMap = new HashMap<>();
        DiscoveredCountInfo discoveredCountInfo = new DiscoveredCountInfo();
        SwitchCustomMapper switchDAO = MapperConfig.getMapper(SwitchCustomMapper.class);
        // Narrows the shared static criteria to the requested fabrics for this one select.
        licenseBasedSearchCriteria.setFabricIdList(fabricIds);
        List<SwitchInfo> switches = switchDAO.selectInfoByCriteria(licenseBasedSearchCriteria);
        // the shared criteria counts every fabric again for the licensed port count
        licenseBasedSearchCriteria.setFabricIdList(null);
        // A null or empty result throws LicenseException. If switches exist but all are filtered
        // out, the result holds empty sets instead.
        if (switches != null && !switches.isEmpty()) {
            HashSet<String> switchSet = new HashSet<>(switches.size());
            for (SwitchInfo sw : switches) {
                //If filter unmanaged is enable then it should not consider the unMonitored switches.
                if (!filterUnmanaged || (sw.isManaged() && sw.getMonitored() != 0 && !sw.getIpAddress().equals("0.0.0.0"))) {
                    // The WWN set keeps only the first row for each WWN, so a switch returned more
                    // than once is counted once.
                    if (switchSet.add(sw.getWwn())) {
                        int switchid = sw.getId();
                        String switchName = sw.getName();
                        int fabricId = sw.getFabricId();
                        String fabricName = sw.getFabricName();
                        int discoveredPortCount = sw.getDiscoveredPortCount();
                        boolean seedSwitch = false;
                        // A switch is marked as seed when its own WWN equals the seed WWN carried
                        // on its row.
                        if (sw.getSeedSwitchWwn().equals(sw.getWwn())) {
                            seedSwitch = true;
                        }
                        String modelType = sw.getModelNumber();
                        // Running totals per fabric: fabric 7 with included switches of 48 and 24
                        // ports ends with count 2 and ports 72.
                        if (switchCountMap.containsKey(fabricId)) {
                            int switchCount = switchCountMap.get(fabricId);
                            int portCount = switchPortCountMap.get(fabricId);
                            switchCount++;
                            portCount += discoveredPortCount;
                            //updating the count information in Maps.
                            switchCountMap.put(fabricId, switchCount);
                            switchPortCountMap.put(fabricId, portCount);
                        } else {
                            switchCountMap.put(fabricId, 1);
                            switchPortCountMap.put(fabricId, discoveredPortCount);
                        }
                        // The model number is passed as the model type
                        SwitchCountInfo switchcountInfo = new SwitchCountInfo(switchid, switchName, fabricId, fabricName,
                                discoveredPortCount, seedSwitch, modelType);
                        discoveredSwitchCountInfo.add(switchcountInfo);
                        logger.debug("In getDiscoveredPortCount Included switches in caliculating port count with swich detials Swithch details {0},Switch wwn - {1}",
                                new Object[]{switchcountInfo, sw.getWwn(), filterUnmanaged});
                    }
                } else {
                    logger.debug("In getDiscoveredCountInfo , Excluded switch details : Swithch id - {0} , Switch name - {1},Switch managed - {2},Switch monitored - {3}, is filterUnmanaged - {4}",
                            new Object[]{sw.getId(), sw.getName(), sw.isManaged(), sw.getMonitored(), filterUnmanaged});
                }
            }
            // Builds one FabricCountInfo per included switch from the final totals, so all
            // switches of a fabric yield entries with equal values; whether the HashSet merges
            // them depends on FabricCountInfo's equals.
            for (SwitchCountInfo portInfo : discoveredSwitchCountInfo) {
                int fabricId = portInfo.getFabricId();
                String fabricName = portInfo.getFabricName();
                int switchCount = switchCountMap.get(fabricId);
                int switchPortCount = switchPortCountMap.get(fabricId);
                FabricCountInfo fabricCountInfo = new FabricCountInfo(fabricId, fabricName, switchCount, switchPortCount);
                logger.trace("In getDiscoveredCountInfo with fabricCountInfo : {0}",new Object[]{fabricCountInfo});
                discoveredFabricCountInfo.add(fabricCountInfo);
            }
            discoveredCountInfo = new DiscoveredCountInfo(discoveredFabricCountInfo, discoveredSwitchCountInfo);
            logger.trace("Leaving  getDiscoveredCountInfo with discoveredCountInfo ",new Object[]{discoveredCountInfo});
        } else {
            logger.warn("No switches found in database to manage port count", new Object[0]);
            throw new LicenseException("No switches found in database to manage port count");
        }
        return discoveredCountInfo;
    }
    
    /** 
     * method for getting the Discovered Port Count 
     * @return switchPortCount 
     * @throws com.obroren.dcm.common.licensing.Exception.LicenseException 
     */ 
    public static int getDiscoveredPortCount() throws LicenseException {
        logger.trace("In getDiscoveredPortCount", new Object[0]);
        int switchPortCount = 0;
        try {
            SwitchCustomMapper switchDAO = MapperConfig.getMapper(SwitchCustomMapper.class);
            // Uses the shared criteria without a fabric restriction, so the sum covers every
            // fabric the rules allow.
            List<SwitchInfo> switches = switchDAO.selectInfoByCriteria(licenseBasedSearchCriteria);
            // A null or empty list skips the loop and the method returns 0 rather than throwing.
            if (switches != null && !switches.isEmpty()) {
                if (switches != null && !switches.isEmpty()) {
                    HashSet<String> switchSet = new HashSet<>(switches.size());
                    logger.debug("In getDiscoveredPortCount , Switches count is : {0}", new Object[]{switches.size()});
                    for (SwitchInfo sw : switches) {
                        //If filter unmanaged is enable then it should not consider the unMonitored switches.
                        if (!filterUnmanaged || (sw.isManaged() && sw.getMonitored() != 0 && !sw.getIpAddress().equals("0.0.0.0"))) {
                            // The same first-WWN-wins rule as getDiscoveredCountInfo applies: rows
                            // A(48), A(48), B(24) sum to 72.
                            if (switchSet.add(sw.getWwn())) {
                                switchPortCount = switchPortCount + sw.getDiscoveredPortCount();
                                logger.debug("In getDiscoveredPortCount Included in caliculating port count with swich detials Swithch id - {0} , Switch name - {1},Switch managed - {2},Switch monitored - {3}, Switch port count - {4},Switch wwn - {5} is filterUnmanaged - {6}",
                                        new Object[]{sw.getId(), sw.getName(), sw.isManaged(), sw.getMonitored(), switchPortCount, sw.getWwn(), filterUnmanaged});
                            }
                        } else {
                            logger.debug("In getDiscoveredPortCount , Excluded switch details : Swithch id - {0} , Switch name - {1},Switch managed - {2},Switch monitored - {3}, is filterUnmanaged - {4}",
                                    new Object[]{sw.getId(), sw.getName(), sw.isManaged(), sw.getMonitored(), filterUnmanaged});
                        }
                    }
                } else {
                    logger.warn("No managed switches found in database , to caliculate Managed port count", new Object[0]);
                    throw new LicenseException("No managed switches found in database , to caliculate Managed port count");
                }
            }
        } catch (Exception ex) {
            logger.error("Exception occured while getting Managed port count ", ex);
            // Every exception is replaced by a LicenseException with a generic message, and the
            // cause appears only in the log.
            throw new LicenseException("Exception occured while getting Managed port count");
        }
        return switchPortCount;
    }

    private int getDiscoveredFabricCount() {
        logger.trace("In getDiscoveredFabricCount", new Object[0]);
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        FabricExample fabricExample = new FabricExample();
        //Criteria is set to exclude the configured fabric types
        fabricExample.createCriteria().andTypeNotIn(excludeFabricTypeList);
        fabricExample.createCriteria().andManagedEqualTo((short) 1);
        List<Fabric> fabrics = fabricMapper.selectByExample(fabricExample);
        int managedFabrics = 0;
        // Counts only the returned rows whose isFabricManaged is true, on top of the query filter.
        for (Fabric fabric : fabrics) {
            if (fabric.isFabricManaged()) {
                managedFabrics++;
            }
        }
        logger.trace("Leaving  getDiscoveredFabricCount with managed fabric count : {0}", new Object[]{managedFabrics});
        return managedFabrics;
    }

    /**
     * method to initialize the SwitchSearchCriteria at constructor loading time
     */
    private static void intializeSwitchSearchCriteria() {
        logger.debug("In intializeSwitchSearchCriteria", new Object[0]);
        // Partial-fabric exclusion is collected as a flag and applied after the loop, so the type
        // is added once per run even if the rule appears twice.
        boolean excludePartialFabricType = false;
        List<LicenseRule> switchBasedLicenseRules = getSwitchBasedLicenseRules();
        // Rules match by exact name and unknown names are ignored. Flags are only ever set to true
        // here, so once set they stay set for the life of the class.
        for (LicenseRule rule : switchBasedLicenseRules) {
            String licenseRuleName = rule.getName();
            logger.debug("In intializeSwitchSearchCriteria License rule name : {0}", new Object[]{licenseRuleName});
            if ("EXCLUDE_MISSING".equals(licenseRuleName)) {
                licenseBasedSearchCriteria.setExcludeMissing(true);
            } else if ("EXCLUDE_UNMANAGED".equals(licenseRuleName)) {
                //If filter unmanaged is enable then it should not consider the unMonitored switches.
                filterUnmanaged = true;
            } else if ("EXCLUDE_UNMONITORED".equals(licenseRuleName)) {
                licenseBasedSearchCriteria.setMonitored(true);
            } else if ("EXCLUDE_AG".equals(licenseRuleName)) {
                licenseBasedSearchCriteria.setExcludeAG(true);
            } else if ("EXCLUDE_PARTIAL_FABRIC".equals(licenseRuleName)) {
                excludePartialFabricType = true;
            }
        }

        if (excludePartialFabricType) {
            // The enum ordinal is stored, so reordering Fabric.FabricType changes which type is
            // excluded.
            excludeFabricTypeList.add((short) Fabric.FabricType.PARTIAL_FABRIC.ordinal());
            logger.debug("In intializeSwitchSearchCriteria excludePartialFabricType  is : {0}", new Object[]{excludePartialFabricType});
        }
        // Passes the list itself, so later appends to excludeFabricTypeList are seen by the
        // criteria too.
        licenseBasedSearchCriteria.setExcludeFabricTypeList(excludeFabricTypeList);
    }

    /**
     *
     * @return list of switch related licenserule
     */
    public static List<LicenseRule> getSwitchBasedLicenseRules() {
        logger.trace("In getSwitchBasedLicenseRules", new Object[0]);
        LicenseRuleMapper licenseRuleMapper = MapperConfig.getMapper(LicenseRuleMapper.class);
        LicenseRuleExample licenseRuleExample = new LicenseRuleExample();
        // Returns only enabled rules (enable 1) of category 2; intializeSwitchSearchCriteria reads
        // their names.
        licenseRuleExample.createCriteria().andCategoryEqualTo((short) 2).andEnableEqualTo((short) 1);
        List<LicenseRule> licenseRuleList = licenseRuleMapper.selectByExample(licenseRuleExample);
        logger.trace("Leaving getSwitchBasedLicenseRules with licenseRuleList {0} ", new Object[]{licenseRuleList});
        return licenseRuleList;
    }

    /* Parses a date string after removing the local time zone abbreviation */
    public static Date getDateFormat(String dateString) {
        Date date = null;
        String changedDate = dateString;
        // Removes the default zone's short standard-time name and the space after it, so text
        // shaped like Date.toString output matches the day-month-time-year pattern.
        String abbTimeZone = Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.SHORT);
        changedDate = changedDate.replace(abbTimeZone + " ", "");
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyy");
        TimeZone timeZone = TimeZone.getTimeZone("IST");
        // Fields are read in the time zone set on the formatter, not in the JVM default zone.
        formatter.setTimeZone(timeZone);
        try {
            date = formatter.parse(changedDate);
        } catch (ParseException e) {
            logger.error("unabel to parse date:", e);
        }
        return date;
    }
    
    /** 
     * Method used for checking that system OS is windows or Linux 
     * @return 
     */ 
    private static boolean isWinOS(){
        boolean isWindows = false;
         // A case-sensitive match on the os.name system property.
         if (System.getProperty("os.name").contains("Windows")) {
             isWindows = true;
         }
         return isWindows;
     }
    
    /** 
     * Method for getting Linux OS Name
     * @return 
     */ 
    private static String getLinuxOsName() {
        String linuxName = null;
        String cmdOutput = null;
        String errorOutput = null;
        StringBuilder errorString = new StringBuilder();
        try {
            String[] getOSNamecommand = new String[]{"/bin/sh", "-c", "cat /etc/system-release"};
            File systemReleaseFile = new File("/etc/system-release");
            File issueFile = new File("/etc/issue");
            // /etc/system-release is preferred; /etc/issue is read only when the first is missing
            // and the second exists.
            if (!systemReleaseFile.exists() && issueFile.exists()) {
                getOSNamecommand = new String[]{"/bin/sh", "-c", "cat /etc/issue"};
            }
            logger.info("File chossed for getting name", new Object[]{getOSNamecommand[2]});
            // reading standard output from the above command
            StringBuilder builder = new StringBuilder();
            java.lang.Process process = Runtime.getRuntime().exec(getOSNamecommand);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            // Lines are appended with no separator, so multi-line output becomes one run-together
            // string. Standard output is read to the end before standard error is read.
            while ((cmdOutput = reader.readLine()) != null) {
                builder = builder.append(cmdOutput);
            }
            reader.close();

            // reading error output from the above command
            while ((errorOutput = errorReader.readLine()) != null) {
                errorString.append(errorOutput);
            }
            errorOutput = errorString.toString();
            errorReader.close();
            linuxName = builder.toString();
        } catch (IOException e) {
            logger.error("IO exception occured", new Object[]{e.getMessage()});
            linuxName = null;
        }
        return linuxName;
    }
    /** 
     * Method for building the message which is to be encrypted
     * @param serverUUID
     * @param osName
     * @return 
     */ 
    private static String getEncryptMessage(String serverUUID, String osName) {
     // HashMap.toString renders the two entries as {key=value, key=value}, in an order set by key
     // hashes rather than by insertion.
     Map<String, String> encryptData = new HashMap<String, String>();
     encryptData.put("server UUID", serverUUID);
     encryptData.put("OS Name", osName);  
     return encryptData.toString();
    }
    
    /** 
     * Method For Updating The LicenseIgniteCache 
     * @param props 
     * @param isTrial
     * @param status 
     * @throws com.obroren.dcm.common.licensing.Exception.LicenseException 
     * @throws java.io.IOException 
     */ 
    public static void updateLicenseIgniteCache(LicenseProperties props, boolean isTrial, int status) throws LicenseException, IOException{
        // Ports are counted first, so a counting failure throws before the repository is touched.
        int managedPortCount =getDiscoveredPortCount(); 
        LicenseStatusInfoProperties infoProps=null;
        // The repository bean comes from the application context held by LicenseContextManager.
        LicenseRepository licenseRepo = LicenseContextManager.getAppContext().getBean(LicenseRepository.class);
        if(isTrial){
            infoProps = new LicenseStatusInfoProperties();
            long installedTime = LicenseUtil.getServerInstalledTime();
            // The trial end is the install time truncated to midnight plus 90 days; its status is
            // then worked out the same way as for a purchased license.
            Date date = LicenseUtil.getSpectreTrialEndDate(String.valueOf(installedTime));
            int licenseStatus = LicenseUtil.getLicenseStatus(date);
            infoProps.setExpityDate(date);
            infoProps.setGenerationDate(new Date());
            infoProps.setInstanceId(LicenseUtil.licenseInfoCache.get(LicenseConstants.LICENSE_SERVER_INSTANCE_ID));
            infoProps.setLicenseCategory(0);
            infoProps.setLicenseDbStatus(status);
            infoProps.setManagedPortCount(managedPortCount);
            infoProps.setOemId(1);  //For Broadcom.
            // The trial's port status uses the trial maximum as the supported count and type 2, so
            // getGracePortCount reads the premium grace limit.
            infoProps.setPortCountStatus(LicenseUtil.getManagedCountStatus(Integer.parseInt(LicenseConstants.TRIAL_LICENSE_MAX_SUPP_COUNT),2));
            infoProps.setProductType(LicenseUtil.getProductType());
            infoProps.setSerialNumber(LicenseConstants.TRIAL_LICENSE);
            infoProps.setSupportedPortCount(Integer.parseInt(LicenseConstants.TRIAL_LICENSE_MAX_SUPP_COUNT));
            infoProps.setLicenseStatus(licenseStatus);
            infoProps.setLicenseKey(LicenseConstants.TRIAL_LICENSE);
            // deleteAll followed by save leaves just the one entry, keyed by the trial license
            // constant.
            licenseRepo.deleteAll();
            licenseRepo.save(LicenseConstants.TRIAL_LICENSE, infoProps);
        }else{
        // Status comes from the license's own expiry date through getLicenseStatus.
        int licenseStatus = LicenseUtil.getLicenseStatus(props.getExpityDate());
        infoProps = new LicenseStatusInfoProperties();
        infoProps.setExpityDate(props.getExpityDate());
        infoProps.setGenerationDate(props.getGenerationDate());
        infoProps.setInstanceId(props.getInstanceId());
        infoProps.setLicenseCategory(props.getLicenseCategory());
        infoProps.setLicenseDbStatus(status);
        infoProps.setLicenseKey(props.getLicenseKey());
        infoProps.setLicenseType(props.getLicenseType());
        infoProps.setManagedPortCount(managedPortCount);
        infoProps.setOemId(props.getOemId());
        infoProps.setPortCountStatus(LicenseUtil.getManagedCountStatus(props.getSupportedPortCount(),props.getLicenseCategory()));
        infoProps.setProductType(props.getProductType());
        infoProps.setSerialNumber(props.getSerialNumber());
        infoProps.setSupportedPortCount(props.getSupportedPortCount());
        infoProps.setLicenseStatus(licenseStatus);
        // Clears the repository and saves under the license key, which replaces any trial entry.
        licenseRepo.deleteAll();
        licenseRepo.save(props.getLicenseKey(), infoProps);
        }
    }
    /** 
     * Method for getting the Licence Status 
     * @param date
     * @return status 
     */ 
    public static int getLicenseStatus(Date date){
       // Codes: 0 with more than 90 days left, 2 with 90 or fewer, 3 once expired while
       // addGracePeriod still returns a date, 1 once expired beyond that. For example, 30 days
       // left gives 2, and an expiry one day ago with 14 grace days gives 3.
       int status =0;
       Date expiryDate = date;
       Date currentDate=new Date(); 
       Date gracePeriod =null;
       int remainingDays =  getLicenceRemainingDays(date);
       // An expiry equal to now counts as expired, because after() is strict.
       if(!expiryDate.after(currentDate)){
           gracePeriod = addGracePeriod(date);
           if(gracePeriod != null){
            status =3;
            }else{
           status =1;
           }
       }else if(remainingDays <= 90){
           status=2;
       }
       
       logger.info("Current application license  status:{0}", new Object[]{status});
       return status;
    }
    /** 
     * Method used for Adding the Grace Period to expiry date 
     * @param date
     * @return 
     */ 
    public static Date  addGracePeriod(Date date){
     SystemPropertyMapper systemPropertyMapper = MapperConfig.getMapper(SystemPropertyMapper.class);
     // Grace days come from the system property table; a non-numeric value throws
     // NumberFormatException.
     int gracePeriod = Integer.parseInt(systemPropertyMapper.selectByPrimaryKey("license.expired.grace.period").getValue());
      Date expiryDate = date;
      Date currentDate=new Date();
      Calendar cal = Calendar.getInstance();
      cal.setTime(expiryDate);
      cal.add(Calendar.DAY_OF_MONTH, gracePeriod);
      Calendar currentCal = Calendar.getInstance();
      currentCal.setTime(currentDate);
      long difference = cal.getTimeInMillis() - currentCal.getTimeInMillis();
      // convert truncates toward zero: 9.5 days left counts as 9, and 12 hours past the grace end
      // counts as 0.
      float differenceDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
      int remainingDays =(int)differenceDays;
      // Returns the grace end only when 1 to 30 whole days remain; 0 or fewer, and anything above
      // 30, give null. With 45 grace days and an expiry 5 days ago, 40 remain and the result is
      // null.
      if(remainingDays > 0 && remainingDays <=30){
      return cal.getTime();
      }else{
      logger.info("The Expiry Date is extended to: {0} ", new Object[]{cal.getTime()});
      return null;
      }
    }
    /** 
     * Method for getting the Licence Remaining Days 
     * @param date
     * @return 
     */ 
    public static int getLicenceRemainingDays(Date date){
        int remainingDays =0;
        Date expiryDate = date;
        Date currentDate=new Date();
      // Whole days from now to expiry, truncated toward zero: 36 hours ahead gives 1, 20 hours
      // past gives 0, and 50 hours past gives -2.
      long difference = expiryDate.getTime() - currentDate.getTime();
      float differenceDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
      remainingDays=(int)differenceDays;
      return remainingDays;
    }  
    
    /** * Method for getting the Managed PortCount Status 
     *
     * @param supportedCount
     * @param licenseType
     * @return
     * @throws LicenseException
     */
    public static int getManagedCountStatus(int supportedCount, int licenseType) throws LicenseException{
        LicenseStatusInfo.LICENSE_COUNT_STATUS status = LicenseStatusInfo.LICENSE_COUNT_STATUS.IN_CONTROL;
        int maxCount=0;
        // Queries the port count itself, so a count the caller took earlier is not reused.
        int discoveredCount = getDiscoveredPortCount();
        int graceLimit = getGracePortCount(licenseType);
        maxCount = supportedCount;
        boolean isThreshold = isPortCountInThreshold(maxCount, discoveredCount);
        // Checked from most to least severe: with 500 supported and a grace limit of 550, 560
        // ports give GRACE_LIMIT_REACHED, 520 give COUNT_EXCEEDED, 460 give THRESHOLD and 400 give
        // IN_CONTROL.
        if (discoveredCount >= graceLimit) {
            status = LicenseStatusInfo.LICENSE_COUNT_STATUS.GRACE_LIMIT_REACHED;
        } else if (discoveredCount >= maxCount) {
            status = LicenseStatusInfo.LICENSE_COUNT_STATUS.COUNT_EXCEEDED;
        } else if (isThreshold) {
            status = LicenseStatusInfo.LICENSE_COUNT_STATUS.THRESHOLD;
        }
        // Returns the enum ordinal, so the meaning of the int depends on the declaration order of
        // LICENSE_COUNT_STATUS.
        return status.ordinal();
    }

    /**
     * method to check if the current port count is in threshold.
     *
     * @param maxCount
     * @param discoveredCount
     * @return
     */
    public static boolean isPortCountInThreshold(int maxCount, int discoveredCount) {
        boolean isInThreshold = false;
        // Takes 90 percent with integer division and tests strictly above it: max 500 gives 450,
        // so 451 is in threshold and 450 is not; max 15 gives 13. A max above about 23.8 million
        // overflows the multiply.
        int supportedCount = ((maxCount * 90) / 100);
        if (discoveredCount > supportedCount) {
            isInThreshold = true;
        }
        return isInThreshold;
    }

    /**
     * method to get the grace port count based on type of license
     *
     * @param licenseType
     * @return
     */
    public static int getGracePortCount(int licenseType) {
        SystemPropertyMapper systemPropertyMapper = MapperConfig.getMapper(SystemPropertyMapper.class);
        // The premium limit is read first and replaced by the base limit only for type 1, so base
        // licenses query both rows and the premium row has to exist in either case.
        int graceLimitCount = Integer.parseInt(systemPropertyMapper.selectByPrimaryKey("license.premium.grace.portcount").getValue());
        if (licenseType == 1) {
            graceLimitCount = Integer.parseInt(systemPropertyMapper.selectByPrimaryKey("license.base.grace.portcount").getValue());
        }
        logger.info("Current license grace port count:{0}", new Object[]{graceLimitCount});
        return graceLimitCount;
    }

    /** 
     * Method used for sending KafkaMessage 
     * @param message
     * @param action 
     */ 
    public static void sendLicenseKafkaMessage(String message, LicenseJmsConstants.Action action) {
        LicenseJmsPublisher publisher = LicenseJmsPublisher.getInstance();
        // With no publisher instance the message is dropped and nothing is logged.
        if (publisher != null ){
           publisher.publishMessage(message, action);
           logger.debug("Sending license message",new Object[0]);
        } 
    }
    
    /** 
     * Method for Raising The ApplicationEvent 
     * @param description
     * @param userId
     * @param appEvents
     * @param messageId 
     */ 
  public static void raiseApplicationEvent(String description, int userId, AppEvents appEvents, String messageId) {
        try {
            ApplicationEventDetails event = new ApplicationEventDetails();
            // valueOf needs the AppEvents severity and type strings to match enum constant names
            // exactly. A mismatch throws IllegalArgumentException, which is caught below, so no
            // exception reaches the caller.
            EventTypeConstants.EventSeverity severity = EventTypeConstants.EventSeverity.valueOf(appEvents.getSeverity());
            EventTypeConstants.EventCategory category = EventTypeConstants.EventCategory.valueOf(appEvents.getEventType());
            event.setMessageId(messageId);
            event.setDescription(description);
            event.setEventCategory(category);
            event.setEventOccurenceTime(System.currentTimeMillis());
            event.setSeverity(severity);
            event.setModule(EventTypeConstants.Module.MANAGEMENT_SERVER_LICENSE);
            event.setUserID(userId);
            ApplicationEventUtil.getInstance().raiseEvent(event);
            logger.debug(" Licensing : Application Event raised ",new Object[0]);
        } catch (Exception fe) {
            logger.error("Exception while raising licensing application event for user - {0} ",fe, new Object[]{userId});
        }
    }
  public static void main(String[] args) {
       // Prints the encoded identity and its length; each encryptServerUUID call runs the OS-name
       // shell command again.
       intializeSwitchSearchCriteria();
       try {       
           System.out.println("Encry ID:"+encryptServerUUID("0iM54ASl0j8FTADx"));
           System.out.println("Encry ID length:"+encryptServerUUID("0iM54ASl0j8FTADx").length());
       } catch (Exception e) {
           e.printStackTrace();
       }
        
    }
}
