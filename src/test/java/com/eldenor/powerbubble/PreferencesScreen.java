/*
 * Drives the CustomPreferences settings activity under Robolectric the way a user would. The
 * constructor builds the activity and sets it up. After each click on a list entry, list item or
 * dialog button, the main looper is drained so that posted work and dialog results are done before
 * a test asserts. chooseOrientation and resetCalibration first call click to open their entry's
 * dialog, then act on the most recently shown dialog.
 */
package com.eldenor.powerbubble;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;

import com.eldenor.powerbubble.library.CustomPreferences;
import com.eldenor.powerbubble.library.ScreenOrientation;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens the settings screen and clicks its entries and dialogs as a user would. */
class PreferencesScreen {
   final ActivityController<CustomPreferences> controller;

   /**
    * The intent may be null, as the no-argument constructor passes. setup() takes the activity
    * from create through resume and makes it visible.
    */
   PreferencesScreen(Intent intent) {
      controller = Robolectric.buildActivity(CustomPreferences.class, intent).setup();
      idle();
   }

   PreferencesScreen() {
      this(null);
   }

   Preference find(String key) {
      return controller.get().findPreference(key);
   }

   /** Clicks the entry in the screen's list. */
   void click(String key) {
      final Preference preference = find(key);
      final ListAdapter adapter = controller.get().getPreferenceScreen().getRootAdapter();
      for (int i = 0; i < adapter.getCount(); i++) {
         // Positions are matched by object identity against the root adapter. An entry that is not
         // in the list is never clicked.
         if (adapter.getItem(i) == preference) {
            controller.get().getListView().performItemClick(null, i, adapter.getItemId(i));
         }
      }
      idle();
   }

   void chooseOrientation(ScreenOrientation.Values mode) {
      click("button_set_orientation");
      // The mode's ordinal serves as both the list position and the item id, so the dialog's items
      // must follow the declaration order of Values.
      dialog().getListView().performItemClick(null, mode.ordinal(), mode.ordinal());
      idle();
   }

   void resetCalibration(boolean confirm) {
      click("button_reset_calibration");
      // The confirm flag picks the positive or the negative button of the dialog that the reset
      // entry just opened.
      dialog().getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
      idle();
   }

   AlertDialog dialog() {
      return (AlertDialog) ShadowDialog.getLatestDialog();
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }
}
