/*
 * Holds one card's display data: title, subtitle, icon, banner and buttons. It has no setters, so
 * its values come from the Gson parse in getInstance, which the contact and sharer list view
 * models call once per card entry.
 */
package au.gov.welsarix.elvinor.prao.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;

import app.base.core.common.module.util.GsonProvider;
import au.gov.welsarix.elvinor.ccr.model.Banner;
import au.gov.welsarix.elvinor.reviewforms.model.FontIcon;

import java.util.List;
import java.util.Map;

public class CardModel extends BaseObservable {
    private List<Button> buttons;
    private String cardTitle;
    private Banner banner;
    private String cardSubtitle;
    private FontIcon cardIcon;

    public List<Button> getButtons() {
        return buttons;
    }

    public Banner getBanner() {
        return banner;
    }

    public String getCardSubtitle() {
        return cardSubtitle;
    }

    public FontIcon getCardIcon() {
        return cardIcon;
    }

    /**
     * @return cardTitle
     */
    public String getCardTitle() {
        return cardTitle;
    }

    /**
     * Serialises the map to JSON text and parses that into a new CardModel, so only keys that Gson
     * matches to fields are filled; the other fields stay null.
     */
    public static CardModel getInstance(Map<String, ?> map) {
        Gson gson = GsonProvider.getGson();
        String mapJSON = gson.toJson(map);

        CardModel model = gson.fromJson(mapJSON, CardModel.class);
        return model;
    }
}
