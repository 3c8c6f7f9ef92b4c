/*
 * Callback contract for Android activity events: implementers receive creation, start, resume,
 * pause, restart, result, new-intent and post-create or post-resume notifications, mostly with the
 * Activity involved, plus a visibility flag with a Context, a bare stop signal and an integer
 * level.
 */
package garbeMex.natHand.crypto;

import android.app.Activity;

/**
 * {@link Activity} 监听器。
 */
public interface ActivityListener {

	void onActivity(Activity activity);

	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onVisibilityChanged(android.content.Context context, boolean visible);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop();

	void onLevel(int level);

	void onRestart(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, android.content.Intent data);

	void onPostCreate(Activity activity);

	void onPostResume(Activity activity);

	void onNewIntent(Activity activity);

	void onIntent(Activity activity, android.content.Intent intent);
}
