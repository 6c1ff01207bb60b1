package shared.app.core.features.caring.databinding;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.lib.caring.view.form.SpinnerViewModel;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.daysperweek.DaysPerWeekViewObservable;

/**
 * Binding of layout/ucd_fragment_days_per_week_question: the days a week (binding_1, a spinner), next
 * (binding_2), cancel (binding_3) and the spinner's question (binding_4).
 */
public class UcdFragmentDaysPerWeekQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Spinner days;
    public final Button next;
    public final Button cancel;
    public final TextView question;
    @Nullable
    private DaysPerWeekViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentDaysPerWeekQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UcdFragmentDaysPerWeekQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.days = (Spinner) bindings[1];
        this.next = (Button) bindings[2];
        this.cancel = (Button) bindings[3];
        this.question = (TextView) bindings[4];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR2.viewObservable) {
            mViewObservable = (DaysPerWeekViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DaysPerWeekViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SpinnerViewModel spinner = data.getDaysPerWeekIndexOptionsList();
        updateRegistration(1, spinner);
        updateRegistration(2, data.getNextCancelButton().getNextButton());
        updateRegistration(3, data.getNextCancelButton().getCancelButton());
        question.setText(spinner.getLabel());
        bindSpinner(days, spinner);
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

    /** Nothing chosen yet shows a blank first entry, which sends nothing. */
    static void bindSpinner(Spinner view, SpinnerViewModel spinner) {
        final int blank = spinner.getSelectedIndex() < 0 ? 1 : 0;
        List<String> labels = new ArrayList<>();
        if (blank == 1) {
            labels.add("");
        }
        labels.addAll(spinner.getLabels());
        view.setOnItemSelectedListener(null);
        view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, labels));
        view.setSelection(spinner.getSelectedIndex() + blank, false);
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                if (position >= blank) {
                    spinner.select(position - blank);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
