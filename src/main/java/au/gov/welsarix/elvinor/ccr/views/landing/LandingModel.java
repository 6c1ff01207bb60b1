/*
 * Data-binding model for the landing screen, built by copying a loose map into typed fields.
 */
package au.gov.welsarix.elvinor.ccr.views.landing;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

/**
 * View model for the landing screen
 */

public class LandingModel extends BaseObservable implements AbstractCcrCallback.ViewModel {

    private Map<String, String> textLabels;
    private Boolean showNeedMoreTime;

    /**
     * Round-trips the map through JSON with the shared Gson, so the keys textLabels and
     * showNeedMoreTime fill the matching fields; any missing key leaves its field null.
     */
    public static LandingModel getInstance(Map<String, ?> map) {
        final Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(map), LandingModel.class);
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public Boolean getShowNeedMoreTime() {
        return showNeedMoreTime;
    }
}
