package au.gov.welsarix.centrelinkexpressplus.library.common.model

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServicesEnumTest {

    private val received = mutableListOf<UpgradeEvent>()

    @Suppress("unused")
    fun onEvent(event: UpgradeEvent) {
        received.add(event)
    }

    @Before
    fun setUp() {
        EventUtils.getInstance().eventBus.register(this)
    }

    @After
    fun tearDown() {
        EventUtils.getInstance().eventBus.unregister(this)
        DHSApplication.getInstance().removeSessionObject("PortalStore")
    }

    private fun config(vararg pairs: Pair<String, String>) = RemoteConfig(
        pairs.joinToString(",", "[", "]") { "{\"NAME\":\"${it.first}\",\"VALUE\":\"${it.second}\"}" }
    )

    private fun services(vararg identNames: String): List<PortalService> = PortalService.parseServices(
        identNames.joinToString(",", "[", "]") {
            "{\"css\":\"$it\",\"id\":\"id-$it\",\"label\":\"label $it\",\"type\":\"item\"}"
        },
        false,
        BASE_URL
    )

    private fun titles(menu: Collection<PortalService>) = menu.map { it.label }.toSet()

    @Test
    fun buildsTheMenuFromTheDefaultsAndTheUsersServices() {
        val menu = ServicesEnum.buildServicesForMenu(
            config("ccm.hide" to "true", "myo.hide" to "true"),
            services("SAPAVC", "sapvmmr", "SAPBAD", "NOT_A_SERVICE"),
            BASE_URL
        )

        // Defaults without My claims (hidden), plus Advances and Income management from the user's
        // list; Money you owe is on the list but hidden.
        assertEquals(
            setOf("Calculator", "Digital Wallet", "Office locator", "Upload documents", "Vault",
                "Advances", "Income management"),
            titles(menu)
        )
        assertTrue(menu.all { it.url == null })
    }

    @Test
    fun newReiBringsTheEmploymentDiaryWhileEmploymentStatusAloneBringsOnlyReport() {
        val withRei = ServicesEnum.buildServicesForMenu(config(), services("SAPREI"), BASE_URL)
        assertTrue(titles(withRei).containsAll(listOf("Report", "Employment diary")))

        val withAcdpues = ServicesEnum.buildServicesForMenu(config(), services("ACDPUES"), BASE_URL)
        assertTrue(titles(withAcdpues).contains("Report"))
        assertFalse(titles(withAcdpues).contains("Employment diary"))

        val hiddenRei = ServicesEnum.buildServicesForMenu(config("newrei.hide" to "true"), services("SAPREI"), BASE_URL)
        // a hidden NEW_REI counts as absent, so the diary goes too
        assertFalse(titles(hiddenRei).contains("Report"))
        assertFalse(titles(hiddenRei).contains("Employment diary"))
    }

    @Test
    fun reviewsAreFoundByMenuIdInsideFolders() {
        val folder = PortalService.parseServices(
            "[{\"css\":\"F\",\"id\":\"1\",\"label\":\"Folder\",\"type\":\"folder\",\"children\":" +
                "[{\"css\":\"X\",\"id\":\"149\",\"label\":\"Reviews\",\"type\":\"item\"}]}]",
            false,
            BASE_URL
        )

        assertTrue(ServicesEnum.HIST_ASSESS.isInServicesForMenuSearchById(folder))
        assertTrue(titles(ServicesEnum.buildServicesForMenu(config(), folder, BASE_URL)).contains("My reviews"))
        assertFalse(ServicesEnum.HIST_ASSESS.isInServicesForMenuSearchById(services("X")))
    }

    @Test
    fun identNamesMatchIgnoringCaseAndTheFirstDeclaredEntryWins() {
        assertEquals(ServicesEnum.CCS_DASHBOARD, ServicesEnum.findByIdentName("sapccsenr"))
        assertEquals(ServicesEnum.INCOME_MANAGEMENT, ServicesEnum.findByIdentName("sapexpalcn"))
        assertEquals(ServicesEnum.UNKNOWN, ServicesEnum.findByIdentName("nothing"))
        assertEquals(ServicesEnum.UNKNOWN, ServicesEnum.findByIdentName(null))
        // ownsIdentName is exact
        assertFalse(ServicesEnum.INCOME_MANAGEMENT.ownsIdentName("sapbad"))
        assertTrue(ServicesEnum.INCOME_MANAGEMENT.ownsIdentName("SAPBAD"))
    }

    @Test
    fun nonLodgementMovesRightAfterPaymentChoicesOnlyWhenTheUserHasIt() {
        assertEquals(60, ServicesEnum.NLTR.order)

        val store = PortalStore.create()
        assertEquals(60, ServicesEnum.NLTR.order)

        store.addServices(services("SAPNLTR"), java.util.TreeSet())
        assertEquals(91, ServicesEnum.NLTR.order)
        assertEquals(90, ServicesEnum.PAYMENT_CHOICES.order)
    }

    @Test
    fun serviceAvailabilityChecksHiddenThenUpdateThenMaintenanceThenTheStore() {
        val context = RuntimeEnvironment.getApplication()

        assertTrue(ServicesEnum.ADVANCES.isServiceNotAvailable(context, config("adv.hide" to "true")))
        assertTrue(received.isEmpty())

        assertTrue(ServicesEnum.ADVANCES.isServiceNotAvailable(context,
            config("adv.update" to "true", "adv.update.message" to "Update to use Advances")))
        assertEquals(listOf("Update to use Advances"), received.map { it.message })

        assertTrue(ServicesEnum.ADVANCES.isServiceNotAvailable(context, config("adv.update" to "true")))
        assertEquals(context.getString(au.gov.welsarix.centrelinkexpressplus.R.string.default_upgrade_message), received[1].message)

        assertTrue(ServicesEnum.ADVANCES.isServiceNotAvailable(context, config("adv.maintenance-mode" to "true")))
        assertEquals(2, received.size)

        // every check passes, but there is no store yet
        assertTrue(ServicesEnum.ADVANCES.isServiceNotAvailable(context, config()))
        PortalStore.create()
        assertFalse(ServicesEnum.ADVANCES.isServiceNotAvailable(context, config()))
        assertFalse(ServicesEnum.ADVANCES.isUpdateRequiredSilent(config()))
    }

    @Test
    fun maintenanceMessageAppendsTheRemoteText() {
        assertEquals("This service is currently unavailable.", ServicesEnum.FIE.getMaintenanceMessage(config()))
        assertEquals("This service is currently unavailable.\n\n Back soon",
            ServicesEnum.FIE.getMaintenanceMessage(config("fie.maintenance-mode.message" to "Back soon")))
        assertNull(PortalStore.getInstance())
    }

    companion object {
        private const val BASE_URL = "http://127.0.0.1/portal"
    }
}
