package com.nornedex.app.bean;

public class ContractListBean {
    private String content;
    private String createTime;
    private String icn;
    private int id;
    private String name;
    private int partyAName;
    private int partyASignState;
    private int partyBName;
    private int partyBSignState;
    private String signTime;
    private int status;
    private int targetType;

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

    public int getPartyAName() {
        return partyAName;
    }

    public int getPartyASignState() {
        return partyASignState;
    }

    public int getPartyBName() {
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

    public int getTargetType() {
        return targetType;
    }
}
