/*
 * Pages through the native candidate list by keeping an offset into it, so view indexes are
 * shifted by pageOffset before they reach ImeNative or the host's word selector. toggleExpanded
 * flips an expanded flag (1 or 0) and calls the registered listener. skipSingleChars reads that
 * flag to reposition the offset. reset clears the offset, the flag and the listener, so
 * setListener must be called again before the next toggle.
 */
package com.lansano.wimini.function;

import android.content.Context;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.function.base.DefaultFunction;

public class CandidatePager extends DefaultFunction {

    private RefreshListener listener = null;
    private KeyboardComponents host;
    private int pageOffset;
    private int expanded;

    private static final CandidatePager INSTANCE = new CandidatePager();

    private CandidatePager() {
    }

    public static CandidatePager getInstance(){
        return INSTANCE;
    }

    public void selectCandidate(int index) {
        // Needs init first, because host is null until then.
        host.getMonkeyMachine().selectWord(pageOffset + index);
    }

    @Override
    public void init(Context context, KeyboardComponents host) {
        this.host = host;
        pageOffset = 0;
        expanded = 1;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public String getWord(int index) {
        String word = ImeNative.getCandidateWord(pageOffset + index);
        // A missing word comes back as an empty string, so callers never receive null.
        if(word == null)
            return "";
        return word;
    }

    public boolean isExpanded() {
        return expanded == 1;
    }

    public void reset() {
        pageOffset = 0;
        expanded = 1;
        listener = null;
    }

    public void toggleExpanded() {
        expanded = (expanded == 1) ? 0 : 1;
        // The listener is null before setListener and after reset, so this call throws in that
        // state.
        listener.refresh();
    }

    public void skipSingleChars() {
        pageOffset = 0;
        // Only when collapsed, the offset becomes the index of the first one-character candidate,
        // or the candidate count if there is none. Example: candidates of length 2, 3 and 1 give
        // pageOffset 2. When expanded, the offset stays 0.
        if (expanded == 0) {
            // advance the offset up to the first single-character candidate
            for (int i = 0; i < ImeNative.getCandidateCount() && ImeNative.getCandidateWord(i).length() != 1; i++,pageOffset++){

            }
        }
    }

    public int getRemainingCount() {
        // Candidates at or after the offset; for example, 5 candidates with offset 2 give 3.
        return ImeNative.getCandidateCount() - pageOffset;
    }
}
