/*
 * Updates the user word list on each change in the search box: empty text shows every word, and
 * any other text shows only the words that contain it.
 */
package com.lansano.wimini.activity.fragment.dict;

import android.widget.SearchView;

class UserWordQueryListener implements SearchView.OnQueryTextListener
{

    final BatchUserWordActivity activity;

    UserWordQueryListener(BatchUserWordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        // Returning false leaves submit to the search view's default handling; filtering has
        // already been done on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        if (s.isEmpty())
        {
            this.activity.loadUserWords();
        } else
        {
            this.activity.filterUserWords(s);
        }
        return true;
    }
    
}
