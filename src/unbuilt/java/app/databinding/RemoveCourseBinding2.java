/*
 * Binds a RemoveCourseViewObservable to a scrollable page made of three included layouts inside a
 * LinearLayout. The observable's message box model goes to headerView, its question model to
 * footerView, and the observable itself to the next/cancel include. Each input has its own bit in
 * mDirtyFlags (0x1 question, 0x8 message box, 0x10 setRemoveCourse, 0x20 invalidateAll), and
 * executeBindings refreshes only the children whose mask matches, then runs every child's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach all three includes as
 * well as this binding.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.remove.RemoveCourseViewObservable;

public class RemoveCourseBinding2 extends RemoveCourseBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;
    public final app.databinding.NextCancelBindingBase mboundView3;

    static {
        // Five slots: 0 is the ScrollView root, 1 the LinearLayout, and 2 to 4 the three includes,
        // in the order of the layout names below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_message_box", "dhs_index_option_list_question_bt_text", "sd_next_cancel"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_message_box, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text, au.gov.welsarix.centrelinkexpressplus.R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }

    public RemoveCourseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RemoveCourseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the message box include (slot 2), the ScrollView root and the option
        // list include (slot 3); mboundView3 here is slot 4, not slot 3.
        super(bindingComponent, root, 4
            , (app.databinding.SearchBindingBase) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (app.databinding.IndexOptionsBinding3) bindings[3]
            );
        setContainedBinding(this.headerView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView3 = (app.databinding.NextCancelBindingBase) bindings[4];
        setContainedBinding(this.mboundView3);
        this.scrollView.setTag(null);
        setContainedBinding(this.footerView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x20 is kept; it is inside every mask in
                // executeBindings, so a full pass follows.
                mDirtyFlags = 0x20L;
        }
        headerView.invalidateAll();
        footerView.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, so this can report true even when its own flags are
        // clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setRemoveCourse((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.remove.RemoveCourseViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoveCourse(au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.remove.RemoveCourseViewObservable RemoveCourse) {
        this.viewObservable = RemoveCourse;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x38 and 0x30, so a new observable refreshes all three
            // children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits in order: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8. The cast
        // in each case must match the type registered in that slot; slot 0 holds the question
        // model and slot 3 the message box model.
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onOptionListChanged((app.databinding.IndexOptionsBinding3) object, fieldId);
            case 2 :
                return onMessageBoxChanged((app.databinding.SearchBindingBase) object, fieldId);
            case 3 :
                return onActionChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onQuestionChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel Question, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Returning true marks the binding for a rebind; field ids other than 0 return
                // false and leave the flags alone.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onOptionListChanged(app.databinding.IndexOptionsBinding3 OptionList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onMessageBoxChanged(app.databinding.SearchBindingBase MessageBox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onActionChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel Action, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes arriving mid-pass set fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoveCourseViewObservable removeCourseViewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel viewModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel viewModel1 = null;

        // 0x31 covers a question change, a new observable or invalidate. Example: a question-model
        // change leaves flags 0x1, so this block and the footerView update run, while the 0x38 and
        // 0x30 blocks are skipped. Registering a null model drops the previous listener.
        if ((dirtyFlags & 0x31L) != 0) {

                if (removeCourseViewObservable != null) {
                    viewModel = removeCourseViewObservable.getQuestion();
                }
                updateRegistration(0, viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (removeCourseViewObservable != null) {
                    // A null observable leaves viewModel1 null, and that null is still passed to
                    // headerView.
                    viewModel1 = removeCourseViewObservable.getMessageBox();
                }
                updateRegistration(3, viewModel1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.headerView.setObservable(viewModel1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The next/cancel include receives the whole observable rather than one of its models,
            // so only a new observable or invalidate reaches it.
            this.mboundView3.setObservable(removeCourseViewObservable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.footerView.setModel(viewModel);
        }
        // Children run after receiving their new values, in header, footer, next/cancel order.
        executeBindingsOn(headerView);
        executeBindingsOn(footerView);
        executeBindingsOn(mboundView3);
    }
    // Pending-change bits; all set so the first rebind applies every binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
