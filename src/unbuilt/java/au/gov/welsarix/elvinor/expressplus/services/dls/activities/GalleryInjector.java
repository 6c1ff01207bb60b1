/*
 * Declares the one method GalleryActivityBase calls to inject a GalleryActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface GalleryInjector {
  void injectGallery(GalleryActivity galleryActivity);
}
