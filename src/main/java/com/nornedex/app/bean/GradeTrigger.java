/*
 * Carries one grading submission: the per-item scores as a list, the room and target user ids, and
 * a weighted score kept as a double.
 */
package com.nornedex.app.bean;

import java.util.List;

public class GradeTrigger {
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through here; it stays null until set.
     */
    private List<GradeItemsSelectBean> itemsScores;
    private int mediaRoomId;
    private int toUserId;
    /**
     * Kept as a double here, while GradeTriggerBean holds its weighted score as an int.
     */
    private double weightedScore;
    public List<GradeItemsSelectBean> getItemsScores() {return itemsScores;}

    public int getMediaRoomId() {return mediaRoomId;}

    public int getToUserId() {return toUserId;}

    public double getWeightedScore() {return weightedScore;}

    public void setItemsScores(
        List<GradeItemsSelectBean> itemsScores) {
        this.itemsScores = itemsScores;
    }

    public void setMediaRoomId(int mediaRoomId) {this.mediaRoomId = mediaRoomId;}

    public void setToUserId(int toUserId) {this.toUserId = toUserId;}

    public void setWeightedScore(double weightedScore) {this.weightedScore = weightedScore;}
}
