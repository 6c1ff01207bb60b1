/*
 * Pairs an index options list widget and its title text with one bindable selection list model.
 * Only the model setter is declared, and it is abstract, so applying a new model is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class IndexOptionsBinding extends ViewDataBinding {
  public final IndexOptionsListView optionsList;

  public final DhsTextView titleText;

  @Bindable
  public SelectionListModel mModel;

  public IndexOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsListView optionsList, DhsTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsList = optionsList;
    this.titleText = titleText;
  }

  /**
   * Must be overridden; this class stores nothing itself when a model is supplied.
   */
  public abstract void setModel(SelectionListModel model);
}
