package com.norvelia.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.norvelia.delegate.CommunicationInterface;

/**
 * Shows a message with an OK button, and a second button where its label is not empty. A press
 * dismisses the dialog and hands the pressed label to the delegate.
 */
public class CommonInfoDialog extends AlertDialog {

    public CommonInfoDialog(Activity activity, String okLabel, String message, String otherLabel,
                            final CommunicationInterface delegate) {
        super(activity);
        setMessage(message);
        setButton(BUTTON_POSITIVE, okLabel, new LabelClickListener(okLabel, delegate));
        if (!TextUtils.isEmpty(otherLabel)) {
            setButton(BUTTON_NEGATIVE, otherLabel, new LabelClickListener(otherLabel, delegate));
        }
    }

    private static class LabelClickListener implements DialogInterface.OnClickListener {
        private final String label;
        private final CommunicationInterface delegate;

        LabelClickListener(String label, CommunicationInterface delegate) {
            this.label = label;
            this.delegate = delegate;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            delegate.setCommunication(label);
        }
    }
}
