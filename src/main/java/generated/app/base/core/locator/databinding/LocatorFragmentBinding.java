package generated.app.base.core.locator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.locator.BR;
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable;

/**
 * Binding of fragment_locator to the locator (viewModel): the list or the map by listMode, the
 * suburbs while search text is entered, the search hint, the action text, the map/list button and
 * the busy indicator, each following its LiveData.
 */
public class LocatorFragmentBinding extends ViewDataBinding {
    private static final int BUSY = 0;
    private static final int LIST_MODE = 1;
    private static final int SEARCH_TEXT_NOT_EMPTY = 2;
    private static final int MAP_LIST_BUTTON_VISIBLE = 3;
    private static final int SEARCH_ACTION_VISIBLE = 4;
    private static final int ACTION_TEXT = 5;
    private static final int SEARCH_HINT = 6;

    private final View offices;
    private final View suburbs;
    private final View mapContainer;
    private final View mapInfoViewHolder;
    private final View listStyleToggle;
    private final View busy;
    private final TextView action;
    private final EditText search;
    private LocatorViewObservable mViewModel;
    private long mDirtyFlags = -1;

    public LocatorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        offices = root.findViewById(R.id.rv_offices);
        suburbs = root.findViewById(R.id.lv_suburbs);
        mapContainer = root.findViewById(R.id.mapContainer);
        mapInfoViewHolder = root.findViewById(R.id.mapInfoViewHolder);
        listStyleToggle = root.findViewById(R.id.locatorStyleLl);
        busy = root.findViewById(R.id.pb_busy);
        action = root.findViewById(R.id.tv_action);
        search = root.findViewById(R.id.locatorSearch);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (LocatorViewObservable) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        LocatorViewObservable viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        boolean listMode = isTrue(watch(LIST_MODE, viewModel.getListMode()));
        boolean searching = isTrue(watch(SEARCH_TEXT_NOT_EMPTY, viewModel.getSearchTextNotEmpty()));
        offices.setVisibility(listMode && !searching ? View.VISIBLE : View.GONE);
        mapContainer.setVisibility(!listMode && !searching ? View.VISIBLE : View.INVISIBLE);
        mapInfoViewHolder.setVisibility(!listMode && !searching ? View.VISIBLE : View.GONE);
        suburbs.setVisibility(searching ? View.VISIBLE : View.GONE);
        listStyleToggle.setVisibility(isTrue(watch(MAP_LIST_BUTTON_VISIBLE, viewModel.getMapListButtonVisible())) ? View.VISIBLE : View.GONE);
        busy.setVisibility(isTrue(watch(BUSY, viewModel.getBusy())) ? View.VISIBLE : View.GONE);
        action.setVisibility(isTrue(watch(SEARCH_ACTION_VISIBLE, viewModel.getSearchActionVisible())) ? View.VISIBLE : View.GONE);
        action.setText(watch(ACTION_TEXT, viewModel.getActionText()));
        search.setHint(watch(SEARCH_HINT, viewModel.getSearchHint()));
    }

    private <T> T watch(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData.getValue();
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
