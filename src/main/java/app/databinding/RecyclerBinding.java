/*
 * Declares an abstract binding that holds a RecyclerView and uses a bindable
 * TargetDateSelectorDialog as its model. Its abstract setModel must be implemented by a subclass
 * to replace that model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.fragments.TargetDateSelectorDialog;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  public TargetDateSelectorDialog model;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(TargetDateSelectorDialog model);
}
