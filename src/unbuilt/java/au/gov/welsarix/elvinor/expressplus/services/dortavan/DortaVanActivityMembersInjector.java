/*
 * Static setters that each write one dependency straight into a DortaVanActivity field. Each call
 * overwrites the field with no null check, so a null argument is stored as it is.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

import injection.MembersInjector;

public final class DortaVanActivityMembersInjector implements MembersInjector<DortaVanActivity> {
  public static void injectUtils(
      DortaVanActivity instance, AppUtils utils) {
    instance.utils = utils;
  }

  public static void injectConnectionManager(
      DortaVanActivity instance, DhsConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
