/*
 * A growable list of primitive ints backed by an array in which only the first size slots are
 * live. insert and add grow the array when it is full, and get, set and hashCode read only those
 * live slots.
 */
package com.lansano.wimini.util.datastruct;

import java.util.Arrays;

/**
 * Int array list.
 */
public class IntArrayList {

	transient int[] data;

	int size;

	public IntArrayList() {
		data = new int[0];
	}

	public IntArrayList(int capacity) {
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity < 0: " + capacity);
		}
		this.data = (capacity == 0) ? new int[0] : new int[capacity];
	}

	/**
	 * Always throws; the return type only lets callers use it as an expression.
	 */
	static IndexOutOfBoundsException outOfBounds(int index, int size) {
		throw new IndexOutOfBoundsException("Invalid index "
				+ index + ", size is " + size);
	}

	private static int newCapacity(int currentCapacity) {
		// Grows by 12 below 6 slots, otherwise by half: 0 becomes 12, and 12 becomes 18.
		int increment = (currentCapacity < 6 ? 12 : currentCapacity >> 1);
		return currentCapacity + increment;
	}

	public void clear() {
		final int s = size;
		if(s != 0) {
			// Zeroes only the used slots; the array keeps its length.
			Arrays.fill(data, 0, s, 0);
			size = 0;
		}
	}

	public void insert(int index, int value) {
		final int[] a = data;
		final int s = size;
		// index may equal size, which appends.
		if(index > s || index < 0){
			outOfBounds(index, s);
		}
		if(s < a.length) {
			System.arraycopy(a, index, a, index + 1, s - index);
		} else {
			// Copies around the gap while growing, leaving index free for the new value.
			final int[] newData = new int[newCapacity(s)];
			System.arraycopy(a, 0, newData, 0, index);
			System.arraycopy(a, index, newData, index + 1, s - index);
			data = newData;
		}
		data[index] = value;
		size = s + 1;
	}

	public boolean add(int value){
		int[] a = data;
        int s = size;
        if (s == a.length) {
            // Same growth rule as newCapacity.
            int[] newData = new int[(s < 6 ? 12 : s >> 1) + s];
            System.arraycopy(a, 0, newData, 0, s);
            data = newData;
            a = newData;
        }
        a[s] = value;
        size = s + 1;
		return true;
	}

	public int size() {
		return size;
	}

	public int get(int index) {
		// Only the upper bound is checked; a negative index fails in the array access itself.
		if(index >= size){
			outOfBounds(index, size);
		}
		return data[index];
	}

	public int set(int index, int value){
		final int[] a = data;
		if(index >= size){
			outOfBounds(index, size);
		}
		int result = a[index];
		a[index] = value;
		return result;
	}

	@Override
	public int hashCode(){
		int result = 1;
		final int[] a = data;
		final int s = size;
        for (int i = 0; i < s; i++) {
        	// Hashes only the live elements, so spare capacity does not change the result.
        	result = result * 31 + a[i];
        }
        return result;
	}
}
