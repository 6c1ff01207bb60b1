package common.app.core.lib.reconciliation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import java.util.List;
import java.util.Map;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable;

/**
 * Binding of a payment balancing selection screen: its heading (binding_1), the script's options
 * as radio buttons (binding_2; a tap selects that option's index), the selection's error
 * (binding_3), and next (binding_4) and cancel (binding_5).
 */
public abstract class SelectionBinding<T extends Observable> extends ViewDataBinding {

    public final TextView heading;
    public final RadioGroup options;
    public final TextView error;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    protected T mObservable;
    private boolean mDirty;

    protected SelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        heading = (TextView) bindings[1];
        options = (RadioGroup) bindings[2];
        error = (TextView) bindings[3];
        btnNext = (Button) bindings[4];
        btnCancel = (Button) bindings[5];
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        btnNext.setOnClickListener(view -> {
            if (mObservable != null) next(mObservable).onClick();
        });
        btnCancel.setOnClickListener(view -> {
            if (mObservable != null) cancel(mObservable).onClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    protected abstract String heading(T observable);

    protected abstract DateSelectObservable dates(T observable);

    protected abstract ButtonModel next(T observable);

    protected abstract ButtonModel cancel(T observable);

    protected void setObservableInternal(@Nullable T observable) {
        mObservable = observable;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        T observable = mObservable;
        DateSelectObservable dates = observable == null ? null : dates(observable);
        ButtonModel next = observable == null ? null : next(observable);
        ButtonModel cancel = observable == null ? null : cancel(observable);
        updateRegistration(0, observable);
        updateRegistration(1, dates);
        updateRegistration(2, next);
        updateRegistration(3, cancel);
        heading.setText(observable == null ? null : heading(observable));
        bindOptions(dates);
        error.setText(dates == null ? null : dates.getError());
        error.setVisibility(dates != null && dates.isErrorVisible() ? View.VISIBLE : View.GONE);
        bindButton(btnNext, next);
        bindButton(btnCancel, cancel);
    }

    private void bindOptions(@Nullable DateSelectObservable dates) {
        options.removeAllViews();
        Object list = dates == null || dates.getFieldJs() == null ? null : dates.getFieldJs().get("options");
        if (!(list instanceof List)) {
            return;
        }
        List<?> entries = (List<?>) list;
        for (int i = 0; i < entries.size(); i++) {
            Map<?, ?> option = (Map<?, ?>) entries.get(i);
            RadioButton button = new RadioButton(options.getContext());
            button.setId(View.generateViewId());
            button.setText(String.valueOf(option.get("label")));
            options.addView(button);
            button.setChecked(Boolean.TRUE.equals(option.get("selected")));
            final int index = i;
            button.setOnClickListener(view -> dates.selectIndex(index));
        }
    }

    private static void bindButton(Button button, @Nullable ButtonModel model) {
        button.setText(model == null ? null : model.getLabel());
        button.setVisibility(model == null ? View.GONE : model.getVisibility());
    }
}
