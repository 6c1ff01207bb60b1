/*
 * Contract for three URL-based requests, each completing asynchronously with a string.
 */
package au.gov.welsarix.elvinor.erdi.services;

import bolts.Task;

public interface ErdiService {

    Task<String> extendDueDate(String url);
    Task<String> getDetail(String url);
    Task<String> getSummary(String url);
}
