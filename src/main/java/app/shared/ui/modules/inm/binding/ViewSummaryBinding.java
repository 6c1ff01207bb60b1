package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_view_summary: the transfer's title, directions (while the BasicsCard is active),
 * typed amount and error, the EFTPOS receipt balance setting and the ways to the histories.
 */
public class ViewSummaryBinding extends AdvBinding<INMPresentationModel> {

    public ViewSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        text(1, live(model.getLiveTitleBarText()));
        final Integer cardActive = live(model.getLiveBasicsCardActive());
        visibility(2, cardActive);
        visibility(3, cardActive);
        click(2, v -> model.selectTransferToBasicsCard());
        click(3, v -> model.selectTransferFromBasicsCard());
        text(4, live(model.getLiveTransferAmountInputText()));
        visibility(4, live(model.getLiveTransferDirectionSet()));
        text(5, live(model.getLiveTransferError()));
        visibility(5, live(model.getLiveTransferErrorVisible()));
        final CheckBox printBalance = (CheckBox) views[6];
        printBalance.setText(live(model.getLiveEftposQuestion()));
        printBalance.setChecked(Boolean.TRUE.equals(live(model.getLivePrintBalanceOnReceipt())));
        click(6, v -> model.setPrintBalanceOnReceipt(printBalance.isChecked()));
        click(7, v -> model.viewIncomeManagementHistory());
        click(8, v -> model.viewBasicsCardHistory());
        click(9, v -> model.viewExpensesHistory());
    }
}
