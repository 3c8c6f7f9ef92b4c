/*
 * Consumer that ignores its Integer argument and calls TenjinSdkManager.reinit() on every accept.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import java.util.function.Consumer;

class ReinitConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer integer) {
        TenjinSdkManager.reinit();
    }
}
