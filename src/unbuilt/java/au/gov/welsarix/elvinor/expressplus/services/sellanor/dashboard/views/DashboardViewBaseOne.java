/*
 * Dashboard view base whose constructor injects e_2.a(this), cast to ChildDetailsView.
 * generatedComponent reads from a ViewComponentManager built lazily on first use; inject casts
 * that component to DashboardViewOneInjector and runs it once, guarded by injected.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import vi.e_2;

public abstract class DashboardViewBaseOne<T> extends DashboardViewBase<T> implements vi.c {
  public ViewComponentManager componentManager;

  public boolean injected;

  public DashboardViewBaseOne(CcsDashboardActivity parent,
      T appDestination) {
    super(parent, appDestination);
    // Called after the superclass constructor, so subclass field initializers run later and would
    // overwrite any field that injection had set.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DashboardViewOneInjector) generatedComponent()).injectView((ChildDetailsView) e_2.a(this));
    }
  }
}
