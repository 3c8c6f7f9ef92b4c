/*
 * A consumer of BaseAdLoader values whose accept leaves the given loader and all state unchanged.
 */
package garbeMex.natHand.exportDebPattern;

import androidx.core.util.Consumer;

import app.ads.banner.BaseAdLoader;

public class ViewConsumer implements Consumer<BaseAdLoader> {
    @Override
    public void accept(BaseAdLoader adBase) {
    }
}
