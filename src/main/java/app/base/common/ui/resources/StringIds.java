package app.base.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income report's excuse question. */
public final class StringIds {
    public static final int excuseDialogParagraphOne = R.string.rei_excuse_dialog_paragraph_one;
    public static final int excuseDialogParagraphTwo = R.string.rei_excuse_dialog_paragraph_two;
    public static final int excuseDialogParagraphThree = R.string.rei_excuse_dialog_paragraph_three;
    public static final int excuseDialogButton = R.string.rei_excuse_dialog_button;
    public static final int excuseDialogTitle = R.string.rei_excuse_dialog_title;
    public static final int excuseHelpText = R.string.rei_excuse_help_text;
    public static final int injuryMessage = R.string.rei_excuse_injury_message;
    public static final int sickMessage = R.string.rei_excuse_sick_message;

    private StringIds() {
    }
}
