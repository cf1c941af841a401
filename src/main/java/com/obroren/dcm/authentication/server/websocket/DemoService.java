/*
 * Two REST endpoints under /demo. Login decodes the Authorization header from Base64 and takes the
 * text before the first colon as the user name. It returns that name, with a new random session id
 * and fixed host and port values, as JSON or XML. Widget summary pushes a fixed Summary's text to
 * the websocket named by the wsSessionId header through WebsocketDataSender, and the HTTP response
 * has no body.
 */
package com.obroren.dcm.authentication.server.websocket;

import java.io.Serializable;
import java.util.Base64;
import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/demo")
public class DemoService
{
    @RequestMapping(value = "/login", 
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE }, 
                method = RequestMethod.POST)
    public ResponseEntity<UserDetails> webLogin(
            @RequestHeader(value = "Authorization") final String authenticationToken) 
    {
        System.out.println("webLogin called");
        
        UserDetails userDetails = null;
        if(authenticationToken != null){
            // The whole header value is decoded with the platform default charset, so it must be
            // bare Base64. Invalid input makes the decoder throw IllegalArgumentException. For
            // example, a value encoding user1:pw decodes to user1:pw, and user1 becomes the user
            // name.
            String plainToken = new String(Base64.getDecoder().decode(authenticationToken));
            // A decoded value without a colon yields the whole string as credentials[0].
            String[] credentials = plainToken.split(":");
            System.out.println("credentials:" + credentials[0]);
            // A fresh id is generated on every call and is not stored here, only returned.
            String generatedSessionId = UUID.randomUUID().toString();
            System.out.println("generatedSessionId:" + generatedSessionId);
            userDetails = new UserDetails(credentials[0], generatedSessionId, "localhost", "-1", "localhost", "8443");
        }
        
        // @RequestHeader makes the header required, so a request without it gets a 400 response
        // before this method runs.
        return new ResponseEntity<UserDetails>(userDetails, HttpStatus.OK);
    }
    
    @RequestMapping(value = "/widgetsummary", 
            produces = { MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE }, 
                method = RequestMethod.GET)
    public ResponseEntity<UserDetails> widgetSummary(
            @RequestHeader(value = "Authorization") final String authenticationToken,
            @RequestHeader(value = "wsSessionId") final String wsSessionId) 
    {
        System.out.println("widgetSummary called");
        Summary summary = new Summary(1, "Widget - port utilization summary");
        // The text sent is Summary [id=1, msg=Widget - port utilization summary]. The handler logs
        // unknown ids and send errors, so the response is still 200. An empty wsSessionId header
        // makes the handler throw IllegalArgumentException.
        WebsocketDataSender.getInstance().sendMessage(wsSessionId, summary.toString());
        return new ResponseEntity<UserDetails>(HttpStatus.OK);
    }
    
    class Summary {
        private int id;
        private String msg;
        
        public Summary(int id, String msg) {
            this.id = id;
            this.msg = msg;
        }

        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "Summary [id=" + id + ", msg=" + msg + "]";
        }
        
        
    }
    
    /**
     * Serves as the login response body; the JSON or XML fields come from its getters.
     */
    public class UserDetails implements Serializable
    {
        private static final long serialVersionUID = 1L;

        private String userName;
        private String sessionId;
        private String bnaServerIp;
        private String bnaPort;
        private String monitorServerIp;
        private String monitorPort;

        public UserDetails(String userName, String sessionId, String bnaServerIp, String bnaPort, String monitorServerIp, String monitorPort)
        {
            super();
            this.userName = userName;
            this.sessionId = sessionId;
            this.bnaServerIp = bnaServerIp;
            this.bnaPort = bnaPort;
            this.monitorServerIp = monitorServerIp;
            this.monitorPort = monitorPort;
        }
        public String getBnaServerIp() {
            return bnaServerIp;
        }
        public void setBnaServerIp(String bnaServerIp) {
            this.bnaServerIp = bnaServerIp;
        }
        public String getBnaPort() {
            return bnaPort;
        }
        public void setBnaPort(String bnaPort) {
            this.bnaPort = bnaPort;
        }
        public String getMonitorServerIp() {
            return monitorServerIp;
        }
        public void setMonitorServerIp(String monitorServerIp) {
            this.monitorServerIp = monitorServerIp;
        }
        public String getMonitorPort() {
            return monitorPort;
        }
        public void setMonitorPort(String monitorPort) {
            this.monitorPort = monitorPort;
        }
        public String getUserName()
        {
            return userName;
        }

        public void setUserName(String userName)
        {
            this.userName = userName;
        }

        public String getSessionId()
        {
            return sessionId;
        }

        public void setSessionId(String sessionId)
        {
            this.sessionId = sessionId;
        }

        @Override
        public String toString()
        {
            return "UserDetails [userName=" + userName + ", sessionId=" + sessionId + ", bnaServerIp=" + bnaServerIp + ", bnaPort=" + bnaPort
                    + ", monitorServerIp=" + monitorServerIp + ", monitorPort=" + monitorPort + "]";
        }
        
    }
}
