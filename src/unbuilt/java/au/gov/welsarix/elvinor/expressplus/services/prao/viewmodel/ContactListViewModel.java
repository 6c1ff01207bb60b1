/*
 * Turns raw script data into bindable contact list state: each map in the card list becomes a
 * CardModel, the labels map is kept as given, and the add button flag is read from the data map.
 * Elements that fail to convert are logged and skipped, so the list may be shorter than the input
 * but keeps its order.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.CardModel;

import java.util.List;
import java.util.Map;

import aldador.BaseScriptCallback;

public class ContactListViewModel extends BaseObservable implements BaseScriptCallback.CallbackResult {
    private static final String TAG = ContactListViewModel.class.getSimpleName();
    List<CardModel> contactCards = new ObservableArrayList<CardModel>();
    Map<String, String> textLabels;
    /**
     * Starts true, but getInstance always overwrites it with whatever showAddContact holds, which
     * is null when that key is absent.
     */
    Boolean showAddButton = true;

    public static ContactListViewModel getInstance(Map<String, ?> data, List<?> contactCard, Map<String, String> formLabels) {
        ContactListViewModel instance = new ContactListViewModel();
        if (contactCard != null && contactCard.size() > 0) {
            for (Object child : contactCard) {
                try {
                    // Any element that is not a Map throws here and is caught below, skipping only
                    // that card.
                    Map<String, ?> cardValue = (Map<String, ?>) child;
                    instance.contactCards.add(CardModel.getInstance(cardValue));
                } catch (Exception e) {
                    DhsLogger.tag(TAG).d("getInstance", e);
                }
            }
        }
        instance.setTextLabels(formLabels);
        // data must not be null, and a non-Boolean value under showAddContact throws
        // ClassCastException out of getInstance, since only the card loop catches errors.
        instance.setShowAddButton((Boolean) data.get("showAddContact"));
        return instance;
    }

    public List<CardModel> getContactCards() {
        return contactCards;
    }

    public Boolean getShowAddButton() {
        return showAddButton;
    }

    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setContactCards(List<CardModel> contactCards) {
        this.contactCards = contactCards;
    }

    public void setShowAddButton(Boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }
}
