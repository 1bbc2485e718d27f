/*
 * Carries the content of a gift message in a voice room: the sender's id, name and image, the
 * receiver's id and name, and the gift's name, image and effect image. All eight fields are
 * strings, read and written directly by accessors with no checks, so unset fields stay null.
 */
package com.nornedex.app.bean.voice;

/**
 * @Description : 礼物信息内容
 */
public class GiftMessageContent {

    public String getEffectImage() {
        return effectImage;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendImage() {
        return sendImage;
    }

    public String getSendName() {
        return sendName;
    }

    /**
     * Sender and receiver ids are strings here, unlike the int user ids used by UserSession and
     * the song queue, so comparing them needs String.valueOf on the int side.
     */
    private String effectImage;
    private String giftImage;
    private String giftName;
    private String receiveId;
    private String receiveName;
    private String sendId;
    private String sendImage;
    private String sendName;

    public void setEffectImage(String effectImage) {
        this.effectImage = effectImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendImage(String sendImage) {
        this.sendImage = sendImage;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
