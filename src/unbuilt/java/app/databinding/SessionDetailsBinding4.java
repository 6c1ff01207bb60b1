/*
 * Fills three text views of a session-details screen from four LiveData values of a
 * SessionDetailsViewObservable. Dirty bit 1 tracks A(), which sets the visibility of
 * regularEducatorNameText, and bit 2 tracks z(), which sets its text. Bit 4 tracks y(), which is
 * formatted into a string resource for childCareTypeText, and bit 8 tracks x(), shown in
 * providerNameText. Bit 16 marks a new observable and bit 32 a full invalidation. Each
 * executeBindings pass reads only the values whose bits are set and re-registers each LiveData in
 * slots 0 to 3, so its changes flag the matching bit.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SessionDetailsBinding4 extends SessionDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public SessionDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves four slots by tag only, since sViewsWithIds is null: 0 is the root layout and 1
        // to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SessionDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the text views in slot order 1, 3, 2; their tags are cleared
        // after lookup.
        super(bindingComponent, root, 4, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.providerNameText.setTag((Object)null);
        this.childCareTypeText.setTag((Object)null);
        this.regularEducatorNameText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setViewObservable(@Nullable SessionDetailsViewObservable viewObservable) {
        // The observable itself is not registered; bit 16 makes the next pass fetch and register
        // all four LiveData values from it.
        this.viewObservable = viewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SessionDetailsViewObservable viewObservable = this.viewObservable;
        int family = 0;
        String disabilityType = null;
        String amountCategory = null;
        String dayCareType = null;
        // 63 covers all six bits. Masks 49, 50, 52 and 56 each add one value bit to 16|32, so a
        // new observable or an invalidation refreshes everything, while a single LiveData change
        // refreshes only its own view.
        if ((63L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData<Integer> visibility = viewObservable != null ? viewObservable.A() : null;
                // A LiveData registration observes through the lifecycle owner set on this
                // binding, so updates arrive only once an owner is set.
                this.updateLiveDataRegistration(0, visibility);
                // safeUnbox turns a missing LiveData or value into 0, which is View.VISIBLE, so
                // the text view stays shown until A() holds another visibility.
                family = ViewDataBinding.safeUnbox(visibility != null ? (Integer)visibility.getValue() : null);
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData<String> primaryCarerFamilyName = viewObservable != null ? viewObservable.z() : null;
                this.updateLiveDataRegistration(1, primaryCarerFamilyName);
                disabilityType = primaryCarerFamilyName != null ? (String)primaryCarerFamilyName.getValue() : null;
            }

            if ((dirtyFlags & 52L) != 0L) {
                LiveData<String> dayCareTypeInfo = viewObservable != null ? viewObservable.y() : null;
                this.updateLiveDataRegistration(2, dayCareTypeInfo);
                String dayCareTypeString = dayCareTypeInfo != null ? (String)dayCareTypeInfo.getValue() : null;
                Resources resources = this.childCareTypeText.getResources();
                // The y() value is the single format argument of the resource string, and the text
                // view's own resources do the formatting.
                dayCareType = resources.getString(R.string.ccs_add_child_session_details_day_care_type, new Object[]{dayCareTypeString});
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData<String> amountInfo = viewObservable != null ? viewObservable.x() : null;
                this.updateLiveDataRegistration(3, amountInfo);
                amountCategory = amountInfo != null ? (String)amountInfo.getValue() : null;
            }
        }

        // Each write is gated by the same mask as its fetch, so a view is never overwritten with
        // the null placeholder of an unfetched value.
        if ((56L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.providerNameText, amountCategory);
        }

        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.childCareTypeText, dayCareType);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.regularEducatorNameText, disabilityType);
        }

        // Text and visibility of regularEducatorNameText are applied separately: bit 2 alone
        // updates the text without touching visibility.
        if ((dirtyFlags & 49L) != 0L) {
            this.regularEducatorNameText.setVisibility(family);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask, so the next pass reads all four values again.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVisibility((LiveData)object, fieldId);
            case 1:
                return this.onChangeNoteText((LiveData)object, fieldId);
            case 2:
                return this.onChangeDayCareTypeText((LiveData)object, fieldId);
            case 3:
                return this.onChangeAmountText((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeVisibility(LiveData<Integer> visibility, int fieldId) {
        // Field id 0 is the only id that marks a bit; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeNoteText(LiveData<String> note, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeDayCareTypeText(LiveData<String> dayCareTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeAmountText(LiveData<String> amountString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setViewObservable((SessionDetailsViewObservable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
