/*
 * Runnable that passes its FlushThread holder's manager and context to StatsReporter.access$46700
 * when run.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

class FlushTask implements Runnable {
    final FlushThread holder;

    FlushTask(FlushThread holder) {
    	this.holder = holder;
    }

    @Override
    public void run() {
    	StatsReporter.access$46700(holder.manager, holder.context);
    }
}
