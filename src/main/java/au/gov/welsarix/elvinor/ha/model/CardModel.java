/*
 * Card data built from a map that comes from JavaScript: a title, subtitle, icon, buttons and a
 * banner, exposed read-only through getters.
 */
package au.gov.welsarix.elvinor.ha.model;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ha.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class CardModel extends BaseObservable {

	private String cardTitle;
	private String cardSubtitle;
	private FontAwesomeIcon cardIcon;

	private List<Button> buttons;
	private Banner banner;

	public static CardModel getInstance(Map<String, ?> cardModelMap){
		Gson gson = CustomV8Gson.getGson();
		// The round trip through JSON lets Gson map nested maps and lists onto Button, Banner and
		// FontAwesomeIcon; a null map becomes the JSON text null and yields a null CardModel.
		return gson.fromJson(gson.toJson(cardModelMap), CardModel.class);
	}

	public Banner getBanner() {
		return banner;
	}


	public List<Button> getButtons() {
		return buttons;
	}




	public FontAwesomeIcon getCardIcon() {
		return  cardIcon;
	}

	public String getCardSubtitle() {
		return cardSubtitle;
	}

	public String getCardTitle() {
		return cardTitle;
	}


}
