/*
 * Runnable that calls encodedText09 on the shared implementEnclosing.loader, keeping the
 * ActivityDispatchTask it was built with.
 */
package garbeMex.natHand.exportDebPattern;

class ImcRefreshTask implements Runnable {
    final ActivityDispatchTask owner;

    ImcRefreshTask(ActivityDispatchTask controller) {
        owner = controller;
    }

    @Override
    public void run() {
        implementEnclosing.loader.encodedText09();
    }
}
