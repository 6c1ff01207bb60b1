package app.core.common.data.fie;

import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.NetworkClient;

import bolts.Task;

/**
 * The income estimate's calls to the backend, at the addresses its script gives. A reply that is
 * not a success fails the task.
 */
public class FieService {

    private static final FieService instance = new FieService();

    public static FieService getInstance() {
        return instance;
    }

    public Task<HttpResponse> get(String url) {
        return Task.callInBackground(() -> new NetworkClient().get(url));
    }

    public Task<HttpResponse> post(String url, String payload) {
        return Task.callInBackground(() -> new NetworkClient().callInternalRestService(url, payload));
    }

    /** The income estimate data, as the script reads it. */
    public Task<String> fetchFie(String url) {
        return get(url).onSuccess(task -> bodyOf(task.getResult()));
    }

    /** The payment choices data, as the script reads it. */
    public Task<String> fetchPch(String url) {
        return get(url).onSuccess(task -> bodyOf(task.getResult()));
    }

    public Task<Void> validateFie(String url, String payload) {
        return post(url, payload).onSuccess(task -> {
            bodyOf(task.getResult());
            return null;
        });
    }

    public Task<Void> updateFie(String url, String payload) {
        return post(url, payload).onSuccess(task -> {
            bodyOf(task.getResult());
            return null;
        });
    }

    private static String bodyOf(HttpResponse response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException("Request failed with " + response.getStatusCode());
        }
        return response.getBodyAsString();
    }
}
