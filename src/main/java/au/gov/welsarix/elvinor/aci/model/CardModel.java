/*
 * Observable card data (title, subtitle, icon, banner and buttons) that is read only through
 * getters once a Gson round trip has built it from a property map.
 */
package au.gov.welsarix.elvinor.aci.model;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;

import app.util.GsonFactory;
import au.gov.welsarix.elvinor.ccr.model.Banner;

import java.util.List;
import java.util.Map;

/**
 * Represents card object.
 */
public class CardModel extends BaseObservable {

    /**
     * Title for card.
     */
    private String cardTitle;

    /**
     * Card sub-title.
     */
    private String cardSubtitle;

    /**
     * Icon for card.
     */
    private FontIcon cardIcon;

    /**
     * Banner represented by card.
     */
    private Banner banner;

    /**
     * Buttons associated with card.
     */
    private List<Button> buttons;

    public static CardModel getInstance(Map<String, ?> cardProperties) {
        Gson gson = GsonFactory.createGson();

        String json = gson.toJson(cardProperties);

        // Nested maps and lists are turned into FontIcon, Banner and Button objects by field type,
        // and each Button entry gets its ViewAction the same way; keys without a matching field
        // are ignored.
        return gson.fromJson(json, CardModel.class);
    }

    public Banner getBanner() {
        return banner;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public FontIcon getCardIcon() {
        return cardIcon;
    }

    public String getCardSubtitle() {
        return cardSubtitle;
    }

    public String getCardTitle() {
        return cardTitle;
    }
}
