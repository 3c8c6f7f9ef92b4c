/*
 * Holds one lazily created, process-wide instance with a list of TaskInfo entries, an index and a
 * ready flag, all set and read through plain accessors.
 */
package garbeMex.cursConsoleData.firOv.state;

import java.util.ArrayList;

public class SharedState {

  private static SharedState instance;

  // Private constructor to prevent instantiation
  private SharedState() {
  }

  private ArrayList<TaskInfo> entries = new ArrayList<>();
  private int index = 0;
  private boolean ready = false;

  public boolean isReady() {
    return ready;
  }

  public static SharedState getInstance() {
    if (instance == null) {
      instance = new SharedState();
    }
    return instance;
  }

  /**
   * Stores the caller's list reference itself, so later changes the caller makes to that list show
   * through getEntries.
   */
  public void setEntries(ArrayList<TaskInfo> entries) {
    this.entries = entries;
  }

  public ArrayList<TaskInfo> getEntries() {
    return this.entries;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public int getIndex() {
    return this.index;
  }

}
