/*
 * Sets the connection manager on a JspGrantNoticeActivity by direct field assignment, through a
 * static helper that holds no state.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

public final class JspGrantNoticeActivityMembersInjector implements mi.a_2<JspGrantNoticeActivity> {

  public static void injectConnectionManager(JspGrantNoticeActivity instance,
      DhsConnectionManager connectionManager) {
    instance.dhsConnectionManager = connectionManager;
  }
}
