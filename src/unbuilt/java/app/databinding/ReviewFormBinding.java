package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;

/**
 * Abstract binding pairing a review form presenter with one form field; both are bindable.
 */
public abstract class ReviewFormBinding extends ViewDataBinding {
  @Bindable
  public FormPresenter formPresenter;

  @Bindable
  public FormField formField;

  public ReviewFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
