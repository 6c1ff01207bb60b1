/*
 * Abstract data-binding base for a screen made of a header binding, a footer binding, a scroll
 * container and a title text view, bound to one InstituteNameViewObservable. The header and footer
 * are bindings of included layouts, so this class holds nested bindings as well as plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutename.InstituteNameViewObservable;

public abstract class InstituteNameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputBinding8 headerBinding;

  @NonNull
  public final NextCancelAbstractBinding footerBinding;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final DhsTextView titleText;

  /**
   * Starts null, and no setter is declared here, so subclasses decide how it is assigned and
   * rebound.
   */
  @Bindable
  public InstituteNameViewObservable instituteName;

  public InstituteNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBinding8 headerBinding, NextCancelAbstractBinding footerBinding,
      ScrollView scrollContainer, DhsTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }
}
