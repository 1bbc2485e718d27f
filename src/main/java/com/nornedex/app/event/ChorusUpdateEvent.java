package com.nornedex.app.event;

/**
 * A typed notice on the EventBus: 15 a new cover, 14 a dubbing played (id), 3 load a page (value),
 * 5 play or stop a clip (value, stop), 7 save a picture (value, intValue = share type), others bare.
 */
public class ChorusUpdateEvent {

    private final int type;
    private String value;
    private int id;
    private int intValue;
    private boolean stop;

    public ChorusUpdateEvent(int type) {
        this.type = type;
    }

    public ChorusUpdateEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public ChorusUpdateEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public ChorusUpdateEvent(int type, String value, int intValue) {
        this.type = type;
        this.value = value;
        this.intValue = intValue;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public int getIntValue() {
        return intValue;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
