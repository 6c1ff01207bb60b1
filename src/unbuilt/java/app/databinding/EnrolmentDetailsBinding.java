/*
 * Binds an enrolment-details view observable to a scrolling screen of text views plus an included
 * option-list binding. Each of the observable's eight members (seven LiveData values and one
 * SelectionListModel) is observed in a numbered slot, and executeBindings registers each slot as
 * it reads that member. When slot k reports a change, onFieldChange sets bit 1<<k;
 * setViewObservable sets 0x100 and invalidateAll sets 0x200. executeBindings snapshots and clears
 * the flags, then for each set bit re-reads the matching member, re-registers its slot and writes
 * its view, and finally runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.widget.ScrollView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.enrolmentdetails.EnrolmentDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EnrolmentDetailsBinding extends EnrolmentDetailsBindingBase {

    // region Variables

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ScrollView mboundView0;
    /**
     * Binding of the included option-list layout at index 9; it receives the slot 5 model and is
     * driven by this binding's own invalidate, pending-check, lifecycle and execute calls.
     */
    @Nullable
    public final IndexOptionsBinding3 mboundView9;

    /**
     * Pending bits, guarded by locking this binding: 0x1 to 0x80 one per observed slot 0 to 7,
     * 0x100 new view observable, 0x200 full invalidation. Every update mask in executeBindings
     * includes 0x300, so either top bit refreshes every view.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seventeen views in all; the FrameLayout at index 8 hosts the included option-list
        // layout, whose binding lands at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(8,
                              new String[]{"dhs_index_option_list_question_bt_text"},
                              new int[]{9},
                              new int[]{R.layout.dhs_index_option_list_question_bt_text});
        // Views that carry only an id and no binding expression are located by id into indices 10
        // to 16; 15 and 16 are the next and cancel buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_child_care_name_title, 10);
        sViewsWithIds.put(R.id.tv_address_title, 11);
        sViewsWithIds.put(R.id.tv_enrolment_start_date_title, 12);
        sViewsWithIds.put(R.id.tv_enrolment_end_date_title, 13);
        sViewsWithIds.put(R.id.tv_child_care_type_title, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
    }

    // endregion

    // region Lifecycle

    public EnrolmentDetailsBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public EnrolmentDetailsBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Eight observable slots, one per member read in executeBindings; the cancel button (index
        // 16) precedes next (index 15) in the base constructor's arguments.
        super(bindingComponent,
              root,
              8,
              (android.widget.Button) bindings[16],
              (android.widget.Button) bindings[15],
              (android.widget.FrameLayout) bindings[8],
              (android.widget.TextView) bindings[4],
              (android.widget.TextView) bindings[11],
              (android.widget.TextView) bindings[1],
              (android.widget.TextView) bindings[10],
              (android.widget.TextView) bindings[7],
              (android.widget.TextView) bindings[14],
              (android.widget.TextView) bindings[6],
              (android.widget.TextView) bindings[13],
              (android.widget.TextView) bindings[5],
              (android.widget.TextView) bindings[12],
              (android.widget.TextView) bindings[3],
              (android.widget.TextView) bindings[2]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags after the views are captured drops the markers mapBindings used to
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView9 = (IndexOptionsBinding3) bindings[9];
        // Makes this the containing binding of the include, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView9);
        this.footerLayout.setTag(null);
        this.addressText.setTag(null);
        this.centreNameText.setTag(null);
        this.childCareTypeText.setTag(null);
        this.endDateText.setTag(null);
        this.startDateText.setTag(null);
        this.regularEducatorNameText.setTag(null);
        this.regularEducatorNameTitle.setTag(null);
        setRootTag(root);
        // Starts with every view pending, so the first pass reads and registers all eight members.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.mDirtyFlags = 0x200L;
        }
        // The include is invalidated too, so a full refresh also redraws the option list.
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // LiveData is observed through the lifecycle owner, so the include gets the same owner as
        // this binding.
        this.mboundView9.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId,
                               final Object value) {
        boolean variableParsed = true;
        // Only variable id 307 is accepted; any other id returns false and changes nothing.
        if(307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.enrolmentdetails.EnrolmentDetailsViewObservable)value);
        } else {
            variableParsed = false;
        }
        return variableParsed;
    }

    // endregion

    // region Properties and Binding Methods

    @Override
    public void setViewObservable(@Nullable final EnrolmentDetailsViewObservable viewObservable) {

        // The observable itself is not registered; only its members are, during the next
        // executeBindings, so replacing it is how the screen moves to a new set of LiveData.
        this.mViewObservable = viewObservable;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId,
                                 final Object object,
                                 final int fieldId) {
        boolean wasModified = false;
        // Slot k sets bit 1<<k through the method for that case; which member a slot watches is
        // fixed in executeBindings, not by these method names. Example: slot 0 is registered with
        // getChildCareTypeData, so its change sets 0x1 and the 0x301 block refreshes
        // childCareTypeText.
        switch(localFieldId) {
            case 0 :
                wasModified = updateChildCareNameLiveData((LiveData<String>) object,
                                                          fieldId);
                break;
            case 1 :
                wasModified = updateAddressLiveData((LiveData<String>) object,
                                                    fieldId);
                break;
            case 2 :
                wasModified = updateStartDateLiveData((LiveData<String>) object,
                                                      fieldId);
                break;
            case 3 :
                wasModified = updateVisibilityLiveData((LiveData<Integer>) object,
                                                       fieldId);
                break;
            case 4 :
                wasModified = updateEndDateTitleLiveData((LiveData<String>) object,
                                                         fieldId);
                break;
            case 5 :
                wasModified = updateModelRegistration((SelectionListModel) object,
                                                      fieldId);
                break;
            case 6 :
                wasModified = updateEndDateLiveData((LiveData<String>) object,
                                                    fieldId);
                break;
            case 7 :
                wasModified = updateCareTypeLiveData((LiveData<String>) object,
                                                     fieldId);
                break;
        }
        return wasModified;
    }

    /**
     * Each of these eight methods accepts only field id 0, which a LiveData listener reports for a
     * value change, and sets the one bit of its slot; any other id returns false and leaves the
     * flags alone.
     */
    public final boolean updateChildCareNameLiveData(final LiveData<String> childcareNameLiveData,
                                                     final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateAddressLiveData(final LiveData<String> childcareAddressLiveData,
                                               final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateStartDateLiveData(final LiveData<String> startDateLiveData,
                                                 final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateVisibilityLiveData(final LiveData<Integer> regularEducatorNameVisibilityLiveData,
                                                  final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateEndDateTitleLiveData(final LiveData<String> endDateTitleLiveData,
                                                    final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }
    /**
     * For the Observable model only a whole-object change (id 0) causes a rebind; notifications
     * for single properties are ignored.
     */
    public final boolean updateModelRegistration(final SelectionListModel model,
                                                 final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateEndDateLiveData(final LiveData<String> endDateLiveData,
                                               final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }
    public final boolean updateCareTypeLiveData(final LiveData<String> childCareTypeLiveData,
                                                final int fieldId) {

        // handle field change here
        if(0 == fieldId) {

            synchronized(EnrolmentDetailsBinding.this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    // endregion

    // region Binding Ally

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.enrolmentdetails.EnrolmentDetailsViewObservable viewObservable = this.mViewObservable;
        java.lang.String childCareType = null;
        java.lang.String address = null;
        java.lang.String startDate = null;
        int regularEducatorNameVisibility = 0;
        java.lang.String regularEducatorName = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel model = null;
        java.lang.String centreName = null;
        java.lang.String endDate = null;
        androidx.lifecycle.LiveData<java.lang.String> childCareTypeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> childcareAddressLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> startDateLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> regularEducatorNameVisibilityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> regularEducatorNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> childcareNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> endDateLiveData = null;

        // 0x3ff is the union of all ten bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block re-fetches its member from the current observable before registering it,
            // so a replaced observable moves the slot's observation to the new LiveData. A null
            // observable unregisters the slot and the view gets null.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getChildCareTypeData()
                    childCareTypeLiveData = viewObservable.getChildCareTypeData();
                }
                updateLiveDataRegistration(0, childCareTypeLiveData);

                if (childCareTypeLiveData != null) {
                    // read viewObservable.getChildCareTypeData().getValue()
                    childCareType = childCareTypeLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getAddressData()
                    childcareAddressLiveData = viewObservable.getAddressData();
                }
                updateLiveDataRegistration(1, childcareAddressLiveData);

                if (childcareAddressLiveData != null) {
                    // read viewObservable.getAddressData().getValue()
                    address = childcareAddressLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getStartDateData()
                    startDateLiveData = viewObservable.getStartDateData();
                }
                updateLiveDataRegistration(2, startDateLiveData);

                if (startDateLiveData != null) {
                    // read viewObservable.getStartDateData().getValue()
                    startDate = startDateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getRegularEducatorNameVisibilityData()
                    regularEducatorNameVisibilityLiveData = viewObservable.getRegularEducatorNameVisibilityData();
                }
                updateLiveDataRegistration(3, regularEducatorNameVisibilityLiveData);

                // A null Integer is unboxed to 0, which is View.VISIBLE, so an unset or missing
                // visibility shows both the name and its title.
                if (regularEducatorNameVisibilityLiveData != null) {
                    // read viewObservable.getRegularEducatorNameVisibilityData().getValue()
                    regularEducatorNameVisibility = ViewDataBinding.safeUnbox(regularEducatorNameVisibilityLiveData.getValue());
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getRegularEducatorNameData()
                    regularEducatorNameLiveData = viewObservable.getRegularEducatorNameData();
                }
                updateLiveDataRegistration(4, regularEducatorNameLiveData);

                if (regularEducatorNameLiveData != null) {
                    // read viewObservable.getRegularEducatorNameData().getValue()
                    regularEducatorName = regularEducatorNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getIsThisCorrectState()
                    model = viewObservable.getIsThisCorrectState();
                }
                // The model is an Observable, not LiveData, so it is registered with
                // updateRegistration rather than updateLiveDataRegistration.
                updateRegistration(5, model);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getCentreNameData()
                    childcareNameLiveData = viewObservable.getCentreNameData();
                }
                updateLiveDataRegistration(6, childcareNameLiveData);

                if (childcareNameLiveData != null) {
                    // read viewObservable.getCentreNameData().getValue()
                    centreName = childcareNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.getEndDateData()
                    endDateLiveData = viewObservable.getEndDateData();
                }
                updateLiveDataRegistration(7, endDateLiveData);

                if (endDateLiveData != null) {
                    // read viewObservable.getEndDateData().getValue()
                    endDate = endDateLiveData.getValue();
                }
            }
        }
        // Writes run only for bits that were set, so locals left null by skipped blocks never
        // reach a view. Example: a new address value sets 0x2, and only the 0x302 read and the
        // addressText write run.
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView9.setModel(model);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centreNameText, centreName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childCareTypeText, childCareType);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, endDate);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, startDate);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regularEducatorNameText, regularEducatorName);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // One visibility value drives both the name and its title.
            this.regularEducatorNameText.setVisibility(regularEducatorNameVisibility);
            this.regularEducatorNameTitle.setVisibility(regularEducatorNameVisibility);
        }
        // Runs the include's pending work after setModel, so it shows the new model in the same
        // pass.
        executeBindingsOn(mboundView9);
    }

    // endregion
}
