/*
 * Holds five strings by position only; none of them is read, checked or combined here.
 */
package com.nornedex.app.event;

public class StringGroup {

    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;

    /**
     * Each argument goes straight to the field with the same ordinal, so passing the arguments in
     * the wrong order swaps values without any error.
     */
    public StringGroup(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The getters and setters are listed out of positional order, so find them by name rather than
     * by where they sit.
     */
    public String getFourth() {
        return this.fourth;
    }

    public String getFifth() {
        return this.fifth;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getThird() {
        return this.third;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
