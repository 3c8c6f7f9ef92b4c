/*
 * A mutable record for one task: name, label, enabled flag, priority and four integer counters,
 * each with a getter and a setter that do no checks on the values.
 */
package garbeMex.cursConsoleData.firOv.state;

public class TaskInfo {
  private boolean enabled = false;
  private String name = "";
  /**
   * This field has no explicit initializer, so it starts at Java's default of 0.
   */
  private int priority;
  private String label = "";
  private int count = 0;

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  private int maxCount = 0;
  private int limit = 0;
  private int minValue = 0;

  /**
   * The parameter is named level but is stored unchanged as limit; no range or ordering against
   * minValue or maxCount is enforced.
   */
  public void setLimit(int level) {
    this.limit = level;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public int getLimit() {
    return limit;
  }

  public int getMinValue() {
    return minValue;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setMinValue(int minValue) {
    this.minValue = minValue;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }

  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
