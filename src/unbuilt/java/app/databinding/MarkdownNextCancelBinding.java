/*
 * Binds a TextNextViewObservable to a scrolling screen built from two included layouts: a markdown
 * text view and a next/cancel button bar. The whole outer observable goes to the button bar. Its
 * nested markdown observable is pulled out, observed in slot 0 and handed to the markdown child.
 * Dirty bits are 1 for a change inside the nested markdown observable, 2 for a new outer
 * observable and 4 for a full refresh. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also reach the two child bindings, and executeBindings runs the children after giving them
 * their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.TextNextViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MarkdownNextCancelBinding extends TextNextBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final LinearLayout contentLayout;
    public final MarkdownTextBinding markdownBinding;
    public final NextCancelButtonBinding nextCancelBinding;
    public long dirtyFlags;

    public MarkdownNextCancelBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 the scroll view, 1 the content layout, and 2 and 3 the included child
        // bindings that the static block describes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public MarkdownNextCancelBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (NestedScrollView) objArr[0]);
        this.dirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) objArr[2];
        // Marks the child as contained, so the child's rebind requests are routed through this
        // binding.
        setContainedBinding(this.markdownBinding);
        this.nextCancelBinding = (NextCancelButtonBinding) objArr[3];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The children are invalidated too, because a full refresh here must also redraw the views
        // they bind.
        this.markdownBinding.invalidateAll();
        this.nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Each binding keeps its own dirty state, so pending work in either child counts even when
        // this binding's own flags are clear.
        if (this.markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (this.nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.markdownBinding.setLifecycleOwner(lifecycleOwner);
        this.nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Slot 0 holds whichever markdown observable executeBindings registered last.
                return onObservableChanged((DhsMarkDownTextViewObservable) obj, i2);
            default:
                return false;
        }
    }

    public final boolean onObservableChanged(DhsMarkDownTextViewObservable dhsMarkDownTextViewObservable, int i) {
        // Only change id 0 sets bit 1; any other id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (307 != i) {
            return false;
        }
        setViewObservable((TextNextViewObservable) obj);
        return true;
    }

    public void setViewObservable(TextNextViewObservable textNextViewObservable) {
        // The outer observable is not registered for changes; only its nested markdown observable
        // is, inside executeBindings.
        this.viewObservable = textNextViewObservable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        DhsMarkDownTextViewObservable dhsMarkDownTextViewObservable;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextNextViewObservable textNextViewObservable = this.viewObservable;
        // Mask 7 covers every bit, so the nested observable is fetched and registered again after
        // any change; a null outer observable passes null down to the markdown child.
        if ((j & 7) != 0) {
            dhsMarkDownTextViewObservable = textNextViewObservable != null ? textNextViewObservable.getMarkDownTextViewObservable() : null;
            updateRegistration(0, dhsMarkDownTextViewObservable);
        } else {
            dhsMarkDownTextViewObservable = null;
        }
        if ((j & 7) != 0) {
            this.markdownBinding.setViewObservable(dhsMarkDownTextViewObservable);
        }
        // Mask 6 leaves out bit 1, so a change inside the markdown observable does not reset the
        // button bar's observable.
        if ((j & 6) != 0) {
            this.nextCancelBinding.setObservable(textNextViewObservable);
        }
        // These run after the values are set, so each child binds its new observable in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.markdownBinding);
        ViewDataBinding.executeBindingsOn(this.nextCancelBinding);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = includedLayouts2;
        // Layout index 1, the content layout, includes the markdown view in slot 2 and the
        // next/cancel bar in slot 3.
        includedLayouts2.setIncludes(1, new String[]{"dhs_markdown_text_view", "aac_next_cancel_btn"}, new int[]{2, 3}, new int[]{R.layout.dhs_markdown_text_view, R.layout.aac_next_cancel_btn});
        viewIdMap = null;
    }
}
