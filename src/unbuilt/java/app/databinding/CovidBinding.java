/*
 * Binds a scrollable screen of fixed text views and two buttons to a view observable.
 * setViewObservable registers the observable as local field 0, so its change events reach
 * onFieldChange and set dirty bits. executeBindings then reads getExtraHoursParagraphText into
 * extraHoursView, and on a full invalidation it attaches the click listeners. Each button's
 * listener calls back into handleClick with its own source id. handleClick forwards to
 * didSelectNext or didSelectCancel on whichever observable is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidBinding extends CovidBindingBase implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 4 to 11 are found by view id; slots 0 to 3 are found through layout tags, which is why
     * the constructor clears their tags. Together they fill the 12-slot array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Both listeners are created once in the constructor and reused; each wraps this binding with
     * a fixed source id, 1 for next and 2 for cancel.
     */
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener cancelClickListener;
    public final ScrollView scrollContainer;
    /**
     * Bit 0x1 marks a new or wholly changed observable, 0x2 a change to field 187, and 0x4 a full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_sub_title, 4);
        viewIdMap.put(R.id.tv_paragraph1, 5);
        viewIdMap.put(R.id.tv_paragraph2, 6);
        viewIdMap.put(R.id.tv_paragraph3, 7);
        viewIdMap.put(R.id.tv_dot_point_1, 8);
        viewIdMap.put(R.id.tv_dot_point_1_text, 9);
        viewIdMap.put(R.id.tv_dot_point_2, 10);
        viewIdMap.put(R.id.tv_dot_point_2_text, 11);
    }

    public CovidBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public final boolean onChangeViewObservable(CovidViewObservable viewObservable, int fieldId) {
        // Field id 0 means the whole observable announced a change, so it shares bit 0x1 with the
        // setter.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        if (fieldId == 187) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        // Any other field id returns false, telling the caller that nothing bound here depends on
        // it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CovidViewObservable viewObservable = this.viewObservable;
        String extraHoursParagraphText = null;
        // Mask 0x7 example: a change to field 187 sets only 0x2, so the paragraph text is reread
        // and rewritten, but the listeners are not reattached because 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewObservable != null) {
                // read viewObservable.getExtraHoursParagraphText()
                extraHoursParagraphText = viewObservable.getExtraHoursParagraphText();
            }
        }
        // Listeners are attached only on full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.extraHoursView, extraHoursParagraphText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, but 0x4 is inside the 0x7 mask, so the paragraph text is refreshed
            // too.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is where setViewObservable registered the observable; no other slot is
                // used, so any other id returns false.
                return onChangeViewObservable((CovidViewObservable) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 307 returns false; a value of the wrong type throws ClassCastException
        // from the cast.
        if (307 == variableId) {
            setViewObservable((CovidViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(CovidViewObservable viewObservable) {
        // Registering before storing moves the change listener from the old observable to the new
        // one, so events from a replaced observable no longer mark this binding dirty.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        boolean viewObservableJavaLangObjectNull = false;
        switch (sourceId) {
            case 2: {
                CovidViewObservable viewObservable = this.viewObservable;
                // With no observable set, a click does nothing instead of throwing.
                viewObservableJavaLangObjectNull = (viewObservable != null);
                if (viewObservableJavaLangObjectNull) {
                    viewObservable.didSelectCancel();
                }
                break;
            }
            case 1: {
                CovidViewObservable viewObservable = this.viewObservable;
                viewObservableJavaLangObjectNull = (viewObservable != null);
                if (viewObservableJavaLangObjectNull) {
                    viewObservable.didSelectNext();
                }
                break;
            }
            default: {
            }
        }
    }

    public CovidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used by setViewObservable.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.scrollContainer = (ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.extraHoursView.setTag(null);
        setRootTag(root);
        // listeners
        nextClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
}
