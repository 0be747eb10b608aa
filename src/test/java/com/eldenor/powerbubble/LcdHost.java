package com.eldenor.powerbubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.eldenor.powerbubble.library.PowerBubbleApplication;
import com.eldenor.powerbubble.library.views.LcdDrawer;
import com.eldenor.powerbubble.library.views.LcdSurfaceView;

/**
 * Hosts the lcd's surface, which Robolectric does not give: frames are drawn on a bitmap, and the
 * last posted one is kept so that a test can read what the lcd shows.
 */
class LcdHost implements SurfaceHolder {
   private final Bitmap mDrawing;
   private final Bitmap mShown;

   LcdHost(LcdSurfaceView lcd) {
      mDrawing = Bitmap.createBitmap(lcd.getMeasuredWidth(), lcd.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
      mShown = mDrawing.copy(Bitmap.Config.ARGB_8888, true);
   }

   /** True when the last posted frame is the one LcdDrawer draws for the text. */
   synchronized boolean shows(LcdSurfaceView lcd, String text) {
      final Bitmap expected = Bitmap.createBitmap(mDrawing.getWidth(), mDrawing.getHeight(), Bitmap.Config.ARGB_8888);
      final LcdDrawer drawer = new LcdDrawer(lcd.getContext(), PowerBubbleApplication.getLcdCharactersCache());
      drawer.setText(text.toCharArray(), text.length());
      drawer.draw(new Canvas(expected));
      return expected.sameAs(mShown);
   }

   @Override public Canvas lockCanvas(Rect dirty) { return new Canvas(mDrawing); }
   @Override public Canvas lockCanvas() { return lockCanvas(null); }
   @Override public synchronized void unlockCanvasAndPost(Canvas canvas) {
      new Canvas(mShown).drawBitmap(mDrawing, 0, 0, null);
   }
   @Override public void addCallback(Callback callback) {}
   @Override public void removeCallback(Callback callback) {}
   @Override public boolean isCreating() { return false; }
   @Override public void setType(int type) {}
   @Override public void setFixedSize(int width, int height) {}
   @Override public void setSizeFromLayout() {}
   @Override public void setFormat(int format) {}
   @Override public void setKeepScreenOn(boolean screenOn) {}
   @Override public Rect getSurfaceFrame() { return new Rect(0, 0, mDrawing.getWidth(), mDrawing.getHeight()); }
   @Override public Surface getSurface() { return null; }
}
