/*
 * Turns a loosely typed list from the bridge into typed PreviousEmployer entries, along with the
 * screen's text labels. getInstance writes the list to JSON with the shared Gson instance and then
 * parses it back as a list of maps, so any element type works as long as it serialises to a JSON
 * object. A null or empty input gives null instead of a model with an empty list.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import au.gov.welsarix.elvinor.erdi.ErdiViewModel;
import au.gov.welsarix.elvinor.erdi.model.ViewAction;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreviousEmployerViewModel extends ErdiViewModel {

	private ArrayList<PreviousEmployer> previousEmployers;

	private Map<String, String> textLabels;

	public static PreviousEmployerViewModel getInstance(List<?> viewModel, Map<String, String> textLabels) {
		PreviousEmployerViewModel previousEmployerViewModel = null;
		if (viewModel != null && !viewModel.isEmpty()) {
			Gson gson = CustomV8Gson.getGson();
			// Serialising first means each element ends up as a plain map, whether it arrived as a
			// map or as some other object.
			String jsonObject = gson.toJson(viewModel);
			previousEmployerViewModel = new PreviousEmployerViewModel();
			previousEmployerViewModel.setTextLabels(textLabels);
			previousEmployerViewModel.setPreviousEmployers(new ArrayList<PreviousEmployer>());
			// Every element must parse to a JSON object, or the cast to Map throws. A missing
			// "selected" key gives a null Boolean, and "action" must itself be an object.
			for (Map map: (ArrayList<Map>) gson.fromJson(jsonObject, ArrayList.class)) {
				previousEmployerViewModel.getPreviousEmployers().add(PreviousEmployer.getInstance((String)map.get("label"), (Boolean)map.get("selected"), ViewAction.getInstance((Map) map.get("action"))));
			}
		}
		return previousEmployerViewModel;
	}

	public ArrayList<PreviousEmployer> getPreviousEmployers() {
		return previousEmployers;
	}

	public void setPreviousEmployers(ArrayList<PreviousEmployer> previousEmployers) {
		this.previousEmployers = previousEmployers;
	}

	public Map<String, String> getTextLabels() {
		return textLabels;
	}

	public void setTextLabels(Map<String, String> textLabels) {
		this.textLabels = textLabels;
	}
}
