/*
 * Shows a two-step picker where the user chooses a date and then a time for a later rental
 * booking, limited to a window built from the booking model. onCreate binds the views, wires the
 * back and OK listeners, and fixes the window's lower and upper bounds from the current time. On
 * its first tap, the OK listener switches from the date step to the time step. On the second tap
 * it builds a date string, checks the pick against the window and hands it to the owning activity.
 * The isFirst flag is the state both listeners read to tell which step is showing.
 */
package com.norvelia.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvelia.R;
import com.norvelia.delegate.CommunicationInterface;
import com.norvelia.model.DateTimeModel;
import com.norvelia.model.MinMaxTimeModel;
import com.norvelia.passenger.ConfirmLaterRentalBookingActivity;
import com.norvelia.utils.AppConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RentalDateTimeDialog extends AlertDialog {

    /**
     * Compared with LOLLIPOP_MR1 (API 22) so that only API 23 and later call TimePicker.getHour
     * and getMinute, which older releases do not have.
     */
    int currentApiVersion = android.os.Build.VERSION.SDK_INT;

    String dateTime;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private String minTime;
    private String maxTime;
    /**
     * Set by validateDate and read afterwards by the OK listener, so validation must run before
     * that read.
     */
    private Date selectedDate;
    private DateTimeModel dateTimeModel;
    /**
     * The lower and upper booking bounds are fixed once in initTime when the dialog is created,
     * and they do not move while the dialog stays open.
     */
    private Date rideLaterMinTime;
    private Date rideLaterMaxTime;

    private MinMaxTimeModel minMaxTimeModel;


    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button btnOk;
    private ImageButton ibtnBack;
    private TextView txtHeader;
    /**
     * True while the date step is showing; the OK and back listeners toggle it to move between the
     * two steps.
     */
    private boolean isFirst = true;

    private ConfirmLaterRentalBookingActivity activity;

    /**
     * The activity must be a ConfirmLaterRentalBookingActivity; any other type throws
     * ClassCastException at the cast.
     */
    public RentalDateTimeDialog(Activity activity, MinMaxTimeModel minMaxTimeModel) {
        super(activity);
        this.activity = (ConfirmLaterRentalBookingActivity) activity;
        this.minMaxTimeModel = minMaxTimeModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_time);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Views are bound before the bounds are computed; the bounds are only needed once OK is
        // pressed on the time step.
        iniUI();
        initTime();

    }

    private void iniUI() {

        timePicker = findViewById(R.id.timePicker);
        // The time picker starts hidden so the dialog opens on the date step.
        timePicker.setVisibility(View.GONE);
        datePicker = findViewById(R.id.datePicker);
        btnOk = findViewById(R.id.btn_okay);
        ibtnBack = findViewById(R.id.ibtn_back);
        txtHeader = findViewById(R.id.txt_header);
        txtHeader.setText(activity.getString(R.string.select_date));
        initListener();
    }

    private void initListener() {
        ibtnBack.setOnClickListener(new backClickListener());
        btnOk.setOnClickListener(new okClickListener());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The date picker starts on today's date.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;

            }
        });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
            }
        });
    }

    /**
     * Checks the picked date and time against the allowed booking window and
     * shows a message when it falls outside of it.
     */
    private boolean validateDate(String date) {
        boolean isValid = true;


        final SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        if (currentApiVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Calendar.set with five fields keeps the seconds and milliseconds of the current
            // instant, so the comparisons below include them.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
        } else {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
        selectedDate = calendar.getTime();

        final DateFormat df = new SimpleDateFormat(AppConstants.DATE_FORMAT);
        // Both out-of-range cases show the same message, with the bounds put in place of the
        // mintym and maxtym placeholders. For example, with a 30-minute minimum and the dialog
        // opened at 10:00, a pick of 10:15 falls before the 10:30 bound and is rejected.
        if (selectedDate.before(rideLaterMinTime)) {
            isValid = false;
            showDialog(String.format(activity.getString(R.string.date_time_between).replace("mintym", df.format(rideLaterMinTime)).replace("maxtym", df.format(rideLaterMaxTime))), "", true);
        } else if (selectedDate.after(rideLaterMaxTime)) {
            isValid = false;
            showDialog(String.format(activity.getString(R.string.date_time_between).replace("mintym", df.format(rideLaterMinTime)).replace("maxtym", df.format(rideLaterMaxTime))), "", true);
        }
        // False keeps this dialog open on the time step.
        return isValid;
    }


    public class DialogDelegate implements CommunicationInterface {

        @Override
        public void setCommunication(String message) {

        }
    }

    private class okClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The first tap only swaps the visible picker and header; nothing is validated until
            // the next tap.
            if (isFirst) {
                isFirst = false;
                datePicker.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
                txtHeader.setText(activity.getString(R.string.select_time));
            } else {
                if (currentApiVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // The month index is zero-based, so index 2 becomes 3; hour and minute are not
                    // zero-padded.
                    dateTime = (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth() + "-" + datePicker.getYear() + " " + timePicker.getHour() + ":" + timePicker.getMinute() + ":0";
                } else {
                    dateTime = (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth() + "-" + datePicker.getYear() + " " + timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute() + ":0";
                }

                // Only a pick inside the window reaches the activity; otherwise the info dialog is
                // shown and this one stays open.
                if (validateDate(dateTime)) {
                    final DateFormat df = new SimpleDateFormat(AppConstants.RIDE_LATER_DATE_FORMAT);

                    // The activity receives selectedDate formatted with RIDE_LATER_DATE_FORMAT
                    // first and the raw month-day-year string second.
                    String mDateTime = dateTime;
                    dateTime = df.format(selectedDate);
                    activity.setDateTime(dateTime, mDateTime);
                    dismiss();
                }
            }
        }
    }

    private class backClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View view) {
            // On the date step, back closes the dialog. On the time step it returns to the date
            // step, and the picked date is kept.
            if (isFirst) {
                dismiss();
            } else {
                isFirst = true;
                datePicker.setVisibility(View.VISIBLE);
                timePicker.setVisibility(View.GONE);
                txtHeader.setText(activity.getString(R.string.select_date));
            }

        }
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.getTime();
        // Offsets are minutes from now: with a minimum of 30 and a maximum of 1440 at 10:00, the
        // window runs from 10:30 to 10:00 the next day.
        calendar.add(Calendar.MINUTE, minMaxTimeModel.getMinBookingTime());
        rideLaterMinTime = calendar.getTime();


        calendar = Calendar.getInstance();
        calendar.getTime();
        calendar.add(Calendar.MINUTE, minMaxTimeModel.getMaxBookingTime());
        rideLaterMaxTime = calendar.getTime();

    }

    private void showDialog(String message, String btnOk, boolean isCancelable) {

        // The DialogDelegate callback has an empty body, so closing the info dialog does not
        // change this dialog.
        CommonInfoDialog infoDialog = new CommonInfoDialog(activity, activity.getResources().getString(R.string.ok), message, btnOk, new DialogDelegate());
        infoDialog.show();
        infoDialog.setCancelable(isCancelable);
    }
}
