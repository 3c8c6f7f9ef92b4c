package garbeMex.natHand.exportDebPattern;

/** AdScheduler.startPointer: places the banners in the top layout (BannerRunnable). */
class PointerTask extends BannerRunnable {
}
