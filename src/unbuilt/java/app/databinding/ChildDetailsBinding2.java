/*
 * Keeps the child details screen in step with a ChildDetailsViewObservable. setChildDetails stores
 * and registers the observable. The on...Changed handlers turn each reported property change into
 * a bit in mDirtyFlags, and executeBindings later reads only the properties whose bits are set and
 * writes them into labels, visibilities and six included item bindings. mDirtyFlags is the shared
 * state and is always touched while synchronized on this. Nested ChildItemBlockViewObservable
 * values are re-registered on local slots 1, 2, 3, 4, 7, 9 and 12 each time they are re-read, so
 * changes inside them also arrive through onFieldChange. Card clicks come back through
 * _internalCallbackOnClick and go to the current observable.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ChildDetailsViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable;

import com.google.android.material.card.MaterialCardView;

import app.listeners.BindingClickListener;

// Data binding implementation for the child details screen.
public class ChildDetailsBinding2 extends ChildDetailsBinding implements BindingClickListener.ClickCallbackOwner {
    /**
     * Describes the 36 binding slots that mapBindings fills; the view in slot 1 hosts six copies
     * of the table item layout, which land in slots 24 to 29.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(36);
    /**
     * Maps layout ids of views that have no bound expressions to slots 30 to 35, so the
     * constructor can pick those views out of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers the six includes under slot 1; the name, index and layout arrays must stay
        // parallel, entry i of each describing the same include.
        sIncludes.setIncludes(1, 
                new String[] {"cdb_child_table_item_include", "cdb_child_table_item_include", "cdb_child_table_item_include", "cdb_child_table_item_include", "cdb_child_table_item_include", "cdb_child_table_item_include"},
                new int[] {24, 25, 26, 27, 28, 29},
                new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include,
                au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include,
                au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include,
                au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include,
                au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include,
                au.gov.welsarix.centrelinkexpressplus.R.layout.cdb_child_table_item_include});
        // Each put ties a layout id to the bindings index the constructor casts, for example
        // iv_subsidy_chevron lands in bindings[31] and tv_subsidised_hours_icon in bindings[30].
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_subsidised_hours_icon, 30);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_subsidy_chevron, 31);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_absences_chevron, 32);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_schooling_chevron, 33);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_enrolment_chevron, 34);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_attendance_chevron, 35);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ScrollView mboundView0;
    /**
     * Only given a null tag in the constructor; executeBindings writes nothing to it.
     */
    public final LinearLayout mboundView1;
    /**
     * Info banner container whose visibility executeBindings takes from getShouldShowInfoBanner.
     */
    public final LinearLayout mboundView3;
    // click listeners
    public final View.OnClickListener mCallback18;
    /**
     * These listeners are built once in the constructor and attached to the cards only when
     * executeBindings sees the invalidate bit 0x400000000.
     */
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback22;

    /**
     * Walks the inflated root once, filling a 36-slot array through sIncludes and sViewsWithIds,
     * then hands that array to the main constructor, which casts each slot to its view type.
     */
    public ChildDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (fieldId 0) on local slot 5 counts: it sets bit 0x20 and returns
     * true, which makes the framework request a rebind. Any other fieldId returns false and leaves
     * the flags unchanged.
     */
    public final boolean onEnrolmentsButtonChanged(ChildItemBlockBinding EnrolmentsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onEnrolmentsButtonChanged, with bit 0x400 for local slot 10; the six
     * ChildItemBlockBinding handlers differ only in slot and bit.
     */
    public final boolean onAbsencesButtonChanged(ChildItemBlockBinding AbsencesButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSchoolingButtonChanged(ChildItemBlockBinding SchoolingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubsidyButtonChanged(ChildItemBlockBinding SubsidyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAttendanceButtonChanged(ChildItemBlockBinding AttendanceButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExemptionsButtonChanged(ChildItemBlockBinding ExemptionsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are the generated BR ids of the observable's properties
    public final boolean onChildDetailsChanged(ChildDetailsViewObservable ChildDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 453) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 110) {
            // Ids 110, 25, 491, 489, 532, 240 and 486 set the same bits as the matching block
            // handlers (here 0x2, as in onCrnBlockChanged). Replacing a block reference and a
            // change inside the block therefore lead to the same re-read and re-registration.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 489) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 532) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 486) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 240) {
            // Id 240 sets 0x4, the bit that onImmunisationStatusChanged also sets.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 492) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 433) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 434) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 435) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            // Ids 176, 177 and 179 drive the enrolment card: hidden state, label and sub-label
            // respectively.
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // An unrecognised property id returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * Reached through local slot 4, which executeBindings registers when it reads ageBlock; bit
     * 0x10 is shared with property id 25 of the details observable.
     */
    public final boolean onAgeBlockChanged(ChildItemBlockViewObservable AgeBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local slot 1; bit 0x2 is shared with property id 110 of the details
     * observable.
     */
    public final boolean onCrnBlockChanged(ChildItemBlockViewObservable CrnBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImmunisationStatusChanged(ChildItemBlockViewObservable ImmunisationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // fieldId values are the generated BR ids of the block's properties
    public final boolean onSubsidisedHoursChanged(ChildItemBlockViewObservable SubsidisedHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local slot 9; bit 0x200 is shared with property id 489.
     */
    public final boolean onSubsidyCapChanged(ChildItemBlockViewObservable SubsidyCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubsidyTypeChanged(ChildItemBlockViewObservable SubsidyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local slot 7; bit 0x80 is shared with property id 532.
     */
    public final boolean onTotalSubsidyRateChanged(ChildItemBlockViewObservable TotalSubsidyRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The order matters. updateRegistration moves slot 0 from any previous observable to the new
     * one before the field is written. Bit 0x1 then marks every childDetails-derived view,
     * notifyPropertyChanged(307) tells observers of this binding, and requestRebind schedules
     * executeBindings. With null, the next pass clears the texts and hands null blocks to the
     * items.
     */
    public void setChildDetails(ChildDetailsViewObservable ChildDetails) {
        updateRegistration(0, ChildDetails);
        this.mChildDetails = ChildDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them inside the lock. A change reported while this pass
        // runs sets fresh bits and requests another rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChildDetailsViewObservable childDetails = mChildDetails;
        // Locals keep these defaults when their branch does not run or childDetails is null: int
        // 0, which is View.VISIBLE, and null for text and blocks.
        int subsidisedHoursVisibility = 0;
        int exemptionsVisibility = 0;
        ChildItemBlockViewObservable crnBlock = null;
        ChildItemBlockViewObservable immunisationStatus = null;
        ChildItemBlockViewObservable subsidyType = null;
        ChildItemBlockViewObservable ageBlock = null;
        int enrolmentVisibility = 0;
        String subsidisedHoursLabel = null;
        String subsidisedHoursSublabel = null;
        String childDetailsEnrolmentSubLabel = null;
        String childDetailsAttendanceLabel = null;
        String childDetailsSchoolingDetailsSubLabel = null;
        Spanned childDetailsBannerMessage = null;
        String childDetailsAbsencesSubLabel = null;
        String childDetailsSubsidyWeek = null;
        int schoolingDetailsVisibility = 0;
        int attendanceVisibility = 0;
        String childDetailsSubsidyLabel = null;
        String childDetailsName = null;
        ChildItemBlockViewObservable totalSubsidyRate = null;
        String subsidyAmount = null;
        String childDetailsSchoolingDetailsLabel = null;
        ChildItemBlockViewObservable subsidyCap = null;
        String enrolmentLabel = null;
        String childDetailsAbsencesLabel = null;
        int infoBannerVisibility = 0;

        // 0x7ffffd29f combines bit 0x1, every property bit read below and the invalidate bit
        // 0x400000000. If only other bits are set, such as 0x20 from onEnrolmentsButtonChanged, no
        // getter is called.
        if ((dirtyFlags & 0x7ffffd29fL) != 0) {
            // Like every mask below, this one joins the invalidate bit, bit 0x1 for a new or
            // wholly changed observable, and the property's own bit, here 0x20000 from id 185.
            long exemptionsFlags = dirtyFlags & 0x400020001L;
            if (exemptionsFlags != 0) {
                    // read childDetails.exemptionsHidden
                    boolean exemptionsHidden = ((childDetails) != null) ? childDetails.getExemptionsHidden() : (false);
                    // Sets a high bit above every mask tested, chosen by which branch applies. It
                    // changes only the local snapshot, which is dropped when the pass ends.
                    if (exemptionsFlags != 0) {
                        dirtyFlags |= exemptionsHidden ? 70368744177664L : 35184372088832L;
                    }
                    // A null childDetails reads as false, so the exemptions button defaults to
                    // shown.
                    exemptionsVisibility = exemptionsHidden
                        ? (View.GONE)
                        : (View.VISIBLE);
            }
            // Example: property 179 sets only 0x10000000, which lies within 0x410000001, so this
            // getter and the tvEnrolmentSubLabel write are the only work done for it.
            if ((dirtyFlags & 0x410000001L) != 0) {

                    // read childDetails.enrolmentSubLabel
                    childDetailsEnrolmentSubLabel = ((childDetails) != null) ? childDetails.getEnrolmentSubLabel() : (null);
            }
            if ((dirtyFlags & 0x400100001L) != 0) {

                    // read childDetails.subsidyWeek
                    childDetailsSubsidyWeek = ((childDetails) != null) ? childDetails.getSubsidyWeek() : (null);
            }
            if ((dirtyFlags & 0x400000003L) != 0) {
                    // read childDetails.crnBlock
                    crnBlock = ((childDetails) != null) ? childDetails.getCrnBlock() : (null);
                    // Re-reading the block also moves local slot 1 onto the new object, so later
                    // changes inside the CRN block reach onCrnBlockChanged.
                    updateRegistration(1, crnBlock);
            }
            if ((dirtyFlags & 0x440000001L) != 0) {

                    // read childDetails.attendanceLabel
                    childDetailsAttendanceLabel = ((childDetails) != null) ? childDetails.getAttendanceLabel() : (null);
            }
            long schoolingFlags = dirtyFlags & 0x400800001L;
            if (schoolingFlags != 0) {
                    // read childDetails.schoolingDetailsHidden
                    boolean schoolingDetailsHidden = ((childDetails) != null) ? childDetails.getSchoolingDetailsHidden() : (false);
                    if (schoolingFlags != 0) {
                        dirtyFlags |= schoolingDetailsHidden ? 1099511627776L : 549755813888L;
                    }
                    schoolingDetailsVisibility = schoolingDetailsHidden
                        ? (View.GONE)
                        : (View.VISIBLE);
            }
            long attendanceFlags = dirtyFlags & 0x420000001L;
            if (attendanceFlags != 0) {
                    // read childDetails.attendanceHidden
                    boolean attendanceHidden = ((childDetails) != null) ? childDetails.getAttendanceHidden() : (false);
                    if (attendanceFlags != 0) {
                        dirtyFlags |= attendanceHidden ? 68719476736L : 34359738368L;
                    }
                    attendanceVisibility = attendanceHidden
                        ? (View.GONE)
                        : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x400040001L) != 0) {

                    // read childDetails.subsidyLabel
                    childDetailsSubsidyLabel = ((childDetails) != null) ? childDetails.getSubsidyLabel() : (null);
            }
            if ((dirtyFlags & 0x400000005L) != 0) {
                    // read childDetails.immunisationStatus
                    immunisationStatus = ((childDetails) != null) ? childDetails.getImmunisationStatus() : (null);
                    // Slot 2 follows the current immunisation block so that
                    // onImmunisationStatusChanged hears its changes.
                    updateRegistration(2, immunisationStatus);
            }
            if ((dirtyFlags & 0x402000001L) != 0) {

                    // read childDetails.schoolingDetailsSubLabel
                    childDetailsSchoolingDetailsSubLabel = ((childDetails) != null) ? childDetails.getSchoolingDetailsSubLabel() : (null);
            }
            if ((dirtyFlags & 0x400000009L) != 0) {
                    // read childDetails.subsidyType
                    subsidyType = ((childDetails) != null) ? childDetails.getSubsidyType() : (null);
                    // Slot 3 follows the subsidy type block; onSubsidyTypeChanged receives its
                    // events.
                    updateRegistration(3, subsidyType);
            }
            if ((dirtyFlags & 0x400000011L) != 0) {
                    // read childDetails.ageBlock
                    ageBlock = ((childDetails) != null) ? childDetails.getAgeBlock() : (null);
                    updateRegistration(4, ageBlock);
            }
            long enrolmentFlags = dirtyFlags & 0x404000001L;
            if (enrolmentFlags != 0) {
                    // read childDetails.enrolmentHidden
                    boolean enrolmentHidden = ((childDetails) != null) ? childDetails.getEnrolmentHidden() : (false);
                    if (enrolmentFlags != 0) {
                        dirtyFlags |= enrolmentHidden ? 274877906944L : 137438953472L;
                    }
                    enrolmentVisibility = enrolmentHidden
                        ? (View.GONE)
                        : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x400010001L) != 0) {

                    // read childDetails.bannerMessage
                    childDetailsBannerMessage = ((childDetails) != null) ? childDetails.getBannerMessage() : (null);
            }
            if ((dirtyFlags & 0x400004001L) != 0) {

                    // read childDetails.name
                    childDetailsName = ((childDetails) != null) ? childDetails.getName() : (null);
            }
            if ((dirtyFlags & 0x400000081L) != 0) {
                    // read childDetails.totalSubsidyRate
                    totalSubsidyRate = ((childDetails) != null) ? childDetails.getTotalSubsidyRate() : (null);
                    // Slot 7 follows the total subsidy rate block.
                    updateRegistration(7, totalSubsidyRate);
            }
            if ((dirtyFlags & 0x400080001L) != 0) {

                    // read childDetails.subsidyAmount
                    subsidyAmount = ((childDetails) != null) ? childDetails.getSubsidyAmount() : (null);
            }
            // Reversed compared with the hidden flags: true shows the banner container
            // mboundView3, and false, including a null childDetails, hides it.
            long infoBannerFlags = dirtyFlags & 0x400008001L;
            if (infoBannerFlags != 0) {

                    // read childDetails.shouldShowInfoBanner ? View.VISIBLE : View.GONE
                    boolean shouldShowInfoBanner = ((childDetails) != null) ? childDetails.getShouldShowInfoBanner() : (false);
                    if (infoBannerFlags != 0) {
                        dirtyFlags |= shouldShowInfoBanner ? 17592186044416L : 8796093022208L;
                    }
                    infoBannerVisibility = shouldShowInfoBanner
                        ? (View.VISIBLE)
                        : (View.GONE);
            }
            if ((dirtyFlags & 0x400000201L) != 0) {
                    // read childDetails.subsidyCap
                    subsidyCap = ((childDetails) != null) ? childDetails.getSubsidyCap() : (null);
                    // Slot 9 follows the subsidy cap block.
                    updateRegistration(9, subsidyCap);
            }
            if ((dirtyFlags & 0x408000001L) != 0) {

                    // read childDetails.enrolmentLabel
                    enrolmentLabel = ((childDetails) != null) ? childDetails.getEnrolmentLabel() : (null);
            }
            if ((dirtyFlags & 0x401000001L) != 0) {

                    // read childDetails.schoolingDetailsLabel
                    childDetailsSchoolingDetailsLabel = ((childDetails) != null) ? childDetails.getSchoolingDetailsLabel() : (null);
            }
            // The outer mask 0x780001001 joins the three inner bits 0x80000000, 0x100000000 and
            // 0x200000000 with 0x1000, 0x1 and the invalidate bit. The block is therefore fetched,
            // and re-registered on slot 12, whenever any of its parts must be redone.
            if ((dirtyFlags & 0x780001001L) != 0) {
                    // read childDetails.subsidisedHours
                    ChildItemBlockViewObservable subsidisedHours = ((childDetails) != null) ? childDetails.getSubsidisedHours() : (null);
                    updateRegistration(12, subsidisedHours);

                // Example: id 485 from onSubsidisedHoursChanged sets only 0x200000000, so this
                // branch runs. The hidden and label branches, whose masks lack that bit, keep
                // their defaults, and their views are not written.
                if((dirtyFlags & 0x600001001L) != 0) {

                        // read childDetails.subsidisedHours.sublabel
                        subsidisedHoursSublabel = ((subsidisedHours) != null) ? subsidisedHours.getSublabel() : (null);
                }
                long subsidisedHoursFlags = dirtyFlags & 0x480001001L;
                if(subsidisedHoursFlags != 0) {
                        // read childDetails.subsidisedHours.hidden
                        boolean hidden = ((subsidisedHours) != null) ? subsidisedHours.getHidden() : (false);
                        if (subsidisedHoursFlags != 0) {
                            dirtyFlags |= hidden ? 4398046511104L : 2199023255552L;
                        }
                        // Only the hidden case assigns a value. Otherwise
                        // subsidisedHoursVisibility stays 0, which is View.VISIBLE, so a null
                        // block leaves the layout shown.
                        if (hidden) {
                            subsidisedHoursVisibility = View.GONE;
                        }
                }
                if((dirtyFlags & 0x500001001L) != 0) {

                        // read childDetails.subsidisedHours.label
                        subsidisedHoursLabel = ((subsidisedHours) != null) ? subsidisedHours.getLabel() : (null);
                }
            }
            // absencesLabel and absencesSubLabel follow property ids 4 and 5, through bits
            // 0x200000 and 0x400000.
            if ((dirtyFlags & 0x400200001L) != 0) {

                    // read childDetails.absencesLabel
                childDetailsAbsencesLabel = ((childDetails) != null) ? childDetails.getAbsencesLabel() : (null);
            }
            if ((dirtyFlags & 0x400400001L) != 0) {

                    // read childDetails.absencesSubLabel
                childDetailsAbsencesSubLabel = ((childDetails) != null) ? childDetails.getAbsencesSubLabel() : (null);
            }
        }
        // Listeners are attached only under the invalidate bit, which the constructor sets through
        // invalidateAll; property changes never re-attach them.
        if ((dirtyFlags & 0x400000000L) != 0) {
            this.exemptionsButton.setOnClickListener(mCallback18);
            this.absencesCard.setOnClickListener(mCallback22);
            this.attendanceCard.setOnClickListener(mCallback20);
            this.enrolmentCard.setOnClickListener(mCallback23);
            this.schoolingCard.setOnClickListener(mCallback21);
            this.subsidyCard.setOnClickListener(mCallback19);
        }
        // Each write below tests the same mask as the read that produced its value. A view is
        // therefore only touched when its local was computed in this pass, and default locals
        // never overwrite it.
        if ((dirtyFlags & 0x400020001L) != 0) {
            this.exemptionsButton.setVisibility(exemptionsVisibility);
        }
        if ((dirtyFlags & 0x480001001L) != 0) {
            this.subsidisedHoursLayout.setVisibility(subsidisedHoursVisibility);
        }
        if ((dirtyFlags & 0x420000001L) != 0) {
            this.attendanceCard.setVisibility(attendanceVisibility);
        }
        if ((dirtyFlags & 0x404000001L) != 0) {
            this.enrolmentCard.setVisibility(enrolmentVisibility);
        }
        if ((dirtyFlags & 0x400800001L) != 0) {
            this.schoolingCard.setVisibility(schoolingDetailsVisibility);
        }
        // Each block is handed to its included binding before the executeBindingsOn calls at the
        // end, so the nested layout shows the new block within this same pass.
        if ((dirtyFlags & 0x400000011L) != 0) {
            this.ageItem.setChildItemBlock(ageBlock);
        }
        if ((dirtyFlags & 0x400000003L) != 0) {
            this.crnItem.setChildItemBlock(crnBlock);
        }
        if ((dirtyFlags & 0x400000005L) != 0) {
            this.immunisationItem.setChildItemBlock(immunisationStatus);
        }
        if ((dirtyFlags & 0x400000201L) != 0) {
            this.subsidyCapItem.setChildItemBlock(subsidyCap);
        }
        if ((dirtyFlags & 0x400000081L) != 0) {
            this.totalSubsidyRateItem.setChildItemBlock(totalSubsidyRate);
        }
        if ((dirtyFlags & 0x400000009L) != 0) {
            this.subsidyTypeItem.setChildItemBlock(subsidyType);
        }
        if ((dirtyFlags & 0x400008001L) != 0) {
            // mboundView3 is the banner container; shown only when getShouldShowInfoBanner
            // returned true.
            this.mboundView3.setVisibility(infoBannerVisibility);
        }
        if ((dirtyFlags & 0x400200001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAbsencesLabel, childDetailsAbsencesLabel);
        }
        if ((dirtyFlags & 0x400400001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAbsencesSubLabel, childDetailsAbsencesSubLabel);
        }
        if ((dirtyFlags & 0x440000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAttendanceLabel, childDetailsAttendanceLabel);
        }
        if ((dirtyFlags & 0x408000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvEnrolmentLabel, enrolmentLabel);
        }
        if ((dirtyFlags & 0x410000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvEnrolmentSubLabel, childDetailsEnrolmentSubLabel);
        }
        if ((dirtyFlags & 0x500001001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubsidisedHoursLabel, subsidisedHoursLabel);
        }
        if ((dirtyFlags & 0x400004001L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, childDetailsName);
        }
        if ((dirtyFlags & 0x401000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSchoolingDetailsLabel, childDetailsSchoolingDetailsLabel);
        }
        if ((dirtyFlags & 0x402000001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSchoolingDetailsSubLabel, childDetailsSchoolingDetailsSubLabel);
        }
        if ((dirtyFlags & 0x400080001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubsidyAmount, subsidyAmount);
        }
        if ((dirtyFlags & 0x400040001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubsidyLabel, childDetailsSubsidyLabel);
        }
        if ((dirtyFlags & 0x400010001L) != 0) {
            // tvBannerMessage receives a Spanned rather than a String, so any spans in the banner
            // message reach the TextView.
            TextViewBindingAdapter.setText(this.tvBannerMessage, childDetailsBannerMessage);
        }
        if ((dirtyFlags & 0x600001001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubsidisedHoursSubLabel, subsidisedHoursSublabel);
        }
        if ((dirtyFlags & 0x400100001L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubsidyWeek, childDetailsSubsidyWeek);
        }
        // Runs pending work of the six included items now, after their blocks were set above.
        executeBindingsOn(crnItem);
        executeBindingsOn(ageItem);
        executeBindingsOn(subsidyTypeItem);
        executeBindingsOn(subsidyCapItem);
        executeBindingsOn(totalSubsidyRateItem);
        executeBindingsOn(immunisationItem);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each included item in turn,
        // returning at the first one that still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.crnItem.hasPendingBindings()) {
            return true;
        }
        if (this.ageItem.hasPendingBindings()) {
            return true;
        }
        if (this.subsidyTypeItem.hasPendingBindings()) {
            return true;
        }
        if (this.subsidyCapItem.hasPendingBindings()) {
            return true;
        }
        if (this.totalSubsidyRateItem.hasPendingBindings()) {
            return true;
        }
        if (this.immunisationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single invalidate bit is part of every mask in
                // executeBindings, so on its own it refreshes all views and attaches the click
                // listeners.
                mDirtyFlags = 0x400000000L;
        }
        // The included items are invalidated too so their own views are rebuilt, and requestRebind
        // then schedules the pass.
        this.crnItem.invalidateAll();
        this.ageItem.invalidateAll();
        this.subsidyTypeItem.invalidateAll();
        this.subsidyCapItem.invalidateAll();
        this.totalSubsidyRateItem.invalidateAll();
        this.immunisationItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. For example, slot 12,
        // registered when subsidisedHours is read, routes here to onSubsidisedHoursChanged. The
        // cast must match the type registered on that slot.
        switch (localFieldId) {
            case 0 :
                return onChildDetailsChanged((ChildDetailsViewObservable) object, fieldId);
            case 1 :
                return onCrnBlockChanged((ChildItemBlockViewObservable) object, fieldId);
            case 2 :
                return onImmunisationStatusChanged((ChildItemBlockViewObservable) object, fieldId);
            case 3 :
                return onSubsidyTypeChanged((ChildItemBlockViewObservable) object, fieldId);
            case 4 :
                return onAgeBlockChanged((ChildItemBlockViewObservable) object, fieldId);
            case 5 :
                return onEnrolmentsButtonChanged((ChildItemBlockBinding) object, fieldId);
            case 6 :
                return onAttendanceButtonChanged((ChildItemBlockBinding) object, fieldId);
            case 7 :
                return onTotalSubsidyRateChanged((ChildItemBlockViewObservable) object, fieldId);
            case 8 :
                return onSubsidyButtonChanged((ChildItemBlockBinding) object, fieldId);
            case 9 :
                return onSubsidyCapChanged((ChildItemBlockViewObservable) object, fieldId);
            case 10 :
                return onAbsencesButtonChanged((ChildItemBlockBinding) object, fieldId);
            case 11 :
                return onSchoolingButtonChanged((ChildItemBlockBinding) object, fieldId);
            case 12 :
                return onSubsidisedHoursChanged((ChildItemBlockViewObservable) object, fieldId);
            case 13 :
                return onExemptionsButtonChanged((ChildItemBlockBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included item so that their bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.crnItem.setLifecycleOwner(lifecycleOwner);
        this.ageItem.setLifecycleOwner(lifecycleOwner);
        this.subsidyTypeItem.setLifecycleOwner(lifecycleOwner);
        this.subsidyCapItem.setLifecycleOwner(lifecycleOwner);
        this.totalSubsidyRateItem.setLifecycleOwner(lifecycleOwner);
        this.immunisationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 307, the id setChildDetails also announces, is accepted. Any other id returns
        // false without changing state.
        boolean variableSet = true;
        if (307 == variableId) {
            setChildDetails((ChildDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each sourceId matches the number given to a BindingClickListener in the constructor; for
        // example, 3 from mCallback22 on absencesCard calls absencesButtonClicked. mChildDetails
        // is read at click time, so a click goes to whichever observable is current, and nothing
        // happens while none is set.
        switch(sourceId) {
            case 1: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.exemptionsButtonClick();
                }
                break;
            }
            case 2: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.subsidyButtonClick();
                }
                break;
            }
            case 3: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.absencesButtonClicked();
                }
                break;
            }
            case 4: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.schoolingDetailsClick();
                }
                break;
            }
            case 5: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.enrolmentsButtonClicked();
                }
                break;
            }
            case 6: {
                ChildDetailsViewObservable childDetails = mChildDetails;
                boolean childDetailsJavaLangObjectNull = false;

                childDetailsJavaLangObjectNull = (childDetails) != (null);
                if (childDetailsJavaLangObjectNull) {

                    childDetails.attendanceButtonClick();
                }
                break;
            }
        }
    }

    /**
     * Passes 14 as the local field count, matching slots 0 to 13 in onFieldChange, and casts each
     * bindings slot to the view type the base class expects. These slot numbers must agree with
     * sIncludes and sViewsWithIds.
     */
    public ChildDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (MaterialCardView) bindings[13]
            , (MaterialCardView) bindings[22]
            , (MaterialCardView) bindings[19]
            , (MaterialCardView) bindings[16]
            , (MaterialCardView) bindings[9]
            , (ChildItemBlockBinding) bindings[25]
            , (ChildItemBlockBinding) bindings[24]
            , (ChildItemBlockBinding) bindings[29]
            , (ChildItemBlockBinding) bindings[27]
            , (ChildItemBlockBinding) bindings[28]
            , (ChildItemBlockBinding) bindings[26]
            , (ImageView) bindings[32]
            , (ImageView) bindings[35]
            , (ImageView) bindings[34]
            , (ImageView) bindings[33]
            , (ImageView) bindings[31]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[30]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.exemptionsButton.setTag(null);
        this.subsidisedHoursLayout.setTag(null);
        this.absencesCard.setTag(null);
        this.attendanceCard.setTag(null);
        this.enrolmentCard.setTag(null);
        this.schoolingCard.setTag(null);
        this.subsidyCard.setTag(null);
        // included child item bindings
        this.setContainedBinding(this.ageItem);
        this.setContainedBinding(this.crnItem);
        this.setContainedBinding(this.immunisationItem);
        this.setContainedBinding(this.subsidyCapItem);
        this.setContainedBinding(this.totalSubsidyRateItem);
        this.setContainedBinding(this.subsidyTypeItem);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAbsencesLabel.setTag(null);
        this.tvAbsencesSubLabel.setTag(null);
        this.tvAttendanceLabel.setTag(null);
        this.tvEnrolmentLabel.setTag(null);
        this.tvEnrolmentSubLabel.setTag(null);
        this.tvSubsidisedHoursLabel.setTag(null);
        this.tvName.setTag(null);
        this.tvSchoolingDetailsLabel.setTag(null);
        this.tvSchoolingDetailsSubLabel.setTag(null);
        this.tvSubsidyAmount.setTag(null);
        this.tvSubsidyLabel.setTag(null);
        this.tvBannerMessage.setTag(null);
        this.tvSubsidisedHoursSubLabel.setTag(null);
        this.tvSubsidyWeek.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback18 = new BindingClickListener(this, 1);
        // The ids passed here are the sourceId cases of _internalCallbackOnClick: 1 exemptions, 2
        // subsidy, 3 absences, 4 schooling, 5 enrolments and 6 attendance.
        mCallback23 = new BindingClickListener(this, 5);
        mCallback19 = new BindingClickListener(this, 2);
        mCallback20 = new BindingClickListener(this, 6);
        mCallback21 = new BindingClickListener(this, 4);
        mCallback22 = new BindingClickListener(this, 3);
        // Must come last: it replaces the starting flags with the invalidate bit and calls
        // requestRebind, so the first pass writes every view and attaches the listeners built
        // above.
        invalidateAll();
    }
}
