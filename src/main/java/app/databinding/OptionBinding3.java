/*
 * Declares the view references for a layout built inside a scroll view from several child
 * bindings: an index-options header, a list item, two text layouts and a markdown text. It also
 * exposes a bindable option view observable as mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.OptionViewObservable;

public abstract class OptionBinding3 extends ViewDataBinding {
  @NonNull
  public final IndexOptionsBinding headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListItemBinding5 contentButton;

  @NonNull
  public final DhsTextBinding4 footerLayout;

  @NonNull
  public final MarkdownTextBinding optionList;

  @NonNull
  public final DhsTextBinding4 buttonBar;

  /**
   * Only declared here; nothing in this class reads or writes it, so a subclass setter must store
   * it.
   */
  @Bindable
  public OptionViewObservable mViewModel;

  public OptionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding headerLayout, ScrollView scrollView, ListItemBinding5 contentButton,
      DhsTextBinding4 footerLayout, MarkdownTextBinding optionList, DhsTextBinding4 buttonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.contentButton = contentButton;
    this.footerLayout = footerLayout;
    this.optionList = optionList;
    this.buttonBar = buttonBar;
  }
}
