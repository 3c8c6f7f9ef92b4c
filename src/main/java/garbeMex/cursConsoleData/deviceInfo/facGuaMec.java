/*
 * Static bridge that builds an AlertDialog for the current activity piece by piece. Most public
 * methods post a small task to the UI thread that changes the shared builder, and binaryCommand
 * shows the result. The dialogReady flag marks that the last dialog was shown, so the next change
 * starts a fresh, non-cancelable builder. postPairEvent forwards a message id and an action to the
 * main thread through FormLevelTask.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class facGuaMec {
   static AlertDialog.Builder dialogBuilder;
   static View inputView;
   /**
    * Starts true so that the first prepareDialog call creates a builder.
    */
   static boolean dialogReady = true;
   static int pendingCount = 0;

   /**
    * Creates a new builder only after the previous dialog has been shown; otherwise later calls
    * keep adding to the same builder.
    */
   static void prepareDialog() {
      if (dialogReady) {
         Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithByte(new byte[]{}, (byte)-99, new byte[]{}));
         dialogBuilder = new AlertDialog.Builder(AppState.getActivity());
         dialogReady = false;
         dialogBuilder.setCancelable(false);
      }

   }

   public static void distributedFuncForm(final String message) {
      Activity activity = AppState.getActivity();
      // With no current activity the message is silently dropped; the same check guards every
      // method here that posts to the UI thread.
      if (activity != null) {
         activity.runOnUiThread(new SetMessageTask(message));
      }

   }

   public static void booleanModemMutable(final int value) {
      AppState.runOnMainThread(new SetModeRunnable(value));
   }

   static void postPairEvent(int messageId, int action) {
      Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithRandom((byte)-99, new byte[]{}, new byte[]{}) + messageId + StringDecoder.decodeWithByte(new byte[]{}, (byte)-99, new byte[]{}) + action);
      AppState.runOnMainThread(new FormLevelTask(messageId, action));
   }

   @SuppressLint({"NamingConventionWarning"})
   static native void hyperlinkFormLev(int messageId, int action);

   public static void optionRecoInner(String dialogTitle) {
      Activity activity1 = AppState.getActivity();
      if (activity1 != null) {
         activity1.runOnUiThread(new ShowConfirmTask(dialogTitle));
      }

   }

   public static void assHeap(boolean cancelable) {
      // Only a true argument does anything: it clears the input view and posts InputFieldSetup to
      // the UI thread.
      if (true == cancelable) {
         Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithRandom((byte)-99, new byte[]{}, new byte[]{}) + cancelable);
         inputView = null;
         dismissDialog();
      }

   }

   public static String endHyperlinkProc() {
      String input = "";
      // Without an input view the result is an empty string, never null.
      if (null != inputView) {
         EditText editTextInput = (EditText)inputView;
         input = editTextInput.getText().toString();
         Logger.warn(facGuaMec.class.getName(), StringDecoder.decodeWithByte(new byte[]{}, (byte)-99, new byte[]{}) + input);
      }

      return input;
   }

   public static void equivalenceBooInterpreter(String inputText) {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         // When no input view exists yet, InputFieldSetup is posted first to the same UI queue, so
         // it runs before SetTextRunnable.
         if (null == inputView) {
            dismissDialog();
         }

         activity.runOnUiThread(new SetTextRunnable(inputText));
      }

   }

   public static void atInterpreter(String title) {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new NegativeButtonSetter(title));
      }

   }

   public static void robCove(String buttonLabel) {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new NeutralButtonSetter(buttonLabel));
      }

   }

   public static void overloadedEffiFaci(final String title) {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new SetTitleRunnable(title));
      }

   }

   public static void binaryCommand() {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new ShowDialogTask());
      }

   }

   private static void dismissDialog() {
      Activity activity = AppState.getActivity();
      if (activity != null) {
         activity.runOnUiThread(new InputFieldSetup());
      }
   }
}
