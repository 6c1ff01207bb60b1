package platform.shared.app.feature.modules.assistant

import au.gov.welsarix.centrelinkexpressplus.library.va.AbstractVirtualAssistantHandshaker
import au.gov.welsarix.elvinor.rcfg.RemoteConfig

/**
 * The landing page's handshake with the virtual assistant service; its address and signing
 * secret come from remote config ("va.handshake.url", "va.handshake.secret").
 */
class VirtualAssistantHandshaker(private val remoteConfig: RemoteConfig) : AbstractVirtualAssistantHandshaker() {

    override fun getLogTag(): String = "VAHandshaker"

    override fun getHandshakeUrl(): String = remoteConfig.getString("va.handshake.url", "")

    override fun getRequestType(): String = "hello"

    override fun getSecret(): String = remoteConfig.getString("va.handshake.secret", "")
}
