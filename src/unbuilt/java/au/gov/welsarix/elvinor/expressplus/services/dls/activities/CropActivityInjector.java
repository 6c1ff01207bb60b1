/*
 * Declares the single injection method that CropActivityBase calls, passing itself as a
 * CropActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface CropActivityInjector {
  void injectCropActivity(CropActivity cropActivity);
}
