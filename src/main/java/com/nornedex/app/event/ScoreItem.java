/*
 * Groups a rank, a point total and an optional ratio.
 */
package com.nornedex.app.event;

public class ScoreItem {

    /**
     * Stored as a boxed Double, so it can be null, and unboxing a null ratio throws
     * NullPointerException.
     */
    private Double ratio;
    private int rank;
    private int points;

    public ScoreItem(int rank, int points, Double ratio) {
        this.rank = rank;
        this.points = points;
        this.ratio = ratio;
    }

    public Double getRatio() {
        return this.ratio;
    }

    public int getRank() {
        return this.rank;
    }

    public int getPoints() {
        return this.points;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
