package common.mobile.shared.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.viewpaymenthistory.search.SearchViewObservable;
import common.app.base.history.BR;

/**
 * Binding of vph_search: the payment search form. Its fields and spinners are bound by the search
 * screen; the binding fills them with the script's values and placeholders (their hints) and shows the search button (binding_1) with
 * the script's label and runs its action.
 */
public class SearchBinding extends ViewDataBinding {

    public final Button searchButton;
    public final EditText keywordSearch;
    public final EditText fromAmount;
    public final EditText toAmount;
    @Nullable
    private SearchViewObservable mViewObservable;
    private boolean mDirty;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchButton = root.findViewById(R.id.vph_search_submit);
        keywordSearch = root.findViewById(R.id.keywordSearch).findViewById(R.id.text_field_id);
        fromAmount = root.findViewById(R.id.amountFrom).findViewById(R.id.tiet_text_field_id);
        toAmount = root.findViewById(R.id.amountTo).findViewById(R.id.tiet_text_field_id);
        searchButton.setTag(null);
        searchButton.setOnClickListener(v -> {
            if (mViewObservable != null) {
                mViewObservable.getSearchButton().onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public SearchViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable SearchViewObservable viewObservable) {
        mViewObservable = viewObservable;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewObservable == variableId) {
            setViewObservable((SearchViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewObservable == null) {
            return;
        }
        searchButton.setText(mViewObservable.getSearchButton().getLabel());
        keywordSearch.setText(mViewObservable.getKeywordSearchInput().getValue());
        fromAmount.setText(mViewObservable.getFromAmountInput().getValue());
        toAmount.setText(mViewObservable.getToAmountInput().getValue());
        keywordSearch.setHint(mViewObservable.getKeywordSearchInput().getPlaceholder());
        fromAmount.setHint(mViewObservable.getFromAmountInput().getPlaceholder());
        toAmount.setHint(mViewObservable.getToAmountInput().getPlaceholder());
    }
}
