/*
 * Binds a selectable list row: the state's title LiveData fills the secondary text, and its
 * enabled LiveData sets the primary text's visibility and the row's background colour. The setters
 * and the LiveData change callbacks set bits in dirtyFlags, and executeBindings updates only the
 * views whose bits are set. The two LiveData objects are observed through slots 0 and 1 and
 * re-registered each time their part of the bindings runs. A click on the row emits the current
 * badge count on the submit subject.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem;
import au.gov.welsarix.centrelinkexpressplus.R;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.listeners.ClickListener;

public class ListItemBinding3 extends StatusHeaderBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout root;

    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 title value, 0x2 enabled value, 0x4 state, 0x8 badge count, 0x10 subject, 0x20
     * full refresh; -1 keeps everything pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, at binding index 3; indexes 0 to 2 are the tagged root
        // and the two text views.
        sViewsWithIds.put(R.id.item_divider, 3);
    }

    public ListItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ListItemBinding3(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots that onFieldChange handles, 0 for title and 1 for
        // enabled.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.primaryText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both the title mask 0x25 and the enabled mask 0x26, and it is the only
            // bit that attaches the click listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 307, 252 and 92 select state, badge count and subject; an unknown id
        // returns false.
        if (307 == variableId) {
            setState((SelectableItem) variable);
        }
        else if (252 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else if (92 == variableId) {
            setSubject((PublishSubject) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The subject and badge count drive no view; handleClick reads both fields when the row is
     * clicked.
     */
    public void setSubject(PublishSubject Subject) {
        this.submitSubject = Subject;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setBadgeCount(java.lang.Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    /**
     * A new state sets 0x4, which is in both 0x25 and 0x26, so the title and enabled LiveData are
     * fetched from it and re-registered.
     */
    public void setState(SelectableItem State) {
        this.state = State;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        // Only field id 0 marks the title stale; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem state = this.state;
        java.lang.String stateGetTitleValue = null;
        int stateGetEnabledValueR1ColorBtLightBlueR2ColorBtTransparent = 0;
        int stateGetEnabledValueViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                LiveData<String> stateTitle = null;
                if (state != null) {
                    stateTitle = state.getTitle();
                }
                // Registering slot 0 with the current title LiveData, or null when state is null,
                // moves the observer to that object so its later value changes reach
                // onChangeTitle.
                updateLiveDataRegistration(0, stateTitle);
                if (stateTitle != null) {
                    stateGetTitleValue = stateTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Boolean> stateEnabled = null;
                if (state != null) {
                    stateEnabled = state.getEnabled();
                }
                updateLiveDataRegistration(1, stateEnabled);
                java.lang.Boolean stateGetEnabledValueUnboxStateGetEnabledValue = null;
                if (stateEnabled != null) {
                    stateGetEnabledValueUnboxStateGetEnabledValue = stateEnabled.getValue();
                }
                // safeUnbox turns a null value into false, so a null state or unset LiveData gives
                // the transparent colour and an INVISIBLE primary text, while true gives
                // bt_light_blue and VISIBLE.
                boolean stateGetEnabledValueUnboxStateGetEnabledValue1 = ViewDataBinding.safeUnbox(stateGetEnabledValueUnboxStateGetEnabledValue);
                if (stateGetEnabledValueUnboxStateGetEnabledValue1) {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                stateGetEnabledValueR1ColorBtLightBlueR2ColorBtTransparent = ViewDataBinding.getColorFromResource(root,
                        stateGetEnabledValueUnboxStateGetEnabledValue1 ? R.color.bt_light_blue : R.color.bt_transparent);
                stateGetEnabledValueViewVISIBLEViewINVISIBLE = stateGetEnabledValueUnboxStateGetEnabledValue1 ? View.VISIBLE : View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x26L) != 0) {
            this.primaryText.setVisibility(stateGetEnabledValueViewVISIBLEViewINVISIBLE);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(stateGetEnabledValueR1ColorBtLightBlueR2ColorBtTransparent));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh, since it never changes after
            // construction.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, stateGetTitleValue);
        }
    }

    @Override
    public final void handleClick(int __internalCallbackId, android.view.View v) {
        // The callback id is ignored because the row has one click target; with no subject set, a
        // click emits nothing.
        PublishSubject submitSubject = this.submitSubject;
        Integer badgeCount = this.badgeCount;
        if (submitSubject != null) {
            submitSubject.onNext(badgeCount);
        }
    }
}
