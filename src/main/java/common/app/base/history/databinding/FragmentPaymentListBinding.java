package common.app.base.history.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListViewObservable;
import common.app.base.history.BR;

/**
 * Binding of vph_fragment_payment_list: the search button (binding_1), shown with the script's label
 * unless hidden and running its action, and the no-results text (binding_2), shown unless hidden.
 */
public class FragmentPaymentListBinding extends ViewDataBinding {

    public final Button searchButton;
    public final TextView noResults;
    @Nullable
    private PaymentListViewObservable mViewObservable;
    private boolean mDirty;

    public FragmentPaymentListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        searchButton = root.findViewById(R.id.vph_search_button);
        noResults = root.findViewById(R.id.vph_no_results);
        searchButton.setTag(null);
        noResults.setTag(null);
        searchButton.setOnClickListener(v -> {
            if (mViewObservable != null) {
                mViewObservable.getSearchButton().onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable PaymentListViewObservable viewObservable) {
        updateRegistration(0, viewObservable);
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
            setViewObservable((PaymentListViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewObservable == null) {
            return;
        }
        searchButton.setText(mViewObservable.getSearchButton().getLabel());
        searchButton.setVisibility(mViewObservable.getSearchButton().getVisibility());
        noResults.setText(mViewObservable.getNoResultsText());
        noResults.setVisibility(mViewObservable.getHidden() ? View.GONE : View.VISIBLE);
    }
}
