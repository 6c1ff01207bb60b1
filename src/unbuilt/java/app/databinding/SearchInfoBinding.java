/*
 * Binds a scrolling info screen whose content layout includes a markdown text view and a
 * next/cancel bar. Its single variable, the search info observable, is handed directly to the
 * next/cancel binding. The markdown observable is read out of it and given to the markdown
 * binding. Bits in mDirtyFlags record what changed: 0x2 for the markdown observable in listener
 * slot 1, 0x4 for the variable and 0x8 for full invalidation. executeBindings acts on these bits
 * and then flushes both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.AbstractSearchInfoViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SearchInfoBinding extends SearchInfoBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The names and layout resources are parallel arrays and must stay in the same order as
        // the index array below.
        final String[] includedLayouts = {
            "dhs_markdown_text_view",
            "sd_next_cancel",
        };
        final int[] includeLayoutRes = {
            R.layout.dhs_markdown_text_view,
            R.layout.sd_next_cancel,
        };
        // Four mapped entries: 0 is the scroll view and 1 is the content layout, which includes
        // the markdown view at 2 and the next/cancel bar at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            includedLayouts,
            new int[] {
                2,
                3,
            },
            includeLayoutRes);
        sViewsWithIds = null;
    }
    // one bit per observed field and variable that still needs rebinding
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final NextCancelBindingBase includedNextCancel;
    @NonNull
    public final ConstraintLayout contentLayout;

    public SearchInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public SearchInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots. The markdown binding and scroll view go to base-class fields, so
        // they can be read only after this call.
        super(bindingComponent, root, 2
            , (MarkdownTextBinding) bindings[2]
            , (ScrollView) bindings[0]
            );
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.includedNextCancel = (NextCancelBindingBase) bindings[3];
        setContainedBinding(this.includedNextCancel);
        setContainedBinding(this.markdownBinding);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so a full invalidation re-pushes
                // everything.
                mDirtyFlags = 0x8L;
        }
        markdownBinding.invalidateAll();
        includedNextCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (includedNextCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("RestrictTo")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted, and it is mapped to the search info; other ids return false.
        if (307 == variableId) {
            setSearchInfo((AbstractSearchInfoViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchInfo(@Nullable AbstractSearchInfoViewObservable SearchInfo) {
        this.searchInfo = SearchInfo;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xc, so a new search info updates both the markdown
            // view and the next/cancel bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markdownBinding.setLifecycleOwner(lifecycleOwner);
        includedNextCancel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is registered in executeBindings to the markdown observable read from the search
        // info.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkdownBinding((MarkdownTextBinding) object, fieldId);
            case 1 :
                return onChangeMarkdownObservable((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkdownBinding(MarkdownTextBinding MarkdownBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        // Only fieldId 0 counts. Bit 0x2 is in 0xe but not in 0xc, so the markdown observable is
        // re-read and re-pushed while the next/cancel bar keeps its observable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change arriving during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbstractSearchInfoViewObservable searchInfo = this.searchInfo;
        DhsMarkDownTextViewObservable markdownObservable = null;

        // Example: a whole-object change on the markdown observable gives 0x2, and 0x2 & 0xe is
        // nonzero, so the observable is fetched again from searchInfo and slot 1 is re-pointed.
        if ((dirtyFlags & 0xeL) != 0) {
            if (searchInfo != null) {
                // read searchInfo.markdownObservable
                markdownObservable = searchInfo.getMarkdownObservable();
            }
            updateRegistration(1, markdownObservable);
        }
        // 0xc omits 0x2 because the next/cancel bar takes the search info itself and does not
        // depend on the markdown observable.
        if ((dirtyFlags & 0xcL) != 0) {
            includedNextCancel.setObservable(searchInfo);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            markdownBinding.setViewObservable(markdownObservable);
        }
        executeBindingsOn(markdownBinding);
        executeBindingsOn(includedNextCancel);
    }
}
