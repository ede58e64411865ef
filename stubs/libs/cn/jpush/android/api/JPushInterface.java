package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush.android:jpush). Push can't run here: there is no
 * JPush server to register with, so the device never gets a registration id and alias requests go
 * nowhere. Members are the ones the app calls.
 */
public class JPushInterface {

    /** No registration happens here, so the id stays empty, as before a real registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
