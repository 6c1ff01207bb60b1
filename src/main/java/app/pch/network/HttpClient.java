package app.pch.network;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

public interface HttpClient {
    /**
     * The task faults only when the request throws. PchHttpClient does not check status.
     */
    Task<HttpResponse> post(String url, String token, String body);

    /**
     * @param url url string to fetch.
     * @return Task Task containing the HTTP response.
     */
    Task<HttpResponse> get(String url, String token);
}
