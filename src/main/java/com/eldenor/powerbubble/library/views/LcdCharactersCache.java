/*
 * Holds a bitmap and a pixel width for each character the LCD can show, indexed directly by the
 * character code. initializeCache must run before any lookup: it gives the space a width with no
 * bitmap, then cuts special marks, digits and uppercase letters out of three source sheets by
 * column and width. Characters never loaded keep a null bitmap and width 0. The height reported to
 * callers is taken from the special-character sheet only.
 */
package com.eldenor.powerbubble.library.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.eldenor.powerbubble.library.R;

import java.util.HashMap;

public class LcdCharactersCache {

	/**
	 * Both arrays have this many slots, so only characters with codes below 255 may be passed to
	 * any lookup.
	 */
	private static int MAX_CHAR = 255;

	private boolean mIsCacheInitialized = false;
	private int mBitmapsHeight = 0;
	/**
	 * A null entry means nothing is drawn for that character, though its width may still be
	 * non-zero, as with the space.
	 */
	private Bitmap[] mBitmaps = new Bitmap[MAX_CHAR];
	private int[] mBitmapsWidths = new int[MAX_CHAR];

	public boolean containsKey(char character) {
		return (mBitmaps[character] != null);
	}

	public Bitmap getCharNodpiBitmap(char character) {
		return mBitmaps[character];
	}

	public float getCharNodpiWidth(char character) {
		return mBitmapsWidths[character];
	}

	public int getCharsNodpiHeight() {
		return mBitmapsHeight;
	}

	public boolean isCacheInitialized() {
		return mIsCacheInitialized;
	}

	/**
	 * The flag is set before any loading, so it reads true even if a resource lookup below throws.
	 */
	public void initializeCache(Context context) {
		mIsCacheInitialized = true;

		// The space gets no bitmap but a width of 15, so it leaves a blank gap of that size.
		mBitmaps[' '] = null;
		mBitmapsWidths[' '] = 15;

		HashMap<Character, Integer> charactersWidths = new HashMap<Character, Integer>();
		charactersWidths.put('.', 7);
		charactersWidths.put('*', 19);
		charactersWidths.put(',', 7);
		charactersWidths.put('-', 15);
		charactersWidths.put('+', 15);

		HashMap<Character, Integer> charactersPositions = new HashMap<Character, Integer>();
		charactersPositions.put('.', 2);
		charactersPositions.put('*', 10);
		charactersPositions.put(',', 30);
		charactersPositions.put('-', 38);
		charactersPositions.put('+', 54);

		Bitmap specialSrcBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_characters_special)).getBitmap();

		generateBitmaps(charactersWidths, charactersPositions, specialSrcBitmap);

		// Only this sheet's height is recorded, so the digit and letter sheets are expected to be
		// at least this tall.
		mBitmapsHeight = specialSrcBitmap.getHeight();

		charactersWidths = new HashMap<Character, Integer>();
		for (int i = 0; i < 10; i++) {
			charactersWidths.put((char) (i + '0'), 23);
		}

		charactersPositions = new HashMap<Character, Integer>();
		for (int i = 0; i < 10; i++) {
			// Digit '3' starts at column 3 * 24 + 1 = 73 and, with width 23, spans columns 73 to
			// 95.
			charactersPositions.put((char) (i + '0'), i * 24 + 1);
		}

		Bitmap numbersSrcBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_characters_numbers)).getBitmap();

		generateBitmaps(charactersWidths, charactersPositions, numbersSrcBitmap);

		charactersWidths = new HashMap<Character, Integer>();
		for (int i = 0; i < 26; i++) {
			charactersWidths.put((char) (i + 'A'), 23);
		}

		charactersPositions = new HashMap<Character, Integer>();
		for (int i = 0; i < 26; i++) {
			charactersPositions.put((char) (i + 'A'), i * 24 + 2);
		}

		Bitmap lettersSrcBitmap = ((BitmapDrawable) context.getResources().getDrawable(
				R.drawable.lcd_characters_letters)).getBitmap();

		generateBitmaps(charactersWidths, charactersPositions, lettersSrcBitmap);
	}

	private void generateBitmaps(
			HashMap<Character, Integer> charactersWidths,
			HashMap<Character, Integer> charactersPositions,
			Bitmap srcBitmap) {

		// Keys are taken from the width map only; a key with no entry in the position map is
		// skipped.
		for (int i = 0; i < charactersWidths.size() && i < charactersPositions.size(); i++) {

			// The key set is turned into an array on every pass and indexed by the loop counter,
			// so HashMap order decides the order of processing, not the insertion order.
			char currentChar = (Character) charactersWidths.keySet().toArray()[i];

			if (charactersWidths.containsKey(currentChar) && charactersPositions.containsKey(currentChar)) {
				int position = charactersPositions.get(currentChar);
				int width = charactersWidths.get(currentChar);
				Bitmap bitmap = null;
				// A negative position stores a null bitmap while still recording the width.
				if (position >= 0) {
					bitmap = Bitmap.createBitmap(srcBitmap, position, 0,
							width, srcBitmap.getHeight());
				}
				mBitmaps[currentChar] = bitmap;
				mBitmapsWidths[currentChar] = width;
			}
		}
	}

}
