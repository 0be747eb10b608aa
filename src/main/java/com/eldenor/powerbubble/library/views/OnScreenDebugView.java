/*
 * Collects keyed debug values and hands the view, with a map of those values, to an
 * OnScreenDebugThread started at five per second whenever its window becomes visible while the
 * view is enabled. The map holds one entry per id, so a repeated id replaces its earlier value.
 * Values are only recorded while enabled.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class OnScreenDebugView extends TextView {

    private OnScreenDebugThread mOnScreenDebugThread;
    private boolean mIsEnabled;
    private HashMap<String, String> mLogLines;

    public OnScreenDebugView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts disabled, so the view is GONE and every setLog call is dropped until
        // setEnabled(true).
        setEnabled(false);
        setBackgroundColor(Color.BLACK);

        mLogLines = new HashMap<String, String>();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsEnabled)
                    setEnabled(false);
                else
                    setEnabled(true);
            }
        });
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean value) {
        mIsEnabled = value;
        // Enabled state and visibility always change together.
        setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Synchronized on the view, like the other overloads that write the shared map.
     */
    public synchronized void setLog(String id, int message) {
        if (mIsEnabled)
            mLogLines.put(id, Integer.toString(message));
    }

    public synchronized void setLog(String id, Float message) {
        if (mIsEnabled)
            mLogLines.put(id, Float.toString(message));
    }

    public synchronized void setLog(String id, Double message) {
        if (mIsEnabled)
            mLogLines.put(id, Double.toString(message));
    }

    public synchronized void setLog(String id, String message) {
        if (mIsEnabled)
            mLogLines.put(id, message);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE && mIsEnabled) {
            // A thread that has finished cannot be restarted, so a fresh one is built over the
            // same map.
            if (mOnScreenDebugThread == null || !mOnScreenDebugThread.isAlive()) {
                mOnScreenDebugThread = new OnScreenDebugThread(this, mLogLines);
                mOnScreenDebugThread.setRunning(true);
                mOnScreenDebugThread.setFps(5);
                mOnScreenDebugThread.start();
            }

        } else {
            // Hidden or disabled, the running thread is asked to stop through its flag.
            if (mOnScreenDebugThread != null)
                mOnScreenDebugThread.setRunning(false);
        }
    }

}
