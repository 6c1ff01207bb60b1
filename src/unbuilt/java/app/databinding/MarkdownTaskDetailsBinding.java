/*
 * Binds a task-details screen: a scroll view holds a layout with two included child bindings, one
 * given a button model and the other a markdown text observable. setObservable stores the
 * task-details observable and sets bit 0x10. executeBindings pulls the two sub-objects from it,
 * registers each one so its own changes set bit 0x4 or 0x2, and hands them to the child bindings.
 * Invalidation, pending-binding checks and the lifecycle owner are passed down to both children,
 * and executeBindings runs the children's bindings after its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MarkdownTaskDetailsBinding extends JsciTaskDetailsBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sparseIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The layout in slot 1 includes two layouts whose bindings land in slots 2 and 3 of the
        // four-slot array; the names, slot numbers and layout ids are parallel arrays and must
        // stay in the same order.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_markdown_text_view", "dhs_button_primary"},
                new int[]{2, 3},
                new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary});
        sparseIds = null;
    }

    public MarkdownTaskDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
                sparseIds));
    }

    public MarkdownTaskDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed objects and matches the four cases in onFieldChange; slots 3
        // and 2 are the included child bindings and slot 0 is the scroll view.
        super(bindingComponent, root, 4
                , (WidgetModelBinding2) bindings[3]
                , (MarkdownTextBinding) bindings[2]
                , (android.widget.ScrollView) bindings[0]
        );
        // Marking the children as contained ties their binding to this one rather than letting
        // them bind on their own.
        setContainedBinding(this.taskSection);
        setContainedBinding(this.taskFooter);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.taskScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeScrollModel(WidgetModelBinding2 ScrollModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSummaryModel(MarkdownTextBinding SummaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the registered button model sets 0x4, which only the 0x34 mask includes, so the
     * button model is re-read and passed on while the markdown child is left alone.
     */
    public final boolean onChangeActionModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ActionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the registered markdown observable sets 0x2, which only the 0x32 mask includes,
     * so only the markdown child is given its input again.
     */
    public final boolean onChangeMarkdownObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.ccm.jscitaskdetails.JsciTaskDetailsViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The task-details object itself is not registered; only the two objects read from it are, so
     * swapping them inside it is seen only after setObservable or invalidateAll.
     */
    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.ccm.jscitaskdetails.JsciTaskDetailsViewObservable Observable) {
        this.taskDetails = Observable;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryModel((MarkdownTextBinding) object, fieldId);
            case 1:
                return onChangeMarkdownObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 2:
                return onChangeActionModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 3:
                return onChangeScrollModel((WidgetModelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ccm.jscitaskdetails.JsciTaskDetailsViewObservable taskDetails = this.taskDetails;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ActionModel = null;

        // 0x36 is the union of the two masks below: 0x32 is 0x20, 0x10 and 0x2, and 0x34 is 0x20,
        // 0x10 and 0x4.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                if (taskDetails != null) {
                    // read taskDetails.MarkdownObservable
                    MarkdownObservable = taskDetails.getMarkdownObservable();
                }
                // Registration runs even when the getter returned null, so slot 1 always follows
                // the current object; with no task details both children are given null.
                updateRegistration(1, MarkdownObservable);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (taskDetails != null) {
                    // read taskDetails.ActionModel
                    ActionModel = taskDetails.getActionModel();
                }
                updateRegistration(2, ActionModel);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.taskSection.setModel(ActionModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.taskFooter.setViewObservable(MarkdownObservable);
        }
        // The children's pending bindings run on every pass, after their inputs have been set,
        // whatever bits were pending.
        executeBindingsOn(taskFooter);
        executeBindingsOn(taskSection);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, so this binding's pass is what
        // flushes the children.
        if (taskFooter.hasPendingBindings()) {
            return true;
        }
        if (taskSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in both masks, and the children are invalidated as well, so the whole
            // screen is redrawn.
            dirtyFlags = 0x20L;
        }
        taskFooter.invalidateAll();
        taskSection.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        taskFooter.setLifecycleOwner(lifecycleOwner);
        taskSection.setLifecycleOwner(lifecycleOwner);
    }
}
