package garbeMex.cursConsoleData.net.http.load.target;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarTarget extends WeakViewTarget {

	public ProgressBarTarget(ProgressBar pb) {
		super(pb);
	}

	/** 进度条时，通知更新 */
	@Override
	public void applyValue(int prog, View view) {
		final ProgressBar pb = (ProgressBar) view;
		pb.setProgress(prog);
		pb.invalidate();
	}

}
