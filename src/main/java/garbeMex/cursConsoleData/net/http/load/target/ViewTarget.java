package garbeMex.cursConsoleData.net.http.load.target;

import android.view.View;

/**
 * Desc: 类描述: View包装类的接口
 *
 */
public  interface ViewTarget {

	/** 获取图片显示的View */
	View getView();

	/** 设置当前View的可见状态 */
	void setVisibility(int visibility);

	/** 判断当前target是否已经被clean掉了 */
	boolean isCleared();

	/** 获取View的hashcode，View已被回收时返回当前对象的hashcode */
	int getViewHashCode();

	/** 仅在主线程中更新当前值 */
	boolean setValueOnMainThread(int prog);
}
