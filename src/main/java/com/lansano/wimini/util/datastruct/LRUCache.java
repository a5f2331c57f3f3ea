package com.lansano.wimini.util.datastruct;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * A LRU cache, based on a <code>Hashtable</code> and a doubly linked list.
 */
public class LRUCache implements Serializable {

    /**
     * mFirst is the most recent entry and mLast the least. mCurrentSize counts entries, and
     * eviction starts at mCacheSize.
     */
    private Hashtable<Object, Entry> mNodes;
    private int mCurrentSize = 0;
    private int mCacheSize;
    private transient Entry mFirst;
    private transient Entry mLast;

    /**
     * constructor: creat a LRU cache. mNodes is a map.
     * 
     * @param cacheSize
     *            the size of cache.
     */
    public LRUCache(int cacheSize) {
        mCacheSize = cacheSize;
        mNodes = new Hashtable<Object, Entry>(cacheSize);
    }

    /**
     * move Node to the head.
     * 
     * @param node
     *            the node which needs to move to the head.
     */
    private void moveToHead(Entry node) {
        // Unlinks the node if it is linked, then puts it at the front. It also works for a new
        // node whose links are null.
        if (node == mFirst)
            return;
        if (node.prev != null)
            node.prev.next = node.next;
        if (node.next != null)
            node.next.prev = node.prev;
        if (mLast == node)
            mLast = node.prev;
        if (mFirst != null) {
            node.next = mFirst;
            mFirst.prev = node;
        }
        mFirst = node;
        node.prev = null;
        if (mLast == null) {
            mLast = mFirst;
        }
    }

    /**
     * read LRUCache.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // The list is rebuilt from references written after the default fields: first, last, then
        // each key with its prev and next. Within one stream, serialization shares these
        // references with the Entry objects held in mNodes.
        in.defaultReadObject();
        mFirst = (Entry) in.readObject();
        mLast = (Entry) in.readObject();
        // Must match the count and the record order in writeObject.
        int len = in.readInt();
        for (int i = 0; i < len; i++) {
            Object key = in.readObject();
            Entry prev = (Entry) in.readObject();
            Entry next = (Entry) in.readObject();
            mNodes.get(key).prev = prev;
            mNodes.get(key).next = next;
        }
    }

    /**
     * delete the last node.
     */
    private void removeLast() {
        // Only the list changes. The caller removes the key from mNodes.
        if (mLast != null) {
            if (mLast.prev != null) {
                mLast.prev.next = null;
            } else {
                mFirst = null;
            }
            mLast = mLast.prev;
        }
    }

    /**
     * write cache to out.
     * 
     * @param out
     * @throws IOException
     */
    private synchronized void writeObject(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();
        out.writeObject(mFirst);
        out.writeObject(mLast);
        out.writeInt(mNodes.size());
        Iterator<Object> iter = mNodes.keySet().iterator();

        while (iter.hasNext()) {
            Object key = iter.next();
            out.writeObject(key);
            out.writeObject(mNodes.get(key).prev);
            out.writeObject(mNodes.get(key).next);
        }

    }

    /**
     * Empties the cache.
     */
    public void clear() {
        mFirst = null;
        mLast = null;
        mCurrentSize = 0;
        mNodes.clear();
    }

    /**
     * Retrieves an entry from the cache.<br>
     * The retrieved entry becomes the MRU (most recently used) entry.
     * 
     * @param key
     *            the key whose associated value is to be returned.
     * @return entry for the given key; gets {@code null} if not found.
     */
    public Entry get(Object key) {
        // A hit also becomes most recent.
        Entry entry = mNodes.get(key);
        if (entry != null) {
            // Node have in list. so move to head
            moveToHead(entry);

        }
        return entry;
    }

    /**
     * get keys in the list.
     * 
     * @param array
     *            , the prototype of the array if size not equal it will create
     *            a new array.
     * @return the array contains the keys.
     */
    public Object[] getKeys(Object[] array) {
        // Fills from most to least recent. A wrong-length array is replaced by a new one of the
        // same component type.
        int size = mNodes.size();
        if (array.length != size) {
            array = (Object[]) Array.newInstance(array.getClass()
                    .getComponentType(), size);
        }
        Entry node = mFirst;
        for (int i = 0; node != null; i++) {
            array[i] = node.key;
            node = node.next;
        }
        return array;
    }

    public void put(Object key, Object value) {
        Entry entry = mNodes.get(key);
        // create a new node
        if (entry == null) {
            // When full, the least recent entry leaves both the map and the list before the new
            // one is added.
            if (mCurrentSize >= mCacheSize) {
                mNodes.remove(mLast.key);
                removeLast();
            } else {
                mCurrentSize++;
            }
            entry = new Entry();
            entry.key = key;
        }
        // we get entry
        // move it to top if necessary
        entry.value = value;
        // An existing key keeps its entry and gets the new value and the front position.
        moveToHead(entry);
        mNodes.put(key, entry);
    }

    /**
     * Removes the given entry from the cache, if valid.
     * 
     * @param key
     *            the key of the entry to remove.
     */
    public void remove(Object key) {
        Entry entry = mNodes.get(key);
        if (entry != null) {
            if (entry.prev != null)
                entry.prev.next = entry.next;
            if (entry.next != null)
                entry.next.prev = entry.prev;

            if (mLast == entry)
                mLast = entry.prev;
            if (mFirst == entry)
                mFirst = entry.next;
            // Decremented only when the key was present.
            mCurrentSize--;
        }
        mNodes.remove(key);
    }

    public void setKeyWithNull(List keys) {
        clear();
        // Inserted from last to first, so keys.get(0) ends up most recent. If the list is longer
        // than the capacity, the highest indices are evicted.
        for (int i = keys.size() - 1; i >= 0; i--) {
            put(keys.get(i), null);
        }
    }
}
