package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

import ads.applovin.adapter.RankedEntry;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.logging.JsonMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The plugin ranking deferOver keeps (its pluginManager): the ranked plugin names from the config
 * (pareOp.getNestedParams), in config order, ranked by score, and split by a threshold that
 * onStateChanged sets.
 */
public class EventSink {
    private final ArrayList<RankedEntry> saved = new ArrayList<>();
    private int threshold = Integer.MAX_VALUE;

    public EventSink() {
        Activity activity = deferOver.currentActivity;
        Map<String, JsonMap> nested = pareOp.getNestedParams(activity != null ? activity : pareOp.getAppContext());
        int priority = 0;
        for (String name : nested.keySet()) {
            saved.add(new RankedEntry(name, priority++, true));
        }
    }

    /** Every ranked plugin, in config order. */
    public ArrayList<RankedEntry> getSavedItems() {
        return new ArrayList<>(saved);
    }

    /** The ranked plugins, best score first. */
    public ArrayList<RankedEntry> getSecondaryItems() {
        ArrayList<RankedEntry> list = new ArrayList<>(saved);
        Collections.sort(list, Collections.reverseOrder());
        return list;
    }

    /** The plugins at or above the threshold, in config order. */
    public ArrayList<RankedEntry> getTertiaryItems() {
        ArrayList<RankedEntry> list = new ArrayList<>();
        for (RankedEntry entry : saved) {
            if (entry.getPriority() >= threshold)
                list.add(entry);
        }
        return list;
    }

    /** The plugins below the threshold, in config order. */
    public ArrayList<RankedEntry> getActiveItems() {
        ArrayList<RankedEntry> list = new ArrayList<>();
        for (RankedEntry entry : saved) {
            if (entry.getPriority() < threshold)
                list.add(entry);
        }
        return list;
    }

    /** The ranked plugins, in config order, with their show counts. */
    public ArrayList<RankedEntry> getQuaternaryItems() {
        ArrayList<RankedEntry> list = new ArrayList<>();
        for (RankedEntry entry : saved) {
            if (entry.isActive())
                list.add(entry);
        }
        return list;
    }

    public void onStateChanged(int index) {
        threshold = index;
    }

    public void setThreshold(int index) {
        onStateChanged(index);
    }

    public void stopAllLists() {
        saved.clear();
        threshold = Integer.MAX_VALUE;
    }
}
