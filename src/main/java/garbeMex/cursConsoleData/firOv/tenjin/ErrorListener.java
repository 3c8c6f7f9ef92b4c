package garbeMex.cursConsoleData.firOv.tenjin;

import garbeMex.natHand.logging.Logger;

import java.util.function.Consumer;

/** The status channel of UserIdentityProvider (the level the game reports): logged, nothing sent. */
class ErrorListener implements Consumer<Integer> {
    @Override
    public void accept(Integer status) {
        Logger.logWarn(ErrorListener.class.getSimpleName(), String.valueOf(status));
    }
}
