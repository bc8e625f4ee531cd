package com.q2.q2_ui_components_v2.components

import android.content.res.Configuration
import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.material3.n_2
import androidx.compose.runtime.d4_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.g_2
import androidx.compose.ui.platform.i0_2
import com.q2.q2_ui_components_v2.theme.Q2Theme
import l9.o0_2
import app.motion.h_2
import testing.TestTags
import w9.a_2
import w9.q_2

/**
 * Composable body of the sheet. Bit 0 of defaults through bit 7 each mark one of the eight
 * parameters as left to its default. Bit 0 of changed is set only on a restart through
 * Q2ModalBottomSheetUpdate.
 */
fun Q2ModalBottomSheet(
    onDismissRequest: a_2,
    testTag: String,
    modifier: g_2?,
    sheetState: androidx.compose.material3.o0_2?,
    header: q_2?,
    footer: q_2?,
    colors: BottomSheetDefaults.BottomSheetColors?,
    content: q_2,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val changed2 = changed
    val defaults2 = defaults
    var resolvedModifier = modifier
    var resolvedSheetState = sheetState
    var resolvedHeader = header
    var resolvedFooter = footer
    var resolvedColors = colors
    val bottomSheet = composer.p(-178540060)
    // Fold each parameter's changed/default state into the changed bit mask
    val onDismissRequest2: Int
    // Each parameter owns a 3-bit slot in changed, starting at bit 1: onDismissRequest 6, testTag
    // 48, modifier 384 and so on up to content 12582912. A defaulted argument ORs in both low bits
    // of its slot. A compared one ORs in 4 if it differs and 2 if it is the same.
    if (defaults2 and 1 != 0) {
        onDismissRequest2 = changed2 or 6
    } else if (changed2 and 6 == 0) {
        onDismissRequest2 = changed2 or if (bottomSheet.l(onDismissRequest)) 4 else 2
    } else {
        onDismissRequest2 = changed2
    }
    val changed3: Int
    if (defaults2 and 2 != 0) {
        changed3 = onDismissRequest2 or 48
    } else if (changed2 and 48 == 0) {
        changed3 = onDismissRequest2 or if (bottomSheet.R(testTag)) 32 else 16
    } else {
        changed3 = onDismissRequest2
    }
    val changed4: Int
    if (defaults2 and 4 != 0) {
        changed4 = changed3 or 384
    } else if (changed2 and 384 == 0) {
        changed4 = changed3 or if (bottomSheet.R(modifier)) 256 else 128
    } else {
        changed4 = changed3
    }
    val changed5: Int
    // sheetState and colors test changed before defaults. When they are defaulted they get only
    // the "same" bit (1024, 524288), because their real value is produced later in this body.
    if (changed2 and 3072 != 0) {
        changed5 = changed4
    } else if (defaults2 and 8 == 0) {
        changed5 = changed4 or if (bottomSheet.R(sheetState)) 2048 else 1024
    } else {
        changed5 = changed4 or 1024
    }
    val changed6: Int
    if (defaults2 and 16 != 0) {
        changed6 = changed5 or 24576
    } else if (changed2 and 24576 == 0) {
        changed6 = changed5 or if (bottomSheet.l(header)) 16384 else 8192
    } else {
        changed6 = changed5
    }
    val changed7: Int
    if (defaults2 and 32 != 0) {
        changed7 = changed6 or 196608
    } else if (changed2 and 196608 == 0) {
        changed7 = changed6 or if (bottomSheet.l(footer)) 131072 else 65536
    } else {
        changed7 = changed6
    }
    val changed8: Int
    if (changed2 and 1572864 != 0) {
        changed8 = changed7
    } else if (defaults2 and 64 == 0) {
        changed8 = changed7 or if (bottomSheet.R(colors)) 1048576 else 524288
    } else {
        changed8 = changed7 or 524288
    }
    var changed9: Int
    if (defaults2 and 128 != 0) {
        changed9 = changed8 or 12582912
    } else if (changed2 and 12582912 == 0) {
        changed9 = changed8 or if (bottomSheet.l(content)) 8388608 else 4194304
    } else {
        changed9 = changed8
    }
    // 4793491 is 0x492493, the low bit of every slot plus bit 0. Matching 4793490 means bit 0 is
    // clear and all eight slots carry the "same" bit. Any "differs" bit or a restart falls into
    // the else branch.
    if (changed9 and 4793491 == 4793490 && bottomSheet.s()) {
        bottomSheet.y()
    } else {
        bottomSheet.o()
        // On a restart the arguments are already the resolved values captured below, so the
        // defaults are not rebuilt. The slot bits are still cleared so the defaulted ones stay
        // marked as uncertain.
        if (changed2 and 1 != 0 && !bottomSheet.E()) {
            bottomSheet.y()
            if (defaults2 and 8 != 0) {
                // 7168 is 0x1C00, the whole sheetState slot. A value created here has no
                // caller-side state to compare against.
                changed9 = changed9 and 7168.inv()
            }
            if (defaults2 and 64 != 0) {
                // 3670016 is 0x380000, the whole colors slot, cleared for the same reason as
                // sheetState.
                changed9 = changed9 and 3670016.inv()
            }
        } else {
            if (defaults2 and 4 != 0) {
                resolvedModifier = g_2.a_5
            }
            if (defaults2 and 8 != 0) {
                // The sheet state is created here on a first composition only. Later restarts
                // reuse it through the captured restartSheetState.
                resolvedSheetState = androidx.compose.material3.b0_2.l(false, null, bottomSheet, 0, 3)
                changed9 = changed9 and 7168.inv()
            }
            if (defaults2 and 16 != 0) {
                resolvedHeader = null
            }
            if (defaults2 and 32 != 0) {
                resolvedFooter = null
            }
            if (defaults2 and 64 != 0) {
                resolvedColors = BottomSheetDefaults.bottomSheetColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, bottomSheet, 12582912, 127)
                changed9 = changed9 and 3670016.inv()
            }
        }
        bottomSheet.P()
        if (p_2.H()) {
            p_2.Q(-178540060, changed9, -1, "com.q2.q2_ui_components_v2.components.Q2ModalBottomSheet (BottomSheet.kt:38)")
        }
        // colors must be non-null unless bit 6 of defaults is set. Otherwise this throws.
        val sheetColors = resolvedColors!!
        val containerColor2 = sheetColors.containerColor
        // Only testTag's slot (changed9 and 112, bits 4 to 6) is forwarded to TestTags.testTag.
        // The 42 dp value is the second of the four padding values given to the modifier.
        val testTag3 = TestTags.testTag(a0_2.l(resolvedModifier, 0.0f, h_2.f(42f), 0.0f, 0.0f, 13, null), testTag, bottomSheet, changed9 and 112)
        val sheetHeader = resolvedHeader
        val sheetFooter = resolvedFooter
        val dragHandle = c_2.d(-1770475225, true, object : w9.p_2 {
            fun render(handleComposer: m_2, handleChanged: Int) {
                if (handleChanged and 3 == 2 && handleComposer.s()) {
                    handleComposer.y()
                } else {
                    if (p_2.H()) {
                        p_2.Q(-1770475225, handleChanged, -1, "com.q2.q2_ui_components_v2.components.Q2ModalBottomSheet.<anonymous> (BottomSheet.kt:46)")
                    }
                    val alignment = androidx.compose.ui.b_2.a.d()
                    val handleModifier = e_2.b(n0_2.g(g_2.a_5, 0.0f, 1, null), sheetColors.dragHandleContainerColor, null, 2, null)
                    val measurePolicy = d_2.h(alignment, false)
                    val compositeKeyHashCode = androidx.compose.runtime.j_2.a(handleComposer, 0)
                    val localMap = handleComposer.D()
                    val materialized = androidx.compose.ui.f_2.e(handleComposer, handleModifier)
                    val node = androidx.compose.ui.node.g_2.c1
                    val factory = node.a()
                    if (handleComposer.u() !is androidx.compose.runtime.f_2) {
                        androidx.compose.runtime.j_2.b()
                    }
                    handleComposer.r()
                    if (handleComposer.m()) {
                        handleComposer.A(factory)
                    } else {
                        handleComposer.F()
                    }
                    val updater = d4_2.a(handleComposer)
                    d4_2.b(updater, measurePolicy, node.c())
                    d4_2.b(updater, localMap, node.e())
                    val setCompositeKeyHash = node.b()
                    if (updater.m() || updater.f() != compositeKeyHashCode) {
                        updater.I(compositeKeyHashCode)
                        updater.h(compositeKeyHashCode, setCompositeKeyHash)
                    }
                    d4_2.b(updater, materialized, node.d())
                    // 196608 sets both bits of the sixth argument's slot, the one carrying
                    // dragHandleColor, and marks it as known unchanged.
                    androidx.compose.material3.a_2.a.a(null, 0.0f, 0.0f, null, sheetColors.dragHandleColor, handleComposer, 196608, 15)
                    handleComposer.O()
                    if (p_2.H()) {
                        p_2.P()
                    }
                }
            }

            override fun invoke(o: Any?, o2: Any?): Any? {
                render(o as m_2, (o2 as Number).toInt())
                return o0_2.a
            }
        }, bottomSheet, 54)
        val content3 = c_2.d(-346347929, true, object : q_2 {
            fun render(sheetScope: androidx.compose.foundation.layout.j_2, sheetComposer: m_2, sheetChanged: Int) {
                if (sheetChanged and 17 == 16 && sheetComposer.s()) {
                    sheetComposer.y()
                } else {
                    if (p_2.H()) {
                        p_2.Q(-346347929, sheetChanged, -1, "com.q2.q2_ui_components_v2.components.Q2ModalBottomSheet.<anonymous> (BottomSheet.kt:59)")
                    }
                    val modifierCompanion = g_2.a_5
                    val arrangement = androidx.compose.foundation.layout.b_2.a.e()
                    val alignments = androidx.compose.ui.b_2.a
                    // Column holding header, content and footer
                    val columnPolicy = androidx.compose.foundation.layout.h_2.a(arrangement, alignments.j(), sheetComposer, 0)
                    val columnHash = androidx.compose.runtime.j_2.a(sheetComposer, 0)
                    val columnLocals = sheetComposer.D()
                    val columnModifier = androidx.compose.ui.f_2.e(sheetComposer, modifierCompanion)
                    val node = androidx.compose.ui.node.g_2.c1
                    val columnFactory = node.a()
                    if (sheetComposer.u() !is androidx.compose.runtime.f_2) {
                        androidx.compose.runtime.j_2.b()
                    }
                    sheetComposer.r()
                    if (sheetComposer.m()) {
                        sheetComposer.A(columnFactory)
                    } else {
                        sheetComposer.F()
                    }
                    val columnUpdater = d4_2.a(sheetComposer)
                    d4_2.b(columnUpdater, columnPolicy, node.c())
                    d4_2.b(columnUpdater, columnLocals, node.e())
                    val columnSetHash = node.b()
                    if (columnUpdater.m() || columnUpdater.f() != columnHash) {
                        columnUpdater.I(columnHash)
                        columnUpdater.h(columnHash, columnSetHash)
                    }
                    d4_2.b(columnUpdater, columnModifier, node.d())
                    val columnScope = androidx.compose.foundation.layout.k_2.a
                    // Header box
                    val headerBackground = e_2.b(modifierCompanion, sheetColors.headerContainerColor, null, 2, null)
                    val headerPolicy = d_2.h(alignments.n(), false)
                    val headerHash = androidx.compose.runtime.j_2.a(sheetComposer, 0)
                    val headerLocals = sheetComposer.D()
                    val headerModifier = androidx.compose.ui.f_2.e(sheetComposer, headerBackground)
                    val headerFactory = node.a()
                    if (sheetComposer.u() !is androidx.compose.runtime.f_2) {
                        androidx.compose.runtime.j_2.b()
                    }
                    sheetComposer.r()
                    if (sheetComposer.m()) {
                        sheetComposer.A(headerFactory)
                    } else {
                        sheetComposer.F()
                    }
                    val headerUpdater = d4_2.a(sheetComposer)
                    d4_2.b(headerUpdater, headerPolicy, node.c())
                    d4_2.b(headerUpdater, headerLocals, node.e())
                    val headerSetHash = node.b()
                    if (headerUpdater.m() || headerUpdater.f() != headerHash) {
                        headerUpdater.I(headerHash)
                        headerUpdater.h(headerHash, headerSetHash)
                    }
                    d4_2.b(headerUpdater, headerModifier, node.d())
                    val boxScope = androidx.compose.foundation.layout.g_2.a
                    sheetComposer.S(534841971)
                    // The header and its divider share the null check. Without a header, the sheet
                    // shows neither a header nor a top divider.
                    if (sheetHeader != null) {
                        sheetHeader.invoke(boxScope, sheetComposer, 6)
                    }
                    sheetComposer.H()
                    sheetComposer.S(534843176)
                    if (sheetHeader != null) {
                        n_2.a(boxScope.a(modifierCompanion, alignments.a()), h_2.f(0.75f),
                                Q2Theme.getColorScheme(sheetComposer, 6).colors.dividerColor, sheetComposer, 48, 0)
                    }
                    sheetComposer.H()
                    sheetComposer.O()
                    // Content box, at least a third of the screen height
                    val screenHeightDp = (sheetComposer.z(i0_2.f()) as Configuration).screenHeightDp
                    val modifier_0 = e_2.b(columnScope.a(n0_2.j(modifierCompanion,
                            h_2.f(h_2.f(screenHeightDp.toFloat()) / 3), 0.0f, 2, null),
                            1.0f, false), sheetColors.containerColor, null, 2, null)
                    val contentPolicy = d_2.h(alignments.n(), false)
                    val contentHash = androidx.compose.runtime.j_2.a(sheetComposer, 0)
                    val contentLocals = sheetComposer.D()
                    val contentModifier = androidx.compose.ui.f_2.e(sheetComposer, modifier_0)
                    val contentFactory = node.a()
                    if (sheetComposer.u() !is androidx.compose.runtime.f_2) {
                        androidx.compose.runtime.j_2.b()
                    }
                    sheetComposer.r()
                    if (sheetComposer.m()) {
                        sheetComposer.A(contentFactory)
                    } else {
                        sheetComposer.F()
                    }
                    val contentUpdater = d4_2.a(sheetComposer)
                    d4_2.b(contentUpdater, contentPolicy, node.c())
                    d4_2.b(contentUpdater, contentLocals, node.e())
                    val contentSetHash = node.b()
                    if (contentUpdater.m() || contentUpdater.f() != contentHash) {
                        contentUpdater.I(contentHash)
                        contentUpdater.h(contentHash, contentSetHash)
                    }
                    d4_2.b(contentUpdater, contentModifier, node.d())
                    // The content lambda runs inside this box with the header's box scope, so it
                    // can use box alignment modifiers.
                    content.invoke(boxScope, sheetComposer, 6)
                    sheetComposer.O()
                    // Footer box
                    val footerBackground = e_2.b(modifierCompanion, sheetColors.footerContainerColor, null, 2, null)
                    val footerPolicy = d_2.h(alignments.n(), false)
                    val footerHash = androidx.compose.runtime.j_2.a(sheetComposer, 0)
                    val footerLocals = sheetComposer.D()
                    val footerModifier = androidx.compose.ui.f_2.e(sheetComposer, footerBackground)
                    val footerFactory = node.a()
                    if (sheetComposer.u() !is androidx.compose.runtime.f_2) {
                        androidx.compose.runtime.j_2.b()
                    }
                    sheetComposer.r()
                    if (sheetComposer.m()) {
                        sheetComposer.A(footerFactory)
                    } else {
                        sheetComposer.F()
                    }
                    val footerUpdater = d4_2.a(sheetComposer)
                    d4_2.b(footerUpdater, footerPolicy, node.c())
                    d4_2.b(footerUpdater, footerLocals, node.e())
                    val footerSetHash = node.b()
                    if (footerUpdater.m() || footerUpdater.f() != footerHash) {
                        footerUpdater.I(footerHash)
                        footerUpdater.h(footerHash, footerSetHash)
                    }
                    d4_2.b(footerUpdater, footerModifier, node.d())
                    sheetComposer.S(534867928)
                    // With no footer, the footer box is still laid out with footerContainerColor
                    // but stays empty, with no divider and no padding. With a footer, a divider is
                    // added plus 16 dp on three sides and 8 dp on the last.
                    if (sheetFooter != null) {
                        n_2.a(boxScope.a(modifierCompanion, alignments.l()), h_2.f(0.75f), sheetColors.splitContentDivider, sheetComposer, 48, 0)
                        val padding = 16f
                        val top = h_2.f(padding)
                        val footerPadding = a0_2.k(modifierCompanion, h_2.f(padding), top, h_2.f(padding), h_2.f(8f))
                        val paddedPolicy = d_2.h(alignments.n(), false)
                        val paddedHash = androidx.compose.runtime.j_2.a(sheetComposer, 0)
                        val paddedLocals = sheetComposer.D()
                        val paddedModifier = androidx.compose.ui.f_2.e(sheetComposer, footerPadding)
                        val paddedFactory = node.a()
                        if (sheetComposer.u() !is androidx.compose.runtime.f_2) {
                            androidx.compose.runtime.j_2.b()
                        }
                        sheetComposer.r()
                        if (sheetComposer.m()) {
                            sheetComposer.A(paddedFactory)
                        } else {
                            sheetComposer.F()
                        }
                        val paddedUpdater = d4_2.a(sheetComposer)
                        d4_2.b(paddedUpdater, paddedPolicy, node.c())
                        d4_2.b(paddedUpdater, paddedLocals, node.e())
                        val paddedSetHash = node.b()
                        if (paddedUpdater.m() || paddedUpdater.f() != paddedHash) {
                            paddedUpdater.I(paddedHash)
                            paddedUpdater.h(paddedHash, paddedSetHash)
                        }
                        d4_2.b(paddedUpdater, paddedModifier, node.d())
                        sheetFooter.invoke(boxScope, sheetComposer, 6)
                        sheetComposer.O()
                    }
                    sheetComposer.H()
                    sheetComposer.O()
                    sheetComposer.O()
                    if (p_2.H()) {
                        p_2.P()
                    }
                }
            }

            override fun invoke(o: Any?, o2: Any?, o3: Any?): Any? {
                render(o as androidx.compose.foundation.layout.j_2, o2 as m_2, (o3 as Number).toInt())
                return o0_2.a
            }
        }, bottomSheet, 54)
        // Remaps the caller's bits onto the material sheet's slots. onDismissRequest keeps bits 1
        // to 3 (and 14). The sheetState slot at bits 10 to 12 moves down 3 to bits 7 to 9 (896):
        // 0x1C00 shr 3 = 0x380. 0x30000000 marks the dragHandle slot, the tenth argument, as
        // unchanged. testTag3 gets no bits.
        val content9 = changed9 and 14 or 0x30000000 or (changed9 shr 3 and 896)
        androidx.compose.material3.b0_2.a(onDismissRequest, testTag3, resolvedSheetState, 0.0f, null, containerColor2, 0L, 0.0f, 0L, dragHandle, null, null, content3, bottomSheet, content9, 384, 3544)
        if (p_2.H()) {
            p_2.P()
        }
    }
    // Register recomposition with the resolved arguments
    val tmpTyped = bottomSheet.w()
    // The restart reruns the sheet with the resolved values, not the raw arguments. This is how
    // defaults computed once, such as the sheet state, survive later recompositions.
    if (tmpTyped != null) {
        val restartModifier = resolvedModifier
        val restartSheetState = resolvedSheetState
        val restartHeader = resolvedHeader
        val restartFooter = resolvedFooter
        val restartColors = resolvedColors
        tmpTyped.a(object : w9.p_2 {
            override fun invoke(given0: Any?, given1: Any?): Any? {
                // changed and defaults pass through unchanged. Q2ModalBottomSheetUpdate adds bit 0
                // to mark the call as a restart.
                return Q2ModalBottomSheetUpdate(onDismissRequest, testTag, restartModifier, restartSheetState, restartHeader,
                        restartFooter, restartColors, content, changed, defaults, given0 as m_2, given1 as Int)
            }
        })
    }
}

/**
 * Restart entry point. It always sets bit 0 of changed before calling Q2ModalBottomSheet, which
 * sends that call down the restart branch.
 */
public fun Q2ModalBottomSheetUpdate(
    onDismissRequest: a_2,
    testTag: String,
    modifier: g_2?,
    sheetState: androidx.compose.material3.o0_2?,
    header: q_2?,
    footer: q_2?,
    colors: BottomSheetDefaults.BottomSheetColors?,
    content: q_2,
    changed: Int,
    defaults: Int,
    composer: m_2,
    flags: Int
): o0_2 {
    Q2ModalBottomSheet(
        onDismissRequest,
        testTag,
        modifier,
        sheetState,
        header,
        footer,
        colors,
        content,
        composer,
        l2_2.a(changed or 1),
        defaults
    )
    return o0_2.a
}
