/*
 * Shows one letter's PDF in its own activity. A launching screen builds the intent with the
 * companion factories, and onCreate reads back the same extra keys. It checks that a session, a
 * model and a vault item with a file path are present, then hands the letter to a
 * BmPdfFragmentWithActionBar in the fragment holder. Back presses go to the active DlsFragment
 * first, option events are passed to the active PdfFragment, and a custom share intent opens a
 * NameDocumentFragment.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.content.Context
import android.content.Intent
import android.os.Bundle

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.BmPdfFragmentWithActionBar
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.NameDocumentFragment
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.jscore.model.Session

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import base.app.core.ui.screens.dls.DlsFragment
import shared.mobile.core.ui.views.fragments.FragmentNavigator
import base.app.core.ui.screens.pdf.PdfFragment

import kotlin.jvm.JvmStatic

class BmPDFActivity : CustomActivity() {
    private val TAG: String = BmPDFActivity::class.java.simpleName

    /**
     * @args: The letter to show and the name of the fragment the user came from to see the letter.
     */
    private fun showPdfFragment(letter: Letter, previousFragmentName: String, letterCounts: Int, vaultItem: VaultItem) {
        Logger.withTag(TAG).debug("Showing BmPDFFragmentWithActionBar")

        // letterCounts comes from the letters_count extra and is 0 when absent;
        // previousFragmentName is empty when the intent was built with createIntent.
        val bmPdfFragmentWithActionBar = BmPdfFragmentWithActionBar.newInstance(letterCounts, letter, previousFragmentName, vaultItem)
        // The fragment goes into R.id.fragmentHolder under the tag BmPDFFragWithAB, and
        // onBackPressed and onEvent later find it again through getActiveFragment.
        FragmentNavigator.getInstance().showFragment(this, bmPdfFragmentWithActionBar, "BmPDFFragWithAB", 0, 0, 0, 0, true, R.id.fragmentHolder, true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dls_activity_pdf)

        // Each missing prerequisite below ends the activity the same way: setBackPressed(true) is
        // called before finish(), and the return keeps onCreate from reaching showPdfFragment.
        val intent = intent
                ?: run {
            setBackPressed(true)
            finish()
            return
        }

        val extras = intent.extras
        extras
                ?: run {
            setBackPressed(true)
            finish()
            return
        }

        val previousFragmentName = extras.getString("previousFragmentName", "")
        // The session is only checked for presence, and unlike the other missing values its
        // absence throws instead of closing the screen.
        extras.getParcelable<Session>("session")
                ?: run {
            throw RuntimeException("Failed to find Session in bundle")
        }
        val model = extras.getParcelable<DLSModel>("model")
            ?: run {
                setBackPressed(true)
                finish()
                return
            }


        val letter = extras.getSerializable("letter") as Letter
        val letterCounts = extras.getInt("letters_count", 0)

        // The fragment needs the model's vault item, so a model without one, or a vault item whose
        // filePath is null, closes the screen instead of opening the viewer.
        val vaultItem = model.vaultItem
            ?: run {
                setBackPressed(true)
                finish()
                return
            }

        if (vaultItem.filePath == null) {
            setBackPressed(true)
            finish()
            return
        }

        showPdfFragment(letter, previousFragmentName, letterCounts, vaultItem)
    }

    public override fun onBackPressed() {
        Logger.withTag(TAG).debug("onBackPressed")
        // The as? cast gives null both when no fragment is active and when the active one is not a
        // DlsFragment, and both cases fall back to the default back behaviour.
        val activeFragment = FragmentNavigator.getInstance().getActiveFragment(this) as? DlsFragment?
        when (activeFragment) {
            null -> {
                super.onBackPressed()
            }
            else -> {
                Logger.withTag(TAG).debug("onBackPressed: ActiveFragment: ${activeFragment.javaClass.name}")
                // A fragment returning true consumes the press, so neither the back stack nor the
                // activity changes.
                if (activeFragment.handleBackPressed()) {
                    // The fragment has handled the back press itself.
                } else {
                    val fm = supportFragmentManager
                    // With one entry left, popping would leave the fragment holder empty, so the
                    // activity is finished instead; with more entries, the default call pops back
                    // to the previous fragment.
                    if (fm.backStackEntryCount == 1) {
                        // This is the last screen that has been requested to be shown to the user.
                        setBackPressed(true)
                        finish()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Handle when the user selects an option.
     */
    fun onEvent(event: OptionEvent) {
        // Removing the sticky event first stops the event bus from delivering the same selection
        // again to later subscribers.
        eventBus.removeStickyEvent(event)

        // if user selected an option we try to send the appropriate message to the fragment.
        event.option?.run {
            // Nothing is sent when the event carries no option or the active fragment is not a
            // PdfFragment, but the back step below runs in every case.
            val pdfFrag = FragmentNavigator.getInstance().getActiveFragment(this@BmPDFActivity) as? PdfFragment?
            pdfFrag?.sendMessage("OptionSelected", this.normalizedTitle)
        }

        // Just immediately return to the previous screen.
        onBackPressed()
    }

    /**
     * A shared vault item arriving with a new intent opens the screen for naming the document.
     */
    override fun onNewIntent(intent: Intent) {
        Logger.withTag(TAG).debug("onNewIntent: ${intent.extras}")
        super.onNewIntent(intent)
        // Intents with any other action only go through super.onNewIntent and leave the current
        // screen unchanged.
        if (intent.action != "au.gov.welsarix.centrelinkexpressplus.intent.action.SEND") {
            return
        }

        Logger.withTag(TAG).debug("ShareIntentHelper.DHS_ACTION_SEND received.")

        // A share intent without a vault item throws, while a missing name becomes an empty string
        // for NameDocumentFragment.
        val item = intent.getParcelableExtra<VaultItem?>("dhsVaultItem")
                ?: throw RuntimeException("Vault item must not be null")

        val documentName = intent.getStringExtra("dhsVaultItemName") ?: ""

        FragmentNavigator.getInstance().showFragment(this, NameDocumentFragment.create(item, documentName), "NameDocumentFragment",
                android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                android.R.animator.fade_out, true, R.id.fragmentHolder, true)
    }

    companion object {

        @JvmStatic
        fun createIntentWithFragmentName(letterCounts: Int, context: Context, session: Session, model: DLSModel, letter: Letter, previousFragmentName: String): Intent {
            // The extra keys here must match the ones onCreate reads, and session and model travel
            // as parcelables.
            val i = Intent(context, BmPDFActivity::class.java)
            i.putExtra("session", session)
            i.putExtra("model", model)
            // The cast selects the Serializable overload of putExtra, which matches the
            // getSerializable call in onCreate.
            i.putExtra("letter", letter as java.io.Serializable)
            i.putExtra("letters_count", letterCounts)
            i.putExtra("previousFragmentName", previousFragmentName)

            return i
        }

        @JvmStatic
        fun createIntent(letterCounts: Int, context: Context, session: Session, model: DLSModel, letter: Letter): Intent {
            // An empty previousFragmentName is the same value onCreate uses when the extra is
            // absent.
            return createIntentWithFragmentName(letterCounts, context, session, model, letter, "")
        }

    }
}
