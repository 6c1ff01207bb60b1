package au.gov.welsarix.centrelinkexpressplus.ftb.databinding;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.ftb.information.InformationViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/**
 * Binding of fragment_ftb_infomation (variable 366): the information text (binding_1) and the
 * entitlement, top up and money you owe buttons (binding_2..4: label, visibility, tap).
 */
public class FtbInformationBinding extends ViewDataBinding {

    private boolean dirty = true;

    private final TextView text;
    private final Button[] buttons = new Button[3];
    private InformationViewObservable observable;

    public FtbInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        text = root.findViewWithTag("binding_1");
        text.setTag(null);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        for (int i = 0; i < 3; i++) {
            buttons[i] = root.findViewWithTag("binding_" + (i + 2));
            buttons[i].setTag(null);
            final int index = i;
            buttons[i].setOnClickListener(v -> {
                if (observable != null) {
                    models()[index].onClick();
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    private ButtonModel[] models() {
        return new ButtonModel[]{observable.getEntitlementButtonAction(), observable.getTopupButtonAction(),
                observable.getMoneyYouOweButtonAction()};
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
    public boolean setVariable(int variableId, Object variable) {
        if (366 == variableId) {
            observable = (InformationViewObservable) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (observable == null) {
            return;
        }
        LiveData<Spanned> textData = observable.getText();
        updateLiveDataRegistration(0, textData);
        text.setText(textData.getValue());
        ButtonModel[] models = models();
        for (int i = 0; i < 3; i++) {
            updateRegistration(i + 1, models[i]);
            buttons[i].setText(models[i].getLabel());
            buttons[i].setVisibility(models[i].getLabel().isEmpty() ? View.GONE : models[i].getVisibility());
        }
    }
}
