/*
 * Static helper that writes the given CoroutineDispatcher into an AttendanceDetailsFragment's
 * dispatcher field, as given, during injection.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AttendanceDetailsMembersInjector implements mi.a_2<AttendanceDetailsFragment> {
  public static void injectDispatcher(AttendanceDetailsFragment instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
