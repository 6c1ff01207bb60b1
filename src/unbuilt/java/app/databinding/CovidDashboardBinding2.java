/*
 * Binds a scroll layout holding next and cancel buttons and a review view to a
 * CovidViewObservable. The first constructor locates the views with mapBindings, the second stores
 * them, and invalidateAll then schedules the first pass. Two ClickListener instances, created with
 * source ids 1 and 2, send taps back through _internalCallbackOnClick, which forwards them to
 * whichever observable is current. The dirtyFlags bits, guarded by synchronized(this), record what
 * must be rebound: 0x1 for an observable change and 0x2 for a full invalidation, and
 * executeBindings snapshots and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CovidDashboardBinding2 extends CovidDashboardBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the review view needs an id lookup; it lands in slot 3 of the four-slot array that
        // mapBindings fills.
        viewIds.put(R.id.review_information_view, 3);
    }

    // views
    public final android.widget.ScrollView scrollView;
    // listeners
    public final android.view.View.OnClickListener nextClickListener;
    public final android.view.View.OnClickListener cancelClickListener;

    // dirty flag
    public  long dirtyFlags = -1;

    public CovidDashboardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public CovidDashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
            , (Button) objects[2]
            , (Button) objects[1]
            , (ReviewInformationView) objects[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) objects[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        nextClickListener = new ClickListener(this, 1);
        cancelClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped and only the full-pass
                // bit 0x2 remains.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; any other id leaves the binding untouched and
            // returns false, so the caller knows it was not handled.
            if (307 == variableId) {
                setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable) {
        // Registers the new observable in local field slot 0, so its change notifications arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, Observable);
        this.observable = Observable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable, int fieldId) {
        // Only field id 0 marks the binding dirty; a notification for any other field id returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so marks made while binding runs are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full pass; an observable change alone (0x1) updates no
        // view here, because clicks read this.observable at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(cancelClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // observable != null
                boolean observableJavaLangObjectNull = false;
                // observable
                au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable observable = this.observable;


                observableJavaLangObjectNull = (observable) != (null);
                if (observableJavaLangObjectNull) {


                    observable.didSelectNext();
                }
                break;
            }
            case 2: {
                // observable != null
                boolean observableJavaLangObjectNull = false;
                // observable
                au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable observable = this.observable;


                observableJavaLangObjectNull = (observable) != (null);
                if (observableJavaLangObjectNull) {


                    observable.didSelectCancel();
                }
                break;
            }
        }
    }
}
