/*
 * Holds what the summary screen shows: the employer cards, the text labels and a review-and-submit
 * flag. getInstance builds it from the bridge's raw map through a JSON round trip with the shared
 * Gson instance. readyToSubmit and isReviewAndSubmit both return the same flag.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SummaryModel extends BaseObservable implements AbstractErdiCallback.ViewModel {

    private static final String TAG = "SummaryModel";

    /**
     * Gson fills this list from either the "employerCards" or the "summaryCards" key when parsing,
     * but writes it back as "employerCards". It stays null if neither key is present.
     */
    @SerializedName(value = "employerCards", alternate = { "summaryCards" })
    private List<EmployerCard> employerCards;
    private Map<String, String> textLabels;

    public boolean isReviewAndSubmit() {
        return reviewAndSubmit;
    }

    public void setReviewAndSubmit(boolean reviewAndSubmit) {
        this.reviewAndSubmit = reviewAndSubmit;
    }

    /**
     * Stays false unless the parsed data carries a true "reviewAndSubmit" value or the setter is
     * called.
     */
    private boolean reviewAndSubmit;

    public boolean readyToSubmit() {
        return reviewAndSubmit;
    }

    public SummaryModel() {
    }

    /**
     * The map is serialised to JSON and read back as this class. Keys that match no field are
     * dropped, and fields with no matching key keep their defaults.
     */
    public static SummaryModel getInstance(Map<String, ?> data) {
        Gson gson = CustomV8Gson.getGson();
        return gson.fromJson(gson.toJson(data), SummaryModel.class);
    }

    public List<EmployerCard> getEmployerCards() {
        return employerCards;
    }

    public void setEmployerCards(List<EmployerCard> employerCards) {
        this.employerCards = employerCards;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
