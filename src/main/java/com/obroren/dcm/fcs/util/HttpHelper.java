/*
 * Posts name settings to a switch's web interface over HTTP. A single shared instance offers two
 * wrappers that pick the switch or port settings page and pass the call to postName. postName
 * opens a connector on the default scheme and port, logs in (within a virtual fabric when one is
 * given), posts a body that is already encoded, and logs out in its finally block. encodeParams
 * builds such a body from a key/value map, and failures are rethrown as NamesException with an
 * error constant chosen by exception type.
 */
package com.obroren.dcm.fcs.util;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.HttpResponse;
import com.obroren.dcm.http.HttpUtil;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.names.exception.NamesErrorConstants;
import com.obroren.dcm.names.exception.NamesException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A class to post a switch name, port name etc. to a switch over HTTP.
 * 
 */
public class HttpHelper {

    private static final Logger log = LoggerFactory.getLogger(HttpHelper.class
                                           .getName());

    /**
     * Page paths used as the URL path: postSwitchName picks the first and postPortName the second.
     */
    private static final String SWITCH_PAGE = "/SwitchSetting.html";
    private static final String PORT_PAGE = "/PortSetting.html";

    /**
     * Holder idiom: the instance is created only when getInstance first touches this class, and
     * class initialization makes that happen once even under concurrent calls.
     */
    private static class HttpHelperHolder {

        private static final HttpHelper instance = new HttpHelper();
    }

    public static HttpHelper getInstance() {

        return HttpHelperHolder.instance;
    }

    private HttpHelper() {

    }

    public HttpResponse postSwitchName(String host, int vFabricId,
            String login, String pwd, String encodedParams) throws NamesException {

        return postName(SWITCH_PAGE, host, vFabricId, login, pwd, encodedParams);
    }

    public HttpResponse postPortName(String host, int vFabricId, String login,
            String pwd, String encodedParams) throws NamesException {

        return postName(PORT_PAGE, host, vFabricId, login, pwd, encodedParams);
    }

    /**
     * fileName is the URL path and host an IPv4 or IPv6 address; encodedParams goes out unchanged
     * as the POST body, so it must already be form-encoded.
     */
    public HttpResponse postName(String fileName, String host, int vFabricId,
            String login, String pwd, String encodedParams) throws NamesException {

        HttpResponse postResponse = null;
        String defaultProtocol = Scheme.getDefaultScheme().getName();
        int defaultPort = Scheme.getDefaultScheme().getDefaultPort();

        String switchIp = IPAddressUtil.formatIPforURL(host);
        /* checking the host for IP is Ipv4 or Ipv6 if it is Ipv6 then appending third bracket in it */
        StringBuffer domainName = new StringBuffer(switchIp);
        domainName.append(":").append(defaultPort);
        HttpConnector connector = new HttpConnector(defaultProtocol,
                domainName.toString());

        try {
            // A positive virtual fabric id logs in within that fabric; zero or a negative id uses
            // plain credentials.
            if (vFabricId > 0) {
                connector.setUserCredentials(login, pwd, vFabricId);
            } else {
                connector.setUserCredentials(login, pwd);
            }

            log.debug("Encode Params : {0}", encodedParams);

            // The URL reuses the connector's scheme, address and port, with fileName as the path.
            postResponse = connector.post(new URL(defaultProtocol, switchIp,
                    defaultPort, fileName), encodedParams);

            if (postResponse != null) {
                log.debug("Response code: {0}, Message: {1} \nResponse body:\n{2}",
                        postResponse.getResponseCode(),
                        postResponse.getResponseMessage(),
                        postResponse.getResponseBodyAsString());
            }
        } catch (MalformedURLException mfue) {
            // Each failure type maps to its own error constant, and the cause stays attached.
            throw new NamesException(NamesErrorConstants.BMODEL_INVALID_URL, mfue);
        } catch (IOException ioe) {
            throw new NamesException(NamesErrorConstants.BMODEL_AUTH_FAILS, ioe);
        } catch (HttpConnectorException hce) {
            throw new NamesException(NamesErrorConstants.LINK_UNAVAILABLE, hce);
        } finally {
            if (connector != null) {
                try {
                    // Logout runs whether the post succeeded or failed; if logout itself throws,
                    // the NamesException raised here replaces any exception already leaving the
                    // try block.
                    connector.logout();
                } catch (Exception e) {
                    throw new NamesException(e);
                }
            }
        }

        return postResponse;
    }

    /**
     * Joins entries as key=value pairs separated by '&', in the map's iteration order; only values
     * are URL-encoded as UTF-8, and keys are written as given. For {name="sw 1"} the loop yields
     * name=sw+1& and the trailing '&' is then removed, giving name=sw+1; an empty map gives an
     * empty string.
     */
    public String encodeParams(Map<String, String> params) {

        StringBuffer sb = new StringBuffer();

        for (String key : params.keySet()) {
            try {
                sb.append(key);
                String value = params.get(key);
                String encodedValue = URLEncoder.encode(value, "UTF-8");
                sb.append('=').append(encodedValue);
                sb.append('&');
            } catch (UnsupportedEncodingException e) {
                throw new NamesException(e);
            }
        }
        removeDelimiter(sb, '&');

        return sb.toString();

    }

    /**
     * Removes at most one character, and only when it is the given delimiter; an empty buffer is
     * left as it is.
     */
    private void removeDelimiter(StringBuffer sb, char delimiter) {

        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == delimiter) {
            sb.deleteCharAt(sb.length() - 1);
        }

    }

    /**
     * Standalone run that posts one port name through a session with a virtual fabric context; it
     * builds the body itself and sends it as a single PortSetting form field.
     */
    public static void main(String[] args) {

        String defaultProtocol = Scheme.getDefaultScheme().getName();
        int defaultPort = Scheme.getDefaultScheme().getDefaultPort();

        String switchIp = "10.32.151.215";
        HttpConnector connector = new HttpConnector(defaultProtocol, switchIp);

        try {
            connector.setUserCredentials("admin", "<password>");
            connector.setUserVfContext(128);

            HttpResponse postResponse = null;
            StringBuilder data = new StringBuilder();
            // The body describes blade 0 with one port, then port 0 of blade 0 with its new name,
            // each block framed by BEGIN and END marker lines.
            data.append("--BEGIN BLADE ").append(0).append("\n");
            data.append("portCount=").append(1).append("\n");
            data.append("--END BLADE ").append(0).append("\n");
            data.append("--BEGIN PORT ").append(0).append(" ").append(0)
                    .append("\n");
            data.append("portName=").append("asdasdasd").append("\n");
            data.append("--END PORT ").append(0).append(" ").append(0)
                    .append("\n");
            String encodedData = "PortSetting=" + HttpUtil.utfEncode(data.toString());
            postResponse = connector.post(new URL(defaultProtocol, switchIp,
                    defaultPort, "/PortSetting.html"), encodedData);
            System.out.println("Response code: "
                    + postResponse.getResponseCode() + " "
                    + postResponse.getResponseMessage());
            System.out.println("Response body:\n"
                    + postResponse.getResponseBodyAsString());

        } catch (MalformedURLException mfue) {

        } catch (HttpConnectorException hce) {
            System.err.println("Failed to set name");
            System.err.println("Error code: " + hce.getErrorCode() + " "
                    + hce.getMessage());
            System.err.println("Response body:\n" + hce.getResponseBody());
        } finally {
            connector.logout();
        }
    }
}
