/*
 * Adapts Conscrypt sockets to the SocketAdapter interface by turning on session tickets,
 * advertising ALPN protocols and reading back the negotiated one. Its companion factory lets
 * LazySocketAdapter build an adapter only when the Conscrypt platform is available and the given
 * socket is a Conscrypt socket.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import tls.providers.ConscryptPlatform
import tls.providers.ProtocolConverter

internal class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  /**
   * Unlike the casting approach, this returns null for a foreign socket instead of failing.
   */
  override fun getApplicationProtocol(sslSocket: SSLSocket): String? =
    if (isSupported(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  override val isAvailable: Boolean
    get() = ConscryptPlatform.instance.isAvailable()

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets from other providers are skipped. The hostname is never read because Conscrypt needs
    // only the protocol list here.
    if (!isSupported(sslSocket)) return

    // Enable session tickets, then advertise the ALPN protocols.
    Conscrypt.setUseSessionTickets(sslSocket, true)

    // The Protocol values are converted to strings by the shared ProtocolConverter before they are
    // passed to the socket.
    Conscrypt.setApplicationProtocols(
      sslSocket,
      ProtocolConverter.instance.convert(protocols).toTypedArray()
    )
  }

  companion object {
    /**
     * This factory requires both platform availability and a Conscrypt socket, while create
     * returns a stateless adapter.
     */
    val factory = object : LazySocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        return ConscryptPlatform.instance.isAvailable() && Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
