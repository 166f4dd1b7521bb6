package com.norvelia.passenger;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvelia.R;
import com.norvelia.dialogs.RentalDateTimeDialog;
import com.norvelia.model.MinMaxTimeModel;

/**
 * The later rental booking screen: its date-and-time field opens RentalDateTimeDialog within the
 * booking window that the starting intent carries.
 */
public class ConfirmLaterRentalBookingActivity extends Activity {

    public static final String MIN_MAX_TIME_MODEL = "MIN_MAX_TIME_MODEL";

    private MinMaxTimeModel minMaxTimeModel;
    private TextView txtDateTime;
    /** The picked time as dd/MM/yyyy HH:mm:ss, and as the dialog's unpadded M-d-yyyy H:m:0. */
    String dateTime;
    String mDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_later_rental_booking);
        minMaxTimeModel = (MinMaxTimeModel) getIntent().getSerializableExtra(MIN_MAX_TIME_MODEL);
        txtDateTime = findViewById(R.id.txt_date_time);
        txtDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RentalDateTimeDialog(ConfirmLaterRentalBookingActivity.this, minMaxTimeModel).show();
            }
        });
    }

    public void setDateTime(String dateTime, String mDateTime) {
        this.dateTime = dateTime;
        this.mDateTime = mDateTime;
        txtDateTime.setText(dateTime);
    }
}
