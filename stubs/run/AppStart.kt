// The start command's runner (README: "Start the app"). Robolectric stands in for the device: this
// starts the local backend stand-in (stubs/backend), points the app at it, launches MainActivity,
// prints the visible text of the screen that opened and saves a PNG of it to target/screen.png.
// Surefire runs it only when named (-Dtest=AppStart); it is not one of the tests.
package run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.dalvanex.dalvanex.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStart {
    @Test
    fun start() {
        // Retrofit delivers callbacks on the main thread only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        val backend = Backend().start()
        System.setProperty("dalvanex.backend", backend.root)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Let answers from the backend reach the screen.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        println("== Screen: ${activity.javaClass.simpleName} (${activity.title})")
        printText(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Saved ${png.absolutePath}")
        backend.stop()
    }

    private fun printText(view: View) {
        // Only what stands on the screen: the closed drawer lies outside it.
        if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
