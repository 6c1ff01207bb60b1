/*
 * Binds a scrolling screen with one action button and two paragraphs to a CovidViewObservable and
 * sends button clicks to that observable. A 64-bit dirty mask records what changed: bit 1 when the
 * observable is set or reports a whole-object change, and bit 2 for a full invalidation.
 * executeBindings takes and clears the mask under the lock and only wires the click listener when
 * bit 2 is set. An observable change therefore schedules a pass that leaves the views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidBinding2 extends CovidBindingBase2 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the first pass applies everything; invalidateAll then narrows
     * it to bit 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView contentScroll;
    @Nullable
    public final View.OnClickListener bt_binding;

    public CovidBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves four view slots: 0 is the root scroll view, 1 is the button matched by its tag,
        // and 2 and 3 are the paragraphs found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CovidBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[1], (TextView) bindings[2],/*tvParagraph1*/ (TextView) bindings[3]);/*tvParagraph2*/
        this.actionButton.setTag((Object)null);
        this.contentScroll = (ScrollView)bindings[0];
        this.contentScroll.setTag((Object)null);
        this.setRootTag(root);
        // The listener is created once with this binding as its handler and source id 1, so every
        // pass reuses the same instance.
        this.bt_binding = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public void setViewObservable(@Nullable CovidViewObservable viewObservable) {
        // Registers slot 0 on the new observable before storing it, so its later whole-object
        // changes reach onFieldChange.
        this.updateRegistration(0, viewObservable);
        this.covidViewObservable = viewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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

        // Only a full invalidation reattaches the listener; the click callback reads
        // covidViewObservable when it runs, so swapping the observable needs no rebinding.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.bt_binding);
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeObservable((CovidViewObservable)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeObservable(CovidViewObservable viewObservable, int fieldId) {
        // Only field id 0 marks bit 1 and asks for a rebind; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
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
            this.setViewObservable((CovidViewObservable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CovidViewObservable viewObservable = this.covidViewObservable;
        // A click before any observable is set does nothing.
        if (viewObservable != null) {
            viewObservable.didSelectClose();
        }

    }

    static {
        sIncludes = null;
        // Only the paragraphs are located by id; slots 0 and 1 are matched by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_paragraph1, 2);
        sViewsWithIds.put(R.id.tv_paragraph2, 3);
    }
}
