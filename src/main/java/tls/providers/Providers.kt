package tls.providers

import okhttp3.Protocol
import org.conscrypt.Conscrypt

/** Bouncy Castle's TLS provider (BCJSSE): usable when its classes are on the class path. */
class BcPlatform private constructor() {
  fun isSupported(): Boolean = try {
    Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, javaClass.classLoader)
    true
  } catch (_: ClassNotFoundException) {
    false
  }

  companion object {
    val instance = BcPlatform()
  }
}

/** Conscrypt's TLS provider: usable when its native library loads. */
class ConscryptPlatform private constructor() {
  fun isAvailable(): Boolean = try {
    Conscrypt.isAvailable()
  } catch (_: NoClassDefFoundError) {
    false
  }

  companion object {
    val instance = ConscryptPlatform()
  }
}

/** The ALPN names of protocols, as a TLS handshake offers them; HTTP/1.0 has none. */
class ProtocolConverter private constructor() {
  fun convert(protocols: List<Protocol>): List<String> =
    protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

  companion object {
    val instance = ProtocolConverter()
  }
}
