/*
 * Each call takes a path reference and returns a Task that resolves to a string.
 */
package au.gov.welsarix.elvinor.ccr.services;

import bolts.Task;

/**
 * interface for CCR service
 */

public interface CcrService {
    Task<String> extendDueDate(String pathRef);

    Task<String> getDetail(String pathRef);

    Task<String> getSummary(String pathRef);
}
