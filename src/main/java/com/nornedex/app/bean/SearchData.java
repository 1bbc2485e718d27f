/*
 * Groups search results into five lists of SearchAll, one per category, behind plain accessors.
 * Each list is null until its setter runs.
 */
package com.nornedex.app.bean;

import java.util.List;

public class SearchData {

    /**
     * Every list holds the same SearchAll type whatever its category. Nothing here sets or checks
     * an item's myType, so an item's getItemType depends only on how that item was filled.
     */
    private List<SearchAll> avatarUserList;
    private List<SearchAll> groupItemList;
    private List<SearchAll> itemWorkList;
    private List<SearchAll> mediaRoomList;
    private List<SearchAll> taskItemList;

    /**
     * Returns the stored reference, so adding to the list changes this object's contents.
     */
    public List<SearchAll> getAvatarUserList() {
        return avatarUserList;
    }

    public List<SearchAll> getGroupItemList() {
        return groupItemList;
    }

    public List<SearchAll> getItemWorkList() {
        return itemWorkList;
    }

    public List<SearchAll> getMediaRoomList() {
        return mediaRoomList;
    }

    public List<SearchAll> getTaskItemList() {
        return taskItemList;
    }

    public void setAvatarUserList(List<SearchAll> avatarUserList) {
        this.avatarUserList = avatarUserList;
    }

    public void setGroupItemList(List<SearchAll> groupItemList) {
        this.groupItemList = groupItemList;
    }

    public void setItemWorkList(List<SearchAll> itemWorkList) {
        this.itemWorkList = itemWorkList;
    }

    public void setMediaRoomList(List<SearchAll> mediaRoomList) {
        this.mediaRoomList = mediaRoomList;
    }

    public void setTaskItemList(List<SearchAll> taskItemList) {
        this.taskItemList = taskItemList;
    }
}
