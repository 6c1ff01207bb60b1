/*
 * Describes a card with a title, a subtitle, an icon, an optional banner and a list of buttons.
 * getInstance turns a map of dynamic values into JSON and back into this class, which fills the
 * nested Button, FontIcon and Banner objects too. There are no setters, so the fields come only
 * from that conversion.
 */
package au.gov.welsarix.elvinor.reviewforms.model;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ccr.model.Banner;
import au.gov.welsarix.elvinor.reviewforms.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class CardModel extends BaseObservable {

  private Banner banner;
  private List<Button> buttons;
  private FontIcon cardIcon;
  private String cardSubtitle;
  private String cardTitle;

  public static CardModel getInstance(Map<String, ?> dynamicObject) {
    Gson gson = CustomV8Gson.getGson();
    String json = gson.toJson(dynamicObject);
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
