package app.base.core.common.module.view.adapter;

/**
 * The PRAO screens' view models: what a screen's adapter is given to show.
 */
public interface ModelAdapter {

    interface Model {
    }
}
