/*
 * Hosts the important-information screen as a frame whose content comes from a data-bound layout
 * wired to a presenter when layout is called. It reports itself active only while attached to a
 * window, so callers can check attachment through the contract's isActive.
 */
package au.gov.welsarix.elvinor.pch.importantinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.common.core.feature.pch.LayoutIds;
import app.common.core.feature.pch.databinding.ImportantInformationViewBinding;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class ImportantInformationView extends FrameLayout implements ImportantInformationContract.View {

    /**
     * True between onAttachedToWindow and onDetachedFromWindow; starts false, so a view that was
     * never attached reports inactive.
     */
    private boolean active;
    private static final String TAG = "ImportantInformationVie";

    public ImportantInformationView(Context context) {
        super(context);
    }

    public ImportantInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImportantInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ImportantInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void createObservables() {

    }

    @Override
    public void disposeObservables() {

    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
    }

    /**
     * Inflates the bound layout into this frame and gives the binding the presenter; each call
     * adds another inflated copy, so call it once per view to keep a single copy.
     */
    @Override
    public void layout(ImportantInformationContract.Presenter presenter) {
        Logger.tag(TAG).debug("layout");
        ((ImportantInformationViewBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutIds.important_information_view, this, true)).setPresenter(presenter);
    }
}
