/*
 * Shows a bottom-anchored dialog that loads an HTML asset into a WebView and reports the user's
 * answer as a DialogResultEvent carrying a boolean "result" and the owner tag. The owner tag and
 * asset path are passed through newInstance as fragment arguments and copied into fields in
 * onCreateView, just before the WebView is configured and filled. An inProgress flag is exposed to
 * data binding through the fragment's own PropertyChangeRegistry. It is set by confirm, reject and
 * DataRetrievalEvent. DataRetrievalEvent is only received between onResume and onPause, while the
 * fragment is registered on the event bus.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.fragment.app.DialogFragment;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DataRetrievalEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.ReviewSubmitBindingBase;

import galsara.DoneSelectionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Review And Submit Fragment
 *
 * Displays the declaration text for review with confirm and cancel actions.
 */
public class ReviewAndSubmitFragment extends DialogFragment
		implements Observable, DoneSelectionListener
{
	/**
	 * Backs the Observable implementation: callbacks added by bound views are stored here and told
	 * of changes by setInProgress.
	 */
	public final PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

	public WebView                  declarationView;
	/**
	 * Asset path relative to the app's assets folder, copied from arguments in onCreateView;
	 * loadDeclarationHtml reads it, so it must be set first.
	 */
	public String                   declarationUrl;
	public boolean inProgress = false;
	/**
	 * Tag copied into every DialogResultEvent so receivers can tell which dialog answered;
	 * listeners in this package compare it with their own class name.
	 */
	public String                   eventOwner;

	/**
	 * Values go into the arguments bundle rather than fields so they survive fragment recreation;
	 * onCreateView reads them back under the same keys.
	 */
	public static ReviewAndSubmitFragment newInstance(
			String owner, String declarationUrl)
	{
		ReviewAndSubmitFragment result = new ReviewAndSubmitFragment();
		Bundle                  bundle = new Bundle();
		bundle.putString("owner", owner);
		bundle.putString("declarationUrl", declarationUrl);
		result.setArguments(bundle);
		return result;
	}

	/**
	 * Add a callback to be invoked when a property changes.
	 *
	 * @param callback The callback to add.
	 */
	@Override
	public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback)
	{
		propertyRegistry.add(callback);
	}

	/**
	 * A validation error is treated as a rejection of the declaration; the method always returns
	 * false.
	 */
	@Override
	public boolean onValidationError(ValidationErrorEvent ignored)
	{
		this.onReject();
		return false;
	}

	@Override
	public void didSelectDone()
	{

	}

	/**
	 * inProgress is raised before sending so bound views reflect it, then the dialog closes itself
	 * after posting result true.
	 */
	public void onConfirm()
	{
		setInProgress(true);
		Bundle bundle = new Bundle();
		bundle.putBoolean("result", true);
		DialogResultEvent.Companion.send(eventOwner, bundle);
		dismiss();
	}

	/**
	 * Shared by cancel, back press and validation errors; unlike onConfirm it posts result false
	 * without calling dismiss.
	 */
	public void onReject()
	{
		setInProgress(true);
		Bundle bundle = new Bundle();
		bundle.putBoolean("result", false);
		DialogResultEvent.Companion.send(eventOwner, bundle);
	}

	/**
	 * Bindable getter for the inProgress property.
	 *
	 * @return value of the inProgress property
	 */
	@Bindable
	public boolean getInProgress()
	{
		return inProgress;
	}

	/**
	 * Returns null when the fragment has no activity, turns an open or read failure into a
	 * RuntimeException, and always closes the stream in finally, only logging a failed close.
	 */
	public final String readAsset(final String path)
	{
		final Context activity = getActivity();
		if (activity == null)
		{
			return null;
		}
		final AssetManager assets = activity.getAssets();
		InputStream        stream = null;
		try
		{
			stream = assets.open(path, AssetManager.ACCESS_BUFFER);
			return readStream(stream);
		}
		catch (final IOException e)
		{
			throw new RuntimeException("Failed to load " + path + " file", e);
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (final IOException e)
				{
					DhsLogger.tag("ReviewAndSubmitFragment")
							 .error(e, "Failed to close file " + path);
				}
			}
		}
	}

	/**
	 * Every callback registered through addOnPropertyChangedCallback is notified after the field
	 * changes.
	 */
	public final void setInProgress(final boolean inProgress)
	{
		this.inProgress = inProgress;
		// notify bound views of the change
		propertyRegistry.notifyChange(
				this, 57);
	}

	/**
	 * Settings are applied before the load so they govern the content; declarationView must
	 * already be found, which onCreateView does just before calling this.
	 */
	public final void loadDeclarationHtml()
	{
		WebSettings settings = declarationView.getSettings();
		settings.setTextZoom(100);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setBlockNetworkImage(true);
		settings.setLoadsImagesAutomatically(false);
		settings.setGeolocationEnabled(false);
		settings.setNeedInitialFocus(false);
		settings.setSaveFormData(false);
		settings.setDefaultTextEncodingName("utf-8");

		// Content comes from the asset text as a string with a null base URL, so nothing is
		// fetched by URL; a null from readAsset is passed straight through.
		declarationView.loadDataWithBaseURL(
				null, readAsset(declarationUrl), "text/html", "utf-8", null);
	}

	/**
	 * Dismissing by cancel, such as a touch outside, reports a rejection.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		onReject();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = new Dialog(getActivity(), getTheme())
		{
			// Does not call super, so the back key posts a rejection without closing the dialog
			// itself.
			@Override
			public void onBackPressed()
			{
				ReviewAndSubmitFragment.this.onReject();
			}

			@Override
			public void onCreate(Bundle savedInstanceState)
			{
				super.onCreate(savedInstanceState);

				// Window placement is set in onCreate: the dialog hugs the bottom edge, spans the
				// full width and is only as tall as its content.
				getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				getWindow().setLayout(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
			}
		};
		dialog.getWindow()
				 .getAttributes()
				 .windowAnimations = R.style.slideUpDialogAnimation;
		// Android requires requestFeature before any content is added to the window, which is why
		// it happens here before the dialog is shown.
		dialog.getWindow()
				 .requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				 .setBackgroundDrawableResource(android.R.color.transparent);

		// Only on restore from saved state is this fragment re-registered as the host activity's
		// current dialog; the cast assumes the host is DeductionsMainActivity.
		if (savedInstanceState != null)
		{
			DeductionsMainActivity activity
					= (DeductionsMainActivity)getActivity();
			if (activity != null)
			{
				activity.getDialogs().setCurrentDialog(this);
			}
		}

		return dialog;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		ReviewSubmitBindingBase
				viewBinding = DataBindingUtil.inflate(
				inflater, R.layout.ddn_fragment_review_and_submit, container, false);
		View                    root = viewBinding.getRoot();

		// Arguments are copied before loadDeclarationHtml because it depends on declarationUrl.
		Bundle args = getArguments();
		if (args != null)
		{
			eventOwner = args.getString("owner");
			declarationUrl = args.getString("declarationUrl");
		}
		viewBinding.setFragment(this);

		declarationView
				= root.findViewById(R.id.declarationTextView);
		loadDeclarationHtml();
		return root;
	}

	/**
	 * Delivered by the event bus only while registered; mirrors the data retrieval progress into
	 * the bound inProgress flag.
	 */
	@SuppressWarnings("unused")
	@Keep
	public void onEvent(DataRetrievalEvent event)
	{
		setInProgress(event.isInProgress());
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Registration is paired with onResume, so events are received only while the fragment is
		// resumed.
		EventBusManager.getInstance().getEventBus().unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusManager.getInstance().getEventBus().register(this);
	}

	/**
	 * Decodes the whole stream as UTF-8 in chunks of up to 1024 chars; a null stream yields "".
	 * The caller owns and closes the stream. For example, 2500 chars are read as 1024, 1024 and
	 * 452, then -1 ends the loop.
	 */
	public final String readStream(InputStream is) throws IOException
	{
		if (is == null)
			return "";

		final Writer        writer = new StringWriter();
		final BufferedReader reader = new BufferedReader(
				new InputStreamReader(is, StandardCharsets.UTF_8));

		char[] chars = new char[1024];
		int    read;
		while (true)
		{
			read = reader.read(chars);
			if (read == -1)
			{
				break;
			}
			writer.write(chars, 0, read);
		}

		return writer.toString();
	}

	/**
	 * Removes the callback from the list of callbacks registered to receive
	 * property change notifications.
	 *
	 * @param callback The callback to remove.
	 */
	@Override
	public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback)
	{
		propertyRegistry.remove(callback);
	}
}
