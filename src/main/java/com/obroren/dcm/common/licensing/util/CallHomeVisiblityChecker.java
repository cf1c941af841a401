/*
 * Sets the stored "enable" flag of each configured call-home center to "True" or "False" depending
 * on the license OEM id. updateAchCallCenterVisibility turns the OEM id into a list of visible
 * center ids. changeVisibilityByOem then loads every config row whose key is "enable" and writes
 * each one back, as True if its center id is in the list and False otherwise. For OEM id 3 only
 * center 3 stays visible; any other id makes centers 3, 8, 10 and 11 visible.
 */
package com.obroren.dcm.common.licensing.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.ach.AchCallCenterConfigMapper;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfig;
import com.obroren.dcm.domain.model.ach.AchCallCenterConfigExample;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Makes call center visible/invisible in DCM based on oem id.
 */
public class CallHomeVisiblityChecker {

    private static final String ENABLE = "enable";
    private static final String TRUE = "True";
    private static final String FALSE = "False";
    /**
     * Same value as LicenseConstants.EMC_OEM_ID; the *_CALL_HOME_CENTER values below are call
     * center ids, matched against getCallCenterId, not OEM ids.
     */
    private static final int EMC_OEM_ID = 3;
    private static final int EMC_CALL_HOME_CENTER = 3;
    private static final int IBM_CALL_HOME_CENTER = 8;
    private static final int OBROREN_CALL_HOME_CENTER = 10;
    private static final int NETAPP_CALL_HOME_CENTER = 11;
    private static final Logger LOG = LoggerFactory
            .getLogger(CallHomeVisiblityChecker.class);

    /**
     * @param callCenterID : ids of the call centers to make visible.
     */
    private static void changeVisibilityByOem(List<Integer> callCenterID) {
                LOG.info("Changing call center visibilty by Oem for call centers : {0} ",callCenterID);
        AchCallCenterConfigMapper achCallCenterConfigMapper = (AchCallCenterConfigMapper) MapperConfig
                .getMapper(AchCallCenterConfigMapper.class);
        AchCallCenterConfigExample achCallCenterConfigExample = new AchCallCenterConfigExample();
        // Only rows keyed "enable" are read and changed; other config keys are left as they are.
        achCallCenterConfigExample.createCriteria().andKeyEqualTo(ENABLE);
        List<AchCallCenterConfig> achCallCenterConfigs = achCallCenterConfigMapper
                .selectByExample(achCallCenterConfigExample);
         
        // An empty result means nothing is written or logged.
        if (!achCallCenterConfigs.isEmpty()) {
            for (AchCallCenterConfig achCallCenterConfig : achCallCenterConfigs) {
                boolean isExists = callCenterID.contains(achCallCenterConfig
                        .getCallCenterId());
                if (isExists) {
                    // Every selected row is written, so a center missing from the list is set to
                    // False explicitly rather than kept as it was.
                    achCallCenterConfig.setValue(TRUE);
                } else {
                    achCallCenterConfig.setValue(FALSE);
                }
                        
                LOG.info("Visibility : {0} for call center id : {1}",achCallCenterConfig.getValue() , achCallCenterConfig.getCallCenterId());
                // Each row is updated by its own call; by the usual MyBatis generator convention,
                // the selective update writes only non-null fields.
                achCallCenterConfigMapper
                        .updateByPrimaryKeySelective(achCallCenterConfig);
            }
                LOG.info("Call home visibilty changes updated");
                
        }
    }

    /**
     * Returns the Call center ids based on Oem id.
     * 
     * @param oemId Oem id to be used by DCM server base license.
     * @return call center ids.
     */
    private static List<Integer> getCallCenterIdsByOemId(Integer oemId) {
        List<Integer> callHomeIds = new ArrayList<Integer>();
        // The only caller passes an int, so unboxing here never meets null.
        switch (oemId) {
        case EMC_OEM_ID:
            callHomeIds.addAll(Arrays
                    .asList(new Integer[] { EMC_CALL_HOME_CENTER }));
            break;
        // Covers every id except 3, including the ids 1, 2 and 4 defined in LicenseConstants.
        default:
            callHomeIds.addAll(Arrays.asList(new Integer[] {
                    EMC_CALL_HOME_CENTER, IBM_CALL_HOME_CENTER,
                    OBROREN_CALL_HOME_CENTER, NETAPP_CALL_HOME_CENTER }));
        }
        return callHomeIds;
    }

    /**
     * @param oemId oem id
     */
    public static void updateAchCallCenterVisibility(int oemId) {
        // Public entry point: it maps the OEM id to center ids and then applies the visibility.
        LOG.info("Updating Call Center Visibility for OEM ID : {0}",oemId);
        changeVisibilityByOem(getCallCenterIdsByOemId(oemId));
    }
}
