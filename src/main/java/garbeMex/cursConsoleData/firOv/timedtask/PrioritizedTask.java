/*
 * Wraps a Runnable with a priority value, a creation sequence number and three flags, and defines
 * the order in which a priority queue polls such tasks. Immediate tasks come first; among them the
 * lower priority value wins, then the earlier-created one, while other tasks follow creation
 * order.
 */
package garbeMex.cursConsoleData.firOv.timedtask;

import crypto.StringDecoder;

public class PrioritizedTask implements Comparable<PrioritizedTask> {

	/**
	 * Shared by all instances; each constructor increments it before use, so the first task gets
	 * sequence 1 and the next gets 2.
	 */
	private static int sequenceCounter = 0;
	private int sequence;
	private int priority;
	private boolean immediate;
	private Runnable task;
	private boolean optional;
	private boolean pinned;

	public PrioritizedTask(Runnable task, int priority, boolean immediate, boolean optional, boolean pinned) {
		this.task = task;
		this.priority = priority;
		this.immediate = immediate;
		this.optional = optional;
		this.pinned = pinned;
		this.sequence = ++sequenceCounter;
	}

	public boolean isImmediate() {
		return immediate;
	}

	/**
	 * Returns the priority field, which compareTo uses as the first key among immediate tasks.
	 */
	public int getSequence() {
		return priority;
	}

	public Runnable getTask() {
		return task;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isPinned() {
		return pinned;
	}

	@Override
	public String toString() {
		return StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{}) + sequence
				+ StringDecoder.decodeWithRandom((byte) -60, new byte[]{}, new byte[]{}) + priority
				+ StringDecoder.decodeWithRandom((byte) -60, new byte[]{}, new byte[]{}) + immediate
				+ StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{})
				+ pinned + StringDecoder.decodeWithRandom((byte) -60, new byte[]{}, new byte[]{}) + task + "}";
	}

	/**
	 * Returns the creation sequence, not the priority field.
	 */
	public int getPriority() {
		return sequence;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setImmediate(boolean immediate) {
		this.immediate = immediate;
	}

	/**
	 * Example: immediate tasks with priorities 50 and 90 order as 50 then 90; with equal
	 * priorities, sequence 3 precedes sequence 7.
	 */
	@Override
	public int compareTo(PrioritizedTask taskA) {
		if (isImmediate() && taskA.isImmediate()) {
			int sequenceThis = getSequence();
			int sequenceOther = taskA.getSequence();

			if (sequenceThis < sequenceOther)
				return -1 ;
			else if (sequenceThis > sequenceOther)
				return 1;
			else {
				int priorityThis = getPriority();
				int priorityOther = taskA.getPriority();

				if (priorityThis < priorityOther)
					return -1 ;
				else if (priorityThis > priorityOther)
					return 1;
				else
					return 0;
			}
		} else if (isImmediate() && !taskA.isImmediate())
			return -1;
		else if (!isImmediate() && taskA.isImmediate())
			return 1;

		// Reached only when neither task is immediate, so priority is ignored and the
		// earlier-created task sorts first.
		int priorityThis = getPriority();
		int priorityOther = taskA.getPriority();

		if (priorityThis < priorityOther)
			return -1 ;
		else if (priorityThis > priorityOther)
			return 1;
		else
			return 0;
	}
}
