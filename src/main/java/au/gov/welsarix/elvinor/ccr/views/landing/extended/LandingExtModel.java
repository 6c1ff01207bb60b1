/*
 * Builds a view model from a loose map by turning it into JSON and parsing it back, and renders
 * its due-date label as styled HTML text.
 */
package au.gov.welsarix.elvinor.ccr.views.landing.extended;

import android.text.Html;
import android.text.Spanned;

import au.gov.welsarix.elvinor.ccr.CcrViewModel;
import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class LandingExtModel extends CcrViewModel {

    private Map<String, String> textLabels;

    public static LandingExtModel getInstance(Map<String, ?> data) {

        Gson gson = CustomV8Gson.getGson();

        // Serialising the map and reading it back lets Gson fill this class's fields from the
        // map's entries without manual copying.
        return gson.fromJson(gson.toJson(data), LandingExtModel.class);
    }

    public Spanned getFormattedHtmlDueDate() {
        // Returns null when there is no dueDate label, so callers must handle a null Spanned.
        if (textLabels.get("dueDate") != null) {
            return Html.fromHtml(textLabels.get("dueDate"));
        }

        return null;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }
}
