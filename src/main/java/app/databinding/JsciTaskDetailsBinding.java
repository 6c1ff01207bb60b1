/*
 * Abstract data binding for a task details screen that combines two included child bindings, for a
 * section and a markdown footer, inside a ScrollView, all fed by one
 * JsciTaskDetailsViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.jscitaskdetails.JsciTaskDetailsViewObservable;

public abstract class JsciTaskDetailsBinding extends ViewDataBinding {
  public final MarkdownTextBinding taskFooter;

  public final WidgetModelBinding2 taskSection;

  public final ScrollView taskScrollView;

  @Bindable
  public JsciTaskDetailsViewObservable mTaskDetails;

  public JsciTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetModelBinding2 taskSection, MarkdownTextBinding taskFooter, ScrollView taskScrollView) {
    // Parameters arrive as section, footer, scroll view; both child bindings are kept as bindings,
    // not as views.
    super(_bindingComponent, _root, _localFieldCount);
    this.taskSection = taskSection;
    this.taskFooter = taskFooter;
    this.taskScrollView = taskScrollView;
  }
}
