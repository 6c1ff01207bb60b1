/*
 * Binds a screen to a view observable that exposes many LiveData values and one Observable message
 * model; the screen has title, subtitle and footer texts, two buttons, layouts, a progress bar and
 * an included header. Each observed value has a local field id and a dirty bit, and observer
 * callbacks set that bit. setViewObservable sets 0x1000 and invalidateAll sets 0x2000, and both
 * bits fall in every mask. executeBindings re-reads only the values whose bit, or one of those two
 * bits, is set, then applies visibility and text to the views. It finishes by giving the header
 * binding its message model and executing it in the same pass. The lifecycle owner and full
 * invalidation are forwarded to the header binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MiraVikIncomeBindingImpl extends IncomeReportBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 15 slots. The layout included inside slot 2, incomeLayout, is bound into
        // slot 12, and that binding reaches the superclass as headerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"dhs_markdown_text_message_box"},
            new int[] {12},
            new int[] {R.layout.dhs_markdown_text_message_box});
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the report button are found by view id into slots 13 and 14, so the
        // constructor clears no tag on them.
        sViewsWithIds.put(R.id.rei_dashboard_toolbar, 13);
        sViewsWithIds.put(R.id.btn_report_income, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.LinearLayout incomeLayout;
    public final LinearLayout detailsLayout;
    public final RootViewBinder includedMarkdown;
    public final TextView titleLabel;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView titleText;
    public final TextView subtitleLabel;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView subtitleText;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView footerText;

    public MiraVikIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 15-slot array described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public MiraVikIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observed local fields, ids 0 through 11, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.ProgressBar) bindings[1]
            , (HeaderBinding) bindings[12]
            , (au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar) bindings[13]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.incomeLayout = (android.widget.LinearLayout) bindings[2];
        this.incomeLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        Object includedView11 = bindings[11];
            // The field is null when slot 11 holds no view; RootViewBinder.bind is called only
            // when the view exists.
            this.includedMarkdown = includedView11 != null ? RootViewBinder.bind((android.view.View) includedView11) : null;
        this.titleLabel = (TextView) bindings[4];
        this.titleLabel.setTag(null);
        this.titleText = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleLabel = (TextView) bindings[6];
        this.subtitleLabel.setTag(null);
        this.subtitleText = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[7];
        this.subtitleText.setTag(null);
        this.footerText = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[8];
        this.footerText.setTag(null);
        this.progressBar.setTag(null);
        // Makes this binding the header binding's container, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is in every mask in executeBindings, so all values are re-read. The
                // header is invalidated as well because this binding's pass ends by executing it.
                mDirtyFlags = 0x2000L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since executeBindings runs the
        // header's bindings too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x1000 is in every mask, so a new observable makes the next pass re-read and
            // re-register every value it exposes.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the one passed to the registration call with that number in
        // executeBindings. For example, id 0 is getDueDate() and id 10 is getSummaryVisibility().
        // Those calls, not the handler names, show what each id observes.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBottomVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDetailsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubtitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeIncludedViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
            case 6 :
                return onChangeFooterText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIncomeVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeAlertVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeContainedBinding((HeaderBinding) object, fieldId);
            case 10 :
                return onChangeRootVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeTitleVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSubtitleText(androidx.lifecycle.LiveData<java.lang.String> SubtitleText, int fieldId) {
        // Local field 0 holds getDueDate(), so bit 0x1 re-reads the due date and resets
        // subtitleText's text. Any fieldId other than 0 returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BottomVisibility, int fieldId) {
        // Local field 1 holds getEmptyVisibility(); bit 0x2 resets detailsLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> DetailsVisibility, int fieldId) {
        // Local field 2 holds getDetailsVisibility(); bit 0x4 resets the progress bar's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.lifecycle.LiveData<java.lang.String> TitleText, int fieldId) {
        // Local field 3 holds getReportingLabel(); bit 0x8 resets titleText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> SubtitleVisibility, int fieldId) {
        // Local field 4 holds getHeaderVisibility(); bit 0x10 resets the visibility of both
        // subtitle views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel IncludedViewModel, int fieldId) {
        // Local field 5 is the message Observable itself. Only fieldId 0 counts, and any other
        // property id returns false. Bit 0x20 hands the message model to the header binding again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterText(androidx.lifecycle.LiveData<java.lang.String> FooterText, int fieldId) {
        // Local field 6 holds getFooterText(); bit 0x40 resets footerText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncomeVisibility(androidx.lifecycle.LiveData<java.lang.Integer> IncomeVisibility, int fieldId) {
        // Local field 7 holds getDueDateVisibility(); bit 0x80 resets incomeLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAlertVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> AlertVisibility, int fieldId) {
        // Local field 8 holds getAlertVisibility(); bit 0x100 resets the visibility of both
        // buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContainedBinding(HeaderBinding ContainedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRootVisibility(androidx.lifecycle.LiveData<java.lang.Integer> RootVisibility, int fieldId) {
        // Local field 10 holds getSummaryVisibility(); bit 0x400 resets the visibility of the
        // header binding's root view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleVisibility(androidx.lifecycle.LiveData<java.lang.Integer> TitleVisibility, int fieldId) {
        // Local field 11 holds getTitleVisibility(); bit 0x800 resets the visibility of titleLabel
        // and titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header binding receives the same owner so that its own LiveData bindings are
        // observed, because LiveData registrations only observe once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives mid-pass set a bit
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // The observable is read once, so all blocks of this pass see the same observable.
        ReportingDashboardViewObservable viewObservable = this.viewObservable;
        java.lang.String viewObservableDueDateGetValue = null;
        // The unboxed visibility locals start at 0, which is View.VISIBLE. Each one is applied
        // below only under the same mask that fills it, so the default is never applied on its
        // own.
        int viewObservableEmptyVisibilityGetValueSafeUnbox = 0;
        int viewObservableDetailsVisibilityGetValueSafeUnbox = 0;
        java.lang.String viewObservableReportingLabelGetValue = null;
        int viewObservableHeaderVisibilityGetValueSafeUnbox = 0;
        DhsMarkdownMessageViewModel viewObservableMessageObservable = null;
        java.lang.String viewObservableFooterTextGetValue = null;
        int viewObservableDueDateVisibilityGetValueSafeUnbox = 0;
        int viewObservableAlertVisibilityGetValueSafeUnbox = 0;
        int viewObservableSummaryVisibilityGetValueSafeUnbox = 0;
        int viewObservableTitleVisibilityGetValueSafeUnbox = 0;

        // Mask 0x3dff covers bits 0x1 through 0x100, 0x400 and 0x800, plus the two full-rebind
        // bits 0x1000 and 0x2000.
        if ((dirtyFlags & 0x3dffL) != 0) {

                // Each value's mask is its own bit plus 0x3000, which covers a model swap and a
                // full invalidation.
                if ((dirtyFlags & 0x3001L) != 0) {
                    LiveData<String> viewObservableDueDate = null;
                    if (viewObservable != null) {
                        // read viewObservable.dueDate
                        viewObservableDueDate = viewObservable.getDueDate();
                    }
                    // Registering null, when there is no observable, drops the observer left on
                    // the previous observable's due-date LiveData.
                    updateLiveDataRegistration(0, viewObservableDueDate);


                    if (viewObservableDueDate != null) {
                        // read viewObservable.dueDate.getValue()
                        viewObservableDueDateGetValue = viewObservableDueDate.getValue();
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    LiveData<Integer> viewObservableEmptyVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.emptyVisibility
                        viewObservableEmptyVisibility = viewObservable.getEmptyVisibility();
                    }
                    // The safeUnbox call that follows turns a null LiveData or a null value into
                    // 0. With no observable set, the detailsLayout is therefore set visible.
                    updateLiveDataRegistration(1, viewObservableEmptyVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.emptyVisibility.getValue())
                    viewObservableEmptyVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableEmptyVisibility != null ? viewObservableEmptyVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    LiveData<Integer> viewObservableDetailsVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.detailsVisibility
                        viewObservableDetailsVisibility = viewObservable.getDetailsVisibility();
                    }
                    updateLiveDataRegistration(2, viewObservableDetailsVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.detailsVisibility.getValue())
                    viewObservableDetailsVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableDetailsVisibility != null ? viewObservableDetailsVisibility.getValue() : null);
                }
                // For example, a reporting-label change sets only 0x8, so 0x8 & 0x3008 is non-zero
                // while every other mask gives zero. Only this read and titleText's setText run.
                if ((dirtyFlags & 0x3008L) != 0) {
                    LiveData<String> viewObservableReportingLabel = null;
                    if (viewObservable != null) {
                        // read viewObservable.reportingLabel
                        viewObservableReportingLabel = viewObservable.getReportingLabel();
                    }
                    updateLiveDataRegistration(3, viewObservableReportingLabel);


                    if (viewObservableReportingLabel != null) {
                        // read viewObservable.reportingLabel.getValue()
                        viewObservableReportingLabelGetValue = viewObservableReportingLabel.getValue();
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    LiveData<Integer> viewObservableHeaderVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.headerVisibility
                        viewObservableHeaderVisibility = viewObservable.getHeaderVisibility();
                    }
                    updateLiveDataRegistration(4, viewObservableHeaderVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.headerVisibility.getValue())
                    viewObservableHeaderVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableHeaderVisibility != null ? viewObservableHeaderVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.messageObservable
                        viewObservableMessageObservable = viewObservable.getMessageObservable();
                    }
                    // The message model is a plain Observable rather than LiveData, so the object
                    // itself is registered and later passed to the header.
                    updateRegistration(5, viewObservableMessageObservable);
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    LiveData<String> viewObservableFooterText = null;
                    if (viewObservable != null) {
                        // read viewObservable.footerText
                        viewObservableFooterText = viewObservable.getFooterText();
                    }
                    updateLiveDataRegistration(6, viewObservableFooterText);


                    if (viewObservableFooterText != null) {
                        // read viewObservable.footerText.getValue()
                        viewObservableFooterTextGetValue = viewObservableFooterText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    LiveData<Integer> viewObservableDueDateVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.dueDateVisibility
                        viewObservableDueDateVisibility = viewObservable.getDueDateVisibility();
                    }
                    updateLiveDataRegistration(7, viewObservableDueDateVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.dueDateVisibility.getValue())
                    viewObservableDueDateVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableDueDateVisibility != null ? viewObservableDueDateVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    MutableLiveData<Integer> viewObservableAlertVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.alertVisibility
                        viewObservableAlertVisibility = viewObservable.getAlertVisibility();
                    }
                    updateLiveDataRegistration(8, viewObservableAlertVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.alertVisibility.getValue())
                    viewObservableAlertVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableAlertVisibility != null ? viewObservableAlertVisibility.getValue() : null);
                }
                // Uses local field 10 with bit 0x400, so a change reported through
                // onChangeRootVisibility lands in this block.
                if ((dirtyFlags & 0x3400L) != 0) {
                    LiveData<Integer> viewObservableSummaryVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.summaryVisibility
                        viewObservableSummaryVisibility = viewObservable.getSummaryVisibility();
                    }
                    updateLiveDataRegistration(10, viewObservableSummaryVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.summaryVisibility.getValue())
                    viewObservableSummaryVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableSummaryVisibility != null ? viewObservableSummaryVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    LiveData<Integer> viewObservableTitleVisibility = null;
                    if (viewObservable != null) {
                        // read viewObservable.titleVisibility
                        viewObservableTitleVisibility = viewObservable.getTitleVisibility();
                    }
                    updateLiveDataRegistration(11, viewObservableTitleVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.titleVisibility.getValue())
                    viewObservableTitleVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewObservableTitleVisibility != null ? viewObservableTitleVisibility.getValue() : null);
                }
        }
        // Views are updated in blocks keyed by the same masks as the reads, so a view is touched
        // only when its source value was re-read in this pass.
        if ((dirtyFlags & 0x3100L) != 0) {

            // Both buttons share alertVisibility and always receive the same value.
            this.firstButton.setVisibility(viewObservableAlertVisibilityGetValueSafeUnbox);
            this.secondButton.setVisibility(viewObservableAlertVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // incomeLayout follows dueDateVisibility.
            this.incomeLayout.setVisibility(viewObservableDueDateVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // detailsLayout follows emptyVisibility, not detailsVisibility.
            this.detailsLayout.setVisibility(viewObservableEmptyVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // titleLabel and titleText share titleVisibility.
            this.titleLabel.setVisibility(viewObservableTitleVisibilityGetValueSafeUnbox);
            this.titleText.setVisibility(viewObservableTitleVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // titleText shows reportingLabel; a null label is passed on as null.
            TextViewBindingAdapter.setText(this.titleText, viewObservableReportingLabelGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The subtitle label and text share headerVisibility.
            this.subtitleLabel.setVisibility(viewObservableHeaderVisibilityGetValueSafeUnbox);
            this.subtitleText.setVisibility(viewObservableHeaderVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // subtitleText shows the due date value.
            TextViewBindingAdapter.setText(this.subtitleText, viewObservableDueDateGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // A null footer value is passed on as null.
            TextViewBindingAdapter.setText(this.footerText, viewObservableFooterTextGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The progress bar follows detailsVisibility.
            this.progressBar.setVisibility(viewObservableDetailsVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Shows or hides the whole included header through its root view, apart from the
            // header's own bindings.
            this.headerBinding.getRoot().setVisibility(viewObservableSummaryVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The model is set before executeBindingsOn, so the header binds the new message model
            // in this same pass.
            this.headerBinding.setViewModel(viewObservableMessageObservable);
        }
        // The header's pending bindings run at the end of every pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.dueDate
        flag 1 (0x2L): viewObservable.emptyVisibility
        flag 2 (0x4L): viewObservable.detailsVisibility
        flag 3 (0x8L): viewObservable.reportingLabel
        flag 4 (0x10L): viewObservable.headerVisibility
        flag 5 (0x20L): viewObservable.messageObservable
        flag 6 (0x40L): viewObservable.footerText
        flag 7 (0x80L): viewObservable.dueDateVisibility
        flag 8 (0x100L): viewObservable.alertVisibility
        flag 9 (0x200L): headerBinding
        flag 10 (0x400L): viewObservable.summaryVisibility
        flag 11 (0x800L): viewObservable.titleVisibility
        flag 12 (0x1000L): viewObservable
        flag 13 (0x2000L): null
    flag mapping end*/
}
