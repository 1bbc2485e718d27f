/*
 * Small request bean pairing a boxed workId with an optional registerId. Two static factories
 * build it.
 */
package com.nornedex.app.bean;

public class MilianRequest {
    private String registerId;
    private Integer workId;

    /**
     * Sets only workId, so registerId stays null. A null workId is accepted and stored as is.
     */
    public static MilianRequest createRequest(Integer workId) {
        MilianRequest milianRequest = new MilianRequest();
        milianRequest.setWorkId(workId);
        return milianRequest;
    }

    public String getRegisterId() {
        return this.registerId;
    }

    public Integer getWorkId() {
        return this.workId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setWorkId(Integer workId) {
        this.workId = workId;
    }

    /**
     * Same as the one-argument factory, but also stores registerId; either argument may be null.
     */
    public static MilianRequest createRequest(Integer workId, String registerId) {
        MilianRequest milianRequest = new MilianRequest();
        milianRequest.setWorkId(workId);
        milianRequest.setRegisterId(registerId);
        return milianRequest;
    }
}
