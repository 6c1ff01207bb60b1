/*
 * Binds a MyActivitiesViewObservable to a screen of activity details (name, type, ABN, per-week
 * dates, hours and type descriptions) with included primary and secondary buttons. setObservable
 * and the change handlers only set bits in mDirtyFlags. executeBindings later snapshots the bits
 * and fetches each LiveData or ButtonModel whose own bit, the observable bit or the full-rebind
 * bit is set. It then re-registers a listener on each fetched value under a fixed local field id
 * and writes the value, or a visibility, into the views. Two Boolean LiveData values choose
 * visibilities: one hides the ABN text, and the other switches between a single-week text and the
 * two-week layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.myactivity.MyActivitiesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MyActivitiesBinding extends MyActivitiesBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // There are fifteen binding slots. Both included button layouts sit inside the view in
        // slot 1 (headerLayout), and their bindings are stored in slots 13 (primary) and 14
        // (secondary).
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1, 
            new String[] {"dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {13, 14},
            new int[] {R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary});
        viewIds = null;
    }
    // Bits 0x1-0x2000 track the observed fields, 0x4000 the observable and 0x8000 a full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;

    public MyActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    public MyActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 local field ids, which matches cases 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (ScrollView) bindings[0]
            , (ButtonBinding) bindings[14]
            , (ButtonPrimaryBinding) bindings[13]
            , (DhsTextView) bindings[3]
            , (DhsTextView) bindings[2]
            , (DhsTextView) bindings[4]
            , (DhsTextView) bindings[7]
            , (DhsTextView) bindings[11]
            , (DhsTextView) bindings[8]
            , (DhsTextView) bindings[10]
            , (DhsTextView) bindings[6]
            , (DhsTextView) bindings[12]
            , (DhsTextView) bindings[5]
            );
        this.scrollView.setTag(null);
        // Both button bindings become children, so their rebind requests go through this binding.
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.primaryButton);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        this.abnText.setTag(null);
        this.activityNameText.setTag(null);
        this.typeText.setTag(null);
        this.week1TypeDescriptionText.setTag(null);
        this.week2TypeDescriptionText.setTag(null);
        this.week1HoursText.setTag(null);
        this.week2DatesText.setTag(null);
        this.week1DatesText.setTag(null);
        this.week2HoursText.setTag(null);
        this.singleWeekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x8000, so this single bit reloads every
                // value and re-registers every listener.
                mDirtyFlags = 0x8000L;
        }
        // Both included bindings are invalidated too, so the buttons redraw in the same rebind.
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any dirty bit or either button binding still has work.
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives both included bindings the same lifecycle owner as this one.
        primaryButton.setLifecycleOwner(owner);
        secondaryButton.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled. Any other id returns false.
        if (307 == variableId) {
            setObservable((MyActivitiesViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(MyActivitiesViewObservable Observable) {
        // The observable itself is not registered as a listened field here. New values reach the
        // views through the LiveData and button listeners set up in executeBindings, or through
        // another setObservable call.
        this.observable = Observable;
        synchronized(this) {
            // 0x4000 is in every mask, so a new observable reloads every value and moves every
            // listener onto the new one's fields.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n sets dirty bit 1 << n. What an id refers to comes from the value
        // executeBindings registers under it; for example, id 3 is the week-1 dates LiveData and
        // id 13 the week-2 dates.
        switch (localFieldId) {
            case 0 :
                return onPrimaryButtonChanged((ButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onSecondaryButtonChanged((ButtonBinding) object, fieldId);
            case 3 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onHeadingChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onDescriptionChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 7 :
                return onFooterChanged((LiveData<String>) object, fieldId);
            case 8 :
                return onSecondModelChanged((ButtonModel) object, fieldId);
            case 9 :
                return onLabelChanged((LiveData<String>) object, fieldId);
            case 10 :
                return onHintChanged((LiveData<String>) object, fieldId);
            case 11 :
                return onVisibilityFlagChanged((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onCollapseFlagChanged((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onErrorTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryButtonChanged(ButtonPrimaryBinding PrimaryButton, int fieldId) {
        // Only fieldId 0, the whole-object notice, marks the bit. A per-property notice returns
        // false and requests no rebind. Every handler below keeps the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2: the delete button model, registered as field 1.
     */
    public final boolean onModelChanged(ButtonModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonChanged(ButtonBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        // Bit 0x8: the week-1 dates LiveData, registered as field 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeadingChanged(LiveData<String> Heading, int fieldId) {
        // Bit 0x10: the type LiveData, registered as field 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionChanged(LiveData<String> Description, int fieldId) {
        // Bit 0x20: the activity name LiveData, registered as field 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(LiveData<String> Subtitle, int fieldId) {
        // Bit 0x40: the ABN LiveData, registered as field 6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterChanged(LiveData<String> Footer, int fieldId) {
        // Bit 0x80: the week-2 hours LiveData, registered as field 7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondModelChanged(ButtonModel SecondModel, int fieldId) {
        // Bit 0x100: the edit button model, registered as field 8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChanged(LiveData<String> Label, int fieldId) {
        // Bit 0x200: the type description LiveData, registered as field 9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(LiveData<String> Hint, int fieldId) {
        // Bit 0x400: the week-1 hours LiveData, registered as field 10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityFlagChanged(LiveData<Boolean> VisibilityFlag, int fieldId) {
        // Bit 0x800: the Boolean that decides whether the ABN text is shown, registered as field
        // 11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollapseFlagChanged(LiveData<Boolean> CollapseFlag, int fieldId) {
        // Bit 0x1000: the single-week Boolean, registered as field 12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorTextChanged(LiveData<String> ErrorText, int fieldId) {
        // Bit 0x2000: the week-2 dates LiveData, registered as field 13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same observable.
        MyActivitiesViewObservable observable = this.observable;
        ButtonModel deleteButton = null;
        ButtonModel editButton = null;
        String week1Dates = null;
        String type = null;
        String activityName = null;
        String abn = null;
        String week2Hours = null;
        String typeDescription = null;
        String week1Hours = null;
        String week2Dates = null;
        int abnMissingViewGONEViewVISIBLE = 0;
        int singleWeekViewGONEViewVISIBLE = 0;
        int singleWeekViewVISIBLEViewGONE = 0;

        // 0xc002 covers a full rebind, the observable or the delete button model (0x2). Each later
        // block follows the same pattern with its own bit. For example, an activity-name change
        // sets only 0x20, so only the 0xc020 blocks run.
        if ((dirtyFlags & 0xc002L) != 0) {
                deleteButton = (observable != null) ? observable.getDeleteButton() : null;
                // Moves listener field 1 to the current model. A null observable or model
                // unregisters it.
                updateRegistration(1, deleteButton);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
                LiveData<String> week1DatesData = (observable != null) ? observable.getWeek1Dates() : null;
                updateLiveDataRegistration(3, week1DatesData);
                // A null observable or LiveData leaves the value null for the text written below.
                week1Dates = (week1DatesData != null) ? week1DatesData.getValue() : null;
        }
        if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<String> typeData = (observable != null) ? observable.getType() : null;
                updateLiveDataRegistration(4, typeData);
                type = (typeData != null) ? typeData.getValue() : null;
        }
        if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<String> activityNameData = (observable != null) ? observable.getActivityName() : null;
                updateLiveDataRegistration(5, activityNameData);
                activityName = (activityNameData != null) ? activityNameData.getValue() : null;
        }
        if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<String> abnData = (observable != null) ? observable.getAbn() : null;
                updateLiveDataRegistration(6, abnData);
                abn = (abnData != null) ? abnData.getValue() : null;
        }
        if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<String> week2HoursData = (observable != null) ? observable.getWeek2Hours() : null;
                updateLiveDataRegistration(7, week2HoursData);
                week2Hours = (week2HoursData != null) ? week2HoursData.getValue() : null;
        }
        if ((dirtyFlags & 0xc100L) != 0) {
                editButton = (observable != null) ? observable.getEditButton() : null;
                updateRegistration(8, editButton);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<String> typeDescriptionData = (observable != null) ? observable.getTypeDescription() : null;
                updateLiveDataRegistration(9, typeDescriptionData);
                typeDescription = (typeDescriptionData != null) ? typeDescriptionData.getValue() : null;
        }
        if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<String> week1HoursData = (observable != null) ? observable.getWeek1Hours() : null;
                updateLiveDataRegistration(10, week1HoursData);
                week1Hours = (week1HoursData != null) ? week1HoursData.getValue() : null;
        }
        if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<Boolean> abnMissingData = (observable != null) ? observable.getAbnMissing() : null;
                updateLiveDataRegistration(11, abnMissingData);
                // safeUnbox turns a null Boolean into false, so a missing value keeps the ABN text
                // visible. Example: true gives View.GONE, while false or null gives View.VISIBLE.
                boolean abnMissing = ViewDataBinding.safeUnbox((abnMissingData != null) ? abnMissingData.getValue() : null);
            if((dirtyFlags & 0xc800L) != 0) {
                if(abnMissing) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                abnMissingViewGONEViewVISIBLE = abnMissing ? View.GONE : View.VISIBLE;
        }
        // 0xd000 covers a full rebind, the observable or the single-week Boolean (0x1000).
        if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<Boolean> singleWeekData = (observable != null) ? observable.getSingleWeek() : null;
                updateLiveDataRegistration(12, singleWeekData);
                // Example: true hides footerLayout and week1DatesText and shows singleWeekText.
                // False or null does the reverse.
                boolean singleWeek = ViewDataBinding.safeUnbox((singleWeekData != null) ? singleWeekData.getValue() : null);
            if((dirtyFlags & 0xd000L) != 0) {
                if(singleWeek) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                singleWeekViewGONEViewVISIBLE = singleWeek ? View.GONE : View.VISIBLE;
                singleWeekViewVISIBLEViewGONE = singleWeek ? View.VISIBLE : View.GONE;
        }
        // 0xe000 covers a full rebind, the observable or the week-2 dates LiveData (0x2000).
        if ((dirtyFlags & 0xe000L) != 0) {
                LiveData<String> week2DatesData = (observable != null) ? observable.getWeek2Dates() : null;
                updateLiveDataRegistration(13, week2DatesData);
                if (week2DatesData != null) {
                    week2Dates = week2DatesData.getValue();
                }
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // The delete model goes to the secondary button and the edit model to the primary one.
            this.secondaryButton.setModel(deleteButton);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.primaryButton.setViewModel(editButton);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // Both visibility values come from the same single-week flag, so the footer and the
            // week-1 dates always show together, opposite to the single-week text.
            this.footerLayout.setVisibility(singleWeekViewGONEViewVISIBLE);
            this.week1DatesText.setVisibility(singleWeekViewGONEViewVISIBLE);
            this.singleWeekText.setVisibility(singleWeekViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.abnText, abn);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // The ABN text's content and visibility come from two separate values, and each is
            // written only when its own bit is dirty.
            this.abnText.setVisibility(abnMissingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.activityNameText, activityName);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, type);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.week1TypeDescriptionText, typeDescription);
            // One type description feeds both week text views.
            TextViewBindingAdapter.setText(this.week2TypeDescriptionText, typeDescription);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.week1HoursText, week1Hours);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.week2DatesText, week2Dates);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.week1DatesText, week1Dates);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.week2HoursText, week2Hours);
        }
        // Included bindings run after their models were set above, in the same pass.
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
}
