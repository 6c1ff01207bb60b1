package app.main.shared.features.pch.model;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.pch.telletia.TelleTiaContract;

/**
 * One row of the reasons list: a reason's label and whether it is the one picked. A tap tells the
 * reasons presenter.
 */
public class CcbReason extends BaseObservable {

    private final TelleTiaContract.Presenter presenter;
    private final String label;
    private boolean selected;

    public CcbReason(TelleTiaContract.Presenter presenter, String label) {
        this.presenter = presenter;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public void onClick() {
        presenter.selectTelleTia(label);
    }
}
