package garbeMex.natHand.crypto;

import android.app.Activity;

/**
 * {@link Activity} 监听器。
 */
public interface ActivityListener {

	void onActivity(Activity activity);
}
