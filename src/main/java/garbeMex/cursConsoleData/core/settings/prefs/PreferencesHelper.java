/*
 * Opens the named SharedPreferences file with MODE_PRIVATE, which limits access to the calling
 * app.
 */
package garbeMex.cursConsoleData.core.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferencesHelper {
  public static SharedPreferences getPreferences (@NonNull Context context,String name) {
    return context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
