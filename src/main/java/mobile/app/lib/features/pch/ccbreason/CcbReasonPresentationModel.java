package mobile.app.lib.features.pch.ccbreason;

import mobile.app.lib.features.pch.PresenterHolder;

import app.main.shared.features.pch.model.CcbReason;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.telletia.TelleTiaContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the reasons screen: lists the reasons for changing a child care choice and marks
 * the one picked.
 */
public class CcbReasonPresentationModel extends BasePresentationModel implements TelleTiaContract.Presenter {

    private TelleTiaContract.View view;
    private List<String> reasons = new ArrayList<>();
    private String selectedReason;

    public void setReasons(List<String> reasons) {
        this.reasons = reasons == null ? new ArrayList<String>() : reasons;
        showReasons();
    }

    @Override
    public void attachView(TelleTiaContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        showReasons();
    }

    @Override
    public void selectTelleTia(String reason) {
        selectedReason = reason;
        if (view != null) {
            view.didSelectTelleTia(reason);
        }
        PresenterHolder.getPresenter().selectCcbReason(reason);
    }

    private void showReasons() {
        if (view == null) {
            return;
        }
        List<CcbReason> items = new ArrayList<>(reasons.size());
        for (String reason : reasons) {
            CcbReason item = new CcbReason(this, reason);
            item.setSelected(reason.equals(selectedReason));
            items.add(item);
        }
        view.setData(items);
    }
}
