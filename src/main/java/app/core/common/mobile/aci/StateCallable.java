package app.core.common.mobile.aci;

import app.mobile.core.ui.aci.StateView;

/**
 * What an ACI State supplies: the view factory the activity shows for that state.
 */
public interface StateCallable extends StateView {
}
