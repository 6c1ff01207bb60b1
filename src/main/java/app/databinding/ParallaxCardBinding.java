/*
 * Abstract binding base for a layout that pairs a card layout with a parallax layout. It stores
 * both views, which subclasses pass in already resolved, plus a bindable INMPresentationModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.ParallaxLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class ParallaxCardBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so subclasses must supply both views when they are
   * built.
   */
  public final CardLayoutBindable cardLayout;

  public final ParallaxLayoutBindable parallaxLayout;

  @Bindable public INMPresentationModel mPresentationModel;

  public ParallaxCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardLayoutBindable cardLayout, ParallaxLayoutBindable parallaxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.parallaxLayout = parallaxLayout;
  }
}
