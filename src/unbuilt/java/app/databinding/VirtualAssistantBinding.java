/*
 * Binds a layout with a toolbar, a title label, a progress bar and a content area to a
 * StatusViewModel. The view model exposes four LiveData values: progress, title and content
 * visibility, plus the title text. executeBindings registers them on local slots 0 to 3 and pushes
 * each value into the matching view. A LiveData emission sets one dirty bit so only the property
 * it feeds is reapplied, while a new view model or invalidateAll sets a bit that refreshes all
 * four. The toolbar and fragment holder are only located, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.status.StatusViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar;
import au.gov.welsarix.centrelinkexpressplus.R;

public class VirtualAssistantBinding extends ToolbarBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViews;

    static {
        sViews = new SparseIntArray();
        // These two views have no expressions and are found by id, in slots 4 and 5; slots 0 to 3
        // come from view tags.
        sViews.put(R.id.bm_virtual_assistant_toolbar, 4);
        sViews.put(R.id.virtual_assistant_fragmentHolder, 5);
    }

    public final LinearLayout rootLayout;

    public VirtualAssistantBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 to 3 are the tagged views, and 4 and 5 are the
        // id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViews));
    }

    public VirtualAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData. Slots 1 to 5 go to the superclass, and slot 0 is
        // kept here as rootLayout.
        super(bindingComponent, root, 4
                , (TextView) bindings[2]
                , (BmToolbar) bindings[4]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[5]
        );
        // Only the tagged views have their mapping tags cleared; the id-found toolbar and fragment
        // holder are left alone.
        this.titleLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 is the only accepted variable id; any other id returns false.
        if (307 == variableId) {
            setViewModel((StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 is the progress visibility,
        // 1 the title visibility, 2 the content visibility and 3 the title text.
        switch (localFieldId) {
            case 0:
                return onChangeFirstVisibility((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeSecondVisibility((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeThirdVisibility((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFirstVisibility(LiveData<Integer> FirstVisibility, int fieldId) {
        // Only field id 0 sets a bit here, and the same holds for the three handlers below. Bit
        // 0x1 is tested by the progress block, 0x2 by title visibility, 0x4 by content visibility
        // and 0x8 by the title text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondVisibility(LiveData<Integer> SecondVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdVisibility(LiveData<Integer> ThirdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an emission during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelProgressVisibility = null;
        int progressVisibilityValue = 0;
        LiveData<Integer> viewModelTitleVisibility = null;
        int titleVisibilityValue = 0;
        int contentVisibilityValue = 0;
        LiveData<String> viewModelTitle = null;
        LiveData<Integer> viewModelContentVisibility = null;
        String stringViewModelTitleValue = null;

        // 0x3f covers the four LiveData bits, the new-view-model bit 0x10 and the invalidation bit
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(0, viewModelProgressVisibility);

                // safeUnbox maps a null LiveData or null value to 0, which equals View.VISIBLE, so
                // an unset visibility leaves the view shown.
                progressVisibilityValue = ViewDataBinding.safeUnbox(
                        viewModelProgressVisibility != null ? viewModelProgressVisibility.getValue() : null);
            }
            // For example, when the title visibility LiveData emits View.GONE,
            // onChangeSecondVisibility sets 0x2. Only this block and the 0x32 apply block run,
            // re-registering slot 1 and hiding the title label; the other three properties are not
            // touched.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                }
                updateLiveDataRegistration(1, viewModelTitleVisibility);

                titleVisibilityValue = ViewDataBinding.safeUnbox(
                        viewModelTitleVisibility != null ? viewModelTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(2, viewModelContentVisibility);

                contentVisibilityValue = ViewDataBinding.safeUnbox(
                        viewModelContentVisibility != null ? viewModelContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering before reading means the next title emission returns through
                // onChangeTitle; with no view model the label text is set to null.
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    stringViewModelTitleValue = viewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, stringViewModelTitleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.titleLabel.setVisibility(titleVisibilityValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.contentLayout.setVisibility(contentVisibilityValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(progressVisibilityValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Bits of pending binding updates; all set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
