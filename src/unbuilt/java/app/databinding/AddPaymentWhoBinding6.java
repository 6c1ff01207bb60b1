/*
 * Binds an AddPaymentWhoPresentationModel to a layout made of a divider view, an icon, a search
 * row that hosts an included text-field binding, a results list and a message. The model setter
 * and four observed LiveData fields each set a dirty bit, and a rebind is then requested.
 * executeBindings takes and clears those bits under the lock and reads from the model only the
 * values whose masks are hit. It re-registers the LiveData observers, writes just the affected
 * views and then runs the included binding. Two ClickListener callbacks reach the model's click
 * methods through handleClick, keyed by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder.EditTextState;
import au.gov.welsarix.elvinor.expressplus.libs.binders.ListBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.OrgSearchResultItemPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.listeners.ClickListener;

import java.util.List;

public class AddPaymentWhoBinding6 extends AddPaymentWhoBinding5 implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1-0x8 observed LiveData fields, 0x10 presentation model, 0x20 static bindings
    public long mDirtyFlags = -1L;
    public final ListView mboundView4;
    public final TextView mboundView5;
    public final IconTextView mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView0;
    public final View mboundView1;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final EditTextFieldBinding mboundView6;

    static {
        sIncludes = new IncludedLayouts(7);
        // Index 3, the search LinearLayout, hosts one include; its binding lands in slot 6 of the
        // seven-slot array that mapBindings fills.
        sIncludes.setIncludes(3, new String[]{"inm_text_search_field_item"}, new int[]{6}, new int[]{R.layout.inm_text_search_field_item});
        // No views are looked up by id alone, so only tagged and included views are mapped.
        sViewsWithIds = null;
    }

    public AddPaymentWhoBinding6(DataBindingComponent bindingComponent, View root) {
        // Seven matches the slots 0 to 6 that the second constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AddPaymentWhoBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the LiveData ids 0 to 3 that onFieldChange dispatches.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags mapBindings used to find each view are cleared once the view is held in a
        // field; only the root keeps a tag, set below to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (IconTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (EditTextFieldBinding) bindings[6];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView6);
        this.mboundView4 = (ListView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Leaves only the static bit set; since 0x20 is part of every mask in executeBindings, the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setPresentationModel(AddPaymentWhoPresentationModel presentationModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.presentationModel = presentationModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 307 is the same variable id that setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePresentationModelMessageVisibility((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangePresentationModelDividerVisibility((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangePresentationModelSearchVisibility((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangePresentationModelSearchResults((LiveData<List<OrgSearchResultItemPresentationModel>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePresentationModelMessageVisibility(LiveData<Integer> PresentationModelMessageVisibility, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, so only that marks the bit and
        // returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePresentationModelDividerVisibility(LiveData<Integer> PresentationModelDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePresentationModelSearchVisibility(LiveData<Integer> PresentationModelSearchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangePresentationModelSearchResults(LiveData<List<OrgSearchResultItemPresentationModel>> PresentationModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // its bit again and forces another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> presentationModelMessageVisibility = null;
        LiveData<Integer> presentationModelDividerVisibility = null;
        LiveData<Integer> presentationModelSearchVisibility = null;
        AmountInputViewModel presentationModelSearchFieldModel = null;
        int messageVisibility = 0;
        int dividerVisibility = 0;
        EditTextState presentationModelSearchTextState = null;
        int searchVisibility = 0;
        LiveData<List<OrgSearchResultItemPresentationModel>> presentationModelSearchResults = null;
        AdapterView.OnItemClickListener presentationModelResultClickListener = null;
        List<OrgSearchResultItemPresentationModel> presentationModelSearchResultsValue = null;
        int presentationModelItemLayout = 0;
        AddPaymentWhoPresentationModel presentationModel = this.presentationModel;

        // Each mask below joins one LiveData bit with 0x10 (model) and 0x20 (static). If only the
        // message LiveData fires, the flags are 0x1: 0x31 matches while 0x32, 0x34, 0x38 and 0x30
        // don't, so only mboundView5 is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getMessageVisibility()
                        presentationModelMessageVisibility = presentationModel.getMessageVisibility();
                    }
                    // This points the slot-0 observer at the current LiveData, or at nothing when
                    // the model is null, so later changes keep reaching onFieldChange. A null
                    // model, null LiveData or unset value unboxes to 0, which is View.VISIBLE.
                    updateLiveDataRegistration(0, presentationModelMessageVisibility);

                // read presentationModel.getMessageVisibility().getValue()
                messageVisibility = ViewDataBinding.safeUnbox(presentationModelMessageVisibility != null ? presentationModelMessageVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getDividerVisibility()
                        presentationModelDividerVisibility = presentationModel.getDividerVisibility();
                    }
                    updateLiveDataRegistration(1, presentationModelDividerVisibility);

                // read presentationModel.getDividerVisibility().getValue()
                dividerVisibility = ViewDataBinding.safeUnbox(presentationModelDividerVisibility != null ? presentationModelDividerVisibility.getValue() : null);
            }
            // The search field model and text state are plain values, not observed, so only a new
            // model or full invalidation refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getSearchFieldModel()
                        presentationModelSearchFieldModel = presentationModel.getSearchFieldModel();
                        // read presentationModel.getSearchTextState()
                        presentationModelSearchTextState = presentationModel.getSearchTextState();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getSearchVisibility()
                        presentationModelSearchVisibility = presentationModel.getSearchVisibility();
                    }
                    updateLiveDataRegistration(2, presentationModelSearchVisibility);

                // read presentationModel.getSearchVisibility().getValue()
                searchVisibility = ViewDataBinding.safeUnbox(presentationModelSearchVisibility != null ? presentationModelSearchVisibility.getValue() : null);
            }
            // Item layout, results and click listener are read together, so a results change (0x8)
            // also re-reads the other two from the model.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getItemLayout()
                        presentationModelItemLayout = presentationModel.getItemLayout();
                        // read presentationModel.getSearchResults()
                        presentationModelSearchResults = presentationModel.getSearchResults();
                        // read presentationModel.getResultClickListener()
                        presentationModelResultClickListener = presentationModel.getResultClickListener();
                    }
                    updateLiveDataRegistration(3, presentationModelSearchResults);


                    if (presentationModelSearchResults != null) {
                        // read presentationModel.getSearchResults().getValue()
                        presentationModelSearchResultsValue = presentationModelSearchResults.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Receives the LiveData itself, not its current value.
            ListBindingAdapter.bindItems(this.mboundView4, presentationModelItemLayout, presentationModelSearchResults, presentationModelResultClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView5.setVisibility(messageVisibility);
        }
        // The search row and the results list share one visibility value.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView3.setVisibility(searchVisibility);
            this.mboundView4.setVisibility(searchVisibility);
        }
        // The click listeners are final fields, so they are set only on the static bit.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView6.setClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView6.setModel(presentationModelSearchFieldModel);
            this.mboundView6.setTextBinder(presentationModelSearchTextState);
        }
        // Runs after setModel and setTextBinder so the include binds the new values in the same
        // pass.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presentationModel
        AddPaymentWhoPresentationModel presentationModel = this.presentationModel;
        // presentationModel != null
        boolean presentationModelJavaLangObjectNull = false;



        // sourceId 1 comes from the icon mboundView2 and 2 from the included search field; with no
        // model the click is ignored.
        switch(sourceId) {
            case 2: {
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {


                    // callback presentationModel.onSearchFieldClick()
                    presentationModel.onSearchFieldClick();
                }
                break;
            }
            case 1: {
                // presentationModel != null
                presentationModelJavaLangObjectNull = (presentationModel) != (null);
                if (presentationModelJavaLangObjectNull) {


                    // callback presentationModel.onIconClick()
                    presentationModel.onIconClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Counts as pending when this binding's own bits are set or the include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, since 0x20 alone matches every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, because its views aren't covered by this binding's bits.
        mboundView6.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // lifecycleOwner for includes
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id returns false, telling the caller the variable isn't part of this
            // layout.
            if (307 == variableId) {
                setPresentationModel((AddPaymentWhoPresentationModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

}
