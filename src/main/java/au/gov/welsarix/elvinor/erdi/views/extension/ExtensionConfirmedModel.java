/*
 * Holds the text labels for the extension-confirmed screen and turns its due date entry into
 * formatted text. Instances come from getInstance, which maps the bridge's raw map onto this
 * class, and the view binds to the due date getter.
 */
package au.gov.welsarix.elvinor.erdi.views.extension;

import android.text.Html;
import android.text.Spanned;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class ExtensionConfirmedModel extends BaseObservable implements AbstractErdiCallback.ViewModel {

    private static final String TAG = "ExtensionConfirmedModel";

    private Map<String, String> textLabels;

    public ExtensionConfirmedModel() {
    }

    /**
     * Converts the map by serialising it to JSON and parsing that back as this class, so a
     * "textLabels" key fills the field; keys that match no field are dropped.
     */
    public static ExtensionConfirmedModel getInstance(Map<String, ?> data) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(data), ExtensionConfirmedModel.class);
    }

    /**
     * Yields null when the "dueDate" label is absent, so the binding can show nothing. The label
     * map itself must be set, or the lookup throws.
     */
    public Spanned getFormattedHtmlDueDate() {
        if (textLabels.get("dueDate") != null) {
            return Html.fromHtml(textLabels.get("dueDate"));
        } else {
            return null;
        }
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
