/*
 * Hosts the declaration screen: a FrameLayout that, once handed a presenter, registers itself with
 * it, inflates its data-bound layout into itself and binds both the presenter and a presentation
 * model holding the declaration HTML. isActive is true only between onAttachedToWindow and
 * onDetachedFromWindow. HTML passed to setDeclarationHtml goes into the same model instance that
 * layout binds, so it can arrive before or after layout.
 */
package au.gov.welsarix.elvinor.pch.declaration;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.pch.presentationmodel.DeclarationPresentationModel;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import app.lib.core.main.resources.LayoutIds;
import app.lib.core.main.resources.databinding.DeclarationViewBinding;

public class DeclarationView extends FrameLayout implements DeclarationContract.View {
	private static final String TAG = "DeclarationView";

	/**
	 * Created with the view so setDeclarationHtml never writes to null, even when called before
	 * layout.
	 */
	private DeclarationPresentationModel model = new DeclarationPresentationModel();

	private boolean active;

	public DeclarationView(Context context) {
		super(context);
	}

	public DeclarationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeclarationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The four-argument FrameLayout constructor exists only from API 21; the annotation silences
	 * lint, but callers on older releases must not use it.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public DeclarationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public boolean DeclarationView() {
		return true;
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

	@Override
	public void disposeObservables() {
	}

	@Override
	public void createObservables() {
	}

	@Override
	public void setDeclarationHtml(String html) {
		model.setHtml(html);
	}

	@Override
	public void layout(DeclarationContract.Presenter presenter) {
		Logger.tag(TAG).debug("layout");
		presenter.attachView(this);
		DeclarationViewBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(getContext()),
				LayoutIds.declaration_view,
				this,
				true);
		binding.setPresenter(presenter);
		binding.setModel(model);
	}
}
