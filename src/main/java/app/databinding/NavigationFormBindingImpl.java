package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_org_search: the organisation name, number and ABN fields; what is typed
 * goes to the form state, whose identifier the search sends.
 */
public class NavigationFormBindingImpl extends NavigationFormBinding {
    private boolean mDirty;
    private final TextView searchKind;

    public NavigationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextInputEditText) root.findViewById(R.id.org_name), (TextInputEditText) root.findViewById(R.id.org_crn), (TextInputEditText) root.findViewById(R.id.org_abn), (LinearLayout) root.findViewById(R.id.toggleLayout));
        TextViewBindingAdapter.setTextWatcher(firstInput, null, null, s -> { if (formState != null) formState.setName(s.toString()); }, null);
        TextViewBindingAdapter.setTextWatcher(secondInput, null, null, s -> { if (formState != null) formState.setCrn(s.toString()); }, null);
        TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, s -> { if (formState != null) formState.setAbn(s.toString()); }, null);
        searchKind = root.findViewById(R.id.ddn_search_kind);
        // The toggle shows the kind searched by; a tap moves on from it.
        searchKind.setOnClickListener(v -> {
            if (pageState == null || formState == null) return;
            if (formState.isAbnSelected()) pageState.onSearchByAbn();
            else if (formState.isCrnSelected()) pageState.onSearchByCrn();
            else pageState.onSearchByName();
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPageState(app.ddn.fragments.OrgSearchFragment value) {
        this.pageState = value;
        invalidateAll();
    }

    @Override
    public void setFormState(app.ddn.viewmodel.PayeeViewModel value) {
        // The fields and the toggle redraw when the kind changes.
        updateRegistration(0, value);
        this.formState = value;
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
    public boolean setVariable(int variableId, Object variable) {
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
        if (formState != null) {
            // Only the field of the kind searched by (what Done sends) shows.
            firstInput.setVisibility(formState.isUnspecified() ? View.VISIBLE : View.GONE);
            secondInput.setVisibility(formState.isCrnSelected() ? View.VISIBLE : View.GONE);
            thirdInput.setVisibility(formState.isAbnSelected() ? View.VISIBLE : View.GONE);
            searchKind.setText(formState.getIdentifierLabel());
        }
    }
}
