/*
 * Opens the later-rental booking screen with a pickup window of one hour to one day, then taps the
 * date-time field to open its two-step dialog. The tests drive that dialog through the date step,
 * the time step and the back button. pick supplies a chosen moment, and windowMessage rebuilds the
 * text expected for an out-of-window pick. Each test checks what reaches the field and the
 * activity, or which step stays open.
 */
package com.norvelia.passenger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvelia.R;
import com.norvelia.model.MinMaxTimeModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RentalDateTimeDialogTest {

    /**
     * Window bounds in minutes from when the dialog opens: 60 is one hour ahead, 24 * 60 = 1440 is
     * one day ahead.
     */
    private static final int MIN_MINUTES = 60;
    private static final int MAX_MINUTES = 24 * 60;

    private ConfirmLaterRentalBookingActivity activity;
    private TextView txtDateTime;
    private Dialog dialog;
    /**
     * Clock readings taken just before and just after the tap that opens the dialog; the window
     * the screen computed lies between them.
     */
    private long openedFrom;
    private long openedTo;

    @Before
    public void openDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmLaterRentalBookingActivity.class)
                .putExtra(ConfirmLaterRentalBookingActivity.MIN_MAX_TIME_MODEL, new MinMaxTimeModel(MIN_MINUTES, MAX_MINUTES));
        activity = Robolectric.buildActivity(ConfirmLaterRentalBookingActivity.class, intent).setup().get();
        txtDateTime = activity.findViewById(R.id.txt_date_time);
        openedFrom = System.currentTimeMillis();
        txtDateTime.performClick();
        openedTo = System.currentTimeMillis();
        dialog = ShadowDialog.getLatestDialog();
    }

    /**
     * Counts from the moment of this call, not from the opening; every offset used sits 30 minutes
     * or more from a bound, so the small gap cannot move a pick across one.
     */
    private Calendar inMinutes(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return calendar;
    }

    /** Picks the date, presses OK, picks the time and presses OK. */
    private void pick(Calendar when) {
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(
                when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        // The first OK moves from the date step to the time step, so the time is set only after
        // it; the second OK submits the pick.
        dialog.findViewById(R.id.btn_okay).performClick();
        TimePicker timePicker = dialog.findViewById(R.id.timePicker);
        timePicker.setHour(when.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(when.get(Calendar.MINUTE));
        dialog.findViewById(R.id.btn_okay).performClick();
    }

    private String windowMessage(long openedAt) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy, hh:mm aa");
        return activity.getString(R.string.date_time_between)
                .replace("mintym", format.format(new Date(openedAt + MIN_MINUTES * 60000L)))
                .replace("maxtym", format.format(new Date(openedAt + MAX_MINUTES * 60000L)));
    }

    @Test
    public void pickInsideTheWindowReachesTheField() {
        Calendar when = inMinutes(3 * 60);
        pick(when);

        String shown = txtDateTime.getText().toString();
        assertTrue(shown, shown.startsWith(new SimpleDateFormat("dd/MM/yyyy HH:mm:").format(when.getTime())));
        assertEquals(shown, activity.dateTime);
        // Calendar months are zero-based, hence the +1, and no field is zero-padded: a pick at
        // 09:05 gives the time part 9:5:0, with seconds always 0.
        assertEquals((when.get(Calendar.MONTH) + 1) + "-" + when.get(Calendar.DAY_OF_MONTH) + "-" + when.get(Calendar.YEAR)
                + " " + when.get(Calendar.HOUR_OF_DAY) + ":" + when.get(Calendar.MINUTE) + ":0", activity.mDateTime);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickOutsideTheWindowShowsTheWindowAndLeavesTheField() {
        // 60 - 30 = 30 minutes falls before the start of the window, and 1440 + 30 = 1470 minutes
        // falls after its end.
        for (int minutes : new int[]{MIN_MINUTES - 30, MAX_MINUTES + 30}) {
            pick(inMinutes(minutes));

            String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
            // Either reading may match, because the formatted minute can change between the two
            // readings taken around the tap.
            assertTrue(message, message.equals(windowMessage(openedFrom)) || message.equals(windowMessage(openedTo)));
            assertEquals("", txtDateTime.getText().toString());
            assertNull(activity.dateTime);
            assertTrue(dialog.isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            // Dismissing the alert leaves the dialog at the time step; back returns it to the date
            // step, which the next pass of pick expects.
            dialog.findViewById(R.id.ibtn_back).performClick();
        }
    }

    @Test
    public void backReturnsToTheDateStepThenCloses() {
        dialog.findViewById(R.id.btn_okay).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.timePicker).getVisibility());

        dialog.findViewById(R.id.ibtn_back).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.datePicker).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.timePicker).getVisibility());
        assertEquals(activity.getString(R.string.select_date), ((TextView) dialog.findViewById(R.id.txt_header)).getText().toString());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ibtn_back).performClick();
        assertFalse(dialog.isShowing());
    }
}
