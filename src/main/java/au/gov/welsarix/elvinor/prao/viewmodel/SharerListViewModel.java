/*
 * Builds a sharer list model from CardModel cards, converted one at a time from raw map entries
 * into an ObservableArrayList, plus the text labels map. It follows ContactListViewModel's pattern
 * but has no add-button flag.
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
 * SharerListViewModel
 */
public class SharerListViewModel extends BaseObservable implements ModelAdapter.Model {
    private static final String TAG = au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel.class.getSimpleName();

    /**
     * Starts as an empty ObservableArrayList from the constructor, so it is non-null unless
     * setSharerCards passes null.
     */
    public List<CardModel> SharerCards;
    public Map<String, String> textLabels;

    public List<CardModel> getSharerCards() {
        return SharerCards;
    }

    public void setSharerCards(List<CardModel> SharerCards) {
        this.SharerCards = SharerCards;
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

    public SharerListViewModel() {
        this.SharerCards = new ObservableArrayList<>();
    }

    /**
     * getInstance
     *
     * @return SharerListViewModel
     */
    public static SharerListViewModel getInstance(final List<?> contactCards, final Map<String, String> textLabels) {
        final SharerListViewModel viewModel = new SharerListViewModel();
        // The parameter supplies the sharer card entries. Null or empty input adds nothing, and an
        // entry that is not a Map or fails conversion is logged and skipped.
        if (contactCards != null && contactCards.size() > 0) {
            for (Object object : contactCards) {
                Map map = null;
                try {
                    map = (Map) object;
                    CardModel contactCard = CardModel.getInstance(map);
                    viewModel.SharerCards.add(contactCard);
                } catch (Exception e) {
                    Log.e(TAG, "getInstance", e);
                }
            }
        }

        // The map is stored by reference and may be null.
        viewModel.setTextLabels(textLabels);
        return viewModel;
    }
}
