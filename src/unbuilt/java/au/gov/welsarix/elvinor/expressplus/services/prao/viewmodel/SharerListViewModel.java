/*
 * Builds a bindable list of sharer cards from script data: each map in the input list becomes a
 * CardModel, and the labels map is stored as given, possibly null.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.CardModel;

import java.util.List;
import java.util.Map;

import aldador.BaseScriptCallback;

public class SharerListViewModel extends BaseObservable implements BaseScriptCallback.CallbackResult {
    private static final String TAG = SharerListViewModel.class.getSimpleName();
    /**
     * Starts as an empty observable list; getInstance only appends, while the setter can swap in
     * any list, observable or not.
     */
    List<CardModel> SharerCards = new ObservableArrayList<CardModel>();
    Map<String, String> textLabels;

    public static SharerListViewModel getInstance(List<?> cardModels, Map<String, String> labels) {
        SharerListViewModel instance = new SharerListViewModel();
        if (cardModels != null && cardModels.size() > 0) {
            for (Object child : cardModels) {
                try {
                    // A non-Map element throws here; the catch logs it at info level and skips it,
                    // so the output keeps input order minus the failed cards.
                    Map<String, ?> cardValue = (Map<String, ?>) child;
                    CardModel cardModel = CardModel.getInstance(cardValue);
                    instance.SharerCards.add(cardModel);
                } catch (Exception e) {
                    DhsLogger.tag(TAG).i(e, "getInstance");
                }
            }
        }
        instance.setTextLabels(labels);
        return instance;
    }


    public List<CardModel> getSharerCards() {
        return SharerCards;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setSharerCards(List<CardModel> sharerCards) {
        SharerCards = sharerCards;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
