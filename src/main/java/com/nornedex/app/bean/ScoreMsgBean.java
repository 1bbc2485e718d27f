/*
 * Pairs a score message's text with the player and referee it concerns. Every field is a String
 * with plain accessors, including the ids and weightScore.
 */
package com.nornedex.app.bean;

public class ScoreMsgBean {

    private String content;
    private String player;

    public String getContent() {
        return content;
    }

    public String getPlayer() {
        return player;
    }

    /**
     * playerId and refereeId are Strings, unlike the int ids in the sibling beans, so compare them
     * with equals rather than ==.
     */
    public String getPlayerId() {
        return playerId;
    }

    public String getReferee() {
        return referee;
    }

    public String getRefereeId() {
        return refereeId;
    }

    /**
     * weightScore is a String, so arithmetic on it needs parsing first. A non-numeric value is
     * stored without complaint.
     */
    public String getWeightScore() {
        return weightScore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public void setRefereeId(String refereeId) {
        this.refereeId = refereeId;
    }

    public void setWeightScore(String weightScore) {
        this.weightScore = weightScore;
    }

    private String playerId;
    private String referee;
    private String refereeId;
    private String weightScore;

}
