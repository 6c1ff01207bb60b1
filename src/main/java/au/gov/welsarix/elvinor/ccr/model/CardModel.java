/*
 * Holds a card's title, subtitle, icon, banner and buttons, filled from a generic map through a
 * Gson round trip in getInstance. The getters only read these fields, and nothing in this class
 * sets them after parsing.
 */
package au.gov.welsarix.elvinor.ccr.model;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ccr.utils.CustomV8Gson;
import au.gov.welsarix.elvinor.reviewforms.model.Button;
import au.gov.welsarix.elvinor.reviewforms.model.FontIcon;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class CardModel extends BaseObservable {

    private Banner banner;
    private FontIcon cardIcon;
    private List<Button> buttons;
    private String cardSubtitle, cardTitle;

    public Banner getBanner() {
        return banner;
    }

    public FontIcon getCardIcon() {
        return cardIcon;
    }

    public List<Button> getButtons() {
        return this.buttons;
    }

    public String getCardSubtitle() {
        return this.cardSubtitle;
    }

    public String getCardTitle() {
        return this.cardTitle;
    }

    /**
     * Serializes the map to JSON and parses it back, so the map's keys and values must already
     * match the shape the app's Gson expects for CardModel's fields.
     */
    public static CardModel getInstance(Map<String, ?> map) {
        // get the app specific gson
        Gson gson = CustomV8Gson.getGson();

        // convert map to string then convert again to model pojo
        return gson.fromJson(gson.toJson(map), CardModel.class);
    }

}
