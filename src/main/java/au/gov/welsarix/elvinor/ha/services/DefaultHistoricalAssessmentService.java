/*
 * Fetches text over HTTP for both summary and detail requests, running each GET on a Bolts
 * background thread. Both interface methods share one private path, so they behave the same.
 */
package au.gov.welsarix.elvinor.ha.services;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;

import java.util.concurrent.Callable;

public class DefaultHistoricalAssessmentService implements
    HistoricalAssessmentService {

  private static final String TAG = "DefHistAssessmentSvc";

  @Override
  public Task<String> getSummary(String url) {
    return retrieve(url);
  }

  @Override
  public Task<String> getDetail(String url) {
    return retrieve(url);
  }

  private Task<String> retrieve(final String url) {
    return Task.callInBackground(new Callable<String>() {
      @Override
      public String call() throws Exception {
        NetworkClient httpClient = new NetworkClient();
        HttpResponse response = httpClient.get(url);
        if (response.isSuccessful()) {
          return response.getBodyAsString();
        } else {
          // The error body becomes the exception message, so the returned task ends faulted and
          // yields no result.
          throw new RuntimeException(response.getBodyAsString());
        }
      }
    });
  }
}
