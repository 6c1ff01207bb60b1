package shared.app.common.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class IdResources {
    public static final int content = R.id.content;
    public static final int date_picker = R.id.date_picker;
    public static final int date_text = R.id.date_text;
    public static final int error_text = R.id.error_text;
    public static final int question_text = R.id.question_text;

    private IdResources() {
    }
}
