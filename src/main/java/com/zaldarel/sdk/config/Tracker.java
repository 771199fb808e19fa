/*
 * Holds one tracked event's name, URL and time as strings, each stored as given with no parsing or
 * URL check.
 */
package com.zaldarel.sdk.config;

public class Tracker {
    private String eventTime;
    private String eventUrl;
    private String eventName;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
