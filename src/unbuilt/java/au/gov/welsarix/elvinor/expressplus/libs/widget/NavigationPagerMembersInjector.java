package au.gov.welsarix.elvinor.expressplus.libs.widget;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

/**
 * Sets the injected coroutine dispatcher on a {@link NavigationPager}.
 */
public final class NavigationPagerMembersInjector implements a_2<NavigationPager> {
  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectDispatcher(NavigationPager instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
