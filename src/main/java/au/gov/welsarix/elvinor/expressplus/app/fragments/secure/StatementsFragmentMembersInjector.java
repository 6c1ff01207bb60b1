/*
 * Dagger members injector that fills StatementsFragment.mainDispatcher with a CoroutineDispatcher
 * drawn from a provider.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StatementsFragmentMembersInjector implements MembersInjector<StatementsFragment> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public StatementsFragmentMembersInjector(Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public void injectMembers(StatementsFragment instance) {
    // Calls provider.get() on every injection; whether the dispatcher is shared or new depends on
    // the provider's binding.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance; it writes mainDispatcher
   * directly, with no null check.
   */
  public static void injectCoroutineDispatcher(StatementsFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.mainDispatcher = coroutineDispatcher;
  }
}
