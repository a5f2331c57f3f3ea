/*
 * Background task that sleeps two seconds and then calls AccountFragment.login with its first two
 * parameters; it always returns true.
 */
package com.lansano.wimini.activity.fragment;

import android.os.AsyncTask;

class LoginTask extends AsyncTask<String, Integer, Boolean> {
    final AccountFragment fragment;
LoginTask(AccountFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            Thread.sleep(2000);
            String username  = params[0];
            String password = params[1];
            fragment.login(username,password);
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }


}
