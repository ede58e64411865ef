/*
 * Cycles a TextSwitcher through a list of strings on the main thread. create shows the first
 * string and schedules the next runnable. The runnable advances marker and reschedules itself
 * every three seconds. An attach-state listener pauses it while the view is off-window and resumes
 * it on reattach.
 */
package com.sylavio.YMSJ.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.List;

/**
 * TextSwitcher 文字轮播：每隔 DURATION 毫秒切换到下一条，marker 为当前显示的下标
 */
public class TextSwitcherAnimation {

    private static final int DURATION = 3000;

    private TextSwitcher textSwitcher;
    private List<String> texts;
    /**
     * Index of the string currently shown; it wraps to 0 after the last entry.
     */
    private int marker;
    /**
     * True while the cycle is meant to run; the attach listener uses it to decide whether to
     * restart after a detach.
     */
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With fewer than two strings there is nothing to switch to, so the cycle stops and
            // clears running.
            if (texts == null || texts.size() < 2) {
                running = false;
                return;
            }
            // With three strings, marker goes 0, 1, 2, 0 and so on.
            marker = (marker + 1) % texts.size();
            textSwitcher.setText(texts.get(marker));
            handler.postDelayed(this, DURATION);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<String> texts) {
        this.textSwitcher = textSwitcher;
        this.texts = texts;
        textSwitcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // After reattaching, the next switch waits a full DURATION; removeCallbacks first
                // prevents two chains from running at once.
                if (running) {
                    handler.removeCallbacks(next);
                    handler.postDelayed(next, DURATION);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
    }

    /**
     * Only replaces the list; the change is applied at the next tick, or after create resets
     * marker to 0.
     */
    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public int getMarker() {
        return marker;
    }

    /**
     * 从第一条开始显示并开始轮播
     */
    public void create() {
        // Any pending tick is cancelled first, so calling create again never leaves two chains
        // running.
        handler.removeCallbacks(next);
        running = false;
        marker = 0;
        // The factory is set only once; TextSwitcher rejects a second setFactory once its two
        // child views exist.
        if (textSwitcher.getChildCount() == 0) {
            textSwitcher.setFactory(() -> new TextView(textSwitcher.getContext()));
        }
        if (texts == null || texts.isEmpty()) {
            return;
        }
        // setCurrentText shows the first string without the switch animation.
        textSwitcher.setCurrentText(texts.get(0));
        running = true;
        handler.postDelayed(next, DURATION);
    }
}
