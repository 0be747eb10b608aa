/*
 * Callback that LcdThread calls after a draw when the text repeat count changes.
 */
package com.eldenor.powerbubble.library.views;

public interface OnLcdDrawListener {
  void onTextRepeatCountChanged(int currentTextRepeatCount);
}
