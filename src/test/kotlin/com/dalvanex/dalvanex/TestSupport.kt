package com.dalvanex.dalvanex

import android.os.Looper
import backend.Backend
import org.robolectric.Shadows.shadowOf

/** One local backend for the whole run; every Retrofit client of the app points at it. */
object TestBackend {
    val backend: Backend by lazy {
        // Retrofit delivers callbacks on the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        Backend().start().also { System.setProperty("dalvanex.backend", it.root) }
    }
}

/** Runs the main looper until [done] holds: answers from the backend arrive on other threads. */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
