/*
 * DortaVanActivityBase.inject casts its component to this and passes the activity once for
 * injection.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan;

public interface DortaVanActivityInjector {
  void injectActivity(DortaVanActivity activity);
}
