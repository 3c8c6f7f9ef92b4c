package garbeMex.cursConsoleData.ads.bracketOperand;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;

/** StatsReporter under the name the engine side uses: getInstance() and the static calls are StatsReporter's. */
public class SessionTracker extends StatsReporter {
}
