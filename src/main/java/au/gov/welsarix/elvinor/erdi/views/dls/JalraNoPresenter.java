package au.gov.welsarix.elvinor.erdi.views.dls;

import android.content.Context;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.reviewforms.BasePresenter;

/**
 * The documents step's presenter: a card whose document is not yet provided starts its upload at
 * the script.
 */
public class JalraNoPresenter implements DLSContract.Presenter, BasePresenter<DLSContract.View> {

    @Override
    public DLSContract.View getView(Context context) {
        JalraNoView view = new JalraNoView(context);
        view.layout(this);
        return view;
    }

    @Override
    public void onSelectUploadDocument(String taskGuid, boolean completed) {
        if (!completed) {
            Injection.getBridge().didSelectUploadDocument(taskGuid);
        }
    }
}
