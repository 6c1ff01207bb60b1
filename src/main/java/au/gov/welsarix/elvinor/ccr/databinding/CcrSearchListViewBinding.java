/*
 * Gives typed access to ccr_search_list_view. It exposes the progress bar, brileTixRecyclerView,
 * the SearchView and its CardView as final fields, and holds bindable SearchModel and
 * SearchPresenter slots. Static factories inflate the layout or wrap an existing view. The short
 * forms add DataBindingUtil's default component and fall through to the deprecated overloads,
 * which pass R.layout.ccr_search_list_view to ViewDataBinding. The concrete subclass decides,
 * through setModel and setPresenter, how values reach the views, while the getters return the
 * stored fields.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.SearchPresenter;
import au.gov.welsarix.elvinor.ccr.model.SearchModel;

@SuppressWarnings("unchecked")
public abstract class CcrSearchListViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar indeterminateBar;

  @NonNull
  public final RecyclerView brileTixRecyclerView;

  @NonNull
  public final SearchView searchBar;

  /**
   * The subclass locates this card by its id rather than through a binding expression, so no value
   * is ever bound to it.
   */
  @NonNull
  public final CardView searchCard;

  @Bindable
  public SearchModel mModel;

  @Bindable
  public SearchPresenter mPresenter;

  /**
   * The views must arrive in the order the subclass maps them, and _localFieldCount is the number
   * of observable slots it registers.
   */
  public CcrSearchListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar indeterminateBar, RecyclerView brileTixRecyclerView, SearchView searchBar,
      CardView searchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indeterminateBar = indeterminateBar;
    this.brileTixRecyclerView = brileTixRecyclerView;
    this.searchBar = searchBar;
    this.searchCard = searchCard;
  }

  /**
   * Abstract because the subclass must set its model bit, register the model for change notices
   * and schedule a rebind.
   */
  public abstract void setModel(@Nullable SearchModel model);

  @Nullable
  public SearchModel getModel() {
    return mModel;
  }

  /**
   * The concrete version feeds the presenter to both the list binder and the search bar's query
   * listener.
   */
  public abstract void setPresenter(@Nullable SearchPresenter presenter);

  @Nullable
  public SearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrSearchListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrSearchListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CcrSearchListViewBinding>inflateInternal(inflater, R.layout.ccr_search_list_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrSearchListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root unattached; the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<CcrSearchListViewBinding>inflateInternal(inflater, R.layout.ccr_search_list_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrSearchListViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks which binding the base class builds for the view. The cast is valid only
    // for a view inflated from ccr_search_list_view.
    return (CcrSearchListViewBinding)bind(bindingComponent, view, R.layout.ccr_search_list_view);
  }
}
