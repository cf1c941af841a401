/*
 * Holds the state of one client session against a single node: login credentials, node address,
 * timestamps, a peer instance id, and the HttpConnector through which the session itself is
 * reached. Auth id, role, current vf id and session attributes are not stored here but read live
 * from the connector's Session on every call. Those accessors therefore need a connector set
 * first, through a constructor or setHttpConnector. setVFContext switches the connector's context
 * and returns the resulting attributes, and renewConnection renews the connector's session.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.http.AuthenticationException;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.Session;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * This is the context belong to one specific VF api session.
 * Includes attributes representing one session down to node
 *
 */
public class SessionContext implements Serializable
{

    private static final long    serialVersionUID = 3616732690356123192L;

    private static final Logger  logger           = LoggerFactory.getLogger(SessionContext.class.getName());

    // cal authorization credential
    private String               username;
    /**
     * Stored as given; toString prints **** in place of a non-null value.
     */
    private String               password;
    // ip address of the node to cal into
    private String               nodeAddress;
    // the time, millis later, this context was created
    private long                 creationTime;
    // the last time millis later, this entry was accessed
    private long                 lastAccessedTime;
    // the peer Id up in telemetry
    private String               peerInstanceId;

    private HttpConnector        httpConnector;



    /**
     * Leaves lastAccessedTime at 0 and the connector unset, so the connector-backed accessors
     * cannot be used until setHttpConnector is called.
     */
    public SessionContext( )
    {
        // Current time in epoch milliseconds.
        this.creationTime = Calendar.getInstance().getTimeInMillis();
    }



    public SessionContext( HttpConnector httpConnector )
    {
        super();
        setHttpConnector(httpConnector);
        this.creationTime = Calendar.getInstance().getTimeInMillis();
        // Starting lastAccessedTime at creationTime makes a fresh context look just used;
        // afterwards it changes only through setLastAccessedTime.
        this.lastAccessedTime = creationTime;
    }



    /**
     * Builds a context from credentials alone with no connector attached, so isNodeSessionValid
     * returns false until one is set.
     */
    public SessionContext( String nodeAddress, String username, String password )
    {
        super();
        this.nodeAddress = nodeAddress;
        this.username = username;
        this.password = password;
        this.creationTime = Calendar.getInstance().getTimeInMillis();
        this.lastAccessedTime = creationTime;
    }



    public SessionContext( HttpConnector httpConnector, String nodeAddress )
    {
        super();
        setHttpConnector(httpConnector);
        setNodeAddress(nodeAddress);
        this.creationTime = Calendar.getInstance().getTimeInMillis();
        this.lastAccessedTime = creationTime;
    }



    public HttpConnector getConnector()
    {
        return this.httpConnector;
    }



    public void setHttpConnector( HttpConnector httpConnector )
    {
        // Rejecting null here keeps getConnector non-null once any connector has been set.
        if (httpConnector == null)
        {
            throw new IllegalArgumentException("connector is null");
        }
        this.httpConnector = httpConnector;
    }



    public boolean isNodeSessionValid()
    {
        // The null check comes first so a context without a connector reports false instead of
        // failing on getSession.
        return (this.httpConnector != null && this.httpConnector.getSession().isValid());
    }



    public String getAuthId()
    {
        return getConnector().getAuthToken();
    }



    public String getAuthRole()
    {
        return getConnector().getSession().getRole();
    }



    public String getNodeAddress()
    {
        return nodeAddress;
    }



    public void setNodeAddress(String nodeAddress)
    {
        this.nodeAddress = nodeAddress;
    }



    public String getPeerInstanceId()
    {
        return peerInstanceId;
    }



    public void setPeerInstanceId( String peerInstanceId )
    {
        this.peerInstanceId = peerInstanceId;
    }



    public String getPassword()
    {
        return password;
    }



    public void setPassword( String password )
    {
        this.password = password;
    }



    public String getUsername()
    {
        return username;
    }



    public void setUsername( String username )
    {
        this.username = username;
    }



    public long getCreationTime()
    {
        return creationTime;
    }



    public void setLastAccessedTime( long millis )
    {
        this.lastAccessedTime = millis;
    }



    public long getLastAccessedTime()
    {
        return lastAccessedTime;
    }



    /**
     * Order matters: the vf context is changed on the connector first, so the returned map holds
     * the session's attributes after the switch. An AuthenticationException from the connector
     * passes straight through.
     */
    public Map<String, String> setVFContext( int vfId )
        throws AuthenticationException
    {
        getConnector().setUserVfContext(vfId);
        return getConnector().getSession().getAttributes();
    }



    public Session getSession()
    {
        return getConnector().getSession();
    }



    public int getVfId()
    {
        return getConnector().getSession().getCurrentVfId();
    }



    @Override
    public String toString()
    {
        // Needs a connector, since the last three entries call getAuthId, getAuthRole and getVfId
        // through it.
        StringBuilder sb = new StringBuilder();
        sb.append(SessionContext.class.getName()).append(": ");
        sb.append("creationTime='").append(new Date(this.creationTime).toString()).append("', ");
        sb.append("lastAccessedTime='").append(new Date(this.lastAccessedTime).toString()).append("', ");
        sb.append("nodeAddress='").append(this.nodeAddress).append("', ");
        sb.append("username='").append(this.username).append("', ");
        sb.append("password='").append(this.password == null ? "null" : "****").append("', ");
        sb.append("peerInstanceId='").append(this.peerInstanceId).append("', ");
        sb.append("nodeSessionValid='").append(isNodeSessionValid()).append("', ");
        sb.append("authId='").append(getAuthId()).append("', ");
        sb.append("authRole='").append(getAuthRole()).append("'");
        sb.append("vfId='").append(getVfId()).append("'");
        return sb.toString();
    }



    public void renewConnection()
    {
        getConnector().renewSession();
        // The vf id is read after renewal, so the log shows the id held by the renewed session.
        logger.info("CAL Connection for NodeAddress:{0}  vfId:{1} renewed", new Object[] { getNodeAddress(),
                                                                                          getVfId() });
    }
}
