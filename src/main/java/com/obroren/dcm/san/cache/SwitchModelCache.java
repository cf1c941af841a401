/*
 * Caches switch model records so that callers can turn a board type and subtype, an OEM name or a
 * sysOid into a model string or a SwitchModel object. One instance is built on first use: its
 * constructor loads every model row from the database into two maps (by type then subtype, and by
 * sysOid), then loads an OEM mapping from a classpath properties file. The public static methods
 * fetch that instance and call private lookups, which can fall back to subtype 0 or to any other
 * subtype of the same type. The instance keeps no reload path, so later database changes are not
 * seen.
 */
package com.obroren.dcm.san.cache;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchModelMapper;
import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchModelExample;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SwitchModelCache {

    private static final Logger LOG = LoggerFactory.getLogger(SwitchModelCache.class.getName());

    private static final int AG_MODE = 2;

    public static final String VCS_CLUSTER_MODEL = "VCS/VDX";

    private static final String OEM_SWITCH_MODEL_MAP_FILE = "oem-switch-model-mapping.properties";

    /**
     * Starts empty and is replaced only when the properties resource loads without error, so OEM
     * lookups return null when the file is absent or unreadable.
     */
    private static Properties oemSwitchModelMap = new Properties();

    private static final String OEM_SWITCH_MODEL_SEPARATOR = ".";

    /**
     * Outer key is the board type, inner key the subtype; a later row with the same pair replaces
     * the earlier one.
     */
    private HashMap<Integer, HashMap<Short, SwitchModel>> switchModels;

    /**
     * Values are lists because several rows may share one sysOid, which getSwitchModel(String)
     * treats as an error.
     */
    private HashMap<String, List<SwitchModel>> sysOidSwitchModelMap;

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds the cache and hits the
     * database, only on the first getInstance call, and only once even under concurrent callers.
     */
    private static class SwitchModelCacheHolder {
        static final SwitchModelCache singletonInstnace = new SwitchModelCache();
    }

    private SwitchModelCache() {
        switchModels = new HashMap<Integer, HashMap<Short, SwitchModel>>();
        sysOidSwitchModelMap = new HashMap<String, List<SwitchModel>>();
        populate();
        populateOemSwitchModelMap();
    }

    private static SwitchModelCache getInstance() {
        return SwitchModelCacheHolder.singletonInstnace;
    }

    private String getSwModel(int swbdType) {
        return getSwModelStr(swbdType, (short) 0, true);
    }

    /**
     * Fallback order when defaultModel is true: exact subtype, then subtype 0, then whatever value
     * the HashMap yields first. For example, if type 10 holds subtypes {0, 3}, asking for subtype
     * 5 returns the subtype 0 entry; if it holds only {3}, it returns subtype 3. An unknown type
     * returns null, and with defaultModel false only an exact match counts.
     */
    private SwitchModel getSwitchModelObj(int swbdType, short subtype, boolean defaultModel) {
        SwitchModel result = null;
        HashMap<Short, SwitchModel> subTypeMap = switchModels.get(swbdType);
        if (subTypeMap != null) {
            result = subTypeMap.get(subtype);
            if (result == null && defaultModel) {
                result = subTypeMap.get((short) 0);
                if (result == null) {
                    Object[] allModels = subTypeMap.values().toArray();
                    result = (SwitchModel) allModels[0];
                }
            }
        }

        return result;
    }

    /**
     * Prefers the model name; the description is used only when the name is null and defaults are
     * allowed.
     */
    private String getSwModelStr(int swbdType, short subtype, boolean defaultString) {
        String result = null;
        SwitchModel swm = getSwitchModelObj(swbdType, subtype, defaultString);
        if (swm != null) {
            result = swm.getModel();
            if (result == null && defaultString) {
                result = swm.getDescription();
            }
        }

        return result;

    }

    /**
     * Looks only in the OEM properties, never in the database maps, and needs an exact key match;
     * otherwise it returns null.
     */
    private String getSwModelStr(int swbdType, short subtype, String oemName) {

        String oemSwitchModelKey = constructOemSwitchModelKey(swbdType, subtype, oemName);
        return (String) oemSwitchModelMap.get(oemSwitchModelKey);
    }

    /**
     * For example, type 76, subtype 2 and OEM name "oemA" give the key "76.2.oemA".
     */
    private static String constructOemSwitchModelKey(int swbdType, short subtype, String oemName) {
        StringBuffer oemSwitchModelKey = new StringBuffer();
        oemSwitchModelKey.append(swbdType).append(OEM_SWITCH_MODEL_SEPARATOR).append(subtype)
                .append(OEM_SWITCH_MODEL_SEPARATOR).append(oemName);
        return oemSwitchModelKey.toString();

    }

    /**
     * An example with no criteria set is passed, so the query is unfiltered and every model row is
     * cached.
     */
    private void populate() {

        SwitchModelMapper swmDao = MapperConfig.getMapper(SwitchModelMapper.class);
        SwitchModelExample example = new SwitchModelExample();

        List<SwitchModel> swmList = swmDao.selectByExample(example);
        for (SwitchModel swm : swmList) {
            // The Short type is narrowed and widened back to int, so the boxed Integer key matches
            // the int passed by the lookups.
            int type = swm.getSwbdType().shortValue();
            HashMap<Short, SwitchModel> subTypeMap = switchModels.get(type);
            if (subTypeMap == null) {
                subTypeMap = new HashMap<Short, SwitchModel>();

            }
            subTypeMap.put(swm.getSubtype(), swm);
            // The put is needed when the subtype map was just created; for an existing map it
            // stores the same object again.
            switchModels.put(type, subTypeMap);

            List<SwitchModel> swModels = sysOidSwitchModelMap.get(swm.getSysOid());
            if (swModels == null) {
                swModels = new ArrayList<SwitchModel>();
                // The new list is registered before the add, so later rows with the same sysOid
                // append to it.
                sysOidSwitchModelMap.put(swm.getSysOid(), swModels);
            }
            swModels.add(swm);
        }

        LOG.debug("Populated...");
    }

    /**
     * Failures are logged and swallowed so that the constructor, and with it the singleton, still
     * completes.
     */
    private void populateOemSwitchModelMap() {

        InputStream inputstream = null;
        try {

            // Loading the file from classPath in runtime env.
            inputstream = this.getClass().getClassLoader()
                    .getResourceAsStream(OEM_SWITCH_MODEL_MAP_FILE);

            if (inputstream != null) {
                Properties props = new Properties();
                props.load(inputstream);
                // The shared map is swapped in only after load returns, so an exception partway
                // through leaves the previous map in place.
                oemSwitchModelMap = props;
            }

        } catch (FileNotFoundException ex) {
            LOG.error("oem_switch_model_mapping.properties file is not found:", ex);
        } catch (Exception e) {
            LOG.error("oem_switch_model_mapping.properties file loading failed with reason :", e);
        } finally {
            if (inputstream != null) {
                try {
                    // Closing happens in finally; an error while closing is ignored.
                    inputstream.close();
                } catch (IOException e) {
                }
            }
        }

    }

    public static String getSwitchModel(int swbdType) {
        return getInstance().getSwModel(swbdType);
    }

    public static String getSwitchModel(int swbdType, short subType) {
        return getInstance().getSwModelStr(swbdType, subType, true);
    }

    public static String getSwitchModel(int swbdType, short subType, String oemName) {
        SwitchModelCache swModelCache = getInstance();
        return swModelCache.getSwModelStr(swbdType, subType, oemName);

    }

    public static SwitchModel getSwitchModelObj(int swbdType, short subType) {
        return getInstance().getSwitchModelObj(swbdType, subType, true);
    }

    public static SwitchModel getSwitchModelObj(int swbdType) {
        return getInstance().getSwitchModelObj(swbdType, (short) 0, true);
    }

    /**
     * Returns null when the sysOid is unknown; throws IllegalArgumentException when more than one
     * model row carries it.
     */
    public SwitchModel getSwitchModel(String sysOid) {

        List<SwitchModel> list = sysOidSwitchModelMap.get(sysOid);
        if (list != null && !list.isEmpty()) {

            if (list.size() > 1) {
                throw new IllegalArgumentException();
            }
            return list.get(0);
        }
        return null;

    }

    public static SwitchModel getSwitchModelBySysOid(String sysOid) {
        return getInstance().getSwitchModel(sysOid);

    }

}
