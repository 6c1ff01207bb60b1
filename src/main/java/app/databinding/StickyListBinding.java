/*
 * Abstract binding base for a layout with a sticky list view. It keeps a final reference to that
 * view, supplied to its constructor, and a bindable INMPresentationModel field that subclasses
 * bind from.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.stickylistview.StickyListViewBindable;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class StickyListBinding extends ViewDataBinding {
  public final StickyListViewBindable stickyListView;

  @Bindable
  public INMPresentationModel presentationModel;

  public StickyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickyListViewBindable stickyListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickyListView = stickyListView;
  }
}
