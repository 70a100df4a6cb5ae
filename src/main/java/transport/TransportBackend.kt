package transport

import java.net.URL

/**
 * Sends batches of logged events over HTTP (CallbackWrapper.send does the POST): holds the encoder that writes a
 * request body as JSON and the read timeout for the connection.
 */
class TransportBackend(@JvmField val encoder: Encoder, @JvmField val readTimeout: Int) {

    /** Writes request bodies as JSON; builder holds the encoders it uses (a json.encoding.JsonEncoderBuilder). */
    class Encoder(@JvmField val builder: Any)

    /** One POST: where it goes, the API key header (none when null) and the body to encode. */
    class Request(@JvmField val url: URL, @JvmField val body: Any?, @JvmField val apiKey: String?)

    /** The answer: status code, the URL to resend to after a redirect (or null), and how long to wait before the next request. */
    class Response(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestWaitMillis: Long)
}
