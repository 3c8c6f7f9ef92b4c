/*
 * Loads a bitmap for a view in the background and applies it only if the view still wants that
 * url. The constructor tags the view with the url, and decodeBitmap asks the owner for a bitmap
 * scaled to the configured size. onLoaded caches, notifies and logs, then applies the bitmap and
 * removes the placeholder if the tag still matches. Each task removes itself from the owner's
 * pending set at the end.
 */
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
    // the size and placeholder asked for, which display restores once the task is started
    private final int width = ImageLoader.config.width, height = ImageLoader.config.height;
    private final boolean placeholderShown = ImageLoader.config.useProgressPlaceholder;

    public BitmapLoadTask(ImageLoader owner, View target, String url) {
        super();
        this.owner = owner;
        this.target = target;
        this.url = url;

        // A later task for the same view overwrites this tag, which makes this task's url check in
        // onLoaded fail.
        target.setTag(url);
    }

    @Override
    protected Bitmap decodeBitmap(Void... args) {
        // Width and height were read from the shared config when the task was built, so later
        // config changes do not affect this load.
        return owner.loadScaled(url, width, height);
    }

    @Override
    protected void onLoaded(Bitmap bitmap) {
        super.onLoaded(bitmap);

        if (bitmap != null) {
            // Caching, notifying and logging happen before the tag check. A bitmap whose view has
            // moved on is still cached for later requests.
            if (true == ImageLoader.config.memoryCacheEnabled) {
                owner.cacheBitmap(url, bitmap);
            }
            owner.notifyLoaded(target);
            owner.logAccess(StringDecoder.decode(new byte[]{}, (byte) 36, new byte[]{})
                    + url);

            // the view may have been reused for another url in the meantime
            if (true == url.equals(target.getTag())) {
                bitmap = BitmapTransformer.scaleBitmap(bitmap, width, height);
                owner.applyBitmap(target, bitmap);
                owner.removePlaceholder(target, url, placeholderShown);
            }
        } else if (true == url.equals(target.getTag())) {
            // a failed load only takes down its placeholder
            owner.removePlaceholder(target, url, placeholderShown);
        }
        // Runs on success and on failure alike, after the result has been handled.
        owner.pendingTasks.remove(this);
    }
}
