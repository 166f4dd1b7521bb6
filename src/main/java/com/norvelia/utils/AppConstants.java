/*
 * Collects shared constants: intent-extra and preference keys, broadcast actions, trip and
 * transaction status strings, date patterns, request codes, role and type codes, and limits.
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers on
 * some lines change nothing. String and primitive constants like these are inlined into the
 * classes that use them at compile time, so changing a value means recompiling those classes too.
 * AbstractFragment reads the badge action, its extra key, the display cap, the driver role and the
 * round font from here.
 */
package com.norvelia.utils;

public interface AppConstants {

    String DEFAULT_COUNTRY_CODE = "+91";
    double DEFAULT_LATTITUDE = 17.424775;
    double DEFAULT_LONGITUDE = 78.449299;
    /**
     * These are float literals. 1.13f widened to double is about 1.1299999952, not 1.13, so
     * comparing it with == against a double parsed from text fails; compare them as floats
     * instead.
     */
    float DRIVER_APP_VERSION = 1.13f;
    float PASSENGER_APP_VERSION = 1.08f;
    /**
     * In these SimpleDateFormat patterns, MMMM is the full month name and d the unpadded day. All
     * three end with a space, which appears in the output.
     */
    String DAILY_DATE_FORMAT = "MMMM d, yyyy ";
    /**
     * The quoted 'st' is literal text, printed after every day number whatever the day is.
     */
    String WEEKLY_DATE_FORMAT = "MMMM d'st', yyyy ";
    String MONTHLY_DATE_FORMAT = "MMMM, yyyy ";
    /**
     * hh is the 12-hour clock and aa the AM/PM marker, whereas RIDE_LATER_DATE_FORMAT uses HH for
     * 24-hour time with seconds.
     */
    String DATE_FORMAT = "dd/MM/yyyy, hh:mm aa";
    String SHORT_DATE_FORMAT = "hh:mm aa";
    String RIDE_LATER_DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    String FCM_TAG = "PushToken";
    String FCM_TOKEN_REFRESH = "fcmTokenRefresh";
    String NOMEDIA_FILE = ".nomedia";

    String ANDROID = "android";
    String ARABIC_LOCALE_CONSTANT = "ar";

    String SYMBOL_MINUS = "-";
    String SYMBOL_PLUS = "+";
    String SCREEN_NAME = "SCREEN_NAME";
    String PROFILE_IMAGE = "profile_image";

    String FCM_TOKEN_VALUE = "fcmTokenValue";

    /**
     * This is distinct from every other code listed at RESULT_GET_DESTINATION and is below 65536.
     */
    int LOW_CREDIT_UPDATE = 22222;

    /**
     * The annotation only silences an unused-field warning and does not change the value.
     */
    @SuppressWarnings("unused")
    public final static String LATITUDE = "latitude";

    @SuppressWarnings("unused")
    public final static String LONGITUDE = "longitude";

    public final static String TOUR_ID = "tourId";
    public final static String LOCATION_TIME = "location_time";
    public final static String ADDRESS = "ADDRESS";

    String D_LAT = "D_LAT";

    String D_LNG = "D_LNG";

    String S_LAT = "S_LAT";

    String S_LNG = "S_LNG";

    String IS_DESTINATION = "IS_DESTINATION";

    /**
     * Status strings are lower case, and some contain spaces or an ampersand, so matches need the
     * exact text. STATUS_EXPIRED holds the same value as EXPIRED below.
     */
    String STATUS_STARTED = "started";

    String USER_TOUR_JSON = "userTourJson";

    String USER_TOUR_ID = "userTourId";

    String STATUS_PENDING = "pending";

    String STATUS_NEW = "new";

    String STATUS_WAITING = "arrived & waiting";

    String STATUS_IN_PROGRESS = "inprogress";

    String STATUS_ASSIGNED = "assigned";

    public final static String STATUS_ACCEPTED = "accepted";

    String STATUS_ENDED = "ended";

    String STATUS_EXPIRED = "expired";

    String STATUS_PASSENGER_UNAVALIABLE = "passenger unavailable";

    String STATUS_CANCELLED_BY_PASSENGER = "cancelled by passenger";

    String STATUS_CANCELLED_BY_DRIVER = "cancelled by driver";

    /**
     * Each of these intervals equals 10,000, computed from 10 * 1000 at compile time.
     */
    public final static int DRIVER_LOCATION_UPDATE_INTERVAL = 10 * 1000;
    public final static int LIVE_TRIP_DISTANCE_UPDATE_INTERVAL = 10 * 1000;
    public final static int PASSENGER_LOCATION_UPDATE_INTERVAL = 10 * 1000;

    public final static double VALID_DISTANCE_THRESHOLD = 0.028;
    public final static int VALID_MAX_SPEED_THRESHOLD = 70;
    public final static int VALID_ACCURACY_THRESHOLD = 20;

    /**
     * A broadcast action must match an IntentFilter action exactly; AbstractFragment registers for
     * BADGE_COUNT_BROADCAST.
     */
    public static final String LOCATION_BROADCAST = "com.staxitt.driver.LocationBroadcast";
    public static final String IS_ONLINE = "IS_ONLINE";
    public static final String IS_OFFLINE = "IS_OFFLINE";
    public static final String IS_FOREGROUND_NOTIFICATION = "IS_FOREGROUND_NOTIFICATION";
    public static final String DRIVER_ONLINE_BROADCAST = "com.staxitt.driver.DriverOnlineBroadcast";
    /**
     * Transmission codes are strings, so they are compared as the text "1" or "2", not as parsed
     * numbers.
     */
    public static final String DRIVER_WITH_NON_AUTO_TRANSMISSION_CAR = "2";
    public static final String DRIVER_WITH_AUTO_TRANSMISSION_CAR = "1";
    public static final String ADVANCE_BOOKING_BROADCAST = "com.staxitt.driver.AdvanceBookingBroadcast";
    public static final String IS_PASSENGER = "IS_PASSENGER";
    /**
     * TRANSACTION_TYPE_CREDIT and TRANSACTION_STATUS_CREDIT share the value "CREDIT", as do the
     * two DEBIT constants, so an equals check cannot tell which constant a string came from.
     */
    public static final String TRANSACTION_TYPE_CREDIT = "CREDIT";
    public static final String TRANSACTION_TYPE_DEBIT = "DEBIT";
    public static final String TRANSACTION_STATUS_HOLD = "HOLD";
    public static final String TRANSACTION_STATUS_TRANSFERRED = "TRANSFERRED";
    public static final String TRANSACTION_STATUS_APPROVED = "APPROVED";
    public static final String TRANSACTION_STATUS_REJECTED = "REJECTED";
    public static final String TRANSACTION_STATUS_CREDIT = "CREDIT";
    public static final String TRANSACTION_STATUS_DEBIT = "DEBIT";
    public static final String BADGE_COUNT_BROADCAST = "com.staxitt.driver.BadgeCountBroadcast";
    /**
     * Read with getIntExtra, defaulting to 0. A sender must store an int, because a value stored
     * under another type also yields the default 0.
     */
    public static final String BADGE_COUNT = "badge_count";
    public static final String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";
    public static final String NOTIFICATION_TYPE_GENERAL = "GENERAL";
    public static final String NOTIFICATION_TYPE_NEW_JOB = "MB_NEW_JOB";
    /**
     * AbstractFragment's badge receiver caps counts at this value.
     */
    public static final int MAX_NOTIFICATION_COUNT_TO_DISPLAY = 99;
    public static final String SOCKET_STATUS_BROADCAST = "com.staxitt.driver.SocketStatusBroadcast";
    public static final String SOCKET_STATUS = "SOCKET_BROADCAST_STATUS";
    public static final String DRIVER_VALID_LOCATION_BROADCAST = "com.staxitt.driver.DriverValidLocationBroadcast";
    public static final String CREDIT_UPDATE_BROADCAST = "com.staxitt.driver.CreditUpdateBrodcast";
    public static final String GPS_STATUS_TRACKING_BROADCAST = "com.staxitt.driver.GpsStatusTrackingBroadcast";
    public static final String GPS_STATUS_CHANGE_BROADCAST = "com.staxitt.driver.GpsStatusChangingBroadcast";
    public static final String REQUEST_PROCESS_BROADCAST = "com.staxitt.driver.RequestProcessBroadcastReceiver";
    public static final String PASSENGER_CURRENT_BOOKING_BROADCAST = "com.staxitt.driver.PassengerCurrentBookingBrodcast";
    public static final String NEW_JOB_BROADCAST = "com.staxitt.driver.NewJobBroadCast";
    public static final String CANCEL_JOB_BROADCAST = "com.staxitt.driver.CancelJobBroadcast";
    public static final String PASSENGER_PROFILE_UPDATE_BROADCAST = "com.staxitt.driver.UserProfieUpdateBroadcastReceiver";
    public static final String ACCURACY = "ACCURACY";
    public static final String CURRENT_BOOKING = "CURRENT_BOOKING";
    public static final String MY_BOOKING_HISTORY = "MY_BOOKING_HISTORY";
    public static final String PASSENGER_CURRENT_BOOKING_JSON = "PASSENGER_CURRENT_BOOKING_JSON";
    public static final String NEW_JOB_NOTIFICATION = "NEW_JOB_NOTIFICATION";
    public static final String NEW_RIDE_LATER_JOB_NOTIFICATION = "NEW_RIDE_LATER_JOB_NOTIFICATION";
    public static final String CANCEL_JOB_BY_PASSENGER_NOTIFICATION = "CANCEL_JOB_BY_PASSENGER_NOTIFICATION";
    /**
     * Role codes are strings. AbstractFragment compares getUserRole() to DRIVER ignoring case, and
     * any other role, PASSENGER included, hides the right header button.
     */
    public static final String DRIVER = "6";
    public static final String PASSENGER = "5";
    public static final String OPERATOR_ROLE = "operator";
    public static final String BUSINESS_OWNER_ROLE = "business owner";
    public static final String TOUR_MODEL = "TOUR_MODEL";
    public static final String IS_JOB_STARTED = "IS_JOB_STARTED";
    public static final String END_TRIP_JSON = "END_TRIP_JSON";
    public static final String TRIP_INVOICE_DATA = "TRIP_INVOICE_DATA";
    public static final String IS_FROM_INVOICE = "IS_FROM_INVOICE";
    public static final String IS_FROM_FARE_CALCULATOR = "IS_FROM_FARE_CALCULATOR";
    public static final String DRIVER_DELETE_BROADCAST = "DRIVER_DELETE_BROADCAST";
    public static final String PASSENGER_FIRST_NAME = "PASSENGER_FIRST_NAME";
    public static final String PASSENGER_LAST_NAME = "PASSENGER_LAST_NAME";
    public static final String TRIP_DATE_TIME = "tripDateTime";
    /**
     * The values differ from the names; ERROR_MSG holds the business-error string, so match on the
     * value, not the name.
     */
    public static final String ERROR_TECHNICAL = "ERROR-TECHNICAL";
    public static final String ERROR_MSG = "ERROR-BUSSINESS";
    public static final String SUCCESS_MSG = "SUCCESS";
    public static final String CURRENT_EMERGENCY_CONTACT_COUNT = "EMERGENCY_CONTACT_COUNT";
    //Members for Rental trip type
    public static final String RENTAL_OUTSTATION = "1";
    /**
     * OUTSTATION is "1" and INTERCITY is "0", both held as strings.
     */
    public static final String RENTAL_INTERCITY = "0";
    //types of vehicle used
    public static final String VEHICLE_TYPE_ONE = "5";
    /**
     * Names and codes differ here: VEHICLE_TYPE_ONE is "5" and VEHICLE_TYPE_FIVE is "1", while
     * TWO, THREE, FOUR and SIX carry their own digits.
     */
    public static final String VEHICLE_TYPE_TWO = "2";
    public static final String VEHICLE_TYPE_THREE = "3";
    public static final String VEHICLE_TYPE_FOUR = "4";
    public static final String VEHICLE_TYPE_FIVE = "1";
    public static final String VEHICLE_TYPE_SIX = "6";

    //Fonts
    String FONT_TYPE_VARELA_ROUND = "VarelaRound-Regular.ttf";
    /**
     * These are font file names. AbstractFragment passes FONT_TYPE_VARELA_ROUND to createTypeFace
     * for every text view and for the header.
     */
    String FONT_TYPE_VARELA_REGULAR = "Varela-Regular.ttf";

    //HTTPMethode
    int GET_METHOD = 0;
    /**
     * GET_METHOD (0) through DELETE_METHOD (3) are plain int codes, distinct from each other.
     */
    int POST_METHOD = 1;
    int PUT_METHOD = 2;
    int DELETE_METHOD = 3;

    //MENU_LIST
    int MENU_EMERGENCY_POSITION = 5;
    int NOTIFICATION_COUNT_POSITION = 7;
    int NOTIFICATION_COUNT_DRIVER_POSITION = 6;

    //Address Book
    int MAX_PHONE_NUMBER = 6;
    /**
     * Both limits are 6.
     */
    int PASSWORD_LENGHT = 6;

    //Contans when click expired button...
    String RL_NEW = "rl-new";
    /**
     * The "rl-" values are separate strings from STATUS_NEW, STATUS_ACCEPTED and STATUS_ASSIGNED,
     * so an equals check against one set never matches the other.
     */
    String RL_ACCEPTED = "rl-accepted";
    String RL_ASSIGNED = "rl-assigned";
    String RL_REASSIGNED = "rl-reassigned";

    // Display airport Fare
    int AIRPORT_FARE_STATUS_CODE = 203;
    /**
     * 202 and 203 are distinct int codes; EMERGENCY_CONTACT_MAX_COUNT below is a separate limit of
     * 2.
     */
    int PENDING_PAYMENT_STATUS_CODE = 202;
    int EMERGENCY_CONTACT_MAX_COUNT = 2;

    //Display for cancel booking when reject by driver
    String EXPIRED = "expired";
    String ABORTED = "Aborted";
    String ABOUT_US = "ABOUT_US";
    String AIRPORT_FARE = "AIRPORT_FARE";
    String FARE_BREAKDOWN = "FareBreakdown";

    String TRIP_STATUS = "trip_status";
    String REFUND_POLICY = "REFUND_POLICY";

    int STARTING_YEAR = 2016;

    /**
     * These summary keys are the upper-case DAY, WEEK and MONTH, unlike the lower-case status
     * strings.
     */
    public static final String SUMMARY_DAILY = "DAY";
    public static final String SUMMARY_WEEKLY = "WEEK";
    public static final String SUMMARY_MONTHLY = "MONTH";

    int RESULT_GET_DESTINATION_FARE_CALCULATOR = 1235;

    String CONTACT_ADDED = "CONTACT_ADDED";
    String PRIVACY_POLICY = "PRIVACY_POLICY";
    String TERMS_AND_CONDITION = "TERMS_AND_CONDITION";
    String PENDING_PAYMENT = "pending payment";

    /**
     * Payment kinds are 1, 2 and 3, so 0 matches none of them.
     */
    int PAYMENT_CASH = 1;
    int PAYMENT_CARD = 2;
    int PAYMENT_WALLET = 3;

    String TELECALLER_SUPPORT_CONTACT = "+911234567890";
    String PICKUP_PLACE = "pickup_place";
    String PICKUP_LATITUDE = "pickup_latitude";
    String PICKUP_LONGITUDE = "pickup_longitude";

    String ACTION_MSG_ENCASH = "ENCASH";
    String CASH_COLLECTED = "CASH_COLLECTED";
    String CASH_NOT_RECEIVED = "CASH_NOT_RECEIVED";

    int PAYMENT_PROCESS_RESULT = 9090;
    int RATE_TRIP_PROCESS = 9292;
    String ADD = "ADD";
    String UPDATE = "UPDATE";

    String CARD_PAYMENT_SUCESSFULL = "card_payment_sucessfull";

    String CARD = "CARD";
    int FAV_LOCATION_REQUEST_CODE = 1121;

    int CUSTOM_KEYBOARD_NUMBER_INPUT = 5453;
    /**
     * 24 * 60 * 60 * 1000 is evaluated in int arithmetic as 86,400,000, which fits, and is then
     * widened to long. The same int product for 25 days would pass the int maximum of
     * 2,147,483,647 and overflow.
     */
    long ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;

    /**
     * With 22222, 1235, 1121, 5453, 9090 and 9292 above, these codes are all distinct and below
     * 65536, the limit that a support-library Fragment places on request codes for
     * startActivityForResult.
     */
    int RESULT_GET_DESTINATION = 1234;
    int RESULT_BOOKING_SUCCESS = 4328;
    int RIDE_LATER_BOOKING = 8080;
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1020;
    int CONTACT_SUCCESS = 12346;

    String TAG_CREDITS = "CreditsCall";
    String IS_TO_NOTIFICATION = "IS_TO_NOTIFICATION";

    //Payment gateway merchant id
    String CCAVENUE_MERCHANT_ID = "YOUR_CCAVENUE_MERCHANT_ID";
}
