/*
 * Contract for fetching summary and detail text from a URL as asynchronous Bolts tasks.
 */
package au.gov.welsarix.elvinor.ha.services;

import bolts.Task;

public interface HistoricalAssessmentService {
  Task<String> getSummary(String url);

  Task<String> getDetail(String url);
}
