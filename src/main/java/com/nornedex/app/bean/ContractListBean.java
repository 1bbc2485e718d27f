/*
 * One contract row: id, name, icn, content, creation and signing times, an int status and a string
 * target type. It also holds each of two parties' names with an int sign state. Only content and
 * id have setters, so the other fields come from deserialization.
 */
package com.nornedex.app.bean;

public class ContractListBean {
    private String content;
    private String createTime;
    private String icn;
    private int id;
    private String name;
    private String partyAName;
    /**
     * Paired with partyBSignState; this class gives no meaning to the int values.
     */
    private int partyASignState;
    private String partyBName;
    private int partyBSignState;
    private String signTime;
    private int status;
    private String targetType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcn() {
        return icn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPartyAName() {
        return partyAName;
    }

    public int getPartyASignState() {
        return partyASignState;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public int getPartyBSignState() {
        return partyBSignState;
    }

    public String getSignTime() {
        return signTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetType() {
        return targetType;
    }
}
