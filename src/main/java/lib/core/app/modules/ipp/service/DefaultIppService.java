package lib.core.app.modules.ipp.service;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.Callable;

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.ipp.model.IppPaymentStatusResponse;
import au.gov.welsarix.elvinor.ipp.model.PaymentRequest;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.ipp.model.SessionCreationResult;

import bolts.Task;

/**
 * The payment session services as OData calls under the backend's base URL: the request (or the
 * session) is posted as JSON, and the RFC result comes back as {"d":{"result":"{\"DATA\":{...}}"}}.
 */
class DefaultIppService implements IppService {
    private final String gsk;
    private final String baseUrl;

    DefaultIppService(String gsk, String baseUrl) {
        this.gsk = gsk;
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    @Override
    public Task<SessionCreationResult> createSession(final PaymentRequest request) {
        return Task.callInBackground(new Callable<SessionCreationResult>() {
            @Override
            public SessionCreationResult call() throws Exception {
                JSONObject data = post("ZGEN_IPP_SESSION_SRV", request.toString());
                return new SessionCreationResult(data.getString("SESSION_ID"), data.getString("SST"));
            }
        });
    }

    @Override
    public Task<PaymentResponse> getPaymentResponse(final SessionCreationResult sessionToken) {
        return Task.callInBackground(new Callable<PaymentResponse>() {
            @Override
            public PaymentResponse call() throws Exception {
                JSONObject data = post("ZGEN_IPP_PAYMENT_STATUS_SRV", sessionToken.toString());
                return PaymentResponse.of(IppPaymentStatusResponse.fromJson(data));
            }
        });
    }

    private JSONObject post(String service, String json) throws Exception {
        String url = baseUrl + "/sap/opu/odata/sap/" + service + ";v=1/RequestSet(GSK='" + gsk + "')";
        HttpResponse response = new HttpConnectionManager().postJsonNoAuth(url, json, new HashMap<String, String>());
        if (!response.isSuccess()) {
            throw new IllegalStateException(service + " answered " + response.getStatusCode());
        }
        JSONObject d = new JSONObject(response.getResponseAsString()).getJSONObject("d");
        return new JSONObject(d.getString("result")).getJSONObject("DATA");
    }
}
