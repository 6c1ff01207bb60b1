package app.core.common.mobile.aci.views.list;

/**
 * The ACI screens' lists: a Model is the script's view data a list shows.
 */
public interface ItemAdapter {

    interface Model {
    }
}
