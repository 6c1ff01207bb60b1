package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the injected coroutine dispatcher on a {@link LabelTextListView}.
 */
public final class LabelTextListViewMembersInjector implements mi.a_2<LabelTextListView> {
  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectDispatcher(LabelTextListView instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
