/*
 * Async HTTP GET and POST calls that each hand back a Task of the response.
 */
package income.api;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

public interface HttpGateway2 {

    Task<HttpResponse> post(String url, String tdsCode, String token);
    Task<HttpResponse> get(String url, String token);
}
