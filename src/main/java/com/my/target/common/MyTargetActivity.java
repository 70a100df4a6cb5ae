/*
 * Hosts content provided by an ActivityController that is handed over through a static field
 * before the activity starts. onCreate takes that controller, builds a content frame for it to
 * fill, and on API 35 and up wraps the frame in a layout with four edge bars and an insets
 * listener. The lifecycle callbacks then forward to the controller. onAttachedToWindow tints the
 * bars and chooses the system bar appearance before attaching the controller.
 */
package com.my.target.common;

import listeners.PaidEventListener;

import windowing.EdgeToEdgeHelper;

import background.ToggleOptionClickListener;
import background.ToastUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import tracking.InsetsListener;

/**
 * A simple activity allowing to show content within it.
 */
public class MyTargetActivity extends Activity {

    /**
     * Must be set before the activity launches. onCreate reads it once and clears it, so a later
     * launch never reuses it; if it is still null, the activity finishes.
     */
    public static ActivityController pendingController;
    public ActivityController controller;
    public FrameLayout contentFrame;

    public WindowInsetsController insetsController;
    public EdgeBarsLayout barsLayout;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ActivityController controller = this.controller;
        if (controller == null) {
            return;
        }
        // Both the app's target SDK and the device must be at API 35 or higher. onCreate uses the
        // same test, so barsLayout exists only when this branch can run.
        if (getApplicationInfo().targetSdkVersion >= 35 && Build.VERSION.SDK_INT >= 35) {
            EdgeToEdgeHelper.prepare(getWindow());
            insetsController = getWindow().getInsetsController();

            if (barsLayout != null) {
                int col = Color.argb(204, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK));
                barsLayout.set(col);

                if (insetsController != null) {
                    // Bright bar colour gets dark system bar icons, dark colour gets light ones
                    float r = Color.red(col);
                    float g = Color.green(col);
                    float b = Color.blue(col);
                    // Squared channels weighted 0.299/0.587/0.114 are compared with 127.5 squared
                    // (16256.25). For the 204-alpha black above, r, g and b are all 0, so l is 0
                    // and the dark branch runs.
                    float l = b * b * 0.114F + (g * g * 0.587F + r * r * 0.299F);
                    if (l > 16256.25F) {
                        ToggleOptionClickListener.applyLightAppearance(insetsController);
                        SyncLock.setLightNavigationBars(insetsController);
                    } else {
                        ToastUtil.applyDarkAppearance(insetsController);
                        SyncLock.applyDarkNavigationBar(insetsController);
                    }
                }
            }
        }
        // Runs after the window styling, so the controller attaches to an already configured
        // window. It is skipped entirely when no controller was taken in onCreate.
        controller.attachActivity(this);
    }

    @Override
    public final void onBackPressed() {
        ActivityController controller = this.controller;
        // Back is swallowed only when a controller exists and refuses. With no controller, the
        // default back handling runs.
        if (controller != null && !controller.canGoBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        controller = pendingController;
        pendingController = null;

        // Without a controller or an intent there is nothing to show, so the activity closes right
        // away.
        if (controller != null && intent != null) {

            contentFrame = new FrameLayout(this);
            if (getApplicationInfo().targetSdkVersion >= 35 && Build.VERSION.SDK_INT >= 35) {
                barsLayout = new EdgeBarsLayout(this);
                barsLayout.pile(contentFrame);
                PaidEventListener l = new PaidEventListener(barsLayout, contentFrame);
                barsLayout.setOnApplyWindowInsetsListener(new InsetsListener(l));
            }
            // The controller fills contentFrame before it is installed. On API 35 and up the frame
            // is already inside barsLayout at this point.
            controller.show(this, intent, contentFrame);

            // The outer bars layout becomes the root when it was created; otherwise the bare frame
            // is used.
            setContentView(barsLayout == null ? contentFrame : barsLayout);
        } else {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityController controller = this.controller;
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityController controller = this.controller;
        if (controller != null) {
            controller.stop();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ActivityController controller = this.controller;
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityController controller = this.controller;
        if (controller != null) {
            controller.destroy();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops the reference taken in onAttachedToWindow, so the controller is not kept past
        // detachment.
        insetsController = null;
        super.onDetachedFromWindow();
    }


    /**
     * Stacks the content frame under four bars, one on each edge, all sharing one colour set by
     * set().
     */
    public final class EdgeBarsLayout extends FrameLayout {
        public final View topBar = new View(getContext());
        public final View rightBar = new View(getContext());
        public final View bottomBar = new View(getContext());
        public final View leftBar = new View(getContext());

        public EdgeBarsLayout(MyTargetActivity activity) {
            super(activity, null, 0, 0);
        }

        /**
         * Each bar gets its own ColorDrawable of the same colour.
         */
        void set(int seq) {
            topBar.setBackground(new ColorDrawable(seq));
            leftBar.setBackground(new ColorDrawable(seq));
            rightBar.setBackground(new ColorDrawable(seq));
            bottomBar.setBackground(new ColorDrawable(seq));
        }

        /**
         * Content is added first because FrameLayout draws later children on top, which keeps the
         * bars above it. Each bar fills its edge's length (-1, MATCH_PARENT) and wraps its
         * thickness (-2, WRAP_CONTENT).
         */
        void pile(View content) {
            setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            content.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            addView(content);

            topBar.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
            addView(topBar);

            rightBar.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.RIGHT));
            addView(rightBar);

            bottomBar.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            addView(bottomBar);

            leftBar.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.LEFT));
            addView(leftBar);
        }
    }


    /**
     * A base interface for activity controllers.
     */
    public interface ActivityController {


        /**
         * Called from onCreate with the launching intent and the empty frame the controller should
         * populate.
         */
        void show(MyTargetActivity activity, Intent intent, FrameLayout container);
        void attachActivity(MyTargetActivity activity);

        /**
         * Returning false makes onBackPressed ignore the press.
         */
        boolean canGoBack();

        void resume();

        void stop();

        void pause();

        void destroy();
    }
}
