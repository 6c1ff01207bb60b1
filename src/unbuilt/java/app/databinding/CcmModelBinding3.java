/*
 * Abstract data-binding class for a layout bound to a CcmStatusModel. Its setCcmModel setter,
 * which accepts null, is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmStatusModel;

public abstract class CcmModelBinding3 extends ViewDataBinding {
  @Bindable
  public CcmStatusModel mCcmModel;

  public CcmModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCcmModel(@Nullable CcmStatusModel ccmModel);
}
