package core.app.shared.feature.ccm.databinding;

import android.content.res.ColorStateList;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus;
import common.core.base.feature.ccm.model.ClaimStatusModel;
import core.app.shared.feature.ccm.BR;
import core.app.shared.feature.ccm.ToggleObservable;
import kotlinx.coroutines.Dispatchers;

/**
 * Binding of the circumstance change monitor's list rows (layouts ccm_info_item, ccm_action_item,
 * ccm_message_item, ccm_summary_item; variable "model"): the row's root shows its model, a button,
 * a heading or message text, a markdown message in its colour, or a claim tile.
 */
public class CcmItemBinding extends ViewDataBinding {

    private final View root;
    @Nullable private Object mModel;
    @Nullable private Object mShownTile;
    @Nullable private final ColorStateList mDefaultTextColours;
    private boolean mDirty;

    public CcmItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mapBindings(bindingComponent, root, 1, null, null);
        this.root = root;
        mDefaultTextColours = root instanceof TextView ? ((TextView) root).getTextColors() : null;
        root.setTag(null);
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
        if (variableId == BR.model) {
            mModel = variable;
            invalidateAll();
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
        if (mModel instanceof ButtonModel) {
            ButtonModel model = (ButtonModel) mModel;
            updateRegistration(0, model);
            ((Button) root).setText(model.getLabel());
            root.setVisibility(model.getVisibility());
            root.setOnClickListener(v -> model.onClick());
        } else if (mModel instanceof DhsLabelObservable) {
            DhsLabelObservable model = (DhsLabelObservable) mModel;
            updateRegistration(0, model);
            TextViewCompat.setTextAppearance((TextView) root, model.getTextStyle());
            ((TextView) root).setText(model.getLabel());
            root.setVisibility(model.getVisibility());
        } else if (mModel instanceof DhsMarkdownMessageViewModel) {
            DhsMarkdownMessageViewModel model = (DhsMarkdownMessageViewModel) mModel;
            updateRegistration(0, model.getMarkdownObservable());
            ((TextView) root).setText(model.getMarkdownObservable().getText());
            ((TextView) root).setMovementMethod(LinkMovementMethod.getInstance());
            if (model.getColour() != 0) {
                ((TextView) root).setTextColor(model.getColour());
            } else if (mDefaultTextColours != null) {
                ((TextView) root).setTextColor(mDefaultTextColours);
            }
        } else if (mModel instanceof ClaimStatusModel) {
            ClaimStatus status = ((ClaimStatusModel) mModel).getClaimStatus();
            updateRegistration(0, (ClaimStatusModel) mModel);
            ((TextView) root).setText(status.name());
            ((TextView) root).setTextColor(ContextCompat.getColor(root.getContext(), status.getColor()));
        } else if (mModel instanceof ToggleObservable) {
            ToggleObservable model = (ToggleObservable) mModel;
            updateRegistration(0, model);
            CheckBox box = (CheckBox) root;
            box.setOnCheckedChangeListener(null);
            box.setText(model.getLabel());
            box.setChecked(model.isChecked());
            root.setVisibility(model.getVisibility());
            box.setOnCheckedChangeListener((v, checked) -> model.onToggled(checked));
        } else if (mModel instanceof DhsActionTileViewModel) {
            DhsActionTileViewModel model = (DhsActionTileViewModel) mModel;
            updateLiveDataRegistration(0, model.getVisible());
            DhsActionTile tile = (DhsActionTile) root;
            if (mShownTile != model) {
                mShownTile = model;
                tile.mainDispatcher = Dispatchers.getMain();
                tile.setContent(model);
            }
            root.setVisibility(Boolean.FALSE.equals(model.getVisible().getValue()) ? View.GONE : View.VISIBLE);
        }
    }
}
