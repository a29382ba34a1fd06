package com.dalvanex.dalvanex

/**
 * The one setting for the backend's root. Each Retrofit base URL names its own https host as the
 * default; the system property "dalvanex.backend" (scheme and host, such as
 * http://127.0.0.1:8080) points all of them at another backend, as runs and tests do.
 */
object BackendHost {
    fun or(host: String): String = System.getProperty("dalvanex.backend") ?: host
}
