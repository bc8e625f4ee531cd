package com.q2.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.q2.app.core.ui.LauncherActivity
import com.q2.app.core.utils.Settings
import com.q2.stubs.themeserver.ThemeServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.mobilews.MobileWebServiceStub
import java.io.File
import java.net.URI
import java.nio.file.Paths

/**
 * Starts the app the way Android does and no more: the launcher intent opens LauncherActivity,
 * each intent an activity starts opens the next one, and the main looper runs. Prints the activity
 * in front and the texts it shows, and saves the screen to target/start-screen.png. The stand-in
 * servers of stubs/ run meanwhile.
 * Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("StartApp: application ${context.javaClass.name}")
        // the stand-in servers of stubs/, on the ports that the settings name
        val settings = Settings.getInstance().getAllSettings(context)
        val mobileWebService = MobileWebServiceStub.start(URI(settings.getString("mobileWebServiceUrl")).port)
        println("StartApp: mobile web service stand-in at ${mobileWebService.baseUrl()}")
        // the theme server stand-in, which serves the compliance logo that the settings' native1 names
        val logoUrl = URI(settings.getJSONObject("native1").getJSONObject("titles").getJSONArray("complianceLogos").getString(0))
        val themeServer = ThemeServer.start(Paths.get("stubs/theme-server"), logoUrl.port)
        // the device's key store and start-up provider, and the identity provider stand-in
        DeviceHost.install()
        println("StartApp: identity provider stand-in at ${DeviceHost.identityProvider.issuer()}")
        try {
            startActivities(context)
        } finally {
            DeviceHost.identityProvider.stop()
            themeServer.stop()
            mobileWebService.stop()
        }
    }

    private fun startActivities(context: android.app.Application) {
        var intent: Intent? = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, LauncherActivity::class.java.name)
        var front: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            println("StartApp: starting ${activityClass.name}")
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            if (!activity.isFinishing) front = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        shadowOf(Looper.getMainLooper()).idle()

        val screen = checkNotNull(front) { "no activity stayed open" }
        println("StartApp: in front: ${screen.javaClass.name}")
        val root = screen.window.decorView
        // images fetched by URL (the compliance logo) start loading at the first draw, which sizes them
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        texts(root).forEach { println("StartApp: text: $it") }
        savePng(root, File("target/start-screen.png"))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is WebView -> listOf("web page ${shadowOf(view).lastLoadedUrl}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view.contentDescription?.toString())
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotBlank() }) +
            node.children.flatMap { composeTexts(it) }

    private fun savePng(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: screen saved to ${file.absolutePath} (${width}x$height)")
    }
}
