/*
 * Abstract data-binding base for a vault screen. It holds a frame container, a toolbar, a search
 * field, a list and an empty-state layout, and exposes one VaultViewObservable variable. A
 * subclass passes in views it has already located and does all the binding; this class contains no
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable;

public abstract class VaultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public VaultViewObservable viewObservable;

  /**
   * Each view is stored unchanged in the field of the same name; no argument is checked for null
   * here.
   */
  public VaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView list, EditText searchField, LinearLayout emptyState,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.searchField = searchField;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
  }

}
