/*
 * Holds the older API's reply to a create or edit. BaseModel supplies the code and message, and
 * the nested Created carries the saved record's fields. These include its id, creation time,
 * status and the author's id, nick name, head image and phone. None of them has a setter, so they
 * come only from the JSON reader.
 */
package com.nornedex.app.api;

/**
 * The older API's answer to a create or edit: the envelope with the new record's key fields.
 */
public class CreateModel extends BaseModel {
    /**
     * Nothing in this class sets it, so it stays null when the reply has no data field.
     */
    private Created data;

    public Created getData() {
        return data;
    }

    public static class Created {
        private int id;
        private String createTime;
        private int userId;
        private String userNickName;
        private String userHeadImgUrl;
        private String userPhone;
        private int status;

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public int getStatus() {
            return status;
        }
    }
}
