/*
 * Holds a start Date and an end Date, both private and without accessors.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class DateRange {
    private Date startDate;
    private Date endDate;
}
