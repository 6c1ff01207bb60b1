/*
 * Binds a FutureActivityPresentationModel to a card layout that holds a title, two panels, a
 * status container and four buttons, and sends button clicks back to the model.
 * setPresentationModel, invalidateAll and LiveData change callbacks set bits in mDirtyFlags under
 * a lock. executeBindings takes a snapshot of those bits and clears them. It then re-reads and
 * re-registers only the LiveData whose bits are set, and afterwards pushes the values to the
 * matching views. Clicks arrive through four ClickListener instances, each carrying a source id,
 * and handleClick maps each id to one model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.expressplus.libs.binders.VisibilityBinder;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.WigglingLinearLayout;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.FutureActivityPresentationModel;

import java.util.List;

/**
 * Bit n of mDirtyFlags, for n from 0 to 12, tracks LiveData slot n. Bit 13 (0x2000) tracks the
 * model reference, and bit 14 (0x4000) asks for a full refresh, which includes attaching the click
 * listeners.
 */
public class FutureActivityBinding2 extends FutureActivityBinding implements ClickListener.ClickHandler {

        /**
         * Both tables are null because this layout includes no child layouts and needs no views
         * found by id alone; mapBindings gets everything from tagged views.
         */
        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
        
                sViewsWithIds = null;
        }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Slot 10 can be empty, so this is the only view reference that may be null and callers must
     * check it.
     */
    @Nullable
    public final ViewHolderBinding iconBinding;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WigglingLinearLayout detailPanel;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final WigglingLinearLayout summaryPanel;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final Button cancelButton;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback22;
    /**
     * Each listener forwards to handleClick with the source id given in the constructor. The field
     * names do not match those ids, so follow the mapping in the constructor.
     */
    @Nullable
    public final View.OnClickListener mCallback20;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback19;

    /**
     * Convenience path: the bindings array is built from root first and then handed to the
     * three-argument constructor.
     */
    public FutureActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10, with the views tagged in the
        // layout. Every cast below depends on that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FutureActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field slots, ids 0 to 12, used by
        // updateLiveDataRegistration and onFieldChange. bindings[2] becomes the inherited
        // cardLayout.
        super(bindingComponent, root
            , 13
            , (CardLayoutBindable) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        // setRootTag below then tags the root with this binding instead.
        this.cardLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.statusContainer = (LinearLayout) bindings[6];
        this.statusContainer.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.detailPanel = (WigglingLinearLayout) bindings[3];
        this.detailPanel.setTag(null);
        // A null slot 10 leaves iconBinding null rather than throwing.
        this.iconBinding = (bindings[10] != null) ? ViewHolderBinding.bind((View) bindings[10]) : null;
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);
        this.summaryPanel = (WigglingLinearLayout) bindings[7];
        this.summaryPanel.setTag(null);
        this.tertiaryButton = (Button) bindings[8];
        this.tertiaryButton.setTag(null);
        this.cancelButton = (Button) bindings[9];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new ClickListener(this, 3);
        // Source ids link listeners to handleClick cases: mCallback20 is 1 (primary), mCallback19
        // is 2 (secondary), mCallback22 is 3 (tertiary) and mCallback21 is 4 (cancel).
        // executeBindings attaches them only under bit 0x4000.
        mCallback20 = new ClickListener(this, 1);
        mCallback21 = new ClickListener(this, 4);
        mCallback19 = new ClickListener(this, 2);
        // Sets the full-refresh bit and schedules a pass, so the first executeBindings binds every
        // view and attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any pending bits, including the initial all-ones
                // value, with 0x4000 alone. Every mask in executeBindings includes 0x4000, so
                // nothing is skipped.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning executeBindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set concurrently is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled. Any other id returns false so the caller knows this
        // binding did not take the variable.
        if (307 == variableId) {
            setPresentationModel((FutureActivityPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before setting its bit, so the next executeBindings reads this
     * reference. A null model leaves every LiveData slot unregistered and every view fed null or
     * 0.
     */
    public void setPresentationModel(@Nullable FutureActivityPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Only bit 0x2000 is set, but every LiveData mask includes it, so a new model re-reads
            // and re-registers all 13 LiveData. Listener attachment, whose mask is 0x4000 alone,
            // is not repeated.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(307);
        // Schedules executeBindings instead of running it now, so several sets before the next
        // frame end up in a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, so case n
        // reaches the handler that sets bit 1<<n. For example, slot 9 (title) sets 0x200. Unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onSummaryVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onCancelColorChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onStatusVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onTertiaryTextChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeSetsChanged((LiveData<List<ChangeSet>>) object, fieldId);
            case 6 :
                return onPrimaryTextChanged((LiveData<Integer>) object, fieldId);
            case 7 :
                return onSecondaryColorChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onTertiaryColorChanged((LiveData<Integer>) object, fieldId);
            case 9 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 10 :
                return onPrimaryColorChanged((LiveData<Integer>) object, fieldId);
            case 11 :
                return onCancelTextChanged((LiveData<Integer>) object, fieldId);
            case 12 :
                return onDetailsVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule: it reacts only to fieldId 0, ORs its own bit
     * under the lock, and returns true so the base class schedules a rebind. Any other fieldId
     * returns false and changes nothing.
     */
    public final boolean onSummaryVisibleChanged(LiveData<Boolean> SummaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: feeds cancelButton's text colour through mask 0x6002.
     */
    public final boolean onCancelColorChanged(LiveData<Integer> CancelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: secondaryButton text. Slot 3 below, bit 0x8, drives statusContainer
     * visibility.
     */
    public final boolean onSecondaryTextChanged(LiveData<Integer> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusVisibilityChanged(LiveData<Integer> StatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryTextChanged(LiveData<Integer> TertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the ChangeSet list pushed into cardLayout.
     */
    public final boolean onChangeSetsChanged(LiveData<List<ChangeSet>> ChangeSets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryTextChanged(LiveData<Integer> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryColorChanged(LiveData<Integer> SecondaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryColorChanged(LiveData<Integer> TertiaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: titleText. A change here touches only the title group, because 0x200 &
     * 0x6200 is nonzero while 0x200 matches no other mask.
     */
    public final boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryColorChanged(LiveData<Integer> PrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCancelTextChanged(LiveData<Integer> CancelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. Its mask 0x7000 is 0x1000 | 0x2000 | 0x4000, the same pattern as the
     * other masks.
     */
    public final boolean onDetailsVisibleChanged(LiveData<Boolean> DetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs as two phases: first every selected LiveData is read and registered, then every
     * selected view is written. Each view uses the same mask as its read group.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while views are being updated are
            // kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or 0. When the model or a LiveData is missing, the matching
        // views receive these defaults.
        LiveData<Boolean> liveDataSummaryVisible = null;
        LiveData<String> liveDataTitle = null;
        LiveData<Integer> liveDataPrimaryColor = null;
        LiveData<Boolean> liveDataDetailsVisible = null;
        // The model is read once, so every group in this pass sees the same reference even if
        // setPresentationModel runs during the pass.
        FutureActivityPresentationModel presentationModel = mPresentationModel;
        LiveData<Integer> liveDataTertiaryText = null;
        LiveData<Integer> liveDataCancelColor = null;
        LiveData<Integer> liveDataPrimaryText = null;
        LiveData<Integer> liveDataTertiaryColor = null;
        LiveData<Integer> liveDataCancelText = null;
        LiveData<Integer> liveDataSecondaryText = null;
        LiveData<Integer> liveDataSecondaryColor = null;
        LiveData<Integer> liveDataStatusVisibility = null;
        LiveData<List<ChangeSet>> liveDataChangeSets = null;
        Integer liveDataCancelColorLiveGetValueViewGoneIntegerViewVisible = null;
        String liveDataTitleLiveData = null;
        Integer liveDataCancelTextLiveData = null;
        Boolean liveDataDetailsVisibleLiveDataViewGoneViewVisible = null;
        Integer liveDataPrimaryColorLiveGetValueViewGoneIntegerViewVisible = null;
        Integer liveDataSecondaryTextLiveData = null;
        int liveDataTertiaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = 0;
        Integer liveDataPrimaryTextLiveData = null;
        Integer liveDataStatusVisibilityLiveData = null;
        int liveDataStatusVisibilityLiveDataValueViewGoneViewVisible = 0;
        Boolean liveDataSummaryVisibleLiveDataViewGoneViewVisible = null;
        Integer liveDataTertiaryTextLiveData = null;
        int liveDataPrimaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = 0;
        int liveDataSecondaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = 0;
        int liveDataCancelColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = 0;
        Integer liveDataSecondaryColorLiveGetValueViewGoneIntegerViewVisible = null;
        Integer liveDataTertiaryColorLiveGetValueViewGoneIntegerViewVisible = null;
        List<ChangeSet> liveDataChangeSetsLiveGetValueViewGoneViewVisible = null;

        // 0x6001L
        if ((dirtyFlags & 0x6001L) != 0) {
                // Each read group has the same shape: fetch the LiveData from the model (null when
                // there is no model), register it in its slot, then read its current value. Mask
                // 0x6001 fires for slot 0's own bit, a new model or a full refresh. For example,
                // dirty 0x2000 & 0x6001 = 0x2000, which is nonzero, so the group runs.
                if (presentationModel != null) {
                    // read presentationModel.getSummaryVisible()
                    liveDataSummaryVisible = presentationModel.getSummaryVisible();
                }
            // Registering in slot 0 makes later value changes reach onFieldChange case 0.
            // Registering null drops the observer left from a previous model.
            this.updateLiveDataRegistration(0, liveDataSummaryVisible);


            if (liveDataSummaryVisible != null) {
                // read presentationModel.getSummaryVisible().getValue()
                liveDataSummaryVisibleLiveDataViewGoneViewVisible = liveDataSummaryVisible.getValue();
            }
        }
        // 0x6002L
        if ((dirtyFlags & 0x6002L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getCancelColor()
                    liveDataCancelColor = presentationModel.getCancelColor();
                }
            // The value read next is unboxed with safeUnbox, so a missing model or a null value
            // gives 0 as cancelButton's text colour.
            this.updateLiveDataRegistration(1, liveDataCancelColor);


            if (liveDataCancelColor != null) {
                // read presentationModel.getCancelColor().getValue()
                liveDataCancelColorLiveGetValueViewGoneIntegerViewVisible = liveDataCancelColor.getValue();
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getCancelColor().getValue())
                liveDataCancelColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = ViewDataBinding.safeUnbox(liveDataCancelColorLiveGetValueViewGoneIntegerViewVisible);
        }
        // 0x6004L
        if ((dirtyFlags & 0x6004L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getSecondaryText()
                    liveDataSecondaryText = presentationModel.getSecondaryText();
                }
            this.updateLiveDataRegistration(2, liveDataSecondaryText);


            if (liveDataSecondaryText != null) {
                // read presentationModel.getSecondaryText().getValue()
                liveDataSecondaryTextLiveData = liveDataSecondaryText.getValue();
            }
        }
        // 0x6008L
        if ((dirtyFlags & 0x6008L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getStatusVisibility()
                    liveDataStatusVisibility = presentationModel.getStatusVisibility();
                }
            this.updateLiveDataRegistration(3, liveDataStatusVisibility);


            // After safeUnbox a null value becomes 0, which equals View.VISIBLE, so
            // statusContainer is shown when the model has no value.
            if (liveDataStatusVisibility != null) {
                // read presentationModel.getStatusVisibility().getValue()
                liveDataStatusVisibilityLiveData = liveDataStatusVisibility.getValue();
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getStatusVisibility().getValue())
                liveDataStatusVisibilityLiveDataValueViewGoneViewVisible = ViewDataBinding.safeUnbox(liveDataStatusVisibilityLiveData);
        }
        // 0x6010L
        if ((dirtyFlags & 0x6010L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getTertiaryText()
                    liveDataTertiaryText = presentationModel.getTertiaryText();
                }
            this.updateLiveDataRegistration(4, liveDataTertiaryText);


            if (liveDataTertiaryText != null) {
                // read presentationModel.getTertiaryText().getValue()
                liveDataTertiaryTextLiveData = liveDataTertiaryText.getValue();
            }
        }
        // 0x6020L
        if ((dirtyFlags & 0x6020L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getChangeSets()
                    liveDataChangeSets = presentationModel.getChangeSets();
                }
            // The list is not unboxed, so null reaches ChangeSetBinders.setChangeSets whenever
            // there is no model or no value.
            this.updateLiveDataRegistration(5, liveDataChangeSets);


            if (liveDataChangeSets != null) {
                // read presentationModel.getChangeSets().getValue()
                liveDataChangeSetsLiveGetValueViewGoneViewVisible = liveDataChangeSets.getValue();
            }
        }
        // 0x6040L
        if ((dirtyFlags & 0x6040L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getPrimaryText()
                    liveDataPrimaryText = presentationModel.getPrimaryText();
                }
            this.updateLiveDataRegistration(6, liveDataPrimaryText);


            if (liveDataPrimaryText != null) {
                // read presentationModel.getPrimaryText().getValue()
                liveDataPrimaryTextLiveData = liveDataPrimaryText.getValue();
            }
        }
        // 0x6080L
        if ((dirtyFlags & 0x6080L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getSecondaryColor()
                    liveDataSecondaryColor = presentationModel.getSecondaryColor();
                }
            // Slot 7 feeds secondaryButton's colour. As with the other colours, a null value turns
            // into text colour 0 below.
            this.updateLiveDataRegistration(7, liveDataSecondaryColor);


            if (liveDataSecondaryColor != null) {
                // read presentationModel.getSecondaryColor().getValue()
                liveDataSecondaryColorLiveGetValueViewGoneIntegerViewVisible = liveDataSecondaryColor.getValue();
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getSecondaryColor().getValue())
                liveDataSecondaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = ViewDataBinding.safeUnbox(liveDataSecondaryColorLiveGetValueViewGoneIntegerViewVisible);
        }
        // 0x6100L
        if ((dirtyFlags & 0x6100L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getTertiaryColor()
                    liveDataTertiaryColor = presentationModel.getTertiaryColor();
                }
            this.updateLiveDataRegistration(8, liveDataTertiaryColor);


            if (liveDataTertiaryColor != null) {
                // read presentationModel.getTertiaryColor().getValue()
                liveDataTertiaryColorLiveGetValueViewGoneIntegerViewVisible = liveDataTertiaryColor.getValue();
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getTertiaryColor().getValue())
                liveDataTertiaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = ViewDataBinding.safeUnbox(liveDataTertiaryColorLiveGetValueViewGoneIntegerViewVisible);
        }
        // 0x6200L
        if ((dirtyFlags & 0x6200L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getTitle()
                    liveDataTitle = presentationModel.getTitle();
                }
            // Slot 9 holds the only String value in this binding; it goes unchanged to
            // TextViewBindingAdapter.setText.
            this.updateLiveDataRegistration(9, liveDataTitle);


            if (liveDataTitle != null) {
                // read presentationModel.getTitle().getValue()
                liveDataTitleLiveData = liveDataTitle.getValue();
            }
        }
        // 0x6400L
        if ((dirtyFlags & 0x6400L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getPrimaryColor()
                    liveDataPrimaryColor = presentationModel.getPrimaryColor();
                }
            this.updateLiveDataRegistration(10, liveDataPrimaryColor);


            if (liveDataPrimaryColor != null) {
                // read presentationModel.getPrimaryColor().getValue()
                liveDataPrimaryColorLiveGetValueViewGoneIntegerViewVisible = liveDataPrimaryColor.getValue();
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.getPrimaryColor().getValue())
                liveDataPrimaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible = ViewDataBinding.safeUnbox(liveDataPrimaryColorLiveGetValueViewGoneIntegerViewVisible);
        }
        // 0x6800L
        if ((dirtyFlags & 0x6800L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getCancelText()
                    liveDataCancelText = presentationModel.getCancelText();
                }
            this.updateLiveDataRegistration(11, liveDataCancelText);


            if (liveDataCancelText != null) {
                // read presentationModel.getCancelText().getValue()
                liveDataCancelTextLiveData = liveDataCancelText.getValue();
            }
        }
        // 0x7000L
        if ((dirtyFlags & 0x7000L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.getDetailsVisible()
                    liveDataDetailsVisible = presentationModel.getDetailsVisible();
                }
            // Slot 12 is the last one registered. Together with slots 0 to 11 it matches the 13
            // passed to the constructor.
            this.updateLiveDataRegistration(12, liveDataDetailsVisible);


            if (liveDataDetailsVisible != null) {
                // read presentationModel.getDetailsVisible().getValue()
                liveDataDetailsVisibleLiveDataViewGoneViewVisible = liveDataDetailsVisible.getValue();
            }
        }
        // 0x6020L
        if ((dirtyFlags & 0x6020L) != 0) {

            // The write phase starts here, after all registrations are done. Each view is touched
            // only when its mask matched, so unchanged views are left alone.
            ChangeSetBinders.setChangeSets(this.cardLayout, liveDataChangeSetsLiveGetValueViewGoneViewVisible);
        }
        // 0x6200L
        if ((dirtyFlags & 0x6200L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, liveDataTitleLiveData);
        }
        // 0x7000L
        if ((dirtyFlags & 0x7000L) != 0) {

            // Boolean visibility, possibly null, goes to VisibilityBinder; summaryPanel below is
            // handled the same way.
            VisibilityBinder.setVisible(this.detailPanel, liveDataDetailsVisibleLiveDataViewGoneViewVisible);
        }
        // 0x4000L
        if ((dirtyFlags & 0x4000L) != 0) {

            // Listeners are attached only on a full refresh, which the constructor's invalidateAll
            // guarantees. They stay attached across model changes and do nothing while the model
            // is null.
            this.primaryButton.setOnClickListener(mCallback20);
            this.secondaryButton.setOnClickListener(mCallback19);
            this.tertiaryButton.setOnClickListener(mCallback22);
            this.cancelButton.setOnClickListener(mCallback21);
        }
        // 0x6400L
        if ((dirtyFlags & 0x6400L) != 0) {

            // The colour and text of each button come from separate slots, so a colour change does
            // not re-apply the text.
            this.primaryButton.setTextColor(liveDataPrimaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible);
        }
        // 0x6040L
        if ((dirtyFlags & 0x6040L) != 0) {

            // Button labels arrive as a boxed Integer that may be null and are passed to
            // BindingAdapters.setText unchanged.
            BindingAdapters.setText(this.primaryButton, liveDataPrimaryTextLiveData);
        }
        // 0x6080L
        if ((dirtyFlags & 0x6080L) != 0) {

            this.secondaryButton.setTextColor(liveDataSecondaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible);
        }
        // 0x6004L
        if ((dirtyFlags & 0x6004L) != 0) {

            BindingAdapters.setText(this.secondaryButton, liveDataSecondaryTextLiveData);
        }
        // 0x6008L
        if ((dirtyFlags & 0x6008L) != 0) {

            // Unlike the two panels, the status container takes a raw int visibility, so the model
            // must supply View constants.
            this.statusContainer.setVisibility(liveDataStatusVisibilityLiveDataValueViewGoneViewVisible);
        }
        // 0x6001L
        if ((dirtyFlags & 0x6001L) != 0) {

            VisibilityBinder.setVisible(this.summaryPanel, liveDataSummaryVisibleLiveDataViewGoneViewVisible);
        }
        // 0x6100L
        if ((dirtyFlags & 0x6100L) != 0) {

            this.tertiaryButton.setTextColor(liveDataTertiaryColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible);
        }
        // 0x6010L
        if ((dirtyFlags & 0x6010L) != 0) {

            BindingAdapters.setText(this.tertiaryButton, liveDataTertiaryTextLiveData);
        }
        // 0x6002L
        if ((dirtyFlags & 0x6002L) != 0) {

            this.cancelButton.setTextColor(liveDataCancelColorLiveDataValueCancelTextViewButtonCancelButtonBarelyVisible);
        }
        // 0x6800L
        if ((dirtyFlags & 0x6800L) != 0) {

            // This is the last write and is driven by slot 11 alone, plus the model and
            // full-refresh bits.
            BindingAdapters.setText(this.cancelButton, liveDataCancelTextLiveData);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Dispatches on the source id fixed in each ClickListener. Ids other than 1 to 4 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presentationModel
                FutureActivityPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;

                // The model is copied to a local first, so the null check and the call see the
                // same reference. A click while no model is set is dropped.
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {

                    presentationModel.onPrimaryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presentationModel
                FutureActivityPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {

                    presentationModel.onSecondaryClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presentationModel
                FutureActivityPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {

                    presentationModel.onTertiaryClick();
                }
                break;
            }
            // Id 4 comes from mCallback21, which is attached to cancelButton.
            case 4: {
                // localize variables for thread safety
                // presentationModel
                FutureActivityPresentationModel presentationModel = mPresentationModel;
                // presentationModel != null
                boolean presentationModelJavaLangObjectNull = false;

                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {

                    presentationModel.onCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presentationModelSummaryVisible
        flag 1 (0x2L): presentationModelCancelColor
        flag 2 (0x4L): presentationModelSecondaryText
        flag 3 (0x8L): presentationModelStatusVisibility
        flag 4 (0x10L): presentationModelTertiaryText
        flag 5 (0x20L): presentationModelChangeSets
        flag 6 (0x40L): presentationModelPrimaryText
        flag 7 (0x80L): presentationModelSecondaryColor
        flag 8 (0x100L): presentationModelTertiaryColor
        flag 9 (0x200L): presentationModelTitle
        flag 10 (0x400L): presentationModelPrimaryColor
        flag 11 (0x800L): presentationModelCancelText
        flag 12 (0x1000L): presentationModelDetailsVisible
        flag 13 (0x2000L): presentationModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
