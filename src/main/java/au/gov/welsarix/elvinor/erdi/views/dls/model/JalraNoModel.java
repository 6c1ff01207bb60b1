/*
 * Builds the view model from a string-keyed map by turning the map into JSON with the shared
 * CustomV8Gson instance and parsing that JSON back into this class. The result exposes two card
 * lists and a label map, read through plain getters and replaceable through setters.
 */
package au.gov.welsarix.elvinor.erdi.views.dls.model;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JalraNoModel extends BaseViewModel implements AbstractErdiCallback.ViewModel {

    /**
     * Starts as an empty list, so this and primaryCards stay empty rather than null when the input
     * has no matching key.
     */
    private List<DLSCardModel> partnerCards = new ArrayList<>();
    private List<DLSCardModel> primaryCards = new ArrayList<>();
    /**
     * No default, so this stays null when the input carries no labels.
     */
    private Map<String, String> textLabels;

    /**
     * Goes through a JSON string so that nested maps become DLSCardModel objects; a null map
     * serialises to the JSON literal null, which parses back to a null result.
     */
    public static JalraNoModel getInstance(Map<String, ?> map){
        Gson gson = CustomV8Gson.getGson();
        return  gson.fromJson(gson.toJson(map), JalraNoModel.class);
    }

    public List<DLSCardModel> getPartnerCards() {
        return partnerCards;
    }

    public List<DLSCardModel> getPrimaryCards() {
        return primaryCards;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setPartnerCards(List<DLSCardModel> partnerCards) {
        this.partnerCards = partnerCards;
    }

    public void setPrimaryCards(List<DLSCardModel> primaryCards) {
        this.primaryCards = primaryCards;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
