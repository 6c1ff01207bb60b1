/*
 * Binds a scrolling screen made of three included layouts (a markdown text view, an option list
 * and a primary button) to a RequirementsNotMetViewObservable. executeBindings takes the markdown
 * observable, the option list model and the next-button model from the view observable and
 * observes each in its own slot. It passes each to the matching included binding and then runs
 * that child's bindings in the same pass. Dirty bits are 0x1 button model, 0x2 option model, 0x4
 * markdown observable, 0x8 new view observable and 0x10 full refresh. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.requirementsnotmet.RequirementsNotMetViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RequirementsNotMetBinding2 extends RequirementsNotMetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView mainScrollLayout;
    public final LinearLayout mboundView1;
    public long mDirtyFlags = -1L;

    static {
        // Five mapped entries: the three includes sit inside entry 1, the LinearLayout, and fill
        // entries 2, 3 and 4, in matching order across the name, index and layout resource arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                1,
                new String[]{"dhs_markdown_text_view", "dhs_index_option_list_question_bt_text", "dhs_bt_button_primary"},
                new int[]{2, 3, 4},
                new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_bt_button_primary});

        sViewsWithIds = null;
    }

    public RequirementsNotMetBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RequirementsNotMetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for the button model, 1 for the option model and 2 for the
        // markdown observable.
        super(bindingComponent, root, 3);
        this.mainScrollLayout = (ScrollView) bindings[0];
        this.mainScrollLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Entries 2 to 4 are child bindings rather than views; setContainedBinding links each one
        // to this binding.
        this.include2 = (MarkdownTextBinding) bindings[2];
        setContainedBinding(this.include2);
        this.include3 = (IndexOptionsBinding3) bindings[3];
        setContainedBinding(this.include3);
        this.include4 = (ButtonPrimaryBinding) bindings[4];
        setContainedBinding(this.include4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask in executeBindings, so all three child variables are set
            // again; the children are also invalidated so they refresh their own views.
            mDirtyFlags = 0x10L;
        }
        include2.invalidateAll();
        include3.invalidateAll();
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's own bits are checked first under the lock; the children are asked
        // afterwards without holding it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((RequirementsNotMetViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(RequirementsNotMetViewObservable ViewObservable) {
        // The view observable itself is not registered for notifications; only the three models
        // taken from it are registered, in executeBindings.
        this.mViewObservable = ViewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included layout is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 1:
                return onOptionModelChanged((SelectionListModel) object, fieldId);
            case 2:
                return onMarkdownObservableChanged((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onOptionModelChanged(SelectionListModel OptionModel, int fieldId) {
        // Only field id 0, a whole-object change, is acted on, and each model has its own bit, so
        // executeBindings refetches only that model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryModelChanged(ButtonModel PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownObservableChanged(DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectionListModel viewObservableOptionModelOptionModel = null;
        RequirementsNotMetViewObservable viewObservable = mViewObservable;
        ButtonModel viewObservablePrimaryButtonModelModel = null;
        DhsMarkDownTextViewObservable viewObservableMarkDownTextObservable = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines 0x1, 0x8 and 0x10: the button model is refetched when it reports a
            // change, when the view observable is replaced, or on a full refresh. For example, an
            // option list change sets only 0x2, so this block is skipped and only the option model
            // is refetched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewObservable != null) {
                    viewObservablePrimaryButtonModelModel = viewObservable.getNextButton();
                }
                // Moves the slot 0 listener to the button model just fetched, so the listener
                // follows the view observable when that is replaced.
                updateRegistration(0, viewObservablePrimaryButtonModelModel);
            }
            // 0x1a uses bit 0x2 for the option list in place of 0x1.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewObservable != null) {
                    viewObservableOptionModelOptionModel = viewObservable.getOptionList();
                }
                updateRegistration(1, viewObservableOptionModelOptionModel);
            }
            // 0x1c uses bit 0x4 for the markdown observable.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewObservable != null) {
                    viewObservableMarkDownTextObservable = viewObservable.getMarkDownTextObservable();
                }
                updateRegistration(2, viewObservableMarkDownTextObservable);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.include2.setViewObservable(viewObservableMarkDownTextObservable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.include3.setModel(viewObservableOptionModelOptionModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.include4.setViewModel(viewObservablePrimaryButtonModelModel);
        }
        // Each child runs its pending bindings only after its variable has been set above, so the
        // whole screen updates in one pass.
        executeBindingsOn(include2);
        executeBindingsOn(include3);
        executeBindingsOn(include4);
    }

    /**
     * Each is set once in the constructor, from entries 2, 3 and 4.
     */
    public final MarkdownTextBinding include2;
    public final IndexOptionsBinding3 include3;
    public final ButtonPrimaryBinding include4;

}
