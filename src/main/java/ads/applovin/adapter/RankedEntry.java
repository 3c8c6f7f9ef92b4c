/*
 * Tracks one named entry's priority, hit count, average and score, and sorts entries by ascending
 * score through compareTo. Callers set the average with setAverage, count hits with increment,
 * then call updateScore, which subtracts whatever average is stored at that moment, so setAverage
 * has to run first for the score to reflect it. setPriority clears the active flag, while reset
 * sets priority to zero and marks the entry active again.
 */
package ads.applovin.adapter;

import android.annotation.SuppressLint;

import crypto.StringDecoder;

/**
 * Entry ranked by its score.
 */
@SuppressLint("NamingConventionWarning")
public class RankedEntry implements Comparable<RankedEntry> {

    private String name;
    private int priority;
    private double average;
    private int count;
    private double score;
    private boolean active;

    public RankedEntry(String name) {
        this(name, 0, true);
    }

    public RankedEntry(String name, int priority, boolean active) {
        this.name = name;
        this.priority = priority;
        this.active = active;
        this.average = 0.0D;
        this.score = 0.0D;
        this.count = 0;
    }

    /**
     * Unlike the one-argument constructor, this one leaves the entry inactive.
     */
    public RankedEntry(String name, int priority) {
        this(name, priority, false);
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isActive() {
        return active;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        active = false;
    }

    public void reset() {
        priority = 0;
        active = true;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double avg) {
        // Stores priority divided by avg, not avg itself: priority 10 with avg 4 gives 2.5, and an
        // avg of zero or less stores 0, which avoids dividing by zero.
        if(avg <= 0.0D) {
            average = 0.0D;
            return;
        }
        average = (priority / avg);
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

    public double getScore() {
        return score;
    }

    /**
     * Score is count per value minus the stored average: count 6, value 3 and average 2.5 give 2 -
     * 2.5 = -0.5; a value of zero or less makes the rate 0, so the score becomes the negated
     * average.
     */
    public void updateScore(double value) {
        double rate;
        if(value > 0.0D) {
            rate = ((double) count) / value;
        } else {
            rate = 0.0D;
        }
        score = rate - average;
    }

    @Override
    public String toString() {
        return getName() +
                StringDecoder.decodeWithByte(new byte[] {}, (byte) 54, new byte[] {}) +
                getPriority() +
                StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 54) +
                getAverage() +
                StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 54) +
                getScore() +
                StringDecoder.decodeWithRandom((byte) 54, new byte[] {}, new byte[] {}) +
                getCount() +
                StringDecoder.decodeWithTrailingByte(new byte[] {}, new byte[] {}, (byte) 54);
    }

    @Override
    public int  compareTo(RankedEntry other) {
        RankedEntry adStat = (RankedEntry) other;
        if(adStat.getScore() > getScore()) {
            return -1;
        } else if(adStat.getScore() == getScore()) {
            return 0;
        }
        return 1;
    }

    public String getLabel() {
        return getName();
    }

    public void incrementHits() {
        increment();
    }
}
