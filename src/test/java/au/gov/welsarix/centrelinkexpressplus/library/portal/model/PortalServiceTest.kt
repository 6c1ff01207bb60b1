package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TreeSet

@RunWith(RobolectricTestRunner::class)
class PortalServiceTest {

    @After
    fun tearDown() {
        DHSApplication.getInstance().removeSessionObject("PortalStore")
    }

    @Test
    fun parsesThePortalMenuWithItsFoldersUrlsAndDisplayLabels() {
        val services = PortalService.parseServices(
            """ [
              {"css":"SAPVMMR","id":"1","label":"MONEY YOU OWE","type":"item","url":"/myo"},
              {"css":"SAPANB","id":"2","label":"Add Newborn","type":"item","url":"https://elsewhere.test/anb"},
              {"css":"F","id":"3","label":"More","type":"folder","children":[
                {"css":"SAPFPC","id":"4","label":"Payment choices","type":"item"}]}
            ] """,
            false,
            "http://127.0.0.1/portal"
        )

        assertEquals(listOf("Money you owe", "Add child", "More"), services.map { it.label })
        assertEquals("http://127.0.0.1/portal/myo", services[0].url)
        assertEquals("https://elsewhere.test/anb", services[1].url)
        assertEquals(ServicesEnum.MONEY_YOU_OWE, services[0].servicesEnum)
        assertTrue(services[2].isFolder)
        assertSame(services[2].children[0], PortalService.findByServicesEnum(ServicesEnum.PAYMENT_CHOICES, services))
        assertEquals("4", PortalService.findByIdentName("SAPFPC", services)?.id)
    }

    @Test
    fun crmMenuItemsWithoutAParentAreFoldersAndBadJsonGivesNoServices() {
        val crm = PortalService.parseServices(
            "{\"MENU_ITEMS\":[{\"SVC_IDENT_NAME\":\"\",\"MENU_ID\":\"10\",\"MENU_LABEL\":\"Top\",\"PARENT_MENU_ID\":\"\"}," +
                "{\"SVC_IDENT_NAME\":\"SAPREI\",\"MENU_ID\":\"11\",\"MENU_LABEL\":\"Report\",\"PARENT_MENU_ID\":\"10\"}]}",
            true,
            "http://127.0.0.1/portal"
        )
        assertEquals(listOf(true, false), crm.map { it.isFolder })
        assertEquals("SAPREI", crm[1].identName)

        assertTrue(PortalService.parseServices("{\"OTHER\":1}", true, "").isEmpty())
        assertTrue(PortalService.parseServices("not json", false, "").isEmpty())
    }

    @Test
    fun frequentlyUsedOrderPutsReportFirstAndUnlistedLast() {
        val services = listOf("SAPAVC", "OTHER", "SAPREI", "SAPBAD").map {
            PortalService("", ServicesEnum.findByIdentName(it)).apply { identName = it }
        }
        assertEquals(listOf("SAPREI", "SAPBAD", "SAPAVC", "OTHER"),
            services.sortedWith(PortalService.getComparator()).map { it.identName })
    }

    @Test
    fun storeKeepsTheFirstCrnAndChecksEmploymentIncomeStatementAgainstNewRei() {
        assertNull(PortalStore.getInstance())
        val store = PortalStore.create()
        assertSame(store, PortalStore.getInstance())

        store.setCrn("111111111A")
        store.setCrn("222222222B")
        assertEquals("111111111A", store.getCrn())
        assertEquals("111111111A", PreferenceStore.getInstance().getString(PreferencesEnum.CRN))

        val reiServices = PortalService.parseServices(
            "[{\"css\":\"SAPUEI\",\"id\":\"1\",\"label\":\"UEI\",\"type\":\"item\"}]", false, "")
        store.addServices(reiServices, TreeSet())
        assertFalse(store.isUpdateEmploymentIncomeStatementAvailable(RemoteConfig(null)))

        store.addServices(PortalService.parseServices(
            "[{\"css\":\"SAPREI\",\"id\":\"2\",\"label\":\"REI\",\"type\":\"item\"}]", false, ""), TreeSet())
        assertTrue(store.isUpdateEmploymentIncomeStatementAvailable(RemoteConfig(null)))
        assertFalse(store.isUpdateEmploymentIncomeStatementAvailable(
            RemoteConfig("[{\"NAME\":\"rei-UEIstatement.hide\",\"VALUE\":\"true\"}]")))
    }
}
