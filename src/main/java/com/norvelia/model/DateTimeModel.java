package com.norvelia.model;

/**
 * A picked ride-later date and time. RentalDateTimeDialog declares a field of it and uses none of
 * its members.
 */
public class DateTimeModel {
}
