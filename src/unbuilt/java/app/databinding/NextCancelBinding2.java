/*
 * Binds a next and cancel layout whose root LinearLayout includes two button layouts, a primary
 * and a tertiary one, each with its own child binding. Setting the view observable marks this
 * binding dirty. executeBindings then reads one ButtonModel per button, watches each model for
 * changes and hands each one to its child binding. mDirtyFlags uses bit 0x1 for the primary model,
 * 0x2 for the tertiary model, 0x4 for the observable and 0x8 for a full invalidation. The child
 * bindings are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class NextCancelBinding2 extends NextCancelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares that view 0, the root, includes the primary and tertiary button layouts, which
        // mapBindings places in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"dhs_button_primary", "dhs_button_tertiary"},
            new int[] {1, 2},
            new int[] {R.layout.dhs_button_primary,
                R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final WidgetModelBinding2 primaryButtonBinding;
    @NonNull
    public final WidgetModelBinding tertiaryButtonBinding;
    // bind state
    public long mDirtyFlags = -1L;

    public NextCancelBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps three slots, the root and the two included bindings, into an array for the main
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NextCancelBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                               @NonNull final Object[] bindings) {
        // Two local fields are watched: slot 0 for the primary ButtonModel and slot 1 for the
        // tertiary one, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.primaryButtonBinding = (WidgetModelBinding2) bindings[1];
        setContainedBinding(this.primaryButtonBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tertiaryButtonBinding = (WidgetModelBinding) bindings[2];
        setContainedBinding(this.tertiaryButtonBinding);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both masks 0xd and 0xe, so a full invalidation rereads and
            // rebinds both button models.
            mDirtyFlags = 0x8L;
        }
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; the children are asked only when nothing
            // is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public boolean setVariable(@NonNull             final             int variableId, @Nullable             final             Object variable)  {
        boolean variableSet = true;
        // Only id 307 belongs to this layout; any other id returns false so the caller knows the
        // variable was not applied.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.NextCancelViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable final au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.NextCancelViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new observable, or null, rebinds both
            // buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bindings the same owner as this binding.
        primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the primary model and 1 the tertiary one, as registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onPrimaryModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onTertiaryModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel PrimaryModel, int fieldId) {
        // Only field id 0 sets the flag; any other property id returns false and schedules nothing
        // from here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TertiaryModel, int fieldId) {
        // Same rule as the primary handler, but it sets 0x2, which only the tertiary mask 0xe
        // contains.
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
            // The flags are taken and cleared under the lock, so a change made during binding sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.NextCancelViewObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel primaryModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel tertiaryModel = null;

        // Example: flags 0x1 meet 0xd but not 0xe, so only the primary model is reread and
        // rebound. Flags 0x4 or 0x8 meet both masks.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.f()
                    primaryModel = viewObservable.f();
                }
                // Moves the watch for local field 0 to the model just read, which is null when
                // there is no observable.
                updateRegistration(0, primaryModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewObservable != null) {
                    // read viewObservable.e()
                    tertiaryModel = viewObservable.e();
                }
                updateRegistration(1, tertiaryModel);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.primaryButtonBinding.setModel(primaryModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tertiaryButtonBinding.setModel(tertiaryModel);
        }
        // Runs the children's pending work after their models are set, so both buttons update in
        // this same pass.
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }
}
