/*
 * Compound view that inflates a layout holding a progress bar, an error view and an image view. It
 * keeps package-visible references to them, plus the converter and pdfPath, so other classes in
 * this package can drive loading and rendering. Clicking the image passes the image view and the
 * current pdfPath to an optional listener.
 */
package au.gov.welsarix.elvinor.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.gov.welsarix.elvinor.library.resources.R;

public class PDFPreview extends RelativeLayout {

    /**
     * Package-private so other classes in this package can assign and use it; null until assigned.
     */
    PDFConverter converter;
    View progressBar;
    View errorView;
    ImageView imageView;

    /**
     * Read by the click listener at click time, so the value current when the user clicks is
     * reported.
     */
    String pdfPath;

    public PDFPreview(Context context) {
        this(context, null);
    }

    public PDFPreview(Context context,
                      AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFPreview(Context context,
                      AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added to this layout and the returned
        // view is this layout itself.
        View view = inflater.inflate(R.layout.view_pdf_preview, this, true);

        progressBar = view.findViewById(R.id.progressBar);
        errorView = view.findViewById(R.id.errorView);
        imageView = (ImageView) view.findViewById(R.id.imageView);

        imageView.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view) {
                // With no listener set, clicks on the image do nothing.
                if(onPreviewClickedListener!=null)
                {
                    onPreviewClickedListener.onPreviewClicked(imageView, pdfPath);
                }
            }
        });

    }

    private OnPreviewClickedListener onPreviewClickedListener;

    public OnPreviewClickedListener getOnPreviewClickedListener() {
        return onPreviewClickedListener;
    }

    public void setOnPreviewClickedListener(OnPreviewClickedListener onPreviewClickedListener) {
        this.onPreviewClickedListener = onPreviewClickedListener;
    }

    public interface OnPreviewClickedListener {
        void onPreviewClicked(ImageView imageView, String pdfPath);
    }

}
