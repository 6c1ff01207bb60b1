/*
 * Abstract data-binding base for a form layout, holding a bindable presentation model plus the
 * message text, navigation pager and floating-hint input views passed in by the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.dls.presentationmodel.DLSPresentationModel;

public abstract class DlsFormBinding extends ViewDataBinding {

  // variables
  @Bindable
  public DLSPresentationModel mPresentationModel;
  // views
  public final TextView messageText;
  public final NavigationPager pager;
  public final FloatingHintEditText hintEditText;

  public DlsFormBinding(Object bindingComponent, View root, int localFieldCount
    , TextView messageText
    , NavigationPager pager
    , FloatingHintEditText hintEditText
  ) {
    // localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(bindingComponent, root, localFieldCount);
    this.messageText = messageText;
    this.pager = pager;
    this.hintEditText = hintEditText;
  }
}
