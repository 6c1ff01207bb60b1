/*
 * Builds a themed entry page: onCreateView wires the binding, the header, the background image and
 * a throttled sign-in button, and subclasses supply the binding and any extra view setup. A
 * sign-in tap runs onLayoutReady and then asks the shared view model to sign in or start. On each
 * resume, the stored theme ordinal is read from default shared preferences to tint the header and
 * choose the background image. This needs onCreateView to have set header and backgroundImageView
 * first. Click subscriptions are gathered in a DisposableGroup that is disposed and replaced
 * whenever the view is destroyed.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import au.gov.welsarix.centrelinkexpressplus.base.AocTheme
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import com.jakewharton.rxbinding4.view.clicks
import rx.composite.DisposableGroup
import java.util.concurrent.TimeUnit

/**
 * Base for entry page fragments that apply the AOC theme.
 */
abstract class AbstractThemedEntryPageFragment : AbstractEntryPageFragment() {

    private lateinit var header: View
    private lateinit var backgroundImageView: ImageView

    /**
     * A var so that onDestroyView can swap in a fresh group for the next view after disposing the
     * old one.
     */
    private var disposables = DisposableGroup()

    /**
     * SignIn button click handler
     */
    private fun onSignInClicked(unit: Unit) {
        onLayoutReady()
        getEntryPageViewModel().viewObservable.signInOrStartNow()
    }

    /**
     * Apply AOC Themes
     */
    fun applyAocTheme(context: Context) {
        // The stored value is an ordinal index into AocTheme.values(), defaulting to
        // AOC_THEME_NONE; a value outside the enum's range would throw when indexed.
        val themeId = PreferenceManager.getDefaultSharedPreferences(context).getInt("au.gov.welsarix.centrelinkexpressplus.aoc.background.pref", AocTheme.AOC_THEME_NONE.ordinal)
        val theme = AocTheme.values()[themeId]
        // The none theme gives a transparent header; every other theme uses the accent color.
        val colorRes = when(theme) {
            AocTheme.AOC_THEME_NONE -> context.getColorCompat(R.color.bt_transparent)
            else -> context.getColorCompat(R.color.bm_accent)
        }
        header.setBackgroundColor(colorRes)
        backgroundImageView.setImageResource(theme.imageResource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DhsLogger.tag("EntryPageFragment").debug("onCreateView")

        val viewModel = getEntryPageViewModel().viewObservable

        val binding = inflateBinding(
            inflater,
            container,
            viewModel.observeLifecycle(viewLifecycleOwner)
        )
        binding.lifecycleOwner = viewLifecycleOwner

        val rootView = binding.root
        backgroundImageView = rootView.findViewById(R.id.iv_aoc_background)
        header = rootView.findViewById(R.id.ll_header)

        val signInBtn: View =  rootView.findViewById(R.id.signInBtn)
        disposables.add(
            signInBtn.clicks().throttleFirst(700, TimeUnit.MILLISECONDS).subscribe {
                onSignInClicked(it)
            }
        )

        setUpViews(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        DhsLogger.tag("EntryPageFragment").debug("onResume")
        // Reapplied on every resume so a theme changed elsewhere shows when the user returns.
        activity?.let { applyAocTheme(it) }
    }

    open fun onLayoutReady() {
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewObservable: EntryPageViewObservable
    ): ViewDataBinding

    abstract fun setUpViews(fragView: View)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        disposables = DisposableGroup()
    }

    override fun onDestroy() {
        super.onDestroy()
        DhsLogger.tag("EntryPageFragment").debug("onDestroy")
        // Disposes once more on destroy; after onDestroyView this is the fresh, replacement group.
        disposables.dispose()
    }

    companion object
}
