/*
 * Callback that CandidatePager.toggleExpanded invokes after flipping its expanded flag.
 */
package com.lansano.wimini.function;

public interface RefreshListener {
    public void refresh();
}
