package app.core.lib.childcare.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable;

/**
 * Binding of ccs_add_child_fragment_transition_to_work: the question's options (binding_1) follow
 * the view observable's list, and the message box (binding_2) its visibility; next and cancel are
 * found by id.
 */
public class FragmentTransitionToWorkBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public final IndexOptionsListView options;
    public final View messageBox;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private TransitionToWorkViewObservable mViewObservable;
    private boolean mDirty;

    public FragmentTransitionToWorkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentTransitionToWorkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.options = (IndexOptionsListView) bindings[1];
        this.messageBox = (View) bindings[2];
        this.btnNext = (Button) bindings[3];
        this.btnCancel = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.options.setTag(null);
        this.messageBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public TransitionToWorkViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable TransitionToWorkViewObservable viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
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
        TransitionToWorkViewObservable viewObservable = mViewObservable;
        SelectionListModel question = viewObservable == null ? null : viewObservable.getHelper();
        updateRegistration(0, question);
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
        LiveData<Integer> visibility = viewObservable == null ? null : viewObservable.getVisibility();
        updateLiveDataRegistration(1, visibility);
        Integer shown = visibility == null ? null : visibility.getValue();
        messageBox.setVisibility(shown == null ? View.GONE : shown);
    }
}
