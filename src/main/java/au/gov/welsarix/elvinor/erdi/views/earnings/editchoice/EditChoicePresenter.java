/*
 * Builds a new edit-choice view on each getView call and lays it out with this presenter, keeping
 * no reference to it.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import android.content.Context;

public class EditChoicePresenter implements EditChoiceContract.Presenter {

    @Override
    public EditChoiceContract.View getView(Context context) {
        EditChoiceView view = new EditChoiceView(context);
        view.layout(this);
        return view;
    }
}
