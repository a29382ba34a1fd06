package com.dalvanex.dalvanex

import android.os.Looper
import androidx.core.content.FileProvider
import backend.Backend
import backend.Store
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One local backend for the whole run; every Retrofit client of the app points at it. */
object TestBackend {
    val backend: Backend by lazy {
        // Retrofit delivers callbacks on the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        Backend().start().also { System.setProperty("dalvanex.backend", it.root) }
    }
}

/** Reads the backend's store under its lock, as its handlers change it on other threads. */
fun <T> stored(read: Store.() -> T): T = synchronized(TestBackend.backend.store) { TestBackend.backend.store.read() }

/**
 * Runs the main looper until [done] holds: answers from the backend arrive on other threads. The
 * clock runs on a little each round, as it does on a device while the user waits, so that a pager's
 * scroll settles and a snackbar's turn comes.
 */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/**
 * Waits until every request of the school screens (ApiClient's one OkHttp client, shared by all
 * tests of the run) is answered and its callback has run: an answer that arrives later would land
 * in the next step, or in the next test.
 */
fun settle() {
    val client = ApiClient::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(ApiClient) as OkHttpClient
    waitUntil("the school requests answered") { client.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
}

/**
 * FileProvider keeps each authority's file roots in a static map made from the first test's files
 * folder, while every Robolectric test has its own: tests that share files call this before and after.
 */
fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

/**
 * Material's SnackbarManager is one per process: a snackbar an earlier test left showing would hold
 * back every later one. A test that reads snackbars starts without it.
 */
fun forgetSnackbars() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
    .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
