/*
 * Implements CcrService by sending a GET request to the given URL on a background thread. All
 * three operations share the single retrieve path and return the response body unchanged.
 */
package au.gov.welsarix.elvinor.ccr.services;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;

import java.util.concurrent.Callable;

public class DefaultCcrService implements CcrService {
    private static final String TAG = DefaultCcrService.class.getSimpleName();

    /**
     * Runs the request through Task.callInBackground with a new NetworkClient for each call. A
     * non-success response throws with its body as the message, so the Task ends faulted instead
     * of returning content.
     */
    private Task<String> retrieve(String url) {
        return Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                NetworkClient httpService = new NetworkClient();
                HttpResponse response = httpService.get(url);
                if (!response.isSuccess()) {
                    throw new RuntimeException(response.getBodyAsString());
                }
                String content = response.getBodyAsString();
                String.format("%1$s%n%2$s", url, content);
                return content;
            }
        });
    }

    @Override
    public Task<String> extendDueDate(String url) {
        return retrieve(url);
    }

    @Override
    public Task<String> getDetail(String url) {
        return retrieve(url);
    }

    @Override
    public Task<String> getSummary(String url) {
        return retrieve(url);
    }
}
