/*
 * Binds a confirm-employer-summary screen: a scroll view holding a section layout with four
 * included layouts, namely a bindable label, header and footer markdown views, and a primary
 * button bar. setViewObservable stores the screen observable and marks bit 0x20. executeBindings
 * then pulls the four child models from it, registers each in its own observer slot (0 to 3),
 * hands each to its included binding, and finally runs each child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all extend to the same four children, so
 * the whole tree stays in step.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;

public class ConfirmEmployerSummaryBinding2 extends ConfirmEmployerSummaryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The four layouts are included inside the view at index 1 (sectionLayout) and fill
        // binding slots 2 to 5, in the order label, header markdown, footer markdown, button.
        sIncludes.setIncludes(1,
                new String[]{"dhs_text_view_bindable", "dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_bt_button_primary"},
                new int[]{2,3,4,5},
                new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout sectionLayout;
    public final app.databinding.DhsTextBinding4 summaryBindable;
    public final app.databinding.MarkdownTextBinding headerMarkdownBinding;
    public final app.databinding.MarkdownTextBinding footerMarkdownBinding;

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployersummary.ConfirmEmployerSummaryViewObservable model) {
        this.observable = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public ConfirmEmployerSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConfirmEmployerSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observer slots. The scroll view at index 0 and the button binding at index 5
        // go to the parent class, which declares scrollView and footerBar.
        super(bindingComponent, root, 5
            , (android.widget.ScrollView) bindings[0]
            , (app.databinding.ButtonPrimaryBinding) bindings[5]
            );
        this.scrollView.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionLayout.setTag(null);
        this.summaryBindable = (app.databinding.DhsTextBinding4) bindings[2];
        // Each included binding is registered as contained by this one, so it belongs to this
        // binding tree.
        setContainedBinding(this.summaryBindable);
        this.headerMarkdownBinding = (app.databinding.MarkdownTextBinding) bindings[3];
        setContainedBinding(this.headerMarkdownBinding);
        this.footerMarkdownBinding = (app.databinding.MarkdownTextBinding) bindings[4];
        setContainedBinding(this.footerMarkdownBinding);
        setContainedBinding(this.footerBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone meets every child mask (0x61, 0x62, 0x64, 0x68), so the next pass
                // re-reads every child model; the children are invalidated too, so they redraw
                // fully.
                mDirtyFlags = 0x40L;
        }
        summaryBindable.invalidateAll();
        headerMarkdownBinding.invalidateAll();
        footerMarkdownBinding.invalidateAll();
        footerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, so a caller that waits for this binding also waits for
        // the included layouts.
        if (summaryBindable.hasPendingBindings()) {
            return true;
        }
        if (headerMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (footerMarkdownBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, so observation inside the included layouts
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summaryBindable.setLifecycleOwner(lifecycleOwner);
        headerMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        footerMarkdownBinding.setLifecycleOwner(lifecycleOwner);
        footerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployersummary.ConfirmEmployerSummaryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to dirty bits: 0 footer markdown to 0x1, 1 employer model to 0x2, 2 header
        // markdown to 0x4, 3 summary label to 0x8, and 4 button binding to 0x10. Each handler
        // reacts only to field id 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterMarkdown((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeEmployerModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeHeaderMarkdown((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 3 :
                return onChangeMarkdownObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 4 :
                return onChangeButtonModel((app.databinding.ButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderMarkdown(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable HeaderMarkdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmployerModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel EmployerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterMarkdown(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable FooterMarkdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonModel(app.databinding.ButtonPrimaryBinding ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        ButtonModel employerModel = null;
        DhsLabelObservable markdownObservable = null;
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployersummary.ConfirmEmployerSummaryViewObservable viewObservable = observable;
        DhsMarkDownTextViewObservable headerMarkdown = null;
        DhsMarkDownTextViewObservable footerMarkdown = null;

        // 0x6f is the union of the four child masks, and each mask pairs one child's own bit with
        // 0x20 (new screen observable) and 0x40 (invalidateAll). Example: the header markdown
        // signals field 0, so only 0x4 is set; 0x4 & 0x64 is non-zero and the other masks give
        // zero, so only getHeaderMarkdown is re-read and pushed to headerMarkdownBinding.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewObservable != null) {
                    footerMarkdown = viewObservable.getFooterMarkdown();
                }
                // Re-registers slot 0 with the footer model just read; if the observable or its
                // getter yields null, the slot watches nothing.
                updateRegistration(0, footerMarkdown);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewObservable != null) {
                    employerModel = viewObservable.getEmployerModel();
                }
                updateRegistration(1, employerModel);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewObservable != null) {
                    headerMarkdown = viewObservable.getHeaderMarkdown();
                }
                updateRegistration(2, headerMarkdown);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewObservable != null) {
                    markdownObservable = viewObservable.getSummaryLabel();
                }
                updateRegistration(3, markdownObservable);
            }
        }
        // Setters are applied only after all reads, so each child receives this pass's value; a
        // null observable passes null to every affected child.
        if ((dirtyFlags & 0x68L) != 0) {
            this.summaryBindable.setViewObservable(markdownObservable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.headerMarkdownBinding.setViewObservable(headerMarkdown);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.footerMarkdownBinding.setViewObservable(footerMarkdown);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.footerBar.setViewModel(employerModel);
        }
        // Children run their pending bindings here, inside this pass, so the values just pushed to
        // them reach their views before this method returns.
        executeBindingsOn(summaryBindable);
        executeBindingsOn(headerMarkdownBinding);
        executeBindingsOn(footerMarkdownBinding);
        executeBindingsOn(footerBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerMarkdown
        flag 1 (0x2L): employerModel
        flag 2 (0x4L): headerMarkdown
        flag 3 (0x8L): markdownObservable
        flag 4 (0x10L): footerBar
        flag 5 (0x20L): viewObservable
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
