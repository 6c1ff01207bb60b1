/*
 * Holds the receipt screen's data: a flag hiding the receipt block, text labels by key and the
 * list of item cards. getInstance builds it from a loose map by a round trip through JSON.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewModel;
import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ReceiptViewModel extends HistoricalAssessmentViewModel {
    public Boolean hideReceiptBlock;

    public Map<String, String> textLabels;

    public List<ItemCardModel> itemCards;

    public static ReceiptViewModel getInstance(Map<String, ?> data) {

        if (data != null) {
            Gson gson = CustomV8Gson.getGson();
            // Turning the map back into JSON lets this Gson instance fill the fields below from
            // keys of the same names.
            return gson.fromJson(gson.toJson(data), ReceiptViewModel.class);
        }

        // A null map yields an empty model whose three fields are all null.
        return new ReceiptViewModel();
    }

    public String getFormattedDate() {
        // textLabels must be non-null; a missing dateTime entry gives an empty string, otherwise
        // the entry is upper-cased, so "Paid in full" becomes "PAID IN FULL".
        if (textLabels.get("dateTime") != null) {
            return textLabels.get("dateTime").toUpperCase();
        }

        return "";
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }

    public void setHideReceiptBlock(Boolean hideReceiptBlock) {
        this.hideReceiptBlock = hideReceiptBlock;
    }

    public void setItemCards(List<ItemCardModel> itemCards) {
        this.itemCards = itemCards;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public Boolean getHideReceiptBlock() {
        return hideReceiptBlock;
    }

    public List<ItemCardModel> getItemCards() {
        return itemCards;
    }
}
