/*
 * FrameLayout base for form views that offers an overridable disposeObservables hook and a helper
 * for filling the parent.
 */
package au.gov.welsarix.elvinor.reviewforms.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class AbstractBaseView extends FrameLayout {

    /**
     * Raw and public, and never assigned here, so it stays null until something sets it.
     */
    public List observers;

    public AbstractBaseView(Context context) {
        super(context);
    }

    public AbstractBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbstractBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void disposeObservables() {
    }

    public void matchParentSize() {
        // LayoutParams here is FrameLayout's own class, and it fills the parent in both
        // directions.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
