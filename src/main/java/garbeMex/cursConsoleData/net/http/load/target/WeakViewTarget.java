package garbeMex.cursConsoleData.net.http.load.target;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewTarget implements ViewTarget {

	/** 弱引用去管理View的生命周期 */
	protected Reference<View> viewRef;

	public WeakViewTarget(View view) {
		viewRef = new WeakReference<View>(view);
	}

	@Override
	public View getView() {
		return viewRef.get();
	}

	@Override
	public boolean isCleared() {
		return viewRef.get() == null;
	}

	@Override
	public int getViewHashCode() {
		final View view = viewRef.get();
		return view == null ? super.hashCode() : view.hashCode();
	}

	@Override
	public void setVisibility(int visibility) {
		final View view = viewRef.get();
		if (view != null)
			view.setVisibility(visibility);
	}

	@Override
	public boolean setValueOnMainThread(int prog) {
		// 1.更新的线程不在主线程的话，就拒绝 2.View没被清除的话，就更新
		if (Looper.myLooper() == Looper.getMainLooper()) {
			final View view = viewRef.get();
			if (view != null) {
				applyValue(prog, view);
				return true;
			}
		}
		return false;
	}

	/** 强制转换子类，更新UI 方法仅在主线程中执行 */
	public abstract void applyValue(int prog, View view);
}
