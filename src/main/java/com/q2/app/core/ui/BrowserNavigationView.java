/*
 * Builds, in code, the horizontal bar shown over a pop-up web view: back, forward, a flexible URL
 * label, print and close. Each button's click listener is set by its owner, and the history
 * methods change only how back and forward look or respond. Back is dimmed by alpha while forward
 * is disabled, and both start in the no-history state.
 */
package com.q2.app.core.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar above a web view that the page opened as a pop-up window: back, forward, the page's URL,
 * print and close.
 */
public class BrowserNavigationView extends LinearLayout {

    private final Button backButton;
    private final Button forwardButton;
    private final TextView urlText;
    private final Button printButton;
    private final Button closeButton;

    public BrowserNavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // addButton adds each view in call order, so the order of these calls sets the bar's
        // left-to-right order.
        backButton = addButton("<", "Back");
        forwardButton = addButton(">", "Forward");
        urlText = new TextView(context);
        urlText.setSingleLine(true);
        urlText.setEllipsize(TextUtils.TruncateAt.END);
        // A width of 0 with weight 1 lets the URL fill the space between the buttons; a long URL
        // is cut at its end.
        addView(urlText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        printButton = addButton("Print", "Print");
        closeButton = addButton("Close", "Close");
        // A new window has no history yet.
        disableBackHistoryButton();
        disableForwardHistoryButton();
    }

    private Button addButton(String text, String description) {
        Button button = new Button(getContext());
        button.setText(text);
        // The description gives screen readers a word for the "<" and ">" labels.
        button.setContentDescription(description);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setForwardOnClickListener(View.OnClickListener listener) {
        forwardButton.setOnClickListener(listener);
    }

    public void setPrintButtonClickListener(View.OnClickListener listener) {
        printButton.setOnClickListener(listener);
    }

    public void setCloseButtonClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setUrlText(String url) {
        urlText.setText(url);
    }

    // Back stays clickable with no history: it then closes the window (see WebUiClient).
    public void enableBackHistoryButton() {
        backButton.setAlpha(1f);
    }

    public void disableBackHistoryButton() {
        // Only the alpha changes; the button stays enabled, so its listener still gets clicks.
        backButton.setAlpha(0.4f);
    }

    public void enableForwardHistoryButton() {
        forwardButton.setEnabled(true);
    }

    public void disableForwardHistoryButton() {
        // Unlike back, forward is really disabled, so its listener gets no clicks until
        // enableForwardHistoryButton.
        forwardButton.setEnabled(false);
    }
}
