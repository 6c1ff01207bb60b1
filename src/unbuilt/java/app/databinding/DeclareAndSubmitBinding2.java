/*
 * Binds a scroll view whose content layout includes a markdown text layout and two button layouts.
 * A view model hands each of these three includes its own observable model. dirtyFlags uses bit
 * 0x1 for the primary model, 0x2 for the tertiary model, 0x4 for the markdown observable, 0x8 for
 * a new view model and 0x10 for invalidateAll. executeBindings refetches and re-registers only the
 * models whose bits are set, pushes them into the included bindings, and then runs those bindings
 * in the same pass. Invalidation, pending checks and the lifecycle owner are all forwarded to the
 * three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DeclareAndSubmitBinding2 extends DeclareAndSubmitBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
        static {
        // The includes sit inside slot 1 (the content layout) and land in slots 2, 3 and 4 in the
        // listed order: markdown, primary button, tertiary button.
        includes.setIncludes(1
                , new String[] {"dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_tertiary"}
                , new int[] {2, 3, 4}
                , new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_markdown_text_view,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_tertiary});
        // No views are found by id alone; every mapped view carries a binding tag or is an
        // include.
        viewIds = null;
    }
    
    // views
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final MarkdownTextBinding markdownBinding;
    public final PrimaryButtonBinding primaryButtonBinding;
    public final TertiaryButtonBinding tertiaryButtonBinding;

    // dirty flag
    public long dirtyFlags = -1;

    public DeclareAndSubmitBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the scroll view, 1 the content layout, and 2 to 4 the three included
        // bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public DeclareAndSubmitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for the primary button model, 1 for the tertiary button model and
        // 2 for the markdown observable, matching onFieldChange.
        super(bindingComponent, root, 3
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) bindings[2];
        // Each include is registered as contained, so its rebinding runs through this binding.
        setContainedBinding(markdownBinding);
        this.primaryButtonBinding = (PrimaryButtonBinding) bindings[3];
        setContainedBinding(primaryButtonBinding);
        this.tertiaryButtonBinding = (TertiaryButtonBinding) bindings[4];
        setContainedBinding(tertiaryButtonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so one invalidation refetches
                // all three models.
                dirtyFlags = 0x10L;
        }
        markdownBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        // The includes are invalidated before the rebind request, so the executeBindingsOn calls
        // find them stale and redraw.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include counts as pending here too.
        if (markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.declareandsubmit.DeclareAndSubmitViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.declareandsubmit.DeclareAndSubmitViewObservable ViewModel) {
        // The view model itself gets no registration, so only replacing it or a change on one of
        // its three sub-models triggers a rebind.
        this.mViewObservable = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeTertiaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeMarkdownObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTertiaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TertiaryModel, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound data
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.declareandsubmit.DeclareAndSubmitViewObservable viewModel = this.mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel tertiaryModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable markdownObservable = null;

        // 0x1f covers every bit, so a pass with nothing set skips all fetching and just runs the
        // includes.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1. For example, a change on the tertiary model alone sets
            // only 0x2, which passes 0x1a but not this mask, so the primary model is neither
            // refetched nor pushed again.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    primaryModel = viewModel.getPrimaryButtonModel();
                }
                // Re-registering at local field 0 moves the listener to whatever primary model the
                // view model returns now, including a null one.
                updateRegistration(0, primaryModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    tertiaryModel = viewModel.getTertiaryButtonModel();
                }
                updateRegistration(1, tertiaryModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    markdownObservable = viewModel.getMarkdownObservable();
                }
                updateRegistration(2, markdownObservable);
            }
        }
        // The push masks match the fetch masks, so a model left null only because its branch was
        // skipped is never pushed to its include.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.markdownBinding.setViewObservable(markdownObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.primaryButtonBinding.setViewModel(primaryModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tertiaryButtonBinding.setViewModel(tertiaryModel);
        }
        // Running the includes after their models are set makes them show the new values in this
        // same pass.
        executeBindingsOn(markdownBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Without forwarding, the includes would not get the owner this binding was given.
        super.setLifecycleOwner(owner);
        markdownBinding.setLifecycleOwner(owner);
        primaryButtonBinding.setLifecycleOwner(owner);
        tertiaryButtonBinding.setLifecycleOwner(owner);
    }

}
