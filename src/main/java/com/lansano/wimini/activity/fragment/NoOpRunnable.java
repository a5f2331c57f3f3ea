/*
 * Runnable whose run does nothing; the stored fragment is never used.
 */
package com.lansano.wimini.activity.fragment;

class NoOpRunnable implements Runnable {
    final AccountFragment fragment;

    NoOpRunnable(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
