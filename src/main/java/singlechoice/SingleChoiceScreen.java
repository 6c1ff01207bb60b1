/*
 * Wraps a new SingleChoicePresenter for a State as a named screen whose view comes from that
 * presenter.
 */
package singlechoice;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.prao.model.State;

import app.model3.NamedView;

public class SingleChoiceScreen implements NamedView {

    public SingleChoicePresenter presenter;

    public SingleChoiceScreen(final State state) {
        presenter = new SingleChoicePresenter(state);
    }

    @Override
    public String getName() {
        // Resolves to "SingleChoiceViewImpl", the class name of the view the presenter creates.
        return SingleChoiceViewImpl.class.getSimpleName();
    }

    @Override
    public View getView(Context context) {
        // The cast holds because the presenter creates a SingleChoiceViewImpl, which is a frame
        // layout.
        return (View) presenter.getView(context);
    }

    @Override
    public boolean viewAlreadyShowing(View view) {
        return false;
    }

}
