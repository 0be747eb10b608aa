package com.eldenor.powerbubble.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers that start the app's activities and view intents.
 */
public class IntentsManager {
   // Starts the DonateActivity to show the donate options.
   public static void startDonateActivity(Activity activity) {
      Intent donateIntent = new Intent(activity, DonateActivity.class);
      activity.startActivity(donateIntent);
   }
   
   // Starts the settings/preferences activity.
   public static void startCustomPreferencesActivity(Context context) {
      Intent settingsIntent = new Intent(context, CustomPreferences.class);
      context.startActivity(settingsIntent);
   }
   
   // Also starts the settings/preferences activity.
   public static void start(Context context) {
      Intent settingsIntent = new Intent(context, CustomPreferences.class);
      context.startActivity(settingsIntent);
   }

   // Opens the given url in the default browser app.
   public static void openUrlInBrowser(Context context, String url) {
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      // startActivity throws ActivityNotFoundException if no app handles the url.
      context.startActivity(i);
   }
}
