package app.core.common.mobile.aci.utils;

import com.google.gson.Gson;

import app.util.GsonFactory;

/**
 * Gives the ACI screens the Gson that reads the script's view data.
 */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static Gson create() {
        return GsonFactory.createGson();
    }
}
