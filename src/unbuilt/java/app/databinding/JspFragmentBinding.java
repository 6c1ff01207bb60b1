/*
 * Abstract data-binding base that exposes a heading TextView and holds a ReportingDateFragment as
 * the mViewModel variable, so the layout's expressions read from that fragment. The text view is
 * fixed once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.ReportingDateFragment;

public abstract class JspFragmentBinding extends ViewDataBinding {
  public final TextView headingText;

  @Bindable
  public ReportingDateFragment mViewModel;

  public JspFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
  }

}
