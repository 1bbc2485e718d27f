/*
 * Data holder for one user integral record, with ids, a label, counts, type, rule text and
 * creation time fields.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class UserIntegral {
    private int id;
    private int userId;
    private String label;
    private Date createTime;
    private Date createDate;
    private int condition;
    private int number;
    private String remark;
    private int type;
    private String createMonth;
    private String createYear;
    private String integralRule;
}
