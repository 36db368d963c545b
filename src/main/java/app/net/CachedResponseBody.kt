/*
 * Wraps an already open BufferedSource as an OkHttp ResponseBody, reporting the stored length and
 * parsing the media type, which is null when absent or malformed.
 */
package app.net

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class CachedResponseBody(
    @JvmField val mediaType: String?,
    @JvmField val length: Long,
    @JvmField val bodySource: BufferedSource
) : ResponseBody() {

    override fun contentType(): MediaType? {
        return mediaType?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long = length

    override fun source(): BufferedSource = bodySource
}
