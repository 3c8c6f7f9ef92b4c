/*
 * Positions banner views by building one shared RelativeLayout.LayoutParams in literalCoTarg from
 * the margins and the top/bottom choice. It then attaches every loader in deferOver.pluginRegistry
 * to the root layout with those params. When there is no root layout, the task only logs.
 */
package garbeMex.natHand.exportDebPattern;

import android.widget.RelativeLayout;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

class LayoutPositionTask implements Runnable {
    final int leftMargin;
    final int topMargin;
    final boolean alignTop;

    LayoutPositionTask(int leftMargin, int topMargin, boolean alignTop) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.alignTop = alignTop;
    }

    @Override
    public void run() {
        AdLogger.logError(StringDecoder.adListener((byte) -84, new byte[]{}, new byte[]{}), StringDecoder.decodeText(new byte[]{}, new byte[]{}, (byte) -84) + this.leftMargin + StringDecoder.encodedText02(new byte[]{}, (byte) -84, new byte[]{}) + this.topMargin + StringDecoder.adListener((byte) -84, new byte[]{}, new byte[]{}) + this.alignTop);
        if (BaseAdLoader.getRootLayout() != null) {
            // A value of -2 means WRAP_CONTENT for both width and height, so each banner keeps its
            // own size.
            literalCoTarg.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            literalCoTarg.enabled = this.alignTop;
            // 14: CENTER_HORIZONTAL, 10: ALIGN_PARENT_TOP, 12: ALIGN_PARENT_BOTTOM
            literalCoTarg.layoutParams.addRule(14);
            // For example, alignTop true adds rules 14 and 10, giving a top-centred banner offset
            // by the margins.
            literalCoTarg.layoutParams.addRule(this.alignTop ? 10 : 12);
            literalCoTarg.layoutParams.leftMargin = this.leftMargin;
            literalCoTarg.layoutParams.topMargin = this.topMargin;
            for (BaseAdLoader adLoader : deferOver.pluginRegistry.values()) {
                adLoader.attachToLayout(BaseAdLoader.getRootLayout(), literalCoTarg.layoutParams);
            }
        }
    }
}
