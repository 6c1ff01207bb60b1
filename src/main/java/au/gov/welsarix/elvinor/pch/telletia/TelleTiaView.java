/*
 * Hosts the CCB reason list. layout inflates the list layout into this frame, gives the binding
 * this view as its presenter variable, and wires a RecyclerView to a new TelleTiaListAdapter with
 * a vertical LinearLayoutManager. The presenter's setData and didSelectTelleTia calls are passed
 * straight to that adapter. Property-change listeners are kept in a registry so the view can
 * satisfy Observable.
 */
package au.gov.welsarix.elvinor.pch.telletia;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.views.AbstractPchFrameLayout;

import app.main.shared.features.pch.LayoutIds;
import app.main.shared.features.pch.ViewIds;
import app.main.shared.features.pch.databinding.CcbReasonViewBinding;
import app.main.shared.features.pch.model.CcbReason;

import java.util.List;

public class TelleTiaView extends AbstractPchFrameLayout<TelleTiaContract.Presenter> implements TelleTiaContract.View, Observable {

    private static final String TAG = "TelleTiaView";
    /**
     * Stores the listeners added and removed through the Observable methods below.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    /**
     * Created only in layout(). setData and didSelectTelleTia need layout() to have run first.
     */
    private TelleTiaListAdapter adapter;

    public TelleTiaView(Context context) {
        super(context);
    }

    public TelleTiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelleTiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TelleTiaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public String getTagForLogging() {
        return TAG;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback listener) {
        callbacks.add(listener);
    }

    @Override
    public void didSelectTelleTia(String label) {
        adapter.selectByLabel(label);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback listener) {
        callbacks.remove(listener);
    }

    @Override
    public void setData(List<CcbReason> items) {
        // Hands the list to the adapter, which deals with callers on both the UI thread and other
        // threads.
        adapter.setData(items);
    }

    @Override
    public void layout(TelleTiaContract.Presenter presenter) {
        // The adapter does not exist yet at this point. So the presenter must not call setData or
        // didSelectTelleTia from inside attachView.
        presenter.attachView(this);

        Context context = getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing true as the last argument adds the inflated root as a child of this view.
        CcbReasonViewBinding telleTiaViewBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.pch_view_ccb_reason_list, this, true);

        // The binding's presenter variable is this view, not the presenter passed in.
        telleTiaViewBinding.setPresenter(this);

        // Each layout call makes a new adapter, so a repeated call starts with an empty list until
        // setData runs again.
        adapter = new TelleTiaListAdapter();

        View rootView = telleTiaViewBinding.getRoot();
        RecyclerView recycler = rootView.findViewById(ViewIds.ccb_reason_recycler_view);
        recycler.setAdapter(adapter);
        // The default LinearLayoutManager lays the rows out vertically.
        recycler.setLayoutManager(new LinearLayoutManager(context));

    }
}
