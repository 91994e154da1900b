/*
 * Shared constants: a log tag, a permission request code, preference keys for a first-run flag and
 * a login key with its expiry, two message type codes, placeholder sets, and recipient type codes
 * with their Persian labels.
 */
package org.dradebex.biderang;

public class G {
    public static final String TAG = "Rastin";

    public static final int REQUEST_RUNTIME_PERMISSION = 123;

    //update date variables
    public static final String FIRST_TIME_DONE = "first_time_done";

    //user variables
    public static final String LOGIN_KEY = "login_key";
    public static final String LOGIN_KEY_DATE_EXPIRATION = "login_key_date_expiration";

    //messages
    public static final String MESSAGE_TYPE_TEXT = "mtt";
    public static final String MESSAGE_TYPE_MEDIA = "mtm";

    //d_blocks
    public static final String name_user_format = "**[نام]**";
    /**
     * Each placeholder has three forms: the bold bracketed marker shown in edited text, a plain
     * label, and the token the server uses, as with the name set above and below.
     */
    public static final String name_user_format_nice = "نام";
    public static final String name_server_format = "name";
    public static final String family_user_format = "**[نام خانوادگی]**";
    public static final String family_user_format_nice = "نام خانوادگی";
    public static final String family_server_format = "family";
    public static final String organ_user_format = "**[سازمان]**";
    public static final String organ_user_format_nice = "سازمان";
    public static final String organ_server_format = "organ";
    public static final String phone_user_format = "**[شماره موبایل]**";
    public static final String phone_user_format_nice = "شماره موبایل";
    public static final String phone_server_format = "phone";

    //recipient type
    public static final String TPR_TYPE_CITY = "city";
    /**
     * The Persian strings here are display labels for the city and excel codes beside them.
     */
    public static final String TPR_TYPE_CITY_PERSIAN = "پیش شماره شهر";
    public static final String TPR_TYPE_EXCEL_PERSIAN = "اکسل";
    public static final String TPR_TYPE_EXCEL = "excel";
}
