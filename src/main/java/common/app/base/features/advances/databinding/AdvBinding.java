package common.app.base.features.advances.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.binders.EditTextBinder;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListViewPresentationModel;
import shared.core.lib.common.ui.BR;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the advances screens' bindings share: the model that the card layout (variable
 * presentationModel, 307) or the activity (model, 47) sets, the views tagged binding_1..n, and the
 * LiveData each pass reads, whose changes bind the views again.
 */
public abstract class AdvBinding<M> extends ViewDataBinding {
    private static final int LIVE_FIELDS = 32;
    private final int liveFields;

    protected final View[] views;
    @Nullable
    protected M model;
    private int liveIndex;
    private boolean dirty = true;
    private final Map<View, Object> shown = new HashMap<>();

    protected AdvBinding(@Nullable DataBindingComponent component, View root, int viewCount) {
        this(component, root, viewCount, LIVE_FIELDS);
    }

    /** A screen that reads more LiveData than the usual 32 names how many it reads. */
    protected AdvBinding(@Nullable DataBindingComponent component, View root, int viewCount, int liveFields) {
        super(component, root, liveFields);
        this.liveFields = liveFields;
        final Object[] bindings = mapBindings(component, root, viewCount + 1, null, null);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
        }
        setRootTag(root);
        invalidateAll();
    }

    /** Binds the views from the model, reading its LiveData through {@link #live}. */
    protected abstract void bind(M model);

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 307 || variableId == BR.model) {
            model = (M) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Nullable
    public M getModel() {
        return model;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        liveIndex = 0;
        if (model != null) {
            bind(model);
        }
        while (liveIndex < liveFields) {
            updateLiveDataRegistration(liveIndex++, null);
        }
    }

    protected final <T> T live(@Nullable LiveData<T> data) {
        updateLiveDataRegistration(liveIndex++, data);
        return data == null ? null : data.getValue();
    }

    protected final void text(int view, @Nullable Object value) {
        ((TextView) views[view]).setText(value instanceof CharSequence ? (CharSequence) value : value == null ? "" : value.toString());
    }

    protected final void visible(int view, boolean visible) {
        views[view].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected final void visibility(int view, @Nullable Integer visibility) {
        views[view].setVisibility(visibility == null ? View.VISIBLE : visibility);
    }

    /** A yes or no answer button: its background (a colour resource) and text colour show whether it is picked. */
    protected final void answer(int view, @Nullable Integer background, @Nullable Integer textColor) {
        if (background != null) {
            views[view].setBackgroundResource(background);
        }
        if (textColor != null) {
            ((TextView) views[view]).setTextColor(textColor);
        }
    }

    protected final void click(int view, View.OnClickListener listener) {
        views[view].setOnClickListener(listener);
    }

    /** Hands a change set on to the card layout once: the same list bound again is not queued twice. */
    protected final void cards(int view, @Nullable List<ChangeSet> changeSets) {
        if (changeSets != null && shown.get(views[view]) != changeSets) {
            shown.put(views[view], changeSets);
            ((CardLayoutBindable) views[view]).setChangeSet(changeSets);
        }
    }

    /** The field's text goes to the listener when the user finishes editing (done on the keyboard). */
    protected final void editDone(int view, final EditTextBinder.OnEditDoneListener listener) {
        ((TextView) views[view]).setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                listener.onEditDone(v.getText().toString());
            }
            return false;
        });
    }

    /** The field's text goes to the callback as the user types it (what the bar's Next then sends). */
    protected final void typed(int view, final EditTextBinder.TextChangedCallback callback) {
        final TextView field = (TextView) views[view];
        if (shown.get(field) instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) shown.get(field));
        }
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onTextChanged(s.toString());
            }
        };
        shown.put(field, watcher);
        field.addTextChangedListener(watcher);
    }

    /** Fills the view group with a row per item, each row's binding holding its item. */
    protected final void rows(int view, @Nullable List<?> items, int rowLayout, @Nullable AdapterView.OnItemClickListener listener) {
        rows(view, items, 0, rowLayout, listener);
    }

    /**
     * As above; with a header layout, a header row (its binding holding the item) comes before each
     * item whose group ({@link RoboStickyListViewPresentationModel#getItemId}) differs from the one
     * before it, as a sticky list's headers do.
     */
    protected final void rows(int view, @Nullable List<?> items, int headerLayout, int rowLayout, @Nullable AdapterView.OnItemClickListener listener) {
        if (shown.get(views[view]) == items) {
            return;
        }
        shown.put(views[view], items);
        final ViewGroup group = (ViewGroup) views[view];
        group.removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (headerLayout != 0 && (i == 0 || ((RoboStickyListViewPresentationModel) items.get(i)).getItemId()
                    != ((RoboStickyListViewPresentationModel) items.get(i - 1)).getItemId())) {
                final ViewDataBinding header = DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), headerLayout, group, false);
                header.setVariable(307, items.get(i));
                header.executePendingBindings();
                group.addView(header.getRoot());
            }
            final ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), rowLayout, group, false);
            row.setVariable(307, items.get(i));
            row.setLifecycleOwner(getLifecycleOwner());
            row.executePendingBindings();
            final int position = i;
            if (listener != null) {
                row.getRoot().setOnClickListener(v -> listener.onItemClick(null, v, position, position));
            }
            group.addView(row.getRoot());
        }
    }
}
