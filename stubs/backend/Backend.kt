/*
 * A local stand-in for the app's PHP backend, for runs and tests.
 *
 * It answers /appcon/<area>/<file>.php on 127.0.0.1 the way the real service does, from what the
 * app sends and an in-memory Store; files posted to it come back under /uploads/<id>/<name>. The
 * app reaches it through the system property "dalvanex.backend" set to [Backend.root]. Each area
 * lives in its own file (Accounts.kt, Toolbar.kt, ...) and is registered in [Backend.routes].
 *
 * Seed content comes from stubs/backend/seed.json (relative to the working directory, which is
 * where Maven runs). Seed users, both verified:
 *   asha@example.com / asha123  (Asha Verma; 2 unread notifications, 1 unread message)
 *   ravi@example.com / ravi123  (Ravi Sahu; nothing unread)
 * Seed schools: 1 Saraswati Vidyalaya (set up; registered by Asha; Asha is a teacher there, Ravi
 * holds two student records), 2 Govt. High School Patan (set up; registered by Ravi; Asha is its
 * principal; two students with attendance marks of 2024) and 3 Nav Jyoti School (registered by
 * Asha, not set up yet).
 *
 * OTPs are not mailed: each one is printed as "OTP for <email>: 123456" and kept for lastOtp().
 */
package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

const val SEED_FILE = "stubs/backend/seed.json"

/** A handler's answer when it needs a status other than 200; any other return value is the body. */
class Reply(val status: Int, val body: Any?)

typealias Handler = (Req) -> Any?

/** area -> file -> handler, e.g. "logservice" -> "login.php" -> ::login. */
class Routes {
    private val areas = HashMap<String, MutableMap<String, Handler>>()

    fun area(name: String, vararg files: Pair<String, Handler>) {
        areas.getOrPut(name) { HashMap() }.putAll(files)
    }

    fun find(area: String, file: String): Handler? = areas[area]?.get(file)
}

class Backend(private val port: Int = 0, seedFile: File = File(SEED_FILE)) {
    val store: Store = Store.load(seedFile)

    private val routes = Routes().apply {
        accounts()
        toolbar()
        school()
        schoolInfo()
        schoolChat()
        schoolPosts()
        schoolAttendance()
        schoolMedia()
        schoolNotices()
        schoolPeople()
        competition()
        quiz()
        pyq()
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null

    /** "http://127.0.0.1:<port>", without a trailing slash. Only known once started. */
    val root: String
        get() = "http://127.0.0.1:" + (server ?: error("Backend not started")).address.port

    fun start(): Backend {
        check(server == null) { "Backend already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last OTP issued for this e-mail (registration, resend or forgot), or null. */
    fun lastOtp(email: String): String? = synchronized(store) { store.lastOtp(email) }

    /** The login token of this account, the value the app sends as userId. */
    fun tokenOf(email: String): String? = synchronized(store) { store.account(email)?.token }

    /** The device (FCM) token last stored for this account. */
    fun deviceTokenOf(email: String): String? = synchronized(store) { store.account(email)?.deviceToken }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val parts = path.trim('/').split('/')
        try {
            when {
                parts.size >= 3 && parts[0] == "appcon" -> {
                    val handler = routes.find(parts[1], parts.drop(2).joinToString("/"))
                    if (handler == null) {
                        sendJson(exchange, 404, Failure("No such endpoint: $path"))
                    } else {
                        val req = readRequest(exchange, store, root)
                        when (val out = synchronized(store) { handler(req) }) {
                            is Reply -> sendJson(exchange, out.status, out.body)
                            else -> sendJson(exchange, 200, out)
                        }
                    }
                }
                parts.size >= 2 && parts[0] == "uploads" -> serveUpload(exchange, parts[1])
                else -> sendJson(exchange, 404, Failure("No such endpoint: $path"))
            }
        } catch (e: Exception) {
            System.err.println("backend: ${exchange.requestMethod} $path failed: $e")
            sendJson(exchange, 500, Failure(e.message ?: e.toString()))
        }
    }

    private fun serveUpload(exchange: HttpExchange, id: String) {
        val upload = synchronized(store) { store.uploads[id] }
        if (upload == null) {
            sendJson(exchange, 404, Failure("No such upload: $id"))
            return
        }
        exchange.responseHeaders.set("Content-Type", upload.contentType)
        exchange.sendResponseHeaders(200, upload.bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.write(upload.bytes)
    }

    private fun sendJson(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private class Failure(val message: String) {
        val success = false
    }
}
