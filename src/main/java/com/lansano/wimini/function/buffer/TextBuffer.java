package com.lansano.wimini.function.buffer;

import com.lansano.wimini.util.datastruct.CircularBuffer;
import java.util.HashSet;

/**
 * Holds text sequences in a bounded buffer and notifies listeners of changes
 */
public final class TextBuffer {
    /**
     * Created eagerly when the class loads, so every caller shares this one buffer.
     */
    private static final TextBuffer INSTANCE = new TextBuffer();
    private CircularBuffer buffer;
    private HashSet listeners;

    /**
     * Creates the underlying {@link CircularBuffer} with 20 slots
     */
    private TextBuffer() {
        buffer = new CircularBuffer(20);
        listeners = new HashSet();
    }

    /**
     * @return The static instance of this class
     */
    public static TextBuffer getInstance() {
        return INSTANCE;
    }

    /**
     * Pushes some text into the buffer
     * @param text to be added to the buffer
     */
    public void append(CharSequence text){
        buffer.push(text);
        // Runs after the push, so listeners already see the new text.
        notifyListeners();
    }

    /**
     * @return the current sequence of characters without removing it
     */
    public CharSequence peek(){
        return (CharSequence) buffer.peek();
    }

    /**
     * Pops out a sequence of characters from the buffer
     * @return the sequence of characters
     */
    public CharSequence consume(){
        CharSequence consume = (CharSequence) buffer.pop();
        // Runs after the pop and before returning, so listeners see the buffer without the item.
        notifyListeners();
        return consume;
    }

    /**
     * notify all listeners of this buffer that its content changed
     */
    protected void notifyListeners(){
        // Every element is cast to ChangeListener, so a set entry of any other type throws
        // ClassCastException. HashSet gives no fixed notification order.
        for(Object listener : listeners){
            ((ChangeListener) listener).onChange();
        }
    }
}
