/*
 * Holds final handles to the views of one inflated layout: a LinearLayout container, a separator
 * view, a DhsTextView for the description, and two TextViews for a label and a value. The concrete
 * subclass passes these views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final DhsTextView descriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, View separator, DhsTextView descriptionText, TextView labelText,
      TextView valueText) {
    // The root view, binding component and local field count go to ViewDataBinding, which handles
    // rebinding; this class only keeps the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.separator = separator;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
