package mobile.shared.app.feature.core.services;

import au.gov.welsarix.elvinor.anb.model.portal.Outcome;
import au.gov.welsarix.elvinor.anb.model.portal.PrepopDetails;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.NetworkClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.shared.core.modules.anb.model.prepop.DeterminationHistory;

import bolts.Task;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The add-newborn calls of the backend (ZGEN_ADD_NEWBORN_SRV under the base URL): the customer's
 * prepopulated details, their determination history, and the submission of the newborn. Replies
 * are RFC results {"d":{"result":"<json>"}}.
 */
public class AddNewbornService {
    private static final String SERVICE = "sap/opu/odata/sap/ZGEN_ADD_NEWBORN_SRV/";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();

    private final String baseUrl;
    private final String crn;
    private final String gsk;

    AddNewbornService(String baseUrl, String crn, String gsk) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.crn = crn;
        this.gsk = gsk;
    }

    public Task<PrepopDetails> getPrepopDetails() {
        return Task.callInBackground(() ->
                GSON.fromJson(result(new NetworkClient().get(baseUrl + SERVICE + "PrepopSet(Customer='" + gsk + "')")), PrepopDetails.class));
    }

    public Task<DeterminationHistory> getDeterminationHistory(String gsk) {
        return Task.callInBackground(() ->
                GSON.fromJson(result(new NetworkClient().get(baseUrl + SERVICE + "DeterminationHistorySet(Customer='" + gsk + "')")), DeterminationHistory.class));
    }

    /**
     * Sends the newborn's details; the reply is the outcome (claim number, DLS code, success).
     */
    public Task<Outcome> submit(String json) {
        return Task.callInBackground(() -> {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-Requested-With", "MobileRequest");
            return GSON.fromJson(result(new NetworkClient().post(baseUrl + SERVICE + "SubmitSet(Customer='" + crn + "')", json, headers)), Outcome.class);
        });
    }

    static String result(HttpResponse response) throws Exception {
        String body = response.getBodyAsString();
        if (response.getStatusCode() != HttpURLConnection.HTTP_OK || body == null) {
            throw new IOException("Add newborn service replied " + response.getStatusCode());
        }
        return new JSONObject(body).getJSONObject("d").getString("result");
    }
}
