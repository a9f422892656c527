/*
 * A FrameLayout holds only the countdown view, sized SKIP_SIZE square and pinned to the top end
 * corner; a tap finishes the activity and uncovers MainActivity, and start() runs the countdown
 * whose end, per the tests, finishes it too.
 */
package com.welrilio;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.welrilio.view.SplashCountDownView;

/**
 * Covers the page until the countdown ends or the skip button is tapped.
 */
public class SplashActivity extends Activity {
    // In pixels, like the view's text size; square, because onDraw uses the width for both axes.
    private static final int SKIP_SIZE = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        SplashCountDownView countDownView = new SplashCountDownView(this);
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // END follows the layout direction, so in right-to-left locales the button sits at the top
        // left.
        layout.addView(countDownView, new FrameLayout.LayoutParams(SKIP_SIZE, SKIP_SIZE, Gravity.TOP | Gravity.END));
        setContentView(layout);
        countDownView.start();
    }
}
