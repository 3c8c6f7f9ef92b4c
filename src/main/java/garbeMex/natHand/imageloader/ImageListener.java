/*
 * No-op callbacks, so a subclass overrides only the events it needs.
 */
package garbeMex.natHand.imageloader;

import android.view.View;

public abstract class ImageListener {

    public void onLoading(View view){}

    public void onLoaded(View view){}

    public void onError(String url , String message){}
}
