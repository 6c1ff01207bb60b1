package app.base.core.common.module.util;

import com.google.gson.Gson;

import app.util.GsonFactory;

/**
 * The Gson the PRAO and ACI models read the script's maps with (the one that skips the script
 * engine's undefined marker).
 */
public class GsonProvider {

    public static Gson getGson() {
        return GsonFactory.createGson();
    }
}
