/*
 * Carries one websocket-bound message: the session id used as its Kafka key, a header map, an
 * arbitrary payload, a privilege id, a set of fabric GUIDs, a user id and a force flag. The
 * shorter constructors delegate to the six-argument one, which adds a single GUID only when it is
 * non-null. The Set-based constructor copies the given GUIDs into the message's own set. The
 * producer converts instances to a JSON tree, and toString feeds its debug log.
 */
package com.obroren.dcm.common.kafka.messaging;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 
 * Websocket message to be published to kafka topic
 *
 */
public class WebsocketMessage implements Serializable {
    private static final long serialVersionUID = -6832699388170877436L;

    /**
     * websocket session info id. Key for this message in kafka topic
     */
    private String wsSessionId;
    /**
     * message headers
     */
    private Map<String, String> header;
    
    /**
     * message body
     */
    private Object payload;
    
    /**
     * user privilege id
     */
    private int privilegeId;
    
    /**
     * fabric guids
     */
    private Set<UUID> fabricGuids = new HashSet<>();
    
    /**
     * user id
     */
    private int userId = -1;
    
    /**
     * Stays false unless a force-taking constructor or setForce sets it; the Set-based constructor
     * never sets it.
     */
    private boolean force = false;

    /**
     * Leaves header and payload null, privilegeId 0, userId -1 and the GUID set empty.
     */
    public WebsocketMessage() {

    }

    /**
     * Passes privilegeId -1 and no GUID, so the set stays empty and force is false; note -1 here
     * versus 0 from the no-arg constructor.
     */
    public WebsocketMessage(String wsSessionId, Map<String, String> header, Object payload) {
        this(wsSessionId, header, payload, -1, (UUID)null, false);
    }

    public WebsocketMessage(String wsSessionId, Map<String, String> header, Object payload, boolean force) {
        this(wsSessionId, header, payload, -1, (UUID)null, force);
    }

    public WebsocketMessage(String wsSessionId, Map<String, String> header, Object payload, int privilegeId, UUID fabricGuid) {
        this(wsSessionId, header, payload, privilegeId, fabricGuid, false);
    }

    /**
     * A null fabricGuid adds nothing, so the set is empty rather than holding a null element.
     */
    public WebsocketMessage(String wsSessionId, Map<String, String> header, Object payload, int privilegeId, UUID fabricGuid, boolean force) {
        this.wsSessionId = wsSessionId;
        this.header = header;
        this.payload = payload;
        this.privilegeId = privilegeId;
        if (fabricGuid != null) {
            this.fabricGuids.add(fabricGuid);
        }
        this.force = force;
    }

    /**
     * GUIDs are copied into this message's own HashSet, so later changes to the caller's set do
     * not affect it; a null set leaves it empty.
     */
    public WebsocketMessage(String wsSessionId, Map<String, String> header, Object payload, int privilegeId, Set<UUID> fabricGuids) {
        this.wsSessionId = wsSessionId;
        this.header = header;
        this.payload = payload;
        this.privilegeId = privilegeId;
        if (fabricGuids != null) {
            this.fabricGuids.addAll(fabricGuids);
        }
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getWsSessionId() {
        return wsSessionId;
    }

    public void setWsSessionId(String wsSessionId) {
        this.wsSessionId = wsSessionId;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

	public int getPrivilegeId() {
		return privilegeId;
	}
	
	public void setPrivilegeId(int privilegeId) {
		this.privilegeId = privilegeId;
	}
	
	/**
	 * Returns the live set, so changes by the caller change this message.
	 */
	public Set<UUID> getFabricGuids() {
		return fabricGuids;
	}
	
	/**
	 * A null argument is ignored and the current set is kept; a non-null one is stored by
	 * reference, unlike the copying constructor.
	 */
	public void setFabricGuids(Set<UUID> fabricGuids) {
        if (fabricGuids != null) {
            this.fabricGuids = fabricGuids;
        }
	}
	
	public int getUserId() {
		return userId;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	@Override
	public String toString() {
		return "WebsocketMessage [wsSessionId=" + wsSessionId + ", header=" + header + ", payload=" + payload
				+ ", privilegeId=" + privilegeId + ", fabricGuids=" + fabricGuids + ", userId=" + userId + ", force="
				+ force + "]";
	}
}
