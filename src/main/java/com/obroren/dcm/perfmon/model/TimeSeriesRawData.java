/*
 * Holds the last two samples of one counter time series, each a time in seconds and a value, so a
 * caller can take the change between them. The class does no arithmetic itself, and toString
 * prints all four fields.
 */
package com.obroren.dcm.perfmon.model;

/**
 * The previous and the current raw sample (time in seconds, counter value) of one time series.
 */
public class TimeSeriesRawData {

    /**
     * The times are ints and the values doubles, all 0 until set, so a series with no earlier
     * sample reads preTime 0 and preValue 0.0.
     */
    private int preTime;
    private double preValue;
    private int currentTime;
    private double currentValue;

    public int getPreTime() {
        return preTime;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }

    public double getPreValue() {
        return preValue;
    }

    public void setPreValue(double preValue) {
        this.preValue = preValue;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    @Override
    public String toString() {
        return "TimeSeriesRawData [preTime=" + preTime + ", preValue=" + preValue + ", currentTime=" + currentTime
                + ", currentValue=" + currentValue + "]";
    }
}
