package mobile.shared.app.feature.core.services;

import au.gov.welsarix.elvinor.common.model.KeyValue;
import au.gov.welsarix.elvinor.network.NetworkClient;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list of countries (code and name) the backend offers (ZGEN_COUNTRIES_SRV under the base
 * URL), as an RFC result holding an array of {CODE, NAME}.
 */
public class CountriesService {
    private final String baseUrl;

    CountriesService(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public Task<List<KeyValue>> getCountries() {
        return Task.callInBackground(() -> {
            JSONArray array = new JSONArray(AddNewbornService.result(new NetworkClient().get(baseUrl + "sap/opu/odata/sap/ZGEN_COUNTRIES_SRV/CountrySet")));
            List<KeyValue> countries = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject country = array.getJSONObject(i);
                countries.add(new KeyValue(country.getString("CODE"), country.getString("NAME")));
            }
            return countries;
        });
    }
}
