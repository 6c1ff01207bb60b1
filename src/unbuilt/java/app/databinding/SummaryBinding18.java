/*
 * Binds a summary screen, made of a RecyclerView of employers and an empty-state view, to a
 * SummaryModel2 and a presenter. The model is registered in slot 0, and its field changes set
 * dirtyFlags bits just as the two setters do. executeBindings uses a snapshot of those bits to
 * choose which of the two views shows, to pass the model and presenter to the list through
 * BindingAdapters, and to pass on readiness. Clicks on the empty view go through clickCallback to
 * handleClick, which calls the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickListener;
import app.summary.Employer;
import app.summary.SummaryModel2;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract$Presenter;
import res.binding.BindingAdapters;

import java.util.List;

@SuppressWarnings("unchecked")
public class SummaryBinding18 extends SummaryBinding16 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final View.OnClickListener clickCallback;
    public final RecyclerView employerList;
    public final LinearLayout emptyView;
    /**
     * Bits: 1 model replaced, 2 presenter set, 4 model field 170, 8 model field 143, 16 full
     * invalidation.
     */
    public long dirtyFlags = -1;

    public SummaryBinding18(DataBindingComponent bindingComponent, View root) {
        // 3 views: the root layout, the employer list and the empty view, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    public SummaryBinding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used for the summary model; the presenter is not observed.
        super(bindingComponent, root, 1);


        rootLayout = (LinearLayout) bindings[0];

        rootLayout.setTag(null);


        employerList = (RecyclerView) bindings[1];

        employerList.setTag(null);


        emptyView = (LinearLayout) bindings[2];

        emptyView.setTag(null);


        setRootTag(root);


        clickCallback = new ClickListener(this, 1);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask executeBindings tests (31, 25, 21, 19, 16), so the first
            // pass does every step.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryObservable((SummaryModel2) object, fieldId);
        }
        return false;
    }

    /**
     * Field 170 sets bit 4, found only in the employers mask 21. Field 143 sets bit 8, found only
     * in the ready mask 25. Field 0 sets bit 1, like a new model.
     */
    public final boolean onChangeSummaryObservable(SummaryModel2 SummaryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public void setSummaryObservable(SummaryModel2 SummaryObservable) {
        updateRegistration(0, SummaryObservable);
        summary = SummaryObservable;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();

    }

    /**
     * The presenter is not registered, so it reaches the list only through this setter or a full
     * invalidation (mask 19).
     */
    public void setPresenter(SummaryContract$Presenter Presenter) {

        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(379);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307 sets the model and 379 sets the presenter; any other id returns false.
        if (307 == variableId) {
            setSummaryObservable((SummaryModel2) variable);
        } else if (379 == variableId) {
            setPresenter((SummaryContract$Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }

        SummaryModel2 SummaryObservable = summary;
        List<Employer> employers = null;
        boolean isEmployerListEmpty = false;
        int employerListVisibility = 0;
        SummaryContract$Presenter presenter = this.presenter;
        boolean isReady = false;
        int emptyViewVisibility = 0;

        if ((dirtyFlagsCopy & 31) != 0) {

            // Mask 25 (bits 16, 8, 1): a new model, field 143 or a full invalidation rereads
            // isReady. A null model gives false.
            if ((dirtyFlagsCopy & 25) != 0) {

                if (SummaryObservable != null) {
                    // read SummaryObservable.isReady
                    isReady = SummaryObservable.isReady();
                }
            }
            // Mask 21 (bits 16, 4, 1) rereads the employers. A null model or a null list counts as
            // not empty, so the list stays visible.
            if ((dirtyFlagsCopy & 21) != 0) {

                if (SummaryObservable != null) {
                    // read SummaryObservable.employers
                    employers = SummaryObservable.getEmployers();
                }

                if (employers != null) {
                    // read isEmpty()
                    isEmployerListEmpty = employers.isEmpty();
                }
                if ((dirtyFlagsCopy & 21) != 0) {
                    if (isEmployerListEmpty) {
                        dirtyFlagsCopy |= 64;
                    } else {
                        dirtyFlagsCopy |= 32;
                    }
                }



            }
        }

        // Example: an empty list gives employerList GONE and emptyView VISIBLE. A non-empty or
        // missing list leaves employerListVisibility at 0, which is View.VISIBLE, and hides
        // emptyView.
        if ((dirtyFlagsCopy & 21) != 0) {

            employerListVisibility = isEmployerListEmpty ? View.GONE : employerListVisibility;
            emptyViewVisibility = isEmployerListEmpty ? View.VISIBLE : View.GONE;

            this.employerList.setVisibility(employerListVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
        }

        if ((dirtyFlagsCopy & 25) != 0) {

            BindingAdapters.notifyAdapterChanged(this.employerList, isReady);
        }

        // Mask 19 (bits 16, 2, 1): runs when the model or the presenter changes and passes both,
        // either of which may be null.
        if ((dirtyFlagsCopy & 19) != 0) {

            BindingAdapters.bindSummarySource(this.employerList, SummaryObservable, presenter);
        }
        if ((dirtyFlagsCopy & 16) != 0) {

            // The listener is attached only on a full invalidation.
            this.emptyView.setOnClickListener(clickCallback);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void handleClick(int Id, View view) {
        // Nothing happens when no presenter is set.
        SummaryContract$Presenter presenter = this.presenter;


        boolean presenterNotNull = (presenter) != null;

        if (presenterNotNull) {


            presenter.onEmptyViewClicked();
        }
    }

}
