package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for rendered markdown: the links in its text respond to taps.
 */
public class DhsMarkdownTextView extends AppCompatTextView {

    public DhsMarkdownTextView(Context context) {
        this(context, null);
    }

    public DhsMarkdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
