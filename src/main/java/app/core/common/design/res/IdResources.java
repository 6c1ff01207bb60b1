package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of dialogs and the activity overlay. */
public final class IdResources {
    public static final int dialogTitle = R.id.dialog_title;
    public static final int dialogIcon = R.id.dialog_icon;
    public static final int dialogSubtitle = R.id.dialog_subtitle;
    public static final int dialogMessage = R.id.dialog_message;
    public static final int dialogButtons = R.id.dialog_buttons;
    public static final int overlayFragmentHolder = R.id.overlay_fragment_holder;
    public static final int optionsContainer = R.id.options_container;

    private IdResources() {
    }
}
