/*
 * Binds a receipt screen's layout to one AbstractReceiptViewObservable. The layout is a scroll
 * view holding a content column, nineteen included sub-layouts and one plain view. Setting the
 * observable marks every value dirty and schedules a rebind. executeBindings then reads each
 * observable or model from it, registers a change listener for each under a local field id, and
 * pushes it into the matching child binding or view. Later changes arrive through onFieldChange,
 * which turns the local field id into one bit of mDirtyFlags, so the next pass re-reads and
 * re-applies only what that bit guards. Lifecycle owner, invalidation and pending-binding checks
 * are passed on to all nineteen child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.receipt.AbstractReceiptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Fourteen of the child bindings are held by ReceiptFragmentBinding and passed up through its
 * constructor. The other five, plus the root views, are the fields declared here.
 */
public class ReiFragmentReceiptBinding extends ReceiptFragmentBinding  {

    /**
     * Tells the view mapper which of the 22 view slots come from included layouts. All 19 includes
     * sit inside slot 1, the content layout, and fill slots 3 to 21. The three parallel arrays
     * must keep the same length and order, because position i of each array describes one include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are located by resource id when the slots are filled.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the number of slots in the bindings array. It must match the count passed to
        // mapBindings in the first constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Example: the fourth name, dhs_text_view_bindable, pairs with slot 6 and
        // R.layout.dhs_text_view_bindable. That is why the constructor reads bindings[6] as
        // primaryButtonBinding.
        sIncludes.setIncludes(1,
            new String[] {"dhs_text_view_bindable", "receipt_state_bt", "dhs_markdown_text_message_box", "dhs_text_view_bindable", "dhs_bt_button_primary", "dhs_text_view_bindable", "dhs_bt_button_primary", "dhs_text_view_bindable", "dhs_bt_button_primary", "dhs_text_view_bindable", "dhs_bt_button_primary", "dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_markdown_text_view", "dhs_item_action_tile", "dhs_item_action_tile", "dhs_markdown_text_message_box", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] { R.layout.dhs_text_view_bindable, R.layout.receipt_state_bt, R.layout.dhs_markdown_text_message_box, R.layout.dhs_text_view_bindable, R.layout.dhs_bt_button_primary, R.layout.dhs_text_view_bindable, R.layout.dhs_bt_button_primary, R.layout.dhs_text_view_bindable, R.layout.dhs_bt_button_primary, R.layout.dhs_text_view_bindable, R.layout.dhs_bt_button_primary, R.layout.dhs_markdown_text_view, R.layout.dhs_markdown_text_view, R.layout.dhs_markdown_text_view, R.layout.dhs_item_action_tile, R.layout.dhs_item_action_tile, R.layout.dhs_markdown_text_message_box, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ScrollView scrollView;
    /**
     * Slot 1, the parent that every included layout is placed in.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The five DhsTextBinding4 children come from slots 3, 6, 8, 10 and 12. In executeBindings
     * each one receives one of the DhsLabelObservable values from the view observable.
     */
    @Nullable
    public final DhsTextBinding4 titleBinding;
    @Nullable
    public final DhsTextBinding4 primaryButtonBinding;
    @Nullable
    public final DhsTextBinding4 secondaryButtonBinding;
    @Nullable
    public final DhsTextBinding4 actionButtonBinding;
    @Nullable
    public final DhsTextBinding4 markdownBinding;
    /**
     * Slot 2, a plain view with no binding of its own. Its only bound property is visibility,
     * which it takes from the detail observable.
     */
    @Nullable
    public final View messageBoxView;

    /**
     * Walks the inflated tree to fill a 22-slot array, binding each include listed in sIncludes,
     * then hands that array to the main constructor.
     */
    public ReiFragmentReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must agree with sIncludes. For example, slot 16 holds the include at position
     * 13 of that list, a dhs_markdown_text_view, which is why it is cast to MarkdownTextBinding.
     */
    public ReiFragmentReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 33 is the number of local field ids this binding can register listeners under, 0 to 32,
        // which matches the cases handled in onFieldChange. The fourteen child bindings held by
        // the parent class are passed here.
        super(bindingComponent, root, 33
            , (MarkdownTextBinding) bindings[16]
            , (ActionTileBinding3) bindings[17]
            , (ValueInputBinding) bindings[11]
            , (ValueInputBinding) bindings[20]
            , (ListItemBinding2) bindings[21]
            , (ValueInputBinding) bindings[13]
            , (ValueInputBinding) bindings[9]
            , (ValueInputBinding) bindings[7]
            , (SearchBindingBase) bindings[19]
            , (MarkdownTextBinding) bindings[15]
            , (ActionTileBinding3) bindings[18]
            , (ObservableTextBinding) bindings[4]
            , (SearchBindingBase) bindings[5]
            , (MarkdownTextBinding) bindings[14]
            );
        // Clears the tag that was used to locate this view during mapping.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleBinding = (DhsTextBinding4) bindings[3];
        // Registers the child as contained in this binding, so it is tied to this binding rather
        // than standing alone.
        setContainedBinding(this.titleBinding);
        this.primaryButtonBinding = (DhsTextBinding4) bindings[6];
        setContainedBinding(this.primaryButtonBinding);
        this.secondaryButtonBinding = (DhsTextBinding4) bindings[8];
        setContainedBinding(this.secondaryButtonBinding);
        this.actionButtonBinding = (DhsTextBinding4) bindings[10];
        setContainedBinding(this.actionButtonBinding);
        this.markdownBinding = (DhsTextBinding4) bindings[12];
        setContainedBinding(this.markdownBinding);
        this.messageBoxView = (View) bindings[2];
        this.messageBoxView.setTag(null);
        // The children held by the parent class are registered here as well, after super has
        // assigned them. This way all nineteen are registered before the first invalidation below.
        setContainedBinding(this.bodyBinding);
        setContainedBinding(this.primaryTileBinding);
        setContainedBinding(this.tileBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.summaryBinding);
        setContainedBinding(this.linkBinding);
        setContainedBinding(this.actionBinding);
        setContainedBinding(this.statusBinding);
        setContainedBinding(this.amountBinding);
        setContainedBinding(this.footerTextBinding);
        setContainedBinding(this.secondaryTileBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.totalBinding);
        setContainedBinding(this.noteBinding);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings pass reads all values.
        invalidateAll();
    }

    /**
     * Writes only bit 35, replacing any bits set earlier. Every condition in executeBindings
     * includes bit 35, so the next pass re-reads every value from the view observable and covers
     * whatever the replaced bits would have triggered.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so a bit set by a
        // listener is not lost while executeBindings copies and clears the field.
        synchronized (this) {
            mDirtyFlags = 0x800000000L;
        }
        // Children are invalidated too, so each one re-reads its own values on its next pass, not
        // only the values this binding pushes to it.
        this.titleBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.totalBinding.invalidateAll();
        this.primaryButtonBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        this.secondaryButtonBinding.invalidateAll();
        this.actionBinding.invalidateAll();
        this.actionButtonBinding.invalidateAll();
        this.tileBinding.invalidateAll();
        this.markdownBinding.invalidateAll();
        this.linkBinding.invalidateAll();
        this.noteBinding.invalidateAll();
        this.footerTextBinding.invalidateAll();
        this.bodyBinding.invalidateAll();
        this.primaryTileBinding.invalidateAll();
        this.secondaryTileBinding.invalidateAll();
        this.amountBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.summaryBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations made
        // before the pass collapse into one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set or any of the nineteen children reports
     * pending work, stopping at the first true. Its own flags are read under the lock; the
     * children are asked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (totalBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (secondaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (actionButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tileBinding.hasPendingBindings()) {
            return true;
        }
        if (markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (linkBinding.hasPendingBindings()) {
            return true;
        }
        if (noteBinding.hasPendingBindings()) {
            return true;
        }
        if (footerTextBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryTileBinding.hasPendingBindings()) {
            return true;
        }
        if (secondaryTileBinding.hasPendingBindings()) {
            return true;
        }
        if (amountBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles a variable set by id rather than through setObservable, and recognises only id 307,
     * the view observable. Example: setVariable(307, obs) calls setObservable(obs) and returns
     * true. Any other id leaves state untouched and returns false. A value of the wrong type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307: viewObservable
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.receipt.AbstractReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the observable sets bit 33, which appears in every mask in executeBindings. The
     * next pass therefore reads all values again from the new object and moves every registration
     * to its children. A null observable is accepted: every read then yields null or 0.
     */
    @Override
    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.receipt.AbstractReceiptViewObservable Observable) {
        this.viewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        // Lets listeners on this binding know that variable 307 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * The super call covers this binding's own LiveData registrations, ids 5 and 14. Each child
     * gets the same owner, so LiveData in the included layouts is observed on the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        totalBinding.setLifecycleOwner(lifecycleOwner);
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        statusBinding.setLifecycleOwner(lifecycleOwner);
        secondaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        actionButtonBinding.setLifecycleOwner(lifecycleOwner);
        tileBinding.setLifecycleOwner(lifecycleOwner);
        markdownBinding.setLifecycleOwner(lifecycleOwner);
        linkBinding.setLifecycleOwner(lifecycleOwner);
        noteBinding.setLifecycleOwner(lifecycleOwner);
        footerTextBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
        primaryTileBinding.setLifecycleOwner(lifecycleOwner);
        secondaryTileBinding.setLifecycleOwner(lifecycleOwner);
        amountBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered object reports a change. localFieldId is the id the object was
     * registered under, and it picks the handler that sets the matching bit. Returning true means
     * a bit was set and a rebind should follow; an unknown id returns false. Example: a new value
     * from getPrimaryCount() arrives as id 5, sets 0x20, and the next pass applies it to the
     * primary tile's visibility.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChanged((ValueInputBinding) object, fieldId);
            case 1 :
                return onMarkdownObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 2 :
                return onActionTileBindingChanged((ListItemBinding2) object, fieldId);
            case 3 :
                return onStatusModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 4 :
                return onTitleObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 5 :
                return onPrimaryCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onLabelBindingChanged((ValueInputBinding) object, fieldId);
            case 7 :
                return onSummaryModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 8 :
                return onCaptionBindingChanged((ValueInputBinding) object, fieldId);
            case 9 :
                return onItemObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 10 :
                return onDetailObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 11 :
                return onMessageBindingChanged((SearchBindingBase) object, fieldId);
            case 12 :
                return onNoteObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 13 :
                return onHeaderObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 14 :
                return onSecondaryCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onSubtitleBindingChanged((ValueInputBinding) object, fieldId);
            case 16 :
                return onTotalObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
            case 17 :
                return onTileModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 18 :
                return onMarkdownBindingChanged((ActionTileBinding3) object, fieldId);
            case 19 :
                return onStateBindingChanged((ObservableTextBinding) object, fieldId);
            case 20 :
                return onButtonBindingChanged((MarkdownTextBinding) object, fieldId);
            case 21 :
                return onBannerObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 22 :
                return onLinkObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 23 :
                return onFooterObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
            case 24 :
                return onLinkModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 25 :
                return onActionModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 26 :
                return onSecondaryButtonBindingChanged((MarkdownTextBinding) object, fieldId);
            case 27 :
                return onNoticeBindingChanged((SearchBindingBase) object, fieldId);
            case 28 :
                return onPrimaryButtonBindingChanged((MarkdownTextBinding) object, fieldId);
            case 29 :
                return onAmountBindingChanged((ValueInputBinding) object, fieldId);
            case 30 :
                return onBodyBindingChanged((ActionTileBinding3) object, fieldId);
            case 31 :
                return onFooterModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 32 :
                return onAmountObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 stands for a change to the whole object. Any other property id is ignored
     * and returns false, so no rebind is requested. Every handler below follows this pattern with
     * its own bit, except onDetailObservableChanged.
     */
    public final boolean onTitleBindingChanged(ValueInputBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkdownObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionTileBindingChanged(ListItemBinding2 ActionTileBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel StatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable TitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData emission arrives with field id 0, so each new count value sets 0x20.
     */
    public final boolean onPrimaryCountChanged(LiveData<Integer> PrimaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelBindingChanged(ValueInputBinding LabelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSummaryModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel SummaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCaptionBindingChanged(ValueInputBinding CaptionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ItemObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides whole-object changes, this handler also watches property id 274 on its own bit, 34.
     * A visibility-only change sets 0x400000000, which is inside mask 0xe00000400, so visibility
     * is re-read and applied to messageBoxView. The titleBinding update is guarded by 0xa00000400
     * and does not run for it.
     */
    public final boolean onDetailObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable DetailObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // 274: the visibility of the detail observable changed
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageBindingChanged(SearchBindingBase MessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoteObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable NoteObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 re-reads the ReceiptStatusObservable, which the header child receives through
     * setMailingObservable.
     */
    public final boolean onHeaderObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable HeaderObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryCountChanged(LiveData<Integer> SecondaryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleBindingChanged(ValueInputBinding SubtitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 guards both reading totalObservable and passing it to totalBinding.
     */
    public final boolean onTotalObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel TotalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTileModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TileModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkdownBindingChanged(ActionTileBinding3 MarkdownBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateBindingChanged(ObservableTextBinding StateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonBindingChanged(MarkdownTextBinding ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBannerObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable BannerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable LinkObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable FooterObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel LinkModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ActionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonBindingChanged(MarkdownTextBinding SecondaryButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoticeBindingChanged(SearchBindingBase NoticeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryButtonBindingChanged(MarkdownTextBinding PrimaryButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAmountBindingChanged(ValueInputBinding AmountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits for child bindings, such as bit 30 here, are not in any executeBindings mask. The child
     * bits are 0, 2, 6, 8, 11, 15, 18 to 20 and 26 to 30. When set, they only make
     * hasPendingBindings return true until the next pass clears them.
     */
    public final boolean onBodyBindingChanged(ActionTileBinding3 BodyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel FooterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Amount is the only value whose own bit, 32, lies above bit 31. Its masks are therefore
     * 0xb00000000, meaning bits 32, 33 and 35.
     */
    public final boolean onAmountObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel AmountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before doing anything else. A change reported
     * while this pass runs sets a fresh bit and leads to another pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass is called on the same observable
        // even if setObservable runs in the meantime.
        AbstractReceiptViewObservable viewObservable = this.viewObservable;
        // Given a default because the branch that reads it has no else. The value is applied only
        // under a mask that also makes that branch run, so the default never reaches the view.
        int secondaryCountInt = 0;
        DhsActionTileViewModel primaryTileModel;
        DhsActionTileViewModel secondaryTileModel;
        DhsMarkDownTextViewObservable markdownObservable;
        DhsLabelObservable titleObservable;
        int primaryCountInt;
        DhsLabelObservable itemObservable;
        DhsLabelObservable detailObservable;
        int detailVisibility;
        DhsMarkdownMessageViewModel amountObservable;
        ButtonModel statusModel;
        DhsMarkDownTextViewObservable noteObservable;
        ReceiptStatusObservable headerObservable;
        DhsMarkdownMessageViewModel totalObservable;
        ButtonModel tileModel;
        DhsLabelObservable bannerObservable;
        DhsMarkDownTextViewObservable footerObservable;
        ButtonModel linkModel;
        ButtonModel actionModel;
        ButtonModel footerModel;
        DhsLabelObservable linkObservable;
        ButtonModel summaryModel;

        // 0xf83e376baL is the union of every bit that leads to a getter below: bits 1, 3, 4, 5, 7,
        // 9, 10, 12 to 14, 16, 17, 21 to 25 and 31 to 35. If none of them is set, the else branch
        // nulls all locals.
        if ((dirtyFlags & 0xf83e376baL) != 0) {

                // Mask 0xa00000000 is bits 33 and 35 only. The two tile view models are read only
                // when the observable is replaced or everything is invalidated, and this binding
                // registers no listener for them.
                if ((dirtyFlags & 0xa00000000L) != 0 && viewObservable != null) {
                        // read viewObservable.getPrimaryTileModel()
                        primaryTileModel = viewObservable.getPrimaryTileModel();
                        // read viewObservable.getSecondaryTileModel()
                        secondaryTileModel = viewObservable.getSecondaryTileModel();
                } else {
                        primaryTileModel = null;
                        secondaryTileModel = null;
                }

                // Each block runs when its own bit, bit 33 or bit 35 is set. It reads from the
                // observable or falls back to null, then calls updateRegistration under the id
                // equal to that bit, which moves the listener to the new object. Example: mask
                // 0xa00000002 is bits 1, 33 and 35, and the registration id is 1.
                if ((dirtyFlags & 0xa00000002L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getMarkdownObservable()
                                markdownObservable = viewObservable.getMarkdownObservable();
                        } else {
                                markdownObservable = null;
                        }
                        updateRegistration(1, markdownObservable);
                } else {
                        markdownObservable = null;
                }

                if ((dirtyFlags & 0xa00000008L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getStatusModel()
                                statusModel = viewObservable.getStatusModel();
                        } else {
                                statusModel = null;
                        }
                        updateRegistration(3, statusModel);
                } else {
                        statusModel = null;
                }

                if ((dirtyFlags & 0xa00000010L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getTitleObservable()
                                titleObservable = viewObservable.getTitleObservable();
                        } else {
                                titleObservable = null;
                        }
                        updateRegistration(4, titleObservable);
                } else {
                        titleObservable = null;
                }

                // The LiveData itself is registered, then its current value is unboxed, with a
                // null LiveData or null value giving 0. That int is later passed to setVisibility,
                // so 0 shows the tile as View.VISIBLE.
                if ((dirtyFlags & 0xa00000020L) != 0) {
                        LiveData<Integer> primaryCount;
                        if (viewObservable != null) {
                                // read viewObservable.getPrimaryCount()
                                primaryCount = viewObservable.getPrimaryCount();
                        } else {
                                primaryCount = null;
                        }
                        updateLiveDataRegistration(5, primaryCount);
                        // read primaryCount.getValue()
                        primaryCountInt = safeUnbox(primaryCount != null ? primaryCount.getValue() : null);
                } else {
                        primaryCountInt = 0;
                }

                if ((dirtyFlags & 0xa00000080L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getSummaryModel()
                                summaryModel = viewObservable.getSummaryModel();
                        } else {
                                summaryModel = null;
                        }
                        updateRegistration(7, summaryModel);
                } else {
                        summaryModel = null;
                }

                if ((dirtyFlags & 0xa00000200L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getItemObservable()
                                itemObservable = viewObservable.getItemObservable();
                        } else {
                                itemObservable = null;
                        }
                        updateRegistration(9, itemObservable);
                } else {
                        itemObservable = null;
                }

                // Mask 0xe00000400 adds bit 34, so a visibility-only change re-reads the
                // observable and its visibility. Registering the same object again keeps its
                // listener. With no observable, visibility falls back to 0.
                if ((dirtyFlags & 0xe00000400L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getDetailObservable()
                                detailObservable = viewObservable.getDetailObservable();
                        } else {
                                detailObservable = null;
                        }
                        updateRegistration(10, detailObservable);
                        if (detailObservable != null) {
                                // read detailObservable.visibility
                                detailVisibility = detailObservable.getVisibility();
                        } else {
                                detailVisibility = 0;
                        }
                } else {
                        detailObservable = null;
                        detailVisibility = 0;
                }

                if ((dirtyFlags & 0xa00001000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getNoteObservable()
                                noteObservable = viewObservable.getNoteObservable();
                        } else {
                                noteObservable = null;
                        }
                        updateRegistration(12, noteObservable);
                } else {
                        noteObservable = null;
                }

                if ((dirtyFlags & 0xa00002000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getHeaderObservable()
                                headerObservable = viewObservable.getHeaderObservable();
                        } else {
                                headerObservable = null;
                        }
                        updateRegistration(13, headerObservable);
                } else {
                        headerObservable = null;
                }

                // Mirrors the primary count, using registration id 14 and bit 14; the result
                // drives the secondary tile's visibility.
                if ((dirtyFlags & 0xa00004000L) != 0) {
                        LiveData<Integer> secondaryCount;
                        if (viewObservable != null) {
                                // read viewObservable.getSecondaryCount()
                                secondaryCount = viewObservable.getSecondaryCount();
                        } else {
                                secondaryCount = null;
                        }
                        updateLiveDataRegistration(14, secondaryCount);
                        // read secondaryCount.getValue()
                        secondaryCountInt = safeUnbox(secondaryCount != null ? secondaryCount.getValue() : null);
                }

                if ((dirtyFlags & 0xa00010000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getTotalObservable()
                                totalObservable = viewObservable.getTotalObservable();
                        } else {
                                totalObservable = null;
                        }
                        updateRegistration(16, totalObservable);
                } else {
                        totalObservable = null;
                }

                if ((dirtyFlags & 0xa00020000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getTileModel()
                                tileModel = viewObservable.getTileModel();
                        } else {
                                tileModel = null;
                        }
                        updateRegistration(17, tileModel);
                } else {
                        tileModel = null;
                }

                if ((dirtyFlags & 0xa00200000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getBannerObservable()
                                bannerObservable = viewObservable.getBannerObservable();
                        } else {
                                bannerObservable = null;
                        }
                        updateRegistration(21, bannerObservable);
                } else {
                        bannerObservable = null;
                }

                if ((dirtyFlags & 0xa00400000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getLinkObservable()
                                linkObservable = viewObservable.getLinkObservable();
                        } else {
                                linkObservable = null;
                        }
                        updateRegistration(22, linkObservable);
                } else {
                        linkObservable = null;
                }

                if ((dirtyFlags & 0xa00800000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getFooterObservable()
                                footerObservable = viewObservable.getFooterObservable();
                        } else {
                                footerObservable = null;
                        }
                        updateRegistration(23, footerObservable);
                } else {
                        footerObservable = null;
                }

                if ((dirtyFlags & 0xa01000000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getLinkModel()
                                linkModel = viewObservable.getLinkModel();
                        } else {
                                linkModel = null;
                        }
                        updateRegistration(24, linkModel);
                } else {
                        linkModel = null;
                }

                if ((dirtyFlags & 0xa02000000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getActionModel()
                                actionModel = viewObservable.getActionModel();
                        } else {
                                actionModel = null;
                        }
                        updateRegistration(25, actionModel);
                } else {
                        actionModel = null;
                }

                // Mask 0xa80000000 is bits 31, 33 and 35, with bit 31 being the footer model's own
                // change.
                if ((dirtyFlags & 0xa80000000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getFooterModel()
                                footerModel = viewObservable.getFooterModel();
                        } else {
                                footerModel = null;
                        }
                        updateRegistration(31, footerModel);
                } else {
                        footerModel = null;
                }

                if ((dirtyFlags & 0xb00000000L) != 0) {
                        if (viewObservable != null) {
                                // read viewObservable.getAmountObservable()
                                amountObservable = viewObservable.getAmountObservable();
                        } else {
                                amountObservable = null;
                        }
                        updateRegistration(32, amountObservable);
                } else {
                        amountObservable = null;
                }
        } else {
                // Reached when no bit that leads to a getter is set, for example when only
                // child-binding bits changed. These nulls are never applied, because each apply
                // step below is guarded by a mask contained in 0xf83e376baL.
                summaryModel = null;
                bannerObservable = null;
                linkObservable = null;
                primaryTileModel = null;
                secondaryTileModel = null;
                markdownObservable = null;
                tileModel = null;
                titleObservable = null;
                footerModel = null;
                itemObservable = null;
                detailObservable = null;
                linkModel = null;
                actionModel = null;
                statusModel = null;
                amountObservable = null;
                footerObservable = null;
                headerObservable = null;
                totalObservable = null;
                noteObservable = null;
                primaryCountInt = 0;
                detailVisibility = 0;
        }
        // From here on, each value goes to its target only under the same mask that read it, so
        // children whose inputs did not change keep their current values. titleBinding receives
        // the detail observable.
        if ((dirtyFlags & 0xa00000400L) != 0) {
                this.titleBinding.setViewObservable(detailObservable);
        }
        if ((dirtyFlags & 0xa00200000L) != 0) {
                this.primaryButtonBinding.setViewObservable(bannerObservable);
        }
        if ((dirtyFlags & 0xa00400000L) != 0) {
                this.secondaryButtonBinding.setViewObservable(linkObservable);
        }
        if ((dirtyFlags & 0xa00000200L) != 0) {
                this.actionButtonBinding.setViewObservable(itemObservable);
        }
        if ((dirtyFlags & 0xa00000010L) != 0) {
                this.markdownBinding.setViewObservable(titleObservable);
        }
        // messageBoxView takes the detail observable's visibility directly. With no observable it
        // gets 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xe00000400L) != 0) {
                this.messageBoxView.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0xa00000002L) != 0) {
                this.bodyBinding.setViewObservable(markdownObservable);
        }
        // The primary count is applied as the visibility of the primary tile's root view, not
        // shown as text.
        if ((dirtyFlags & 0xa00000020L) != 0) {
                this.primaryTileBinding.getRoot().setVisibility(primaryCountInt);
        }
        // Both tile view models are applied under the narrow mask of bits 33 and 35, matching
        // where they were read.
        if ((dirtyFlags & 0xa00000000L) != 0) {
                this.primaryTileBinding.setViewModel(primaryTileModel);
                this.secondaryTileBinding.setViewModel(secondaryTileModel);
        }
        if ((dirtyFlags & 0xa00020000L) != 0) {
                this.tileBinding.setModel(tileModel);
        }
        if ((dirtyFlags & 0xa80000000L) != 0) {
                this.footerBinding.setModel(footerModel);
        }
        if ((dirtyFlags & 0xa00000080L) != 0) {
                this.summaryBinding.setModel(summaryModel);
        }
        if ((dirtyFlags & 0xa01000000L) != 0) {
                this.linkBinding.setModel(linkModel);
        }
        if ((dirtyFlags & 0xa02000000L) != 0) {
                this.actionBinding.setModel(actionModel);
        }
        if ((dirtyFlags & 0xa00000008L) != 0) {
                this.statusBinding.setModel(statusModel);
        }
        // Uses the amount mask with bit 32 rather than the 0xa00000000 pattern shared by most
        // apply steps.
        if ((dirtyFlags & 0xb00000000L) != 0) {
                this.amountBinding.setObservable(amountObservable);
        }
        if ((dirtyFlags & 0xa00800000L) != 0) {
                this.footerTextBinding.setViewObservable(footerObservable);
        }
        // Applies the secondary count as the visibility of the secondary tile's root view,
        // mirroring the primary tile.
        if ((dirtyFlags & 0xa00004000L) != 0) {
                this.secondaryTileBinding.getRoot().setVisibility(secondaryCountInt);
        }
        if ((dirtyFlags & 0xa00002000L) != 0) {
                // The header child takes the receipt status observable through its own setter
                // name, setMailingObservable.
                this.headerBinding.setMailingObservable(headerObservable);
        }
        if ((dirtyFlags & 0xa00010000L) != 0) {
                this.totalBinding.setObservable(totalObservable);
        }
        if ((dirtyFlags & 0xa00001000L) != 0) {
                this.noteBinding.setViewObservable(noteObservable);
        }
        // Each child now runs its pending bindings in this fixed order, including those just
        // handed new values above, so the whole screen is up to date after a single pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(totalBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(statusBinding);
        executeBindingsOn(secondaryButtonBinding);
        executeBindingsOn(actionBinding);
        executeBindingsOn(actionButtonBinding);
        executeBindingsOn(tileBinding);
        executeBindingsOn(markdownBinding);
        executeBindingsOn(linkBinding);
        executeBindingsOn(noteBinding);
        executeBindingsOn(footerTextBinding);
        executeBindingsOn(bodyBinding);
        executeBindingsOn(primaryTileBinding);
        executeBindingsOn(secondaryTileBinding);
        executeBindingsOn(amountBinding);
        executeBindingsOn(footerBinding);
        // summaryBinding runs last. It received summaryModel above under mask 0xa00000080.
        executeBindingsOn(summaryBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): markdownObservable
        flag 2 (0x4L): actionTileBinding
        flag 3 (0x8L): statusModel
        flag 4 (0x10L): titleObservable
        flag 5 (0x20L): primaryCount
        flag 6 (0x40L): labelBinding
        flag 7 (0x80L): summaryModel
        flag 8 (0x100L): captionBinding
        flag 9 (0x200L): itemObservable
        flag 10 (0x400L): detailObservable
        flag 11 (0x800L): messageBinding
        flag 12 (0x1000L): noteObservable
        flag 13 (0x2000L): headerObservable
        flag 14 (0x4000L): secondaryCount
        flag 15 (0x8000L): subtitleBinding
        flag 16 (0x10000L): totalObservable
        flag 17 (0x20000L): tileModel
        flag 18 (0x40000L): markdownBinding
        flag 19 (0x80000L): stateBinding
        flag 20 (0x100000L): buttonBinding
        flag 21 (0x200000L): bannerObservable
        flag 22 (0x400000L): linkObservable
        flag 23 (0x800000L): footerObservable
        flag 24 (0x1000000L): linkModel
        flag 25 (0x2000000L): actionModel
        flag 26 (0x4000000L): secondaryButtonBinding
        flag 27 (0x8000000L): noticeBinding
        flag 28 (0x10000000L): primaryButtonBinding
        flag 29 (0x20000000L): amountBinding
        flag 30 (0x40000000L): bodyBinding
        flag 31 (0x80000000L): footerModel
        flag 32 (0x100000000L): amountObservable
        flag 33 (0x200000000L): viewObservable
        flag 34 (0x400000000L): detailObservable.visibility
        flag 35 (0x800000000L): null
    flag mapping end*/
}
