/*
 * Shows and edits the user-defined word dictionary held by the native DictManager as a preference
 * screen. onCreate sets up the screen and calls refreshWordList, which rebuilds every row from the
 * dictionary. The add and edit dialogs put their two EditText views in pinyinEdit and wordEdit,
 * which the button callbacks read when a button is pressed, and each callback refreshes the list
 * after changing the dictionary. It also imports contacts behind a runtime permission, and backs
 * up or restores the dictionary file under the input method root.
 */
package com.lansano.wimini.activity.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wi.jni.DictManager;
import com.lansano.wimini.R;
import com.lansano.wimini.define.Constants;
import com.lansano.wimini.function.LoginFunction;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.util.ExceptionLogger;

import java.io.File;

public class UserDefWordFragment extends PreferenceFragment {
    private com.lansano.wimini.function.LoginFunction accountManager = LoginFunction.getInstance();
    private Context context;

    private PreferenceScreen wordListScreen;
    private Preference addWordPreference; //编辑菜单里的“添加”按钮

    /**
     * Set by whichever dialog was shown last; AddWordCallback and WordEditCallback read these at
     * click time, so they refer to the dialog currently open.
     */
    EditText pinyinEdit;
    EditText wordEdit;

    /* 默认授权回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, 
    int[] grantResults) {
     super.onRequestPermissionsResult(requestCode, permissions, grantResults);
     // Code 1 is the one passed to requestPermissions in importContactsIfPermitted; contacts are
     // imported only if the first result is a grant.
     if (requestCode == 1) { 
       // If request is cancelled, the result arrays are empty.
       if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        importContacts(context);
       }
      }
    }

    /* 导入联系人 */
    private int importContacts(Context context) {
        // Returns the number of contact rows passed to the dictionary, or 0 when the setting is
        // off or the query fails. With the setting off it clears the contact words instead, so one
        // call both applies and undoes the setting.
        int ret = 0;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean checked = SettingsFunction.getInstance().isImportContacts();
        if (checked) {
            // 读取联系人
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    // Which columns to return
                    null,
                    // Which rows to return (all rows)
                    null,
                    // Selection arguments (none)
                    null,
                    // Ordering
                    null);
            
            // A null cursor is taken as a missing permission; nothing is inserted and 0 is
            // returned.
            if (cursor == null) {
                Toast.makeText(context, "导入联系人失败，请检查权限", Toast.LENGTH_SHORT).show();
            } else {
                // 遍历联系人，加入联系人词库
                while (cursor.moveToNext()) {
                    String contact = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // Counted per row, so the toast reports rows read: for example, 3 contacts
                    // gives the success text, then 3, then the unit string.
                    ret++;
                    // 将联系人加入词库
                    DictManager.InsertContactList(contact);
                }
                cursor.close();
                Toast.makeText(context, context.getResources().getString(R.string.success_import_contact) + ret +
                        context.getResources().getString(R.string.num), Toast.LENGTH_SHORT).show();
            }
        } else {
            // 清空联系人
            DictManager.CleanUserlessContactList();
            // 提示清空
            Toast.makeText(context, R.string.clear_contact_dict, Toast.LENGTH_SHORT).show();
        }
        return ret;
    }
    
    /* 默认的添加自定义词条对话框 */
    public void showAddWordDialog() {
     ExceptionLogger.logStackTrace();

     // The callback is created before the fields are assigned below; it reads pinyinEdit and
     // wordEdit only when the positive button is pressed, by which time they are set.
     MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context).customView(R.layout.user_def_word_add_layout, true)
      .positiveText(R.string.add)
      .negativeText(R.string.cancel)
      .callback(new AddWordCallback(this))
      .build();
     pinyinEdit = (EditText)dialog.getCustomView().findViewById(R.id.et_pinyin);
     wordEdit = (EditText)dialog.getCustomView().findViewById(R.id.et_word);
     dialog.show();
    }
    
    /* 编辑列表中单个自定义词条对话框 */
    void showEditWordDialog(Preference preference) {
     // Same layout as the add dialog plus a neutral delete button; the preference goes to
     // WordEditCallback so it can identify the old entry.
     MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context).customView(R.layout.user_def_word_add_layout, true)
      .positiveText(R.string.ok)
      .negativeText(R.string.cancel)
      .neutralText(R.string.delete)
      .neutralColorRes(R.color.md_red_A700)
      .callback(new WordEditCallback(this, preference))
      .build();
     pinyinEdit = (EditText)dialog.getCustomView().findViewById(R.id.et_pinyin);
     wordEdit = (EditText)dialog.getCustomView().findViewById(R.id.et_word);
     pinyinEdit.setText(preference.getTitle());
     wordEdit.setText(preference.getSummary());
     dialog.show();
    }
    
    /* 重新加载自定义词库列表 */ 
    final void refreshWordList() {
     //首先将所有preference移除
     wordListScreen.removeAll();
     //再将“添加”入口按钮加入到编辑页第一行
     wordListScreen.addPreference(addWordPreference);
     //从词库中读取全部自定义词条
     int wordNum = DictManager.GetUserdefWordNum();
     if (wordNum > 0) {
      String key; //读音，汉字
      String value;
      Preference preference[] = new Preference[wordNum];
      for(int ii = 0; ii < wordNum; ++ii) {
       key = DictManager.GetUserdefWordKeyByIndex(ii);
       value = DictManager.GetUserdefWordValueByIndex(ii);
       Preference pre = new Preference(context);
       pre.setTitle(key);
       pre.setSummary(value);
       // Every row shares this key; the clicked Preference object itself, through its title and
       // summary, identifies the word for edit and delete.
       pre.setKey("UserDefWord");
       pre.setOnPreferenceClickListener(new WordClickListener(this));
       preference[ii] = pre;
      }

      //将词条按读音排序
      Preference tempPre;
      // Exchange sort on titles: after the inner loop, slot ii holds the smallest remaining title
      // by case-sensitive String.compareTo. Slots 0 to ii are then final, so the header check can
      // compare with slot ii-1 in the same pass.
      for (int ii = 0; ii < wordNum; ++ii) {
       for (int m = ii + 1; m < wordNum; ++m) {
        if (preference[ii].getTitle().toString().compareTo(preference[m].getTitle().toString()) > 0) {
         tempPre = preference[m];
         preference[m] = preference[ii];
         preference[ii] = tempPre;
        }
       }
       //首字母相同词条归为一类
       if(ii == 0 || preference[ii].getTitle().charAt(0) != preference[ii - 1].getTitle().charAt(0)) {
        PreferenceCategory category = new PreferenceCategory(context);
        // The header shows the first character upper-cased, so rows starting with a and with A get
        // two separate headers, both titled A.
        category.setTitle(preference[ii].getTitle().subSequence(0, 1).toString().toUpperCase());
        wordListScreen.addPreference(category);
       }
       wordListScreen.addPreference(preference[ii]);
      }
     }
    }

    /* 导入联系人，对外接口 */
    public void importContactsIfPermitted() {
     // With the permission already granted it imports at once. Otherwise, on SDK 23 and above it
     // asks at runtime and the import continues in onRequestPermissionsResult; below 23 it returns
     // without importing.
     if (android.support.v4.content.ContextCompat.checkSelfPermission(context,
         Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
      if (Build.VERSION.SDK_INT >= 23) { // 如果 SDK 版本>=23，需要动态请求
                   this.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
      }
     } else {
             importContacts(context);
     }
    }
    
    
    /* 备份自定义词库到本地 */
    public void backupUserDict() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String syncFile = Constants.inputMethodRoot + "/" + Constants.syncFileName;
            File file2 = new File(Constants.inputMethodRoot);
            // A failed mkdir only shows a toast; BackupData is still called with the same path.
            if (!file2.exists()) {
                if (file2.mkdir()) {
                }
                else {
                    Toast.makeText(context, "目录创建失败", Toast.LENGTH_SHORT).show();
                }
            }
            int backupResult = DictManager.BackupData(syncFile);
            // BackupData returning 0 is treated as success, and any other value as failure.
            if (backupResult == 0) {
                Toast.makeText(context, "词库成功备份到" + syncFile, Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(context, "词库备份失败", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(context, "词库备份失败\n未找到SD卡", Toast.LENGTH_SHORT).show();
        }
    }
    
    /* 从本地备份恢复自定义词库 */
    public void restoreUserDict() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String syncFile = Constants.inputMethodRoot + "/" + Constants.syncFileName;
            File file = new File(syncFile);
            // RestoreData gives the number of words restored; a negative value is reported as a
            // damaged file.
            if(file.exists()) {
                int size = DictManager.RestoreData(syncFile);
                if (size >= 0) {
                    Toast.makeText(context, "恢复" + size + "个用户词", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(context, "词库恢复失败\n文件被损坏", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(context, "词库恢复失败\n未找到备份文件:" + syncFile, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(context, "词库恢复失败\n未找到SD卡", Toast.LENGTH_SHORT).show();
        }
    }
    
    /* 初始化 */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen must exist before the findPreference calls below, and context must be set
        // before refreshWordList, which builds Preference rows from it.
        DictComponent.INSTANCE.createPrefScreen(this);
        context = getActivity();

        accountManager.setPreference((Preference)findPreference("pk_user_login"));

        wordListScreen = (PreferenceScreen)findPreference("user_def_word_list");

        addWordPreference = (Preference)findPreference("user_def_word_add");

        refreshWordList();
    }
}
