/*
 * Injects a NavigationPager's dependencies as soon as the pager is constructed. inject() obtains
 * the generated component through a ViewComponentManager created on first use, casts it to
 * NavigationPagerInjector, and passes this pager to it as a NavigationPager.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import vi.c;

/**
 * Hilt base class that injects the dependencies of a {@link NavigationPager} when it is created.
 */
public abstract class NavigationPagerBase extends ViewPager implements c {
  public ViewComponentManager componentManager;

  /**
   * Set before injecting so the injector runs once per instance.
   */
  public boolean injected;

  public NavigationPagerBase(Context context, AttributeSet attrs) {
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
      ((NavigationPagerInjector) generatedComponent()).inject((NavigationPager) vi.e_2.a(this));}
  }
}
