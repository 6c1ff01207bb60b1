/*
 * Holds a static setter that writes a DhsConnectionManager into a CropActivity's connectionManager
 * field, for injection code to call.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

import mi.a_2;

public final class CropActivityMembersInjector implements a_2<CropActivity> {
  public static void injectConnectionManager(CropActivity instance,
      DhsConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
