package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.SearchPresenter;

/**
 * Base type for ccr_view_search_item_card: one search suggestion shown on a card.
 */
public abstract class CcrViewSearchItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView suggestionText;

  @Bindable
  public String mName;

  @Bindable
  public SearchPresenter mPresenter;

  public CcrViewSearchItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView suggestionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionText = suggestionText;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setPresenter(@Nullable SearchPresenter presenter);
}
