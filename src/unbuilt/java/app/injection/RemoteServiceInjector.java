package app.injection;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import dagger.MembersInjector;

public final class RemoteServiceInjector<T> implements MembersInjector<JsBindingView<T>> {
  public static <T> void injectRemoteService(JsBindingView<T> instance,
      JSRemoteService remoteService) {
    // Writes the service straight into the view's field, with no null check.
    instance.jsRemoteService = remoteService;
  }
}
