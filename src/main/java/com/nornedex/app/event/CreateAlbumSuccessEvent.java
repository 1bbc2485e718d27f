package com.nornedex.app.event;

/** Posted after an album is created in a group; carries that group's id. */
public class CreateAlbumSuccessEvent {
    private final int groupId;

    public CreateAlbumSuccessEvent(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
