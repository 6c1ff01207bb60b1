/*
 * Provides static setters that write a connection manager, a DlsService and a TaskService straight
 * into a PDFActivity's fields, for injection code to call.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

import app.dls.DlsService;

import au.gov.welsarix.elvinor.expressplus.services.tasks.services.TaskService;

import mi.a_2;

public final class PdfActivityMembersInjector implements a_2<PDFActivity> {
  public static void injectConnectionManager(PDFActivity instance,
      DhsConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  /**
   * Stores into dlsService. Like the other setters here, it needs the target field to be reachable
   * from this package.
   */
  public static void injectSecondaryDependency(PDFActivity instance, DlsService dlsService) {
    instance.dlsService = dlsService;
  }

  public static void injectTaskService(PDFActivity instance, TaskService tasksService) {
    instance.tasksService = tasksService;
  }
}
