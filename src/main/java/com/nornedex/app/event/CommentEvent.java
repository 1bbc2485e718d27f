package com.nornedex.app.event;

/**
 * Posted after a comment was created: id is the commented target, type the target kind (1 reward,
 * 2 task, 3 work, 4 album), content the comment text.
 */
public class CommentEvent {
    private final int id;
    private final int type;
    private final String content;

    public CommentEvent(int id, int type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
