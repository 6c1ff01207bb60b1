package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.MessageBoxViewItem;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.widget.models.TextMessageViewModel;
import shared.app.common.binding.BindingIds;

/**
 * Binding of layout/aac_fragment_optionlist_next_cancel and layout/aac_fragment_title_optionlist_next
 * (the screens with one question to choose from; the screens sharing these layouts name their
 * variable "viewObservable" or "observable"): the question (binding_1), its options (binding_2)
 * and error (binding_3), Next (binding_4) and, in the first layout only, Cancel (binding_5) and the
 * screen's banner message (binding_6), the question's subtext (binding_7) and the screen's message box
 * (binding_8) where the layout has them.
 * The screens whose options carry lines under each label (the base's data model) show those instead.
 */
public class AacFragmentOptionlistNextCancelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final IndexOptionsListView options;
    public final TextView error;
    public final Button next;
    @Nullable
    public final Button cancel;
    @Nullable
    public final TextView banner;
    @Nullable
    public final TextView subText;
    @Nullable
    public final TextView messageBox;
    @Nullable
    private AbstractAacViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentOptionlistNextCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AacFragmentOptionlistNextCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.label = (TextView) bindings[1];
        this.options = (IndexOptionsListView) bindings[2];
        this.error = (TextView) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
        this.banner = (TextView) bindings[6];
        this.subText = (TextView) bindings[7];
        this.messageBox = (TextView) bindings[8];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AbstractAacViewObservable viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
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
        if (variableId == BindingIds.viewObservable || variableId == app.generated.resources.ids.BindingIds.observable) {
            setViewObservable((AbstractAacViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AbstractAacViewObservable observable = mViewObservable;
        SelectionListModel list = observable != null ? observable.getIndexOptions() : null;
        updateRegistration(0, list);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(2, cancelButton);
        TextMessageViewModel message = observable != null ? observable.getTextMessage() : null;
        updateRegistration(3, message);

        DhsOptionsListViewModel multi = observable != null ? observable.getDataModel() : null;
        updateRegistration(4, multi);
        MessageBoxViewItem box = AacBindings.messageBoxOf(observable);
        updateRegistration(5, box);
        if (multi != null && !multi.getOptions().isEmpty()) {
            label.setText(multi.getLabel());
            options.setChangeListener(multi);
            options.setValues(AacBindings.items(multi));
            error.setText(multi.getError());
            error.setVisibility(multi.isErrorVisible() ? View.VISIBLE : View.GONE);
        } else {
            label.setText(list != null ? list.getLabel() : null);
            options.setChangeListener(list);
            if (list != null) {
                options.setValues(list.getOptionItems());
            }
            error.setText(list != null ? list.getError() : "");
            error.setVisibility(list != null && list.isErrorVisible() ? View.VISIBLE : View.GONE);
        }
        AacBindings.bindButton(next, nextButton);
        if (cancel != null) {
            AacBindings.bindButton(cancel, cancelButton);
        }
        if (banner != null) {
            AacBindings.bindBanner(banner, message);
        }
        if (subText != null) {
            String note = multi != null && !multi.getAccLetterAdditionalInformationString().isEmpty()
                    ? multi.getAccLetterAdditionalInformationString() : list != null ? list.getSubText() : "";
            subText.setText(note);
            subText.setVisibility(!note.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (messageBox != null) {
            AacBindings.bindMessageBox(messageBox, box);
        }
    }
}
