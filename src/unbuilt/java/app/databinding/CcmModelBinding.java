/*
 * Abstract binding base with no view fields, carrying one bindable ClaimItemModel that starts null
 * and is assigned through the abstract setCcmModel, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.model.ClaimItemModel;

public abstract class CcmModelBinding extends ViewDataBinding {
  @Bindable
  public ClaimItemModel ccmModel;

  public CcmModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCcmModel(@Nullable ClaimItemModel ccmModel);
}
