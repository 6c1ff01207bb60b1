package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import androidx.recyclerview.widget.RecyclerView;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;

/**
 * Binding of ddn_fragment_top_five (the most paid organisations).
 */
public class NavigationPagerBindingImpl extends NavigationPagerBinding {
    private boolean mDirty;

    public NavigationPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (RecyclerView) root.findViewById(R.id.recyclerView));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewObservable(app.ddn.viewmodel.PagerViewModel value) {
        this.viewObservable = value;
        invalidateAll();
    }

    @Override
    public void setPresenter(app.ddn.fragments.TopFiveFragment value) {
        this.presenter = value;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }
}
