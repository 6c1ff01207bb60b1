package au.gov.welsarix.elvinor.expressplus.services.updatestudies.model;

/**
 * What the customer does to a course of the update study review: update it or cease studying it.
 */
public enum CourseUpdateType {
    UPDATE_STUDY,
    CEASE_STUDY
}
