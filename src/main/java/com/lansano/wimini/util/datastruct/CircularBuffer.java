/*
 * A fixed-size stack that returns the newest pushed object first; when it is full, a push silently
 * drops the oldest object.
 */
package com.lansano.wimini.util.datastruct;

public class CircularBuffer {
	private Object[] buffer;
	private int head;
	private int tail;
	private int capacity;

	public CircularBuffer(int capacity) {
		// One slot always stays empty so that head == tail means empty; capacity 2 gives 3 slots.
		buffer = new Object[capacity + 1];
		head = 0;
		tail = 0;
		this.capacity = capacity + 1;
	}

	private int incrementIndex(int index) {
		return (index + 1) % capacity;
	}

	private int decrementIndex(int index) {
		index = index - 1;
		if (index < 0)
			index = capacity - 1;

		return index;
	}

	public Object pop() {
		if (tail == head) {
			return null;
		} else {
			tail = decrementIndex(tail);
			return buffer[tail];
		}
	}

	public void push(Object obj) {
		// The ring is full, so head moves forward to discard the oldest entry.
		if (incrementIndex(tail) == head) {
			head = incrementIndex(head);
		}
		buffer[tail] = obj;
		tail = incrementIndex(tail);
	}

	public Object peek() {
		if (tail == head)
			return null;
		else {
			return buffer[decrementIndex(tail)];
		}
	}

}
