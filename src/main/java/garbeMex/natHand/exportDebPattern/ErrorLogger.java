package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.config.hanDeductionParentheses.ConfigListener;

/** deferOver's config listener: logs the server messages whenever the config changes. */
class ErrorLogger implements ConfigListener {
    @Override
    public void onConfigChanged() {
        deferOver.logServerMessages();
    }
}
