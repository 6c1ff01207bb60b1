/*
 * Injects a DhsActionTile's dependencies as soon as the view is constructed. inject() gets the
 * generated component through a ViewComponentManager that is built on first use, casts it to
 * DhsActionTileInjector, and passes this view to it as a DhsActionTile.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects the dependencies of a {@link DhsActionTile} when it is created.
 */
public abstract class DhsActionTileBase extends LinearLayout implements GeneratedComponentManager<Object> {
  public ViewComponentManager componentManager;

  /**
   * Set before injecting so repeated inject() calls do nothing.
   */
  public boolean injected;

  public DhsActionTileBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs right after super, so injected fields are already set when the subclass constructor
    // body continues.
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
      ((DhsActionTileInjector) generatedComponent()).inject(UnsafeCasts.<DhsActionTile>unsafeCast(this));}
  }
}
