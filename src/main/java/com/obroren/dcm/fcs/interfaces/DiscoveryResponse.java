/*
 * Pairs a DiscoveryRequest with the result produced for it, both fixed through the constructor,
 * and keeps one more object that can be set later.
 */
package com.obroren.dcm.fcs.interfaces;

import java.io.Serializable;

public class DiscoveryResponse implements Serializable {

    private static final long serialVersionUID = 1061405549512416632L;

    private DiscoveryRequest  requestModel;
    private Object            responseModel;
    private Object            responseObject;

    public DiscoveryResponse(final DiscoveryRequest requestModel, final Object responseModel) {
        this.requestModel = requestModel;
        this.responseModel = responseModel;
    }

    public DiscoveryRequest getRequestModel() {
        return requestModel;
    }

    public Object getResponseModel() {
        return responseModel;
    }

    /**
     * Throws NullPointerException if requestModel or responseModel is null, and leaves
     * responseObject out. A plain DiscoveryRequest prints as its class name and hex hash code,
     * because it does not override toString.
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append(DiscoveryResponse.class.getName()).append(": ");
        sb.append("requestModel='").append(requestModel.toString()).append("', ");
        sb.append("responseModel='").append(responseModel.toString()).append("'");

        return sb.toString();
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(final Object responseObject) {
        this.responseObject = responseObject;
    }
}
