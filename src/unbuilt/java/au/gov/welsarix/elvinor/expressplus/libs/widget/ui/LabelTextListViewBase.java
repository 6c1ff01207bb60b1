/*
 * Injects a LabelTextListView's dependencies as soon as the view is constructed. inject() obtains
 * the generated component through a ViewComponentManager created on first use, casts it to
 * LabelTextListViewInjector, and passes this view to it as a LabelTextListView.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import vi.c;
import vi.e_2;

/**
 * Hilt base class that injects the dependencies of a {@link LabelTextListView} when it is created.
 */
public abstract class LabelTextListViewBase extends LinearLayout implements c {
  public ViewComponentManager componentManager;

  /**
   * Set before injecting so the injector runs once per instance.
   */
  public boolean injected;

  public LabelTextListViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs right after super, so dependencies exist before the subclass constructor body
    // continues.
    inject();    }

  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LabelTextListViewInjector) generatedComponent()).inject((LabelTextListView) e_2.a(this));}
  }
}
