/*
 * Declares an abstract binding that shows a FrequentlyUsedViewItem through name and code TextViews
 * and a DhsTextView description. The item is held as a bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.base.views.FrequentlyUsedViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class FrequentlyUsedBinding extends ViewDataBinding {
  public final TextView codeText;

  public final DhsTextView descriptionText;

  public final TextView nameText;

  @Bindable
  public FrequentlyUsedViewItem item;

  /**
   * The constructor receives name, code and description in that order and stores each as a final
   * field.
   */
  public FrequentlyUsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView codeText, DhsTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.codeText = codeText;
    this.descriptionText = descriptionText;
  }
}
