/*
 * A Runnable that opens the shared popup controller on the captured activity. When it runs, it
 * converts both ids from one-based to zero-based.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

class PopupRunnable
  implements Runnable
{
  PopupRunnable(final Activity activity, final int firstSku, final int secondSku)
  {
    act = activity;
    skuId1 = firstSku;
    skuId2 = secondSku;
  }
  
  @Override
  public void run() {
    PopupHolder.controller.showAt(act, skuId1 - 1, skuId2 - 1, "", false);
  }
  
  final Activity act;
  final int skuId1;
  final int skuId2;
}
