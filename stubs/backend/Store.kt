package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom

class Account(
    val email: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    /** Null for an account made by Google sign-in, which cannot log in with a password. */
    var password: String?,
    var photo: String,
    var verified: Boolean,
    /** The login token: the userId the app sends once logged in. Made once, never changes. */
    val token: String
) {
    var deviceToken: String? = null
    /** The OTP waiting to be confirmed, and what it is for: "registration" or "forgot". */
    var otp: String? = null
    var otpFor: String? = null
    /** Set when a forgot OTP was confirmed; the next forgotNPassword.php may set a password. */
    var mayResetPassword = false

    val name: String get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}

class Notification(val email: String, val title: String, val body: String, var read: Boolean)

class Message(val email: String, val from: String, val text: String, var read: Boolean)

/**
 * Everything the backend knows, in memory. Handlers run one at a time while holding its lock.
 * [seed] is the whole seed.json, so later areas can read their own sections from it.
 */
class Store(val seed: JsonObject) {
    val accounts = LinkedHashMap<String, Account>()
    val notifications = mutableListOf<Notification>()
    val messages = mutableListOf<Message>()
    val uploads = HashMap<String, Upload>()
    private val otps = HashMap<String, String>()

    fun account(email: String?): Account? = email?.let { accounts[key(it)] }

    fun accountByToken(token: String?): Account? =
        token?.let { t -> accounts.values.firstOrNull { it.token == t } }

    fun addAccount(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        password: String?,
        photo: String,
        verified: Boolean
    ): Account {
        val account = Account(key(email), firstName, lastName, gender, password, photo, verified, randomHex(16))
        accounts[account.email] = account
        return account
    }

    /** Makes a fresh 6-digit OTP for [account] and "mails" it by printing it. */
    fun newOtp(account: Account, purpose: String): String {
        val otp = (100000 + random.nextInt(900000)).toString()
        account.otp = otp
        account.otpFor = purpose
        otps[account.email] = otp
        println("OTP for ${account.email}: $otp")
        return otp
    }

    fun lastOtp(email: String): String? = otps[key(email)]

    fun keepUpload(field: String, filename: String, contentType: String?, bytes: ByteArray, root: String): Upload {
        val id = randomHex(8)
        val name = filename.substringAfterLast('/').substringAfterLast('\\').ifBlank { "file" }
        val upload = Upload(id, field, name, contentType ?: guessContentType(name), bytes,
            "$root/uploads/$id/${urlSegment(name)}")
        uploads[id] = upload
        return upload
    }

    companion object {
        private val random = SecureRandom()

        fun key(email: String): String = email.trim().lowercase()

        fun randomHex(bytes: Int): String =
            ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        /** Reads the seed file; a missing or broken file gives an empty store. */
        fun load(file: File): Store {
            val seed = try {
                if (file.isFile) JsonParser.parseString(file.readText()).asJsonObject
                else {
                    System.err.println("backend: no seed file at ${file.absolutePath}, starting empty")
                    JsonObject()
                }
            } catch (e: Exception) {
                System.err.println("backend: cannot read seed file ${file.absolutePath}: $e")
                JsonObject()
            }
            return Store(seed).apply { fill(seed) }
        }
    }

    private fun fill(seed: JsonObject) {
        for (u in seed.list("users")) {
            val email = u.str("email") ?: continue
            addAccount(email, u.str("firstName").orEmpty(), u.str("lastName").orEmpty(), u.str("gender").orEmpty(),
                u.str("password"), u.str("photo").orEmpty(), u.bool("verified"))
        }
        for (n in seed.list("notifications")) {
            val email = n.str("email") ?: continue
            notifications += Notification(key(email), n.str("title").orEmpty(), n.str("body").orEmpty(), n.bool("read"))
        }
        for (m in seed.list("messages")) {
            val email = m.str("email") ?: continue
            messages += Message(key(email), m.str("from").orEmpty(), m.str("text").orEmpty(), m.bool("read"))
        }
    }
}

/** The objects of a top-level array in the seed; absent or malformed entries are skipped. */
fun JsonObject.list(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

fun JsonObject.str(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString

fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless(JsonElement::isJsonNull)?.asBoolean ?: false
