package com.eldenor.powerbubble.library.views;

import android.widget.TextView;

import com.eldenor.powerbubble.library.ConstantFpsThread;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Each frame, lists the shared map's entries as numbered "key value" lines in the TextView.
 */
public class OnScreenDebugThread extends ConstantFpsThread{
  private final TextView mTextView;
  private final Runnable mUpdateText;
  private volatile String mMessage;
  private final HashMap<String, String> mLogLines;


  public OnScreenDebugThread(TextView textView, HashMap<String, String> logLines) {
    mTextView = textView;
    mLogLines = logLines;

    mUpdateText = new Runnable() {
      @Override
      public void run() {
        mTextView.setText(mMessage);        
      }
    };
  }

  @Override
  protected void onFrameDraw(long timeElapsed) {
    Map.Entry<String, String> entry;
    int i = 0;
    HashMap<String, String> logLines;
    // Copied under the view's lock, which its setLog methods hold while they write the map.
    synchronized (mTextView) {
      logLines = new HashMap<String, String>(mLogLines);
    }
    // Numbering follows HashMap iteration order, not insertion order.
    Iterator<Map.Entry<String, String>> it = logLines.entrySet().iterator();

    String message = "";

    while (it.hasNext()) {
      entry = it.next();
      message += i + ": [" + entry.getKey() + "] " + entry.getValue() + "\n";
      i++;
    }

    mMessage = message;

    // setText must run on the UI thread, so it is posted. The Runnable reads mMessage when it
    // runs, and it is only set once the whole text is built.
    mTextView.post(mUpdateText);
  }

}
