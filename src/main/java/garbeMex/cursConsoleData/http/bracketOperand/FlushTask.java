package garbeMex.cursConsoleData.http.bracketOperand;

class FlushTask implements Runnable {
    final InitRetryThread holder;

    FlushTask(InitRetryThread holder) {
    	this.holder = holder;
    }

    @Override
    public void run() {
    	StatsReporter.access$46700(holder.manager, holder.context);
    }
}
