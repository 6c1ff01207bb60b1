package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpInfoViewObservable;
import au.gov.welsarix.ui.state.SelectionState;

/**
 * Binding of layout/fragment_help_info: the toggle between this page's topics and all topics
 * (the observable's selector) and which of the two lists shows.
 */
public class FragmentHelpInfoBinding extends ViewDataBinding {

    private final RadioGroup topics;
    private final RadioButton thisPage;
    private final RadioButton all;
    private final View pageHelp;
    private final View allHelp;
    @Nullable
    private HelpInfoViewObservable mObservable;
    private boolean mDirty;

    public FragmentHelpInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        topics = root.findViewById(R.id.rg_help_topics);
        thisPage = root.findViewById(R.id.rb_this_page_topics);
        all = root.findViewById(R.id.rb_all_topics);
        pageHelp = root.findViewById(R.id.ll_this_page_help);
        allHelp = root.findViewById(R.id.ll_all_help);
        root.setTag(null);
        setRootTag(root);
        topics.setOnCheckedChangeListener((group, checkedId) -> {
            HelpInfoViewObservable observable = mObservable;
            if (observable != null) {
                observable.getSelector().setSelected(checkedId == R.id.rb_this_page_topics);
            }
        });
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
        if (variableId != BR.observable) {
            return false;
        }
        mObservable = (HelpInfoViewObservable) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        HelpInfoViewObservable observable = mObservable;
        updateRegistration(0, observable);
        if (observable == null) {
            return;
        }
        SelectionState selector = observable.getSelector();
        updateRegistration(1, selector);
        thisPage.setText(selector.getTrueLabel());
        all.setText(selector.getFalseLabel());
        topics.check(selector.isSelected() ? R.id.rb_this_page_topics : R.id.rb_all_topics);
        pageHelp.setVisibility(observable.getPageHelpVisibility());
        allHelp.setVisibility(observable.getAllHelpVisibility());
    }
}
