/*
 * Binds a declaration presentation model to a screen with a header view, an icon button, an HTML
 * web view and an action button. Setting the model marks bit 1 and invalidateAll sets bit 2.
 * executeBindings pushes the primary and secondary HTML on either bit, but attaches the click
 * listeners only on bit 2. Each of the three listeners carries an id that routes its click back to
 * handleClick. No observable fields are registered, so changes inside the model reach the view
 * only when the model is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.HtmlBindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.DeclarationPresentationModel;

public class DeclarationBinding17 extends DeclarationBindingBase2 implements ClickListener.ClickHandler {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray sViewsWithIds = null;
	public final DhsIconButton iconButton;
	public final StaticHtmlWebView htmlView;
	public final Button actionButton;
	// bit set of bindings that still need to be re-evaluated
	public long dirtyFlags = -1;
	public final View.OnClickListener iconClickListener;
	public final View.OnClickListener viewClickListener;
	public final View.OnClickListener actionClickListener;
	public final LinearLayout rootLayout;
	public final View headerView;

	public DeclarationBinding17(DataBindingComponent dataBindingComponent, View view) {
		// There are five mapped views, in this order: root, header, icon button, HTML view and
		// action button.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sViewsWithIds));
	}

	/**
	 * The model is not registered for change callbacks, so later changes inside it do not by
	 * themselves mark anything dirty.
	 */
	public void setDeclarationModel(DeclarationPresentationModel declarationPresentationModel) {
		this.presentationModel = declarationPresentationModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long j;
		String html;
		String secondaryHtml;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		DeclarationPresentationModel declarationPresentationModel = this.presentationModel;
		// If no bit in mask 3 is set, or the model is null, both strings stay null. For example,
		// setting a null model gives j of 1, and null is passed to both HTML adapters.
		if ((j & 3) == 0 || declarationPresentationModel == null) {
			html = null;
			secondaryHtml = null;
		} else {
			html = declarationPresentationModel.getHtml();
			secondaryHtml = declarationPresentationModel.getSecondaryHtml();
		}
		// The listeners are fixed objects, so they are attached only on bit 2 and not each time
		// the model changes.
		if ((j & 2) != 0) {
			headerView.setOnClickListener(this.viewClickListener);
			iconButton.setOnClickListener(this.iconClickListener);
			actionButton.setOnClickListener(this.actionClickListener);
		}
		if ((j & 3) != 0) {
			HtmlBindingAdapters.bindHtml(htmlView, html);
			HtmlBindingAdapters.bindSecondaryHtml(htmlView, secondaryHtml);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	/**
	 * Sets bit 2 rather than adding it. Bit 2 is also inside mask 3, so the HTML is reloaded along
	 * with the listeners.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		if (307 != i) {
			return false;
		}
		setDeclarationModel((DeclarationPresentationModel) obj);
		return true;
	}

	// 1 = header view, 2 = icon button, 3 = action button
	@Override
	public final void handleClick(int i, View view) {
		// The header and icon both call close, and the action button calls proceed. A click made
		// while no model is set does nothing.
		switch (i) {
			case 1:
				DeclarationPresentationModel declarationPresentationModel = this.presentationModel;
				if (declarationPresentationModel != null) {
					declarationPresentationModel.close();
					return;
				}
				return;
			case 2:
				DeclarationPresentationModel declarationPresentationModel2 = this.presentationModel;
				if (declarationPresentationModel2 != null) {
					declarationPresentationModel2.close();
					return;
				}
				return;
			case 3:
				DeclarationPresentationModel declarationPresentationModel3 = this.presentationModel;
				if (declarationPresentationModel3 != null) {
					declarationPresentationModel3.proceed();
					return;
				}
				return;
			default:
		}
	}

	public DeclarationBinding17(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		// Zero observable slots, because this binding registers nothing.
		super(dataBindingComponent, view, 0);
		this.rootLayout = (LinearLayout) objArr[0];
		rootLayout.setTag(null);
		headerView = (View) objArr[1];
		headerView.setTag(null);
		iconButton = (DhsIconButton) objArr[2];
		iconButton.setTag(null);
		htmlView = (StaticHtmlWebView) objArr[3];
		htmlView.setTag(null);
		actionButton = (Button) objArr[4];
		actionButton.setTag(null);
		setRootTag(view);
		// The listeners are created before invalidateAll, and the pass that invalidateAll triggers
		// is what attaches them.
		this.iconClickListener = new ClickListener(this, 2);
		this.viewClickListener = new ClickListener(this, 1);
		this.actionClickListener = new ClickListener(this, 3);
		invalidateAll();
	}
}
