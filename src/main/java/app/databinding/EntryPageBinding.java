/*
 * Base binding for an entry page whose only referenced view is a FrameLayout. It has one bindable
 * EntryPageViewModel variable, supplied through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import common.app.core.feature.entry.page.model.EntryPageViewModel;

public abstract class EntryPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public EntryPageViewModel mViewModel;

  public EntryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  /**
   * Accepts null, per the annotation, so the model can be cleared.
   */
  public abstract void setViewModel(@Nullable EntryPageViewModel viewModel);
}
