/*
 * Holds two final minute counts; being Serializable lets it travel as an intent extra, which is
 * how the later-rental booking screen receives it.
 */
package com.norvelia.model;

import java.io.Serializable;

/**
 * The ride-later booking window, in minutes from now.
 */
public class MinMaxTimeModel implements Serializable {

    private final int minBookingTime;
    private final int maxBookingTime;

    public MinMaxTimeModel(int minBookingTime, int maxBookingTime) {
        this.minBookingTime = minBookingTime;
        this.maxBookingTime = maxBookingTime;
    }

    public int getMinBookingTime() {
        return minBookingTime;
    }

    public int getMaxBookingTime() {
        return maxBookingTime;
    }
}
