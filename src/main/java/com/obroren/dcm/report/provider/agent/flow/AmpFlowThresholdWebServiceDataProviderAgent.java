package com.obroren.dcm.report.provider.agent.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.provider.flow.WebServiceReportDataProvider;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Raw ReportDataProvider: the payload type depends on the served JSON, which here is the table
 * example.
 */
public class AmpFlowThresholdWebServiceDataProviderAgent implements ReportDataProvider {
    @Override
    public ReportResponse<?> doFetch(ReportDataRequest request) {
        //this is used for test purposes to serve example data
        CompletableFuture<Void> bound = new CompletableFuture<>();
        CompletableFuture.runAsync(() -> serveExampleData(bound));
        bound.join();

        //point 'WebServiceReportDataProvider' to correct URL
        String dataUrl = "http://localhost:8999";

        //instantiate with the location of your report
        WebServiceReportDataProvider provider = new WebServiceReportDataProvider(dataUrl);

        // The local example server starts asynchronously; the call above waits until port 8999 is
        // bound (or binding has failed) before fetching.
        ReportResponse<?> response = provider.doFetch(request);

        //widget and instance ids are known to us -> overwrite the ones that came with the fetched data
        ObjectMapper mapper = new ObjectMapper();
        // The map round trip replaces the ids without needing to know the concrete response class.
        // A missing widget preference or data criteria causes an uncaught NullPointerException.
        try {
            //convert to string
            String responseText = mapper.writeValueAsString(response);

            //convert to map
            @SuppressWarnings("unchecked")
            Map<String,Object> responseObject = mapper.readValue(responseText, Map.class);

            //do the modifications on the map
            responseObject.put("widgetId", request.getTemplateWidgetPreference().getWidgetDataCriteria().getWidgetId());
            responseObject.put("instanceId", request.getTemplateWidgetPreference().getWidgetDataCriteria().getInstanceId());

            //back to string
            String modifiedResponse = mapper.writeValueAsString(responseObject);

            //back to the correct model
            response = mapper.readValue(modifiedResponse, ReportResponse.class);
        } catch (IOException e) {
            // When serialization fails, the original response is returned with the ids it was
            // fetched with.
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Binds port 8999 and answers exactly one connection, then closes. It collides with the other
     * example agents if they run at the same time.
     */
    private void serveExampleData(CompletableFuture<Void> bound) {
        //example of using a webservice as source: answers a single request with the example file
        ServerSocket server = null;
        Socket client = null;
        try  {
            server = new ServerSocket(8999);
            bound.complete(null);
            client = server.accept();

            //read data from example file and serve it
            InputStream is = ProviderResultHelper.class.getResourceAsStream("/com/obroren/dcm/report/example-table-data.json");
            StringBuilder data = new StringBuilder();
            int b;
            // Reads one byte at a time and casts each to char, so only single-byte text comes
            // through intact.
            while ((b = is.read()) != -1) {
                data.append((char)b);
            }
            // With no Content-Length header, the body ends when the server closes the socket.
            String httpResponse = "HTTP/1.1 200 OK\r\n\r\n" + data.toString();
            client.getOutputStream().write(httpResponse.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bound.complete(null);
            try {
                if (client != null) {
                    client.close();
                }
                if (server != null) {
                    server.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //test purposes only
    public static void main(String[] args) throws JsonProcessingException {
        ReportResponse<?> response = new AmpFlowThresholdWebServiceDataProviderAgent().doFetch(new ReportDataRequest());
        ObjectMapper mapper = new ObjectMapper();
        System.out.println(mapper.writeValueAsString(response));
    }
}
