/*
 * Adapts BouncyCastle JSSE sockets to the SocketAdapter interface so that ALPN protocols can be
 * set and the negotiated one read back. The companion factory lets LazySocketAdapter create an
 * adapter only when the BouncyCastle platform is supported and the socket is a BCSSLSocket.
 */
package tls.platform

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import tls.providers.BcPlatform
import tls.providers.ProtocolConverter

internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    // This casts without checking, so callers must first confirm isSupported. An empty negotiated
    // protocol is reported as null.
    return (sslSocket as BCSSLSocket)
      .applicationProtocol?.takeIf { it.isNotEmpty() }
  }

  override val isAvailable: Boolean
    get() = BcPlatform.instance.isSupported()

  override fun configureProtocols(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Non-BouncyCastle sockets are left untouched, and the hostname is not used.
    if (!isSupported(sslSocket)) return

    val sslSocket = sslSocket as BCSSLSocket
    val sslParameters = sslSocket.parameters

    // The parameters are read, changed and then assigned back to the socket so that it receives
    // the converted protocol list.
    sslParameters.applicationProtocols = ProtocolConverter.instance.convert(protocols)
      .toTypedArray()
    sslSocket.parameters = sslParameters
  }

  companion object {
    /**
     * The adapter keeps no per-socket state, so create ignores its socket and returns a fresh
     * instance.
     */
    val factory = object : LazySocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean {
        return BcPlatform.instance.isSupported() && sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
