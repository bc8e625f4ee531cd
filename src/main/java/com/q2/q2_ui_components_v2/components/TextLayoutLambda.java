/*
 * Holds seven values fixed at construction and, on each invoke, hands them with the two invoke
 * arguments to FlexText.createMeasurePolicy, returning its result unchanged.
 */
package com.q2.q2_ui_components_v2.components;

import androidx.compose.runtime.q1_2;
import androidx.compose.ui.layout.v0_2;
import androidx.compose.ui.text.f0_2;

public final class TextLayoutLambda implements w9.p_2 {
    /**
     * Passed through unchecked; any int, including zero or a negative value, reaches
     * createMeasurePolicy.
     */
    public final int $maxLines;
    public final String $text;
    public final String $placeholder;
    public final String $textFormatPattern;
    public final androidx.compose.ui.text.m0_2 $textStyle;
    public final f0_2 $placeholderStyle;
    public final q1_2 $textValue;

    public TextLayoutLambda(int maxLines, String text, String placeholder, String textFormatPattern, androidx.compose.ui.text.m0_2 textStyle, f0_2 placeholderStyle, q1_2 textValue) {
        this.$maxLines = maxLines;
        this.$text = text;
        this.$placeholder = placeholder;
        this.$textFormatPattern = textFormatPattern;
        this.$textStyle = textStyle;
        this.$placeholderStyle = placeholderStyle;
        this.$textValue = textValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a v0_2 and obj2 an o1.b_2, or the casts throw ClassCastException before
        // createMeasurePolicy runs.
        return FlexText.createMeasurePolicy(this.$maxLines, this.$text, this.$placeholder, this.$textFormatPattern, this.$textStyle, this.$placeholderStyle, this.$textValue, (v0_2) obj, (o1.b_2) obj2);
    }
}
