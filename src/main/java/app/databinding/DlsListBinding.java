/*
 * Declares an abstract binding that holds a RecyclerView and a bindable DLSPresentationModel. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores the list view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.dls.presentationmodel.DLSPresentationModel;

public abstract class DlsListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  public DLSPresentationModel model;

  public DlsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
