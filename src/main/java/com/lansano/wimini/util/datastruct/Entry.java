/*
 * A node for a doubly linked list that holds a key and value; its links are not serialized.
 */
package com.lansano.wimini.util.datastruct;

import java.io.Serializable;

public class Entry implements Serializable{
    public transient Entry next;
    public transient Entry prev;
    public Object value = null;
    public Object key = null;
    public Entry() {
    }
}
