/*
 * Binds a summary screen to a SummaryViewObservable. LiveData sources drive an action tile's
 * content, a summary text, and the visibility of a container, a progress bar, a details container
 * and a list. Two further observables are handed to two included layouts that act as header and
 * footer. Setting the observable, or a change in any of the nine watched fields, sets a bit in
 * mDirtyFlags. executeBindings takes and clears those bits, re-reads and re-registers only the
 * affected sources, updates the matching views and then runs both included bindings.
 * invalidateAll, the lifecycle owner and pending-binding checks are passed through to both
 * included bindings as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummaryBindingImpl2 extends WithholdingsSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The summary container at slot 1 includes two layouts, placed at
        // slots 7 and 8, which become summaryHeader (SearchBindingBase) and footerBinding
        // (ValueInputBinding).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_markdown_text_message_box", "dhs_bt_button_primary"},
            new int[] {7, 8},
            new int[] {R.layout.dhs_markdown_text_message_box,
                R.layout.dhs_bt_button_primary});
        // No view is located by id alone; every slot is the root, a bound view or an included
        // binding.
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout summaryContainer;
    @NonNull
    public final DhsActionTile actionTile;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final DhsTextView summaryText;
    @NonNull
    public final ProgressBar progressBar;

    public SummaryBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, bound views at 1 to 6, and included bindings at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SummaryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of locally observed fields, numbered 0 to 8 as in the cases of
        // onFieldChange; the RecyclerView at slot 5 becomes optionsList.
        super(bindingComponent, root, 9
            , (SearchBindingBase) bindings[7]
            , (RecyclerView) bindings[5]
            , (ValueInputBinding) bindings[8]
            );
        // Makes this binding the header's container, so rebinds requested by the header are routed
        // through this binding; the footer is linked the same way below.
        setContainedBinding(this.summaryHeader);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[1];
        this.summaryContainer.setTag(null);
        this.actionTile = (DhsActionTile) bindings[2];
        this.actionTile.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[3];
        this.detailsContainer.setTag(null);
        this.summaryText = (DhsTextView) bindings[4];
        this.summaryText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // optionsList comes from the base class via bindings[5] and has its tag cleared like the
        // other bound views.
        this.optionsList.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the 'null' flag and sits inside every read and write mask, so the next
                // pass refreshes every view.
                mDirtyFlags = 0x400L;
        }
        // The included layouts keep their own dirty flags, so a full invalidate has to reach them
        // separately to make them refresh too.
        summaryHeader.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (summaryHeader.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 routes to setViewObservable; other ids return false.
        if (307 == variableId) {
            setViewObservable((SummaryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so that the LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summaryHeader.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewObservable(@Nullable SummaryViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x200 is part of every per-source mask (0x6xx and 0x700), so a new observable
            // re-reads all seven sources.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 action tile data, 1 details visible, 2 info observable, 3 summary text, 4
        // header binding, 5 footer binding, 6 container visibility, 7 progress visibility, 8
        // button observable. Each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeActionTileData((LiveData<DhsActionTileViewModel>) object, fieldId);
            case 1 :
                return onChangeDetailsVisibleData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeActionObservable((DhsMarkdownMessageViewModel) object, fieldId);
            case 3 :
                return onChangeSummaryTextData((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeHeaderBinding((SearchBindingBase) object, fieldId);
            case 5 :
                return onChangeFooterBinding((ValueInputBinding) object, fieldId);
            case 6 :
                return onChangeContainerVisibilityData((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeProgressVisibilityData((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeFooterObservable((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActionTileData(LiveData<DhsActionTileViewModel> ActionTileData, int fieldId) {
        // Only field id 0, a whole-value change, sets 0x1 and returns true; other ids schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsVisibleData(LiveData<Boolean> DetailsVisibleData, int fieldId) {
        // Bit 0x2 drives the shared visibility of the details container and the options list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionObservable(DhsMarkdownMessageViewModel ActionObservable, int fieldId) {
        // For this Observable, only the id 0 notice sets 0x4; notices about single properties
        // return false and cause no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryTextData(LiveData<String> SummaryTextData, int fieldId) {
        // Bit 0x8 leads to summaryText being rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderBinding(SearchBindingBase HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterBinding(ValueInputBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContainerVisibilityData(LiveData<Integer> ContainerVisibilityData, int fieldId) {
        // Bit 0x40 feeds the summary container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressVisibilityData(LiveData<Integer> ProgressVisibilityData, int fieldId) {
        // Bit 0x80 feeds the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterObservable(ButtonModel FooterObservable, int fieldId) {
        // Bit 0x100 makes the footer receive its view model again, and again only on the id 0
        // notice.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving mid-pass set fresh bits for
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<DhsActionTileViewModel> actionTileData = null;
        SummaryViewObservable viewObservable = mViewObservable;
        DhsMarkdownMessageViewModel actionObservable = null;
        DhsActionTileViewModel actionTileDataGet = null;
        int detailsContainerVisibility = 0;
        int containerVisibilityDataGet = 0;
        LiveData<String> summaryTextData = null;
        int progressVisibilityDataGet = 0;
        LiveData<Boolean> detailsVisibleData = null;
        ButtonModel footerObservable = null;
        String summaryTextDataGet = null;
        LiveData<Integer> containerVisibilityData = null;
        LiveData<Integer> progressVisibilityData = null;
        // Holds the details flag; after safeUnbox below it is never null when tested.
        Boolean detailsVisibleDataGetValueUnboxed = null;

        // 0x7cf = 0x1|0x2|0x4|0x8|0x40|0x80|0x100 (each source) | 0x200 (observable) | 0x400
        // (invalidate all); the included-binding bits 0x10 and 0x20 are not part of it.
        if ((dirtyFlags & 0x7cfL) != 0) {


            // 0x601 = 0x1 (tile data) | 0x200 | 0x400. For example, a new tile value sets only
            // 0x1, so this read and the actionTile update are the only ones that run.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.actionTileData
                        actionTileData = viewObservable.getActionTileData();
                    }
                // Registers the current source in slot 0, or clears the slot when there is none.
                updateLiveDataRegistration(0, actionTileData);


                if (actionTileData != null) {
                    // read viewObservable.actionTileData.getValue()
                    actionTileDataGet = actionTileData.getValue();
                }
            }
            // 0x602 covers the details-visible flag, registered in slot 1.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.detailsVisibleData
                        detailsVisibleData = viewObservable.getDetailsVisibleData();
                    }
                updateLiveDataRegistration(1, detailsVisibleData);


                if (detailsVisibleData != null) {
                    // read viewObservable.detailsVisibleData.getValue()
                    detailsVisibleDataGetValueUnboxed = detailsVisibleData.getValue();
                }
                // safeUnbox turns a null value (no observable, no LiveData or no value yet) into
                // false, so the details views end up GONE.
                detailsVisibleDataGetValueUnboxed = ViewDataBinding.safeUnbox(detailsVisibleDataGetValueUnboxed);
            if((dirtyFlags & 0x602L) != 0) {
                // Bits 0x1000 (true) and 0x800 (false) are set on the local copy to record which
                // branch of the visibility choice applies.
                if(detailsVisibleDataGetValueUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read detailsVisibleData.getValue() ? View.VISIBLE : View.GONE
                detailsContainerVisibility = ((detailsVisibleDataGetValueUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x604: the info observable in slot 2 is a plain Observable, so it is watched with
            // updateRegistration instead of the LiveData variant.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.infoObservable
                        actionObservable = viewObservable.getInfoObservable();
                    }
                updateRegistration(2, actionObservable);


            }
            // 0x608: futureCountTextData in slot 3, shown in summaryText.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.futureCountTextData
                        summaryTextData = viewObservable.getFutureCountTextData();
                    }
                updateLiveDataRegistration(3, summaryTextData);


                if (summaryTextData != null) {
                    // read viewObservable.futureCountTextData.getValue()
                    summaryTextDataGet = summaryTextData.getValue();
                }
            }
            // 0x640: content visibility in slot 6. A null source or value unboxes to 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.contentVisibilityData
                        containerVisibilityData = viewObservable.getContentVisibilityData();
                    }
                updateLiveDataRegistration(6, containerVisibilityData);


                // read viewObservable.contentVisibilityData.getValue()
                containerVisibilityDataGet = ViewDataBinding.safeUnbox(containerVisibilityData != null ? containerVisibilityData.getValue() : null);
            }
            // 0x680: loading visibility in slot 7, with the same default of 0.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.loadingVisibilityData
                        progressVisibilityData = viewObservable.getLoadingVisibilityData();
                    }
                updateLiveDataRegistration(7, progressVisibilityData);


                // read viewObservable.loadingVisibilityData.getValue()
                progressVisibilityDataGet = ViewDataBinding.safeUnbox(progressVisibilityData != null ? progressVisibilityData.getValue() : null);
            }
            // 0x700 = 0x100 | 0x200 | 0x400: the button observable in slot 8, also a plain
            // Observable.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.updateButtonObservable
                        footerObservable = viewObservable.getUpdateButtonObservable();
                    }
                updateRegistration(8, footerObservable);


            }
        }
        // Each view update repeats the mask of its source, so views whose inputs did not change
        // are left alone.
        if ((dirtyFlags & 0x604L) != 0) {
            this.summaryHeader.setObservable(actionObservable);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.summaryContainer.setVisibility(containerVisibilityDataGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.actionTile.setContent(actionTileDataGet);
        }
        // The details container and the options list share one computed visibility: VISIBLE when
        // detailsVisibleData is true, GONE otherwise.
        if ((dirtyFlags & 0x602L) != 0) {
            this.detailsContainer.setVisibility(detailsContainerVisibility);
            this.optionsList.setVisibility(detailsContainerVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.summaryText.setText(summaryTextDataGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.progressBar.setVisibility(progressVisibilityDataGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.footerBinding.setViewModel(footerObservable);
        }
        // Runs the included bindings only after they have been handed their new observables above,
        // so they render those values in the same pass.
        executeBindingsOn(summaryHeader);
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.actionTileData
        flag 1 (0x2L): viewObservable.detailsVisibleData
        flag 2 (0x4L): viewObservable.infoObservable
        flag 3 (0x8L): viewObservable.futureCountTextData
        flag 4 (0x10L): summaryHeader
        flag 5 (0x20L): footerBinding
        flag 6 (0x40L): viewObservable.contentVisibilityData
        flag 7 (0x80L): viewObservable.loadingVisibilityData
        flag 8 (0x100L): viewObservable.updateButtonObservable
        flag 9 (0x200L): viewObservable
        flag 10 (0x400L): null
        flag 11 (0x800L): detailsVisibleData.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): detailsVisibleData.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
