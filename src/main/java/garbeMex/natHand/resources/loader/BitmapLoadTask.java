package garbeMex.natHand.resources.loader;

import android.graphics.Bitmap;
import android.view.View;

import garbeMex.natHand.resources.loader.bitmap.BitmapTransforms;
import garbeMex.natHand.bitmapcache.BackgroundTask;

import crypto.StringDecoder;

/**
 * Background task for loading and displaying bitmaps.
 * Handles decoding bitmap data on a background thread and displaying the result on a UI thread.
 * Uses BitmapTransforms for potential image modifications before display.
 */
class BitmapLoadTask extends BackgroundTask<Void, Void, Bitmap> {
    final ImageLoader loader;
    private String imageUrl;
    private View targetView;
    // The size and placeholder setting asked for; the loader restores its options once the task is started
    private final int width = ImageLoader.options.width, height = ImageLoader.options.height;
    private final boolean placeholderShown = ImageLoader.options.placeholderEnabled;

    /**
     * Creates a new task to load a bitmap.
     *
     * @param loader The ImageLoader instance to handle the loading
     * @param targetView The view where the loaded bitmap will be displayed
     * @param imageUrl The URL or file path of the image to load
     */
    public BitmapLoadTask(ImageLoader loader, View targetView, String imageUrl) {
        this.loader = loader;
        this.targetView = targetView;
        this.imageUrl = imageUrl;
        // Store the URL in the view as a tag for later verification
        targetView.setTag(imageUrl);
    }

    /**
     * Executes the bitmap loading operation on a background thread.
     *
     * @return The decoded bitmap or null if loading failed
     */
    @Override
    protected Bitmap doInBackground(Void... params) {
        // Fetch and decode the bitmap with the target dimensions
        return loader.decodeFromFetcher(imageUrl, width, height);
    }

    /**
     * Processes the loaded bitmap on the UI thread.
     * Optionally applies transformations using BitmapTransforms before displaying the image.
     *
     * @param bitmap The loaded bitmap or null if loading failed
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // A failed load only takes down its placeholder and its task
        if (bitmap == null) {
            if (imageUrl.equals(targetView.getTag())) {
                loader.removePlaceholder(targetView, imageUrl, placeholderShown);
            }
            loader.activeTasks.remove(this);
            return;
        }

        // Cache the bitmap if memory caching is enabled
        if (ImageLoader.options.memoryCacheEnabled) {
            loader.putInMemory(imageUrl, bitmap);
        }

        // Notify that loading is complete
        loader.notifyLoadFinished(targetView);
        // Log the successful loading operation
        loader.logDebug(StringDecoder.decodeWithByte(new byte[]{}, (byte) -42, new byte[]{}) + imageUrl);

        // Display the bitmap only if the target view still expects this image
        // This prevents showing an image in a view that has been recycled and reused for another image
        if (imageUrl.equals(targetView.getTag())) {
            // Resize the bitmap to the configured dimensions
            bitmap = BitmapTransforms.resize(bitmap, width, height);
            loader.showBitmap(targetView, bitmap);
            loader.removePlaceholder(targetView, imageUrl, placeholderShown);
        }

        // Remove this task from active tasks
        loader.activeTasks.remove(this);
    }
}
