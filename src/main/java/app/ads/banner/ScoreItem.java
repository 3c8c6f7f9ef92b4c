/*
 * Comparable record of a labelled item with a level, hit count, average and score, ordered by
 * score ascending. updateAverage sets the average to the level divided by a positive divisor.
 * updateScore sets the score to hits divided by its divisor, minus that average, so updateAverage
 * must run first for the score to use a current average. setLevel disables the item, while reset
 * zeroes the level and enables it again.
 */
package app.ads.banner;

import android.annotation.SuppressLint;

import crypto.StringDecoder;

@SuppressLint("NamingConventionWarning")
public class ScoreItem implements Comparable<ScoreItem> {
    private boolean enabled;
    private double score;
    private String label;
    private double average;
    private int hits;
    private int level;

    public ScoreItem(String label) {
        this(label, 0, true);
    }

    public void updateScore(double d) {
        // Example: hits 6, d 3 and average 0.5 give 6/3 - 0.5 = 1.5, while a non-positive d gives
        // 0 - 0.5 = -0.5.
        this.score = d > 0.0d ? ((double) this.hits) / d : 0.0d;
        this.score -= this.average;
    }

    public double getAverage() {
        return this.average;
    }

    @Override
    public int compareTo(ScoreItem scoreItem) {
        // Returns -1 when this score is lower, 0 when the scores are equal and 1 otherwise. A NaN
        // score returns 1 in both directions.
        if (scoreItem.getScore() > this.getScore()) {
            return -1;
        }
        return scoreItem.getScore() == this.getScore() ? 0 : 1;
    }

    public void updateAverage(double d) {
        if (d <= 0.0d) {
            this.average = 0.0d;
        } else {
            this.average = ((double) this.level) / d;
        }
    }

    public int getHits() {
        return this.hits;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void incrementHits() {
        ++this.hits;
    }

    @Override
    public String toString() {
        return this.getLabel() + StringDecoder.encodedText02(new byte[]{}, (byte)-90, new byte[]{}) + this.getLevel() + StringDecoder.encodedText01((byte)-90,new byte[]{},new byte[]{}) + this.getAverage() + StringDecoder.encodedText01((byte)-90,new byte[]{},new byte[]{}) + this.getScore() + StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte)-90) + this.getHits() + StringDecoder.encodedText02(new byte[]{}, (byte)-90, new byte[]{});
    }

    public String getLabel() {
        return this.label;
    }

    public double getScore() {
        return this.score;
    }

    public void setLevel(int level) {
        this.level = level;
        this.enabled = false;
    }

    public void reset() {
        this.level = 0;
        this.enabled = true;
    }

    public ScoreItem(String label, int level) {
        this(label, level, false);
    }

    public ScoreItem(String label, int level, boolean enabled) {
        this.label = label;
        this.level = level;
        this.enabled = enabled;
        this.average = 0.0d;
        this.score = 0.0d;
        this.hits = 0;
    }
}
