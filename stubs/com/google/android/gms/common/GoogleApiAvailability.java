package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services base's GoogleApiAvailability (play-services-base is not served here).
 * Reports services available, so screens go on to ask for their map (see the maps stand-in).
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** Services are always available here, so there is no error for the user to resolve. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public android.app.Dialog getErrorDialog(android.app.Activity activity, int errorCode, int requestCode) {
        return new android.app.AlertDialog.Builder(activity).setMessage("Google Play services: " + errorCode).create();
    }
}
