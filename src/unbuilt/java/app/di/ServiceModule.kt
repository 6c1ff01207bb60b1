/*
 * Wires the app's services by hand: each function builds a new instance of a default
 * implementation and returns it as its interface type, and the object holds no state of its own.
 * Most services take a DhsConnectionManager plus one or more coroutine dispatchers, so a caller
 * creates those first and passes the same ones along. Some providers take the output of others,
 * which fixes an order: AppUtils before the database repository, that repository before the
 * timeout checker, and the checker before the channel switch service; likewise remote config
 * before the start-up service, which feeds the start-up repository. Because every call makes a new
 * object, reusing one instance is up to the caller.
 */
package app.di

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DefaultAppUtils
import au.gov.welsarix.elvinor.expressplus.libs.core.base.DefaultTimeoutChecker
import au.gov.welsarix.elvinor.expressplus.libs.core.base.TimeoutChecker
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.RoomDhsDatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.payments.services.DefaultPaymentsService
import au.gov.welsarix.elvinor.expressplus.libs.payments.services.PaymentsService
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmProfileService
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmRemoteConfigService
import au.gov.welsarix.elvinor.expressplus.libs.services.DefaultChannelSwitchService
import au.gov.welsarix.elvinor.expressplus.libs.services.DefaultDhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.services.ProfileService
import au.gov.welsarix.elvinor.expressplus.libs.services.RemoteConfigService
import au.gov.welsarix.elvinor.expressplus.repositories.DefaultStartUpRepository
import au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository
import au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.CloudMessagingService
import au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.DefaultDhsCloudMessagingService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.CrmStartUpService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.CustomerContextService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.DefaultLandingPageService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.DefaultReceiptLiteralService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.DefaultStatementsService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageTaskService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.ReceiptService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.StatementsService
import au.gov.welsarix.elvinor.expressplus.services.letters.service.DefaultLettersService
import au.gov.welsarix.elvinor.expressplus.services.letters.service.LettersService
import au.gov.welsarix.elvinor.expressplus.services.locator.services.DefaultLocatorService
import au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService
import au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DefaultDortaVanService
import au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DortaVanService
import au.gov.welsarix.elvinor.expressplus.services.tasks.services.DefaultTasksService
import au.gov.welsarix.elvinor.expressplus.services.tasks.services.TaskService
import au.gov.welsarix.elvinor.expressplus.services.virtualassistant.DefaultVirtualAssistantService
import au.gov.welsarix.elvinor.expressplus.services.virtualassistant.VirtualAssistantService
import app.advances.service.AdvancesService
import app.advances.service.DefaultAdvancesService
import app.deductions.DefaultDeductionsService
import app.deductions.DeductionsService
import app.dls.DefaultDlsService
import app.dls.DlsService
import app.inm.DefaultInmService
import app.inm.InmService
import app.dortavan.repository.DefaultDortaVanRepository
import app.dortavan.repository.DortaVanRepository
import app.quanolin.network.AddressValidationService
import app.quanolin.network.QuanoLinService

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object ServiceModule {

    /**
     * Returns a new HttpConnectionManager on every call; most providers below take it, so passing
     * one instance to all of them is what lets them share it.
     */
    fun provideConnectionManager(): DhsConnectionManager {
        return HttpConnectionManager()
    }

    /**
     * Dispatchers.Main throws on first use if no platform main dispatcher is available, as on a
     * plain JVM.
     */
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    /**
     * Backed by a pool sized to the CPU core count (at least two) and meant for CPU-bound work;
     * the channel switch and locator services take it alongside the IO one.
     */
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    /**
     * All three dispatcher providers return CoroutineDispatcher, so the type cannot tell them
     * apart: the caller must pass this one to every ioDispatcher parameter, since passing another
     * one still compiles.
     */
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * One of three providers needing an Android Context, with the database repository and
     * AppUtils, so it can only be built where a Context exists.
     */
    fun provideTasksService(context: Context, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): TaskService {
        return DefaultTasksService(context, dhsConnectionManager, ioDispatcher)
    }

    fun provideStatementsService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): StatementsService {
        return DefaultStatementsService(dhsConnectionManager, ioDispatcher)
    }

    fun provideReceiptLiteralService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): ReceiptService {
        return DefaultReceiptLiteralService(dhsConnectionManager, ioDispatcher)
    }

    fun provideAddressValidationService(dhsConnectionManager: DhsConnectionManager): AddressValidationService {
        return QuanoLinService(dhsConnectionManager)
    }

    fun provideDortaVanService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): DortaVanService {
        return DefaultDortaVanService(dhsConnectionManager, ioDispatcher)
    }

    fun provideDeductionsService(dhsConnectionManager: DhsConnectionManager): DeductionsService {
        return DefaultDeductionsService(dhsConnectionManager)
    }

    /**
     * Takes the result of provideDortaVanService, so that service must be built first.
     */
    fun provideDortaVanRepository(dortaVanService: DortaVanService): DortaVanRepository {
        return DefaultDortaVanRepository(dortaVanService)
    }

    fun provideDlsService(dhsConnectionManager: DhsConnectionManager): DlsService {
        return DefaultDlsService(dhsConnectionManager)
    }

    fun provideInmService(dhsConnectionManager: DhsConnectionManager): InmService {
        return DefaultInmService(dhsConnectionManager)
    }

    /**
     * Builds DefaultAdvancesService, exposed as AdvancesService, from the connection manager
     * alone.
     */
    fun provideHttpServiceClient(dhsConnectionManager: DhsConnectionManager): AdvancesService {
        return DefaultAdvancesService(dhsConnectionManager)
    }

    fun provideVirtualAssistantService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): VirtualAssistantService {
        return DefaultVirtualAssistantService(dhsConnectionManager, ioDispatcher)
    }

    /**
     * Takes two dispatchers of the same type, default then IO, and swapped arguments would
     * compile. It also needs the TimeoutChecker, so the database repository and checker must exist
     * before this service.
     */
    fun provideChannelSwitchService(dhsConnectionManager: DhsConnectionManager, timeoutChecker: TimeoutChecker, defaultDispatcher: CoroutineDispatcher, ioDispatcher: CoroutineDispatcher): ChannelService {
        return DefaultChannelSwitchService(dhsConnectionManager, timeoutChecker, defaultDispatcher, ioDispatcher)
    }

    fun provideCrmProfileService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): ProfileService {
        return CrmProfileService(dhsConnectionManager, ioDispatcher)
    }

    fun providePaymentsService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): PaymentsService {
        return DefaultPaymentsService(dhsConnectionManager, ioDispatcher)
    }

    fun provideLettersService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): LettersService {
        return DefaultLettersService(dhsConnectionManager, ioDispatcher)
    }

    fun provideCrmRemoteConfigService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): RemoteConfigService {
        return CrmRemoteConfigService(dhsConnectionManager, ioDispatcher)
    }

    /**
     * Takes AppUtils and the RemoteConfigService from provideCrmRemoteConfigService; its result is
     * the CustomerContextService that provideStartUpRepository expects.
     */
    fun provideCrmStartUpService(dhsConnectionManager: DhsConnectionManager, appUtils: AppUtils, service: RemoteConfigService, ioDispatcher: CoroutineDispatcher): CustomerContextService {
        return CrmStartUpService(dhsConnectionManager, appUtils, service, ioDispatcher)
    }

    fun provideLandingPageService(dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): LandingPageTaskService {
        return DefaultLandingPageService(dhsConnectionManager, ioDispatcher)
    }

    fun provideStartUpRepository(startUpService: CustomerContextService): StartUpRepository {
        return DefaultStartUpRepository(startUpService)
    }

    fun provideLocatorService(dhsConnectionManager: DhsConnectionManager, defaultDispatcher: CoroutineDispatcher, ioDispatcher: CoroutineDispatcher): LocatorService {
        return DefaultLocatorService(dhsConnectionManager, defaultDispatcher, ioDispatcher)
    }

    /**
     * Takes no dependencies, so it can be built at any point in the order.
     */
    fun provideOfficesAndMerchantsService(): DhsOfficesAndMerchantsService {
        return DefaultDhsOfficesAndMerchantsService()
    }

    fun provideDatabaseRepository(context: Context, appUtils: AppUtils, ioDispatcher: CoroutineDispatcher): DatabaseRepository {
        // Reads the debug flag from AppUtils, so provideAppUtils must run before this provider.
        val debug = appUtils.isDebug()
        // A fresh random UUID per call: two repositories from two calls get different strings, and
        // nothing here keeps the value.
        val uuid = UUID.randomUUID().toString()
        return RoomDhsDatabaseRepository(context, debug, uuid, ioDispatcher)
    }

    /**
     * This checker is the TimeoutChecker that provideChannelSwitchService takes.
     */
    fun provideTimeoutChecker(dhsDatabaseRepository: DatabaseRepository): TimeoutChecker {
        return DefaultTimeoutChecker(dhsDatabaseRepository = dhsDatabaseRepository)
    }

    /**
     * AppUtils is needed by the database repository, the start-up service and cloud messaging, so
     * it has to be built early.
     */
    fun provideAppUtils(context: Context): AppUtils {
        return DefaultAppUtils(context)
    }

    fun provideCloudMessagingService(appUtils: AppUtils, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): CloudMessagingService {
        // Read once when this provider runs; a changed base URL only reaches a service built by a
        // later call.
        val baseUrl = appUtils.getBaseUrl()
        // A null ID becomes an empty string, so the constructor always receives a non-null String;
        // like the URL, it is read only at build time.
        var firebaseId = appUtils.getFirebaseId() ?: ""
        return DefaultDhsCloudMessagingService(baseUrl, firebaseId, dhsConnectionManager, ioDispatcher)
    }
}
