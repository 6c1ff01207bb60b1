/*
 * Shows a single letter's PDF inside a fragment. Callers build the launch Intent with the
 * companion factories, which pack the session, model, letter, letter count and previous fragment
 * name as extras. onCreate unpacks them, checks that the model carries a vault item with a file
 * path, and hands everything to showPdfFragment. A missing intent, extras bundle, model, vault
 * item or file path makes the activity finish, while a missing session or letter throws. Later,
 * onNewIntent responds to the app's custom send action by showing a document-naming fragment in
 * the same fragmentHolder container.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.BmPdfFragmentWithActionBar
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.NameDocumentFragment
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.R
import compat.Compat
import compat.IntentExtrasReader

/**
 * View the details for a specific letter
 */
class BmPDFActivity : BmPdfBaseActivity() {


    companion object {
        private val TAG = BmPDFActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(
            lettersCount: Int,
            context: Context, session: Session, model: DLSModel,
            letter: Letter
        ): Intent {

            // Passes an empty previous fragment name, which matches the default onCreate uses when
            // that extra is absent.
            return createIntentWithPreviousFragment(
                lettersCount,
                context,
                session,
                model,
                letter,
                ""
            )
        }

        @JvmStatic
        fun createIntentWithPreviousFragment(
            lettersCount: Int,
            context: Context,
            session: Session,
            model: DLSModel,
            letter: Letter,
            previousFragmentName: String
        ): Intent {
            // These keys must match the ones onCreate reads back, and Session, DLSModel and Letter
            // are read there as Parcelables, so they must be stored in a form that
            // getParcelableCompat can return.
            return Intent(context, BmPDFActivity::class.java).apply {
                putExtra("session", session)
                putExtra("model", model)
                putExtra("letter", letter)
                putExtra("letters_count", lettersCount)
                putExtra("previousFragmentName", previousFragmentName)
            }
        }
    }

    /**
     * Assigned in onCreate from the launch extras; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: Session

    fun showPdfFragment(
        letter: Letter,
        previousFragmentName: String,
        letterCounts: Int,
        vaultItem: VaultItem,
        session: Session
    ) {
        DhsLogger.tag(TAG).debug("Showing BmPDFFragmentWithActionBar")
        val frag = BmPdfFragmentWithActionBar.newInstance(
            session,
            letterCounts,
            letter,
            previousFragmentName,
            vaultItem
        )
        // Puts the fragment in fragmentHolder under the tag BmPDFFragWithAB. onNewIntent passes
        // fade animators in the same four positions where zeros appear here.
        FragmentLookup.getInstance().showFragment(
            this, frag, "BmPDFFragWithAB", 0, 0, 0, 0, false,
            R.id.fragmentHolder, true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dls_activity_pdf)

        // Each guard in onCreate finishes the activity and returns early, so showPdfFragment is
        // reached only when every required value is present.
        val i: Intent = intent ?: run {
            finish(); return
        }
        val extras: Bundle = i.extras ?: run {
            finish(); return
        }

        val previousFragmentName =
            extras.getString("previousFragmentName", "")

        // The session and the letter are treated as mandatory: if either is missing, onCreate
        // throws instead of finishing quietly like the other guards.
        this.session = Compat.getParcelableCompat<Session>(
            extras,
            "session"
        ) ?: throw RuntimeException("Failed to find Session in bundle")

        val model = Compat.getParcelableCompat<DLSModel>(
            extras,
            "model"
        ) ?: run {
            finish(); return
        }

        val letter = Compat.getParcelableCompat<Letter>(
            extras, "letter"
        ) ?: throw RuntimeException("'letter' not present in bundle")

        // If the extra is absent, the count falls back to 0.
        val lettersCount =
            extras.getInt("letters_count", 0)

        // The model may be present without a vault item, and in that case there is nothing to
        // display.
        val itemToShow: VaultItem = model.vaultItem ?: run {
            finish(); return
        }

        if (itemToShow.filePath == null) {
            finish() // can't show PDF without file path
            return
        }

        showPdfFragment(letter, previousFragmentName, lettersCount, itemToShow, session)
    }

    override fun onNewIntent(intent: Intent) {
        DhsLogger.tag(TAG).debug("onNewIntent: ${intent.extras}")
        super.onNewIntent(intent)

        // Only this custom send action is handled. Any other new intent is just logged and passed
        // to super.
        if (intent.action == "au.gov.welsarix.centrelinkexpressplus.intent.action.SEND") {
            DhsLogger.tag(TAG).debug("ShareIntentHelper.DHS_ACTION_SEND received.")

            // Unlike the guards in onCreate, a missing vault item here throws. A missing item name
            // falls back to an empty string.
            val vaultItem =
                IntentExtrasReader.getParcelableExtra<VaultItem>(
                    intent, "dhsVaultItem"
                )
                    ?: throw RuntimeException("Vault item must not be null")

            val vaultItemName =
                intent.getStringExtra("dhsVaultItemName")
                    ?: ""

            // Shows the naming fragment in the same fragmentHolder that holds the PDF fragment,
            // using fade animations.
            FragmentLookup.getInstance().showFragment(
                this,
                NameDocumentFragment.newInstance(vaultItem, vaultItemName), "NameDocumentFragment",
                android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out,
                false,
                R.id.fragmentHolder, true
            )
        }
    }

}
