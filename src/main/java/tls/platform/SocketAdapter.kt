package tls.platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Sets up the TLS extensions (ALPN) of the sockets of one security provider and reads the protocol they agreed on.
 */
interface SocketAdapter {
  val isAvailable: Boolean

  fun isSupported(sslSocket: SSLSocket): Boolean

  fun getApplicationProtocol(sslSocket: SSLSocket): String?

  fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

/**
 * An adapter made only once a socket of its provider is met, so that a provider missing from the class path is never
 * loaded.
 */
class LazySocketAdapter private constructor() {
  interface Factory {
    fun isSupported(sslSocket: SSLSocket): Boolean

    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
