/*
 * Carries a user id, the id held as worId, and an equity ratio, all set at construction and
 * replaceable through setters.
 */
package com.nornedex.app.event;

public class WorkCreatorRegisterEvent {
    private int userId;
    private int worId;
    /**
     * A boxed Double, so it may be null, and unboxing a null value into a double throws
     * NullPointerException.
     */
    private Double equityRatio;


    public WorkCreatorRegisterEvent(int userId, int worId, Double equityRatio) {
        this.userId = userId;
        this.worId = worId;
        this.equityRatio = equityRatio;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWorId() {
        return worId;
    }

    public void setWorId(int worId) {
        this.worId = worId;
    }

    public Double getEquityRatio() {
        return equityRatio;
    }

    public void setEquityRatio(Double equityRatio) {
        this.equityRatio = equityRatio;
    }
}
