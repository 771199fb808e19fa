/*
 * Holds start, end and interval as strings, each stored as given; nothing parses them or checks
 * that start comes before end.
 */
package com.zaldarel.sdk.config;

public class Timer {
    private String timerInterval;
    private String timerStart;
    private String timerEnd;

    public void setTimerStart(String timerStart) {
        this.timerStart = timerStart;
    }

    public void setTimerEnd(String timerEnd) {
        this.timerEnd = timerEnd;
    }

    public void setTimerInterval(String timerInterval) {
        this.timerInterval = timerInterval;
    }
}
