package garbeMex.natHand.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import garbeMex.natHand.r4eerpcw.diskcache.BackgroundTask;
import garbeMex.natHand.library.imageloader.bitmap.BitmapTransformer;

import crypto.StringDecoder;

class BitmapLoadTask extends BackgroundTask<Void, Void, Bitmap> {

    final ImageLoader owner;
    private View target;
    private String url;

    public BitmapLoadTask(ImageLoader owner, View target, String url) {
        super();
        this.owner = owner;
        this.target = target;
        this.url = url;

        target.setTag(url);
    }

    @Override
    protected Bitmap decodeBitmap(Void... args) {
        ImageConfig config = ImageLoader.config;
        return owner.loadScaled(url, config.width, config.height);
    }

    @Override
    protected void onLoaded(Bitmap bitmap) {
        super.onLoaded(bitmap);

        if (bitmap != null && true == ImageLoader.config.memoryCacheEnabled) {
            owner.cacheBitmap(url, bitmap);
            owner.notifyLoaded(target);
            owner.logAccess(StringDecoder.decode(new byte[]{}, (byte) 36, new byte[]{})
                    + url);

            // the view may have been reused for another url in the meantime
            if (true == url.equals(target.getTag())) {
                ImageConfig config = ImageLoader.config;
                bitmap = BitmapTransformer.scaleBitmap(bitmap, config.width, config.height);
                owner.applyBitmap(target, bitmap);
                owner.removePlaceholder(target, url);
            }

            owner.pendingTasks.remove(this);
        }
    }
}
