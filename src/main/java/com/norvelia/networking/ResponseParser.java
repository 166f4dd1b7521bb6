package com.norvelia.networking;

import android.content.Context;

import com.norvelia.R;
import com.norvelia.utils.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's answer, {"status": ..., "message": ...}. An answer that is missing or not
 * JSON reads as ERROR_TECHNICAL with the app's technical error message.
 */
public class ResponseParser {

    private final Context context;

    public ResponseParser(Context context) {
        this.context = context;
    }

    public String getStatus(String response) {
        JSONObject json = parse(response);
        return json == null ? AppConstants.ERROR_TECHNICAL : json.optString("status", AppConstants.ERROR_TECHNICAL);
    }

    public String getMessage(String response) {
        JSONObject json = parse(response);
        return json == null ? context.getString(R.string.technical_error) : json.optString("message");
    }

    private JSONObject parse(String response) {
        try {
            return response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }
}
