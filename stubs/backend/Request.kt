package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder

/** A file posted in a multipart body, kept by the Store and served back at [url]. */
class Upload(
    val id: String,
    val field: String,
    val filename: String,
    val contentType: String,
    val bytes: ByteArray,
    val url: String
)

/**
 * What a handler gets: every parameter of the request in one map (query string, form fields,
 * multipart text parts, top-level JSON values), the uploaded files by field name, the JSON body if
 * there was one, and the store.
 */
class Req(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val files: Map<String, Upload>,
    val json: JsonElement?,
    val store: Store,
    val root: String
) {
    /** The trimmed parameter, or null when absent or blank. */
    operator fun get(name: String): String? = params[name]?.trim()?.takeIf { it.isNotEmpty() }
}

fun readRequest(exchange: HttpExchange, store: Store, root: String): Req {
    val params = LinkedHashMap<String, String>()
    val files = LinkedHashMap<String, Upload>()
    var json: JsonElement? = null

    exchange.requestURI.rawQuery?.let { parseForm(it, params) }

    val body = exchange.requestBody.readBytes()
    val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val mime = contentType.substringBefore(';').trim().lowercase()
    val text = { String(body, Charsets.UTF_8) }
    when {
        body.isEmpty() -> {}
        mime == "application/x-www-form-urlencoded" -> parseForm(text(), params)
        mime.startsWith("multipart/") -> {
            val boundary = headerAttr(contentType, "boundary") ?: error("multipart body without boundary")
            parseMultipart(body, boundary, params) { field, filename, type, bytes ->
                files[field] = store.keepUpload(field, filename, type, bytes, root)
            }
        }
        mime.endsWith("json") || text().trimStart().let { it.startsWith("{") || it.startsWith("[") } -> {
            json = JsonParser.parseString(text())
            json?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) ->
                when {
                    value.isJsonNull -> {}
                    value.isJsonPrimitive -> params[key] = value.asString
                    else -> params[key] = value.toString()
                }
            }
        }
    }
    return Req(exchange.requestMethod, exchange.requestURI.path, params, files, json, store, root)
}

private fun parseForm(encoded: String, into: MutableMap<String, String>) {
    for (pair in encoded.split('&')) {
        if (pair.isEmpty()) continue
        val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
        val value = if ('=' in pair) URLDecoder.decode(pair.substringAfter('='), Charsets.UTF_8) else ""
        into[key] = value
    }
}

/**
 * Splits a multipart body into text parts (put into [params]) and file parts (given to [onFile]).
 * The body is handled as ISO-8859-1 text, which maps every byte to one char and back, so binary
 * file content survives the string operations unchanged.
 */
private fun parseMultipart(
    body: ByteArray,
    boundary: String,
    params: MutableMap<String, String>,
    onFile: (field: String, filename: String, contentType: String?, bytes: ByteArray) -> Unit
) {
    val all = String(body, Charsets.ISO_8859_1)
    for (piece in all.split("--$boundary").drop(1)) {
        if (piece.startsWith("--")) break // the closing delimiter
        val part = piece.removePrefix("\r\n")
        val headEnd = part.indexOf("\r\n\r\n")
        if (headEnd < 0) continue
        val headers = part.substring(0, headEnd).split("\r\n").associate {
            it.substringBefore(':').trim().lowercase() to it.substringAfter(':', "").trim()
        }
        val bytes = part.substring(headEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val disposition = headers["content-disposition"] ?: continue
        val name = headerAttr(disposition, "name") ?: continue
        val filename = headerAttr(disposition, "filename")
        val type = headers["content-type"]
        val mime = type?.substringBefore(';')?.trim()?.lowercase()
        // The app sends most text fields typed multipart/form-data (RequestBody.create(MultipartBody.FORM, ...)).
        val isText = mime == null || mime.startsWith("text/") || mime.endsWith("json") ||
            mime == "application/x-www-form-urlencoded" || (filename == null && mime == "multipart/form-data")
        if (filename != null || !isText) {
            onFile(name, filename ?: name, type, bytes)
        } else {
            params[name] = String(bytes, Charsets.UTF_8)
        }
    }
}

/** An attribute of a header value such as `form-data; name="a"; filename="b.png"`. */
private fun headerAttr(header: String, attr: String): String? {
    for (piece in header.split(';').drop(1)) {
        val key = piece.substringBefore('=').trim()
        if (!key.equals(attr, ignoreCase = true) || '=' !in piece) continue
        return piece.substringAfter('=').trim().removeSurrounding("\"")
    }
    return null
}

/** The MIME type to serve a stored file with, when the client gave none. */
fun guessContentType(filename: String): String =
    URLConnection.guessContentTypeFromName(filename) ?: "application/octet-stream"

/** The path segment for a file name in an upload URL. */
fun urlSegment(filename: String): String = URLEncoder.encode(filename, Charsets.UTF_8).replace("+", "%20")
