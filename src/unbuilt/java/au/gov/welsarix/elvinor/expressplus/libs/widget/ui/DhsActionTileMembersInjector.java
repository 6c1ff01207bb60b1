package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the injected coroutine dispatcher on a {@link DhsActionTile}.
 */
public final class DhsActionTileMembersInjector implements mi.a_2<DhsActionTile> {
  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectDispatcher(DhsActionTile instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
