package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.model.Button;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

/**
 * Base type for one employer card button (erdi_employer_card_button): its views carry no id, and
 * it holds the button and the employer list presenter.
 */
public abstract class ErdiEmployerCardButtonBinding extends ViewDataBinding {
  @Bindable
  public Button mButton;

  @Bindable
  public EmployerListContract.Presenter mPresenter;

  public ErdiEmployerCardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setButton(@Nullable Button button);

  @Nullable
  public Button getButton() {
    return mButton;
  }

  public abstract void setPresenter(@Nullable EmployerListContract.Presenter presenter);

  @Nullable
  public EmployerListContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ErdiEmployerCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ErdiEmployerCardButtonBinding>inflateInternal(inflater, R.layout.erdi_employer_card_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ErdiEmployerCardButtonBinding bind(@NonNull View view) {
    return (ErdiEmployerCardButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.erdi_employer_card_button);
  }
}
