/*
 * Abstract data-binding base for a card-shaped layout. It holds the included CardLayoutBindable
 * view and a bindable ActivitiesPresentationModel variable that the layout's expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.ActivitiesPresentationModel;

public abstract class ActivitiesCardBinding extends ViewDataBinding {
  @NonNull
  public final CardLayoutBindable cardLayout;

  @Bindable
  public ActivitiesPresentationModel mPresentationModel;

  public ActivitiesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardLayoutBindable cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The card layout is passed in by the caller and kept in a final field, so it stays the same
    // for the life of this binding.
    this.cardLayout = cardLayout;
  }
}
