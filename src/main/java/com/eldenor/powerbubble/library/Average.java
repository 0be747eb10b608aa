package com.eldenor.powerbubble.library;

/**
 * Moving average over the last size values. Slots not yet filled count as zero, so with size 4 a
 * single added 8 gives 2. Size must be at least 1.
 */
public class Average {
   private float[] mValues; // stores all values
   private float mAverage;  // stores the resulting average
   private int mAddIndex;   // index of the next value to add
   private int mSize;       // count of values used in average calculation
   
   public Average(int size){
      mAddIndex = 0;
      mSize = size;
      mValues = new float[size];
   }
   
   // Adds a new value and calculates the average for all values.
   public void add(float value){
      mValues[mAddIndex++] = value;
      // Wraps the write index so the oldest value is overwritten next.
      mAddIndex %= mSize;
      
      calculate();
   }
   
   public float get(){
      return mAverage;
   }
   
   private void calculate(){
      mAverage = 0;
      
      for (int i = 0; i < mSize; i++) {
         mAverage += mValues[i];
      }
      
      mAverage /= mSize;
   }
}
