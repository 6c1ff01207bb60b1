package app.pch.network;

import bolts.Task;

/**
 * Interface data service for PCH application.
 */
public interface PchService {

    /**
     * @param url url string to fetch.
     * @return Task Task containing the content string.
     */
    Task<String> get(String url, String token);

    /**
     * In DefaultPchService the task faults on a non-success status or an error body.
     */
    Task<String> postWithHeader(String urlStr, String token, String body);
}
