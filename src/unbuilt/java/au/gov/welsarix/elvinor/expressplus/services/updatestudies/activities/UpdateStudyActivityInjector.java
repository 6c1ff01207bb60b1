/*
 * Declares the single call that injects members into an UpdateStudyActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.activities;

public interface UpdateStudyActivityInjector {
  void injectUpdateStudyActivity(UpdateStudyActivity activity);
}
