package app.injection;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for views injected through ProviderComponentInjector. The concrete subclass must be a
 * SummaryView2.
 */
public abstract class EnrolmentViewBase<T> extends JsBindingView<T> implements GeneratedComponentManager<Object> {
  /**
   * The ViewComponentManager that manages and caches this view's component.
   */
  public ViewComponentManager componentManager;

  /**
   * Flag that indicates if this view has been injected yet. Used to guard against double
   * injection.
   */
  public boolean injected;

  public EnrolmentViewBase(CcsEnrolmentActivity activity, T viewModel) {
    super(activity, viewModel);
    // This runs before any subclass field initializer, so injection must not depend on subclass
    // state.
    inject();
  }

  /**
   * Returns the generated component, constructing it if necessary.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ViewComponentManager getComponentManager() {
    // Built on first use and then reused, so an override of createComponentManager matters only
    // once.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   *
   * <p>The default implementation returns a new {@link ViewComponentManager}.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * Injects this view; only the first call has an effect.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant inject() call does nothing.
      injected = true;
      ProviderComponentInjector component = (ProviderComponentInjector) generatedComponent();
      // This throws ClassCastException if the concrete view is not a SummaryView2.
      component.injectProvider(UnsafeCasts.<SummaryView2>unsafeCast(this));
    }
  }
}
