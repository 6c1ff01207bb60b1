package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's plain text view, which the layouts' bindings set text on.
 */
public class DhsTextView extends AppCompatTextView {

    public DhsTextView(Context context) {
        this(context, null);
    }

    public DhsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
