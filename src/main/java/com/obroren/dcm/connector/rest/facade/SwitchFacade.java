/*
 * Reads and patches a switch's Fibre Channel settings at rest/running/switch/fibrechannel-switch
 * through the inherited session. It follows the same wrapper pattern as the security calls: the
 * read parses into FibreChannelSwitchResponse, and the write sends one switch wrapped in that same
 * type.
 */
package com.obroren.dcm.connector.rest.facade;

import com.obroren.dcm.connector.rest.RestException;
import com.obroren.dcm.connector.rest.dto.UserCredentials;
import com.obroren.dcm.connector.rest.dto.fcswitch.FibreChannelSwitch;
import com.obroren.dcm.connector.rest.dto.fcswitch.FibreChannelSwitchResponse;
import com.obroren.dcm.connector.rest.response.Response;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchFacade extends BaseJsonFacade {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwitchFacade.class);
    private String BASE_URL = "rest/running/switch";
    private String FIBRE_CHANNEL_SWITCH = "/fibrechannel-switch";


    public SwitchFacade(String address, String userName, String decryptedPassword, String vfId, String protocolForSwitch){
        super(address, new UserCredentials(userName, decryptedPassword), vfId, protocolForSwitch);
    }

    public FibreChannelSwitchResponse getFCSwitchInfo() throws RestException{
        // Returns the parsed wrapper, so callers take the switch entries out of its list
        // themselves.
        Response<FibreChannelSwitchResponse> response = session.get(buildRestURL(BASE_URL + FIBRE_CHANNEL_SWITCH), getDefaultHeaders(), FibreChannelSwitchResponse.class);
        return response.getParsedObject();
    }

    public void setFCSwitchInfo(FibreChannelSwitch fcswitch) throws RestException{
        // The wrapper holds a list, so the single switch is placed in a one-element ArrayList; the
        // String reply is discarded, and failure shows up only as a RestException.
        List<FibreChannelSwitch> switches = new ArrayList<FibreChannelSwitch>();
        switches.add(fcswitch);
        FibreChannelSwitchResponse request = new FibreChannelSwitchResponse();
        request.setFcSwitch(switches);
        session.patch(buildRestURL(BASE_URL + FIBRE_CHANNEL_SWITCH), null, null, getDefaultHeaders(), request, String.class);
    }
}
