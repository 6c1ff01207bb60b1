/*
 * Dagger MembersInjector that sets a JsBindingView's jsRemoteService field to the value from its
 * Provider each time injectMembers runs. The static helper sets the field directly for callers
 * that already hold a service.
 */
package app.injection;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemoteServiceInjector<T> implements MembersInjector<JsBindingView<T>> {
  private final Provider<JSRemoteService> remoteServiceProvider;

  public RemoteServiceInjector(Provider<JSRemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public void injectMembers(JsBindingView<T> instance) {
    injectRemoteService(instance, remoteServiceProvider.get());
  }

  public static <T> void injectRemoteService(JsBindingView<T> instance,
      JSRemoteService remoteService) {
    // Overwrites any earlier value; a null service is stored as given.
    instance.jsRemoteService = remoteService;
  }
}
