/*
 * Data holder for a user check: ids, two dates and a series.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class UserCheck {
    private int id;
    private int userId;
    private Date checkTime;
    private int series;
    private Date checkDate;

}
