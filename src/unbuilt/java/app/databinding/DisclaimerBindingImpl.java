/*
 * Binds a withholdings disclaimer screen: a nested scroll view holding a linear layout with three
 * included layouts (markdown text, primary button, secondary button) plus a receipt icon, divider
 * and title. A DisclaimerViewObservable is set through setViewObservable. executeBindings reads
 * its markdown observable and two button models, registers them as local fields 0 to 2 and hands
 * them to the included bindings. Change events from those models raise bits 0x1L, 0x2L and 0x4L,
 * so a later pass refreshes only the affected child. Pending state, invalidation and the lifecycle
 * owner are all passed down to the three child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class DisclaimerBindingImpl extends DisclaimerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. setIncludes states that the layout at slot 1, the linear layout,
        // contains the three included layouts at slots 2, 3 and 4, in the same order as the names
        // and layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_markdown_text_view,
                R.layout.dhs_bt_button_primary, 
                R.layout.dhs_bt_button_secondary});
        // The remaining three views are found by id and land in slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_state_icon, 5);
        sViewsWithIds.put(R.id.receipt_state_divider, 6);
        sViewsWithIds.put(R.id.receipt_state_title, 7);
    }
    // views
    public final NestedScrollView mboundView0;
    public final LinearLayout mboundView1;
    public final MarkdownTextBinding mboundView2;
    public final ButtonPrimaryBinding mboundView3;
    public final ButtonBinding mboundView4;

    public DisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects slots 0 to 7 as described by the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for the markdown and two button models registered in
        // executeBindings. Slots 6, 5 and 7 are passed to the superclass in that order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MarkdownTextBinding) bindings[2];
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding; the two button bindings below are handled the same way.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ButtonPrimaryBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ButtonBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Runs after the three children are assigned, since invalidateAll calls invalidateAll on
        // each of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, so a pending change inside any included layout counts as
        // pending here even when this binding's own flags are zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10L is set; it is part of every mask in executeBindings, so the next
                // pass re-reads all three models and rebinds every child.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so their own views are rewritten on the next pass.
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; other ids return false.
            if (307 == variableId) {
                setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.disclaimer.DisclaimerViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.disclaimer.DisclaimerViewObservable ViewObservable) {
        // The observable itself is not registered for change events; only the three models read
        // from it are watched, once executeBindings has run.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x8L is in each of the three child masks, so a new observable causes all of its
            // models to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding, so lifecycle-aware bindings inside them
        // use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 is the
        // markdown, 1 the primary button and 2 the secondary button.
        switch (localFieldId) {
            case 0 :
                return onMarkdownChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onPrimaryButtonChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onSecondaryButtonChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onMarkdownChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable ModelMarkdown, int fieldId) {
        // Only field id 0 marks the markdown dirty; other ids return false and change nothing. The
        // two button handlers below follow the same rule with bits 0x2L and 0x4L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryButtonChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ModelPrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ModelSecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.disclaimer.DisclaimerViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable modelMarkdown = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel modelPrimaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel modelSecondaryButton = null;

        // 0x1fL covers all five bits, so any dirty flag enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19L = invalidate all (0x10L) | new observable (0x8L) | markdown changed
                // (0x1L). With a null observable, modelMarkdown stays null and updateRegistration
                // clears the watch on slot 0.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.getMarkdownObservable()
                        modelMarkdown = viewObservable.getMarkdownObservable();
                    }
                    updateRegistration(0, modelMarkdown);
                }
                // 0x1aL = 0x10L | 0x8L | 0x2L. For example, a change event from the primary button
                // model sets only 0x2L. This block and the setViewModel call below then run, while
                // the markdown and secondary blocks are skipped.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.getPrimaryButtonModel()
                        modelPrimaryButton = viewObservable.getPrimaryButtonModel();
                    }
                    updateRegistration(1, modelPrimaryButton);
                }
                // 0x1cL = 0x10L | 0x8L | 0x4L, for the secondary button model.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.getSecondaryButtonModel()
                        modelSecondaryButton = viewObservable.getSecondaryButtonModel();
                    }
                    updateRegistration(2, modelSecondaryButton);
                }
        }
        // The child setters use the same masks as the reads above, so a child only receives a
        // model that was just read, never a null left by a skipped block.
        if ((dirtyFlags & 0x19L) != 0) {

        this.mboundView2.setViewObservable(modelMarkdown);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

        this.mboundView3.setViewModel(modelPrimaryButton);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

        this.mboundView4.setModel(modelSecondaryButton);
        }
        // Children run their pending bindings now, in this order, so their views match the models
        // just passed in within the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): Markdown
        flag 1 (0x2L): PrimaryButton
        flag 2 (0x4L): SecondaryButton
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
