/*
 * Fetches text from a URL on a background thread and hands it back as a Bolts Task. All three
 * ErdiService operations go through the same private GET helper, so they differ only in the URL
 * the caller passes.
 */
package au.gov.welsarix.elvinor.erdi.services;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;

import java.util.concurrent.Callable;

public class DefaultErdiService implements ErdiService {

    private static final String TAG = DefaultErdiService.class.getSimpleName();

    /**
     * A new NetworkClient is made for each call. A successful response completes the task with the
     * body, and any other response faults the task with a RuntimeException whose message is the
     * body.
     */
    private Task<String> retrieve(final String url) {
        return Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                NetworkClient client = new NetworkClient();
                HttpResponse response = client.get(url);
                if (response.isSuccess()) {
                    String json = response.getBodyAsString();
                    String.format("%1$s%n%2$s", url, json);
                    return json;
                } else {
                    throw new RuntimeException(response.getBodyAsString());
                }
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
