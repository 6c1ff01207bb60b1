/*
 * Builds a contact list model from three parts: CardModel cards converted one by one from raw map
 * entries, the text labels map, and a flag for showing the add button. getInstance starts from a
 * fresh instance, so the list is an ObservableArrayList and the flag is true until the model map's
 * value replaces it.
 */
package au.gov.welsarix.elvinor.prao.viewmodel;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import au.gov.welsarix.elvinor.prao.model.CardModel;

import app.base.core.common.module.view.adapter.ModelAdapter;

import java.util.List;
import java.util.Map;

/**
 * ContactListViewModel
 */
public class ContactListViewModel extends BaseObservable implements ModelAdapter.Model {
    private static final String TAG = ContactListViewModel.class.getSimpleName();

    public List<CardModel> contactCards;
    public Map<String, String> textLabels;
    public Boolean showAddButton;

    public List<CardModel> getContactCards() {
        return contactCards;
    }

    public void setContactCards(List<CardModel> contactCards) {
        this.contactCards = contactCards;
    }

    /**
     * Get Text labels
     *
     * @return text labels
     */
    public Map<String, String> getTextLabels() {
        return textLabels;
    }

    public void setTextLabels(Map<String, String> textLabels) {
        this.textLabels = textLabels;
    }

    /**
     * @return showAddButton
     */
    public Boolean getShowAddButton() {
        return showAddButton;
    }

    public void setShowAddButton(Boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    public ContactListViewModel() {
        this.contactCards = new ObservableArrayList<>();
        this.showAddButton = true;
    }

    /**
     * getInstance
     *
     * @param modelMap     model map holding the show add contact flag
     * @param contactCards contact card data
     * @param textLabels   text labels
     * @return ContactListViewModel
     */
    public static ContactListViewModel getInstance(final Map<String, ?> modelMap,
                                                   final List<?> contactCards, final Map<String, String> textLabels) {
        final ContactListViewModel viewModel = new ContactListViewModel();
        // A null or empty list leaves the card list empty. An entry that is not a Map, or that
        // fails conversion, is logged and skipped, and the cards after it still load.
        if (contactCards != null && contactCards.size() > 0) {
            for (Object object : contactCards) {
                CardModel contactCard;

                Map map = null;
                try {
                    map = (Map) object;
                    contactCard = CardModel.getInstance(map);
                    viewModel.contactCards.add(contactCard);
                } catch (Exception e) {
                    Log.e(TAG, "getInstance", e);
                }
            }
        }

        // The map is stored by reference, not copied, and may be null.
        viewModel.setTextLabels(textLabels);
        // This runs outside the try, so a null modelMap or a value that is not a Boolean throws
        // from getInstance. A missing key sets null, which replaces the default true.
        viewModel.setShowAddButton((Boolean) modelMap.get("showAddContact"));

        return viewModel;
    }
}
