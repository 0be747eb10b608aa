/*
 * Draws one frame of a scrolling LCD panel onto a canvas: both background layers, then the current
 * text built from cached glyph bitmaps into an off-screen bitmap. Positions are counted in lines
 * four pixels wide, and the panel is 36 lines across. Text up to 36 lines wide is drawn centred
 * and still. Wider text enters from the right and leaves on the left, advancing at most one line
 * per draw call once more than 10 ms have passed. Each full pass raises a repeat count that
 * setText resets to zero. The result is scaled by the density multiplier, cropped to the visible
 * lines and centred vertically.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;

import com.eldenor.powerbubble.library.Commons;
import com.eldenor.powerbubble.library.R;

public class LcdDrawer {

	private static final int LCD_LINES_COUNT = 36;
	private static final int LCD_HPADDING = 13;
	private static final int LINE_HWIDTH_WITH_SPACER = 4;
	private static final long LINE_TIME = 10;

	public static final int MAX_LCD_TEXT_LENGTH = 150;

	private LcdCharactersCache mLcdCharactersCache;

	private float mDensityMultiplier;

	private Paint mPaint;

	private Bitmap mBackgroundBottomBitmap;
	private Bitmap mBackgroundBitmap;

	private int mBackgroundHeight;

	private int mTextBitmapHeight;

	/**
	 * Scroll step within one pass; it runs from 1 up to 35 plus the text's line count and then
	 * wraps back to 1.
	 */
	private int currentLine = 1;
	/**
	 * Starting at 0 lets the first draw call advance the scroll at once.
	 */
	private long mLastTime = 0;

	private Bitmap mTextBitmap = null;
	private int mCurrentTextBitmapWidth = 0;
	private Canvas mCharsCanvas = null;

	private char[] mText = null;
	private int mTextLength = 0;

	private int mTextRepeatCount = 0;

	/**
	 * The cache must already be initialized, because the text height is read from it here and
	 * never read again.
	 */
	public LcdDrawer(Context context, LcdCharactersCache lcdCharactersCache) {

		mLcdCharactersCache = lcdCharactersCache;

		mDensityMultiplier = Commons.getInstance().getResolutionWidthMultiplier();

		mBackgroundBottomBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_background_bottom)).getBitmap();
		mBackgroundBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_background)).getBitmap();

		mPaint = new Paint();

		mBackgroundHeight = mBackgroundBitmap.getHeight();

		mTextBitmapHeight = mLcdCharactersCache.getCharsNodpiHeight();
	}

	/**
	 * The array is kept as passed, not copied; only the first length characters are drawn.
	 */
	public void setText(final char[] value, int length) {
		mText = value;
		mTextLength = length;

		mTextRepeatCount = 0;
	}

	public int getTextRepeatCount() {
		return mTextRepeatCount;
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(mBackgroundBottomBitmap, 0, 0, mPaint);
		canvas.drawBitmap(mBackgroundBitmap, 0, 0, mPaint);

		int textBitmapWidth = calculateTextBitmapWidth();
		// With no text only the empty panel is drawn, as a bitmap can't have zero width.
		if (textBitmapWidth == 0) {
			return;
		}

		drawTextToBitmap(textBitmapWidth);

		// For the text "12" the width is 24 + 24 = 48, so (48 - 4) / 4 = 11 lines.
		int textBitmapLcdLines = (textBitmapWidth - LINE_HWIDTH_WITH_SPACER) / (LINE_HWIDTH_WITH_SPACER);

		int textBitmapPositionLines = 0;
		int textBitmapOffsetLines = 0;
		int textBitmapRemainingLines = 0;

		if (textBitmapLcdLines > LCD_LINES_COUNT) {
			// Text bitmap is bigger than LCD panel

			int textBitmapCurrentLine = calculateCurrentLine(textBitmapLcdLines);

			if (textBitmapCurrentLine < LCD_LINES_COUNT) {
				// Until the first character doesn't get to the beginning of LCD
				// panel
				textBitmapPositionLines = LCD_LINES_COUNT - textBitmapCurrentLine;
				textBitmapOffsetLines = 0;
				textBitmapRemainingLines = textBitmapCurrentLine;

			} else if ((textBitmapCurrentLine >= LCD_LINES_COUNT) &&
					(textBitmapCurrentLine <= (LCD_LINES_COUNT + textBitmapLcdLines))) {
				// After the beginning and until it fits inside LCD panel

				textBitmapPositionLines = 0;
				textBitmapOffsetLines = textBitmapCurrentLine - LCD_LINES_COUNT;
				textBitmapRemainingLines = LCD_LINES_COUNT;

				// With 100 text lines and a current line of 120, only 136 - 120 = 16 lines are
				// left to show as the text scrolls out.
				if (textBitmapCurrentLine >= textBitmapLcdLines) {
					textBitmapRemainingLines = (LCD_LINES_COUNT + textBitmapLcdLines) - textBitmapCurrentLine;
				}
			}
		} else {
			// Text bitmap is smaller than LCD panel

			textBitmapPositionLines += (LCD_LINES_COUNT - textBitmapLcdLines) / 2;
			textBitmapRemainingLines = LCD_LINES_COUNT;
		}

		Bitmap textBitmapScaled = null;
		// A new scaled copy is made on each frame unless the multiplier is within 0.01 of 1.
		if (Math.abs(mDensityMultiplier - 1) > 0.01) {
			textBitmapScaled = Bitmap.createScaledBitmap(
					mTextBitmap,
					(int) (mTextBitmap.getWidth() * mDensityMultiplier),
					(int) (mTextBitmapHeight * mDensityMultiplier),
					true);
		}
		if (textBitmapScaled == null) {
			textBitmapScaled = mTextBitmap;
		}

		// The +1 skips the first pixel column of the text bitmap.
		int textBitmapOffset = (int) ((textBitmapOffsetLines * LINE_HWIDTH_WITH_SPACER + 1) * mDensityMultiplier);

		// The width is capped at two pixels under the buffer width, and the buffer may be wider
		// than the current text because it is reused.
		int textBitmapRemaining = (int) Math.min(
				(textBitmapRemainingLines * LINE_HWIDTH_WITH_SPACER + 1) * mDensityMultiplier,
				textBitmapScaled.getWidth() - 2);
		if (textBitmapRemaining <= 0)
			textBitmapRemaining = 1;

		Bitmap textBitmapCropped = Bitmap.createBitmap(
				textBitmapScaled,
				textBitmapOffset,
				0,
				textBitmapRemaining,
				(int) (mTextBitmapHeight * mDensityMultiplier));

		canvas.drawBitmap(textBitmapCropped,
				(textBitmapPositionLines * LINE_HWIDTH_WITH_SPACER + LCD_HPADDING) * mDensityMultiplier,
				(mBackgroundHeight - mTextBitmapHeight * mDensityMultiplier) / 2,
				mPaint);

	}

	/**
	 * Returns the step before any advance, so a draw call always shows the step it read. The lock
	 * keeps the step, the last time and the repeat count consistent with each other.
	 */
	private int calculateCurrentLine(int textBitmapLcdLines) {
		long currentTime = System.currentTimeMillis();
		long timeElapsed = currentTime - mLastTime;
		int position = 0;

		synchronized (this) {

			if (mText != null) {

				position = currentLine;

				if (timeElapsed > LINE_TIME) {

					mLastTime = currentTime;

					currentLine++;
					if (currentLine >= LCD_LINES_COUNT + textBitmapLcdLines) {
						currentLine = 1;

						mTextRepeatCount++;
					}

				}
			}

		}

		return position;

	}

	/**
	 * Each character adds its width plus a one-pixel gap, so the result is 0 only when the text is
	 * empty.
	 */
	private int calculateTextBitmapWidth() {

		int charsBitmapWidth = 0;

		for (int i = 0; i < mTextLength; i++) {

			charsBitmapWidth += mLcdCharactersCache.getCharNodpiWidth(mText[i]) + 1;
		}

		return charsBitmapWidth;
	}

	private Bitmap createTextBitmap(int textBitmapWidth) {
		return Bitmap.createBitmap(textBitmapWidth, mTextBitmapHeight, Bitmap.Config.ARGB_8888);
	}

	private void prepareTextBitmap(int textBitmapWidth) {

		// A buffer at least as wide as needed is reused and cleared to transparent; only a wider
		// text allocates a new one of the exact width.
		if (mTextBitmap == null || mCurrentTextBitmapWidth < textBitmapWidth) {
			mCurrentTextBitmapWidth = textBitmapWidth;
			mTextBitmap = createTextBitmap(textBitmapWidth);
			mCharsCanvas = new Canvas(mTextBitmap);

		} else {
			mCharsCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		}
	}

	private void drawTextToBitmap(int textBitmapWidth) {

		prepareTextBitmap(textBitmapWidth);

		int currentDrawingPostion = 0;
		for (int i = 0; i < mTextLength; i++) {

			char currentChar = mText[i];

			Bitmap charBitmap = mLcdCharactersCache.getCharNodpiBitmap(currentChar);

			if (charBitmap != null) {
				mCharsCanvas.drawBitmap(charBitmap, currentDrawingPostion, 0, mPaint);
			}

			// The advance matches calculateTextBitmapWidth, so characters without a bitmap still
			// take their width plus one pixel.
			currentDrawingPostion += mLcdCharactersCache.getCharNodpiWidth(currentChar) + 1;
		}
	}

}
