/*
 * Lists the user words held by DictManager as checkboxes on a preference screen, grouped under
 * headers by word length, and lets the user delete a checked batch of them. loadUserWords and
 * filterUserWords both clear the screen and rebuild it. Each checkbox gets the key "UserWord" plus
 * the word's index in DictManager. The options menu holds a search box whose listener switches
 * between the two builders, and a delete item. The delete item collects the checked keys from the
 * default SharedPreferences and, after a confirmation dialog, passes them to
 * UserWordDeleteListener, which deletes the words and reloads the list.
 */
package com.lansano.wimini.activity.fragment.dict;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.lansano.wi.jni.DictManager;
import com.lansano.wimini.R;
import com.lansano.wimini.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BatchUserWordActivity extends PreferenceActivity
{
    /**
     * The activity's root screen, set in onCreate before the first load; both builder methods
     * empty it and refill it.
     */
    private PreferenceScreen preferenceScreen;
    private SearchView searchView;

    /**
     * Walks every entry on the screen, headers included, and keeps the keys whose stored boolean
     * in the default preferences is true, not the checkbox objects' state; the result is in screen
     * order, so it is grouped by word length.
     */
    private ArrayList<String> getSelectedKeys()
    {
        int preferenceCount = preferenceScreen.getPreferenceCount();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        ArrayList<String> keys = new ArrayList();
        for (int i = 0; i < preferenceCount; i++)
        {
            String key = preferenceScreen.getPreference(i).getKey();
            if (defaultSharedPreferences.getBoolean(key, false))
            {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Rebuilds the screen with only the words that contain str as a case-sensitive substring; the
     * search listener sends an empty query to loadUserWords instead.
     */
    void filterUserWords(String str)
    {
        preferenceScreen.removeAll();
        // When the dictionary reports zero or fewer words, the screen stays empty after removeAll.
        int userWordNum = DictManager.GetUserWordNum();
        if (userWordNum > 0)
        {
            int j = 0;
            // Sized for every word, but only the first j slots are filled, so the loops below stop
            // at j rather than the array length.
            CheckBoxPreference[] checkBoxPreferences = new CheckBoxPreference[userWordNum];
            for (int i = 0; i < userWordNum; i++)
            {
                String userWord = DictManager.GetUserWordByIndex(i);
                if (userWord.contains(str))
                {
                    CheckBoxPreference checkBoxPreference = new CheckBoxPreference(this);
                    checkBoxPreference.setTitle(userWord);
                    // The key carries the dictionary index i, not the filtered position j, so a
                    // word keeps the same key whether or not a filter is active.
                    checkBoxPreference.setKey(new StringBuilder().append("UserWord").append(i).toString());
                    checkBoxPreference.setChecked(false);
                    checkBoxPreferences[j] = checkBoxPreference;
                    j++;
                }
            }
            // In-place selection-style sort by title length, ascending: after the inner loop, slot
            // k holds the shortest remaining title, so it can be added at once. Example:
            // "abc","a","ab" becomes "a","abc","ab" at k=0, then "a","ab","abc" at k=1.
            for (int k = 0; k < j; k++)
            {
                int l = k + 1;
                for (int m = l; m < j; m++)
                {
                    if (checkBoxPreferences[k].getTitle().length() > checkBoxPreferences[m].getTitle().length())
                    {
                        CheckBoxPreference cb = checkBoxPreferences[m];
                        checkBoxPreferences[m] = checkBoxPreferences[k];
                        checkBoxPreferences[k] = cb;
                    }
                }
                // A header goes before the first word and wherever the length differs from the
                // previous word; since lengths only rise, each distinct length gets one header,
                // titled with the length and a fixed suffix.
                if (k == 0 || checkBoxPreferences[k].getTitle().length() != checkBoxPreferences[k - 1].getTitle().length())
                {
                    PreferenceCategory preferenceCategory = new PreferenceCategory(this);
                    preferenceCategory.setTitle(new StringBuilder().append(checkBoxPreferences[k].getTitle().length()).append("\u5b57\u8bcd").toString());
                    preferenceScreen.addPreference(preferenceCategory);

                }
                preferenceScreen.addPreference(checkBoxPreferences[k]);
            }
        }
    }

    /**
     * Builds the confirmation dialog, whose message starts with the number of selected keys; only
     * the positive button acts, through UserWordDeleteListener, and the negative one just closes
     * the dialog.
     */
    private void confirmDelete(ArrayList<String> keys)
    {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DialogInterface.OnClickListener mOnYesListener = new UserWordDeleteListener(this, keys, defaultSharedPreferences);
        AlertDialog.Builder mYesDialog = new AlertDialog.Builder(this)
                .setPositiveButton("\u786e\u5b9a", mOnYesListener)
                .setNegativeButton("\u53d6\u6d88", null);
        mYesDialog.setTitle("\u5220\u9664");
        mYesDialog.setIcon(android.R.drawable.ic_dialog_alert);
        mYesDialog.setMessage(new StringBuilder().append(keys.size()).append("\u4e2a\u7528\u6237\u8bcd\u5c06\u88ab\u5220\u9664").toString());
        mYesDialog.show();
    }

    /**
     * Same build as filterUserWords with no filter, so every slot of the array is filled and the
     * sort runs over all userWordNum entries; the delete and search listeners call it to show the
     * full list.
     */
    final void loadUserWords()
    {
        preferenceScreen.removeAll();

        int userWordNum = DictManager.GetUserWordNum();
        if (userWordNum > 0)
        {
            CheckBoxPreference[] checkBoxPreferences = new CheckBoxPreference[userWordNum];
            for (int i = 0; i < userWordNum; i++)
            {
                String userWord = DictManager.GetUserWordByIndex(i);
                CheckBoxPreference checkBoxPreference = new CheckBoxPreference(this);
                checkBoxPreference.setTitle(userWord);
                checkBoxPreference.setKey(new StringBuilder().append("UserWord").append(i).toString());
                checkBoxPreference.setChecked(false);
                checkBoxPreferences[i] = checkBoxPreference;
            }
            for (int j = 0; j < userWordNum; j++)
            {
                int k = j + 1;
                for (int l = k; l < userWordNum; l++)
                {
                    if (checkBoxPreferences[j].getTitle().length() > checkBoxPreferences[l].getTitle().length())
                    {
                        CheckBoxPreference cb = checkBoxPreferences[l];
                        checkBoxPreferences[l] = checkBoxPreferences[j];
                        checkBoxPreferences[j] = cb;
                    }
                }
                if (j == 0 || checkBoxPreferences[j].getTitle().length() != checkBoxPreferences[j - 1].getTitle().length()) 
                {
                    PreferenceCategory preferenceCategory = new PreferenceCategory(this);
                    // Header title: for example, a word of length 2 gets "2字词".
                    preferenceCategory.setTitle(new StringBuilder().append(checkBoxPreferences[j].getTitle().length()).append("字词").toString());
                    preferenceScreen.addPreference(preferenceCategory);
                }
                preferenceScreen.addPreference(checkBoxPreferences[j]);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The screen must be loaded from the XML resource first, because getPreferenceScreen
        // returns null until a hierarchy has been set.
        addPreferencesFromResource(R.xml.batch_user_word);
        this.preferenceScreen = getPreferenceScreen();
        loadUserWords();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.user_word_batch_delete_menu, menu);
        // The search box is the action view of the search menu item, so this field stays null
        // until the menu is created.
        this.searchView = ((SearchView) menu.findItem(R.id.search_user_word).getActionView());
        this.searchView.setQueryHint("\u641c\u7d22\u7528\u6237\u8bcd");
        this.searchView.setSubmitButtonEnabled(true);
        this.searchView.setIconifiedByDefault(true);
        // Expands the box right away instead of leaving only its icon.
        this.searchView.onActionViewExpanded();
        this.searchView.setOnQueryTextListener(new UserWordQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.batch_delete:
                ArrayList<String> selectedKeys = getSelectedKeys();
                // With nothing checked, a toast is shown and no dialog opens.
                if (selectedKeys.size() == 0)
                {
                    ToastUtil.showToast(this, "未选择要删除的用户词! ");
                }
                else
                {
                    confirmDelete(selectedKeys);
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Reports pause and resume to the Umeng analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
