package theme

import androidx.compose.ui.graphics.Color
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorTokensTest {

    private fun theme(mob: String = "{}", palette: String = "{}", themevars: String = "{}", constants: String = "{}") =
        JSONObject("""{"mob":$mob,"palettevars":$palette,"themevars":$themevars,"constants":$constants}""")

    @Test
    fun colourComesFromTheFirstRefThatResolvesInItsOwnSection() {
        // btnPrimaryBg: mob mobBtnPrimaryBg, then themevars app-authBtnPrimaryBg, then palettevars uux-color-primary
        val palette = """{"uux-color-primary":"#445566"}"""
        val themevars = """{"app-authBtnPrimaryBg":"#112233"}"""

        assertEquals(Color(0xFF112233), ColorTokens(theme(palette = palette, themevars = themevars)).btnPrimaryBg)
        assertEquals(Color(0xFF445566), ColorTokens(theme(palette = palette)).btnPrimaryBg)
        // A key in the wrong section is not read: app-authBtnPrimaryBg under mob is no match.
        assertEquals(Color(0xFF445566), ColorTokens(theme(mob = themevars, palette = palette)).btnPrimaryBg)
        // A value that is no colour falls through to the next ref.
        assertEquals(
            Color(0xFF112233),
            ColorTokens(theme(mob = """{"mobBtnPrimaryBg":"bold"}""", themevars = themevars)).btnPrimaryBg,
        )
        assertEquals(
            Color(0xFFABCDEF),
            ColorTokens(theme(mob = """{"mobBtnPrimaryBg":"#ABCDEF"}""", palette = palette, themevars = themevars)).btnPrimaryBg,
        )
    }

    @Test
    fun noMatchOrNoThemeGivesTheDefault() {
        assertEquals(Color(0xFF0079C1), ColorTokens(theme()).btnPrimaryBg)
        assertEquals(Color(0xFF0079C1), ColorTokens(null).btnPrimaryBg)
        assertEquals(Color(0xFFC35500), StoplightColors(null).stoplightWarning)
    }

    @Test
    fun paletteKeysAreReadUnderTheNamesThePaletteUses() {
        val t = theme(palette = """{"uux-color-status-warn":"#884400","uux-color-textA":"rgba(51, 51, 51, 0.5)"}""")
        assertEquals(Color(0xFF884400), ColorTokens(t).messageWarningAccent)
        assertEquals(Color(0xFF884400), UuxColors(t).statusWarn)
        assertEquals(Color(51, 51, 51, 128), ColorTokens(t).textTranslucent)
        // Tokens that fall back to the palette's primary read it under its palette name.
        val primary = theme(palette = """{"uux-color-primary":"#445566"}""")
        assertEquals(Color(0xFF445566), ColorTokens(primary).colorPrimary)
        assertEquals(Color(0xFF445566), ColorTokens(primary).authBtnBiometricsContrast)
    }

    @Test
    fun builtInDefaultsAreOpaqueStepsOfTheirRamps() {
        // Each light step lies between its base colour and the next lighter one, channel by channel.
        fun between(low: Color, mid: Color, high: Color) = listOf(
            Triple(low.red, mid.red, high.red), Triple(low.green, mid.green, high.green), Triple(low.blue, mid.blue, high.blue),
        ).all { (l, m, h) -> m in l..h }
        val uux = UuxColors(null)
        assertTrue(between(uux.secondary, uux.secondaryL1, uux.secondaryL2))
        assertTrue(between(uux.accent6, uux.accent6L1, Color.White))
        // An RGBA literal is written alpha first: the hover text is a mostly opaque grey.
        val hover = ThemeColors(null).appTabColorHoverText
        assertTrue(hover.alpha > 0.5f && hover.red == hover.green && hover.green == hover.blue)
    }
}
