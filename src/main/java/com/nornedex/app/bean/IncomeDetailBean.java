/*
 * Links one IncomeWork to the list of IncomeUser entries tied to it, through plain getters and
 * setters.
 */
package com.nornedex.app.bean;

import java.util.List;

public class IncomeDetailBean {

    private IncomeWork work;

    /**
     * Null until set, and the setter stores the given list reference as it is.
     */
    private List<IncomeUser> incomeUsers;

    public IncomeWork getWork() {
        return work;
    }

    public void setWork(IncomeWork work) {
        this.work = work;
    }

    public List<IncomeUser> getIncomeUsers() {
        return incomeUsers;
    }

    public void setIncomeUsers(List<IncomeUser> incomeUsers) {
        this.incomeUsers = incomeUsers;
    }
}
