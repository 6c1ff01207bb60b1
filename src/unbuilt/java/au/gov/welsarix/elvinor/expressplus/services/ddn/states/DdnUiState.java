/*
 * Base class for a UI state. Subclasses must supply a fragment name and may override the fragment,
 * order, parent, dialog hooks and back navigation. The defaults give no fragment, order 0, no
 * parent and no dialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.OpenDialogResult;

public abstract class DdnUiState {
    /**
     * Back-reference to the owning StateEnum constant, set by its constructor through setState.
     */
    public StateEnum state;

    public CloseDialogResult closeDialog(DdnStateEvent ddnStateEvent) {
        return CloseDialogResult.Companion.empty();
    }

    public Fragment createFragment() {
        return null;
    }

    public abstract String getFragmentName();

    public int getOrder() {
        return 0;
    }

    public String getParentFragmentName() {
        return null;
    }

    public StateEnum getState() {
        return state;
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isBackNavigable() {
        return true;
    }

    /**
     * A null other gives false. For example, a state with the default order 0 checked against
     * ARDS_SUMMARY (order 30) gives 0 < 30, so the result is true.
     */
    public boolean isBefore(StateEnum other) {
        return other != null && getOrder() < other.getOrder();
    }

    public OpenDialogResult openDialog(DeductionsMainActivity context, DdnStateEvent ddnStateEvent) {
        return OpenDialogResult.empty();
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Needs state to be set; StateEnum's constructor sets it on each instance it holds.
        return this.state.getCode();
    }
}
