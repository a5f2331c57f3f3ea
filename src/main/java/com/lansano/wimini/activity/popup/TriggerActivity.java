/*
 * Lists each trigger point with a spinner that picks its trigger type, through TriggerAdapter. The
 * reset menu item restores the TriggerFunction defaults and rebinds the list. Choosing the
 * contacts trigger asks for READ_CONTACTS, and a grant loads contacts into ContactIndex.
 * diyPending is shared with the listeners: SpinnerTouchListener sets it on a touch release, and
 * TriggerSelectListener clears it after each selection. Pause and resume are reported to
 * MobclickAgent.
 */
package com.lansano.wimini.activity.popup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lansano.wimini.R;
import com.lansano.wimini.function.ContactIndex;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class TriggerActivity extends AppCompatActivity {

    private BaseAdapter triggerAdapter;

    /**
     * True only between a spinner touch release and the next selection callback.
     */
    boolean diyPending = false;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }

    public void requestContactsPermission() {
        // Asks only when permission is not yet granted and on API 23 or later, where
        // Activity.requestPermissions exists; request code 1 is matched in
        // onRequestPermissionsResult.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //所有Activity类都必须的步骤，找到这个Activity所对应的布局
        setContentView(R.layout.trigger_activity);

        //找到ToolBar，这个在layout布局定义
        Toolbar toolbar = (Toolbar) findViewById(R.id.skin_picker_toolbar);
        //将这个Toolbar设置成为App的ActionBar
        setSupportActionBar(toolbar);

        //App具备向上导航
        android.support.v7.app.ActionBar abar = getSupportActionBar();
        if (abar != null) {
            abar.setDisplayHomeAsUpEnabled(true);
            abar.setHomeButtonEnabled(true);
        }
        ListView triggerList = (ListView) findViewById(R.id.trigger_list);
        triggerAdapter = new TriggerAdapter(this);

        triggerList.setAdapter(triggerAdapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the resize_keyboard_menu resource for its action_reset item.
        getMenuInflater().inflate(R.menu.resize_keyboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reset:
                TriggerFunction.getInstance().resetDefaults();
                if (triggerAdapter != null) {
                    // Rebinding makes every spinner re-read its stored type after the reset.
                    triggerAdapter.notifyDataSetChanged();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        //返回true表示对菜单项的处理已完成
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the contacts request from requestContactsPermission uses code 1.
        if (requestCode == 1) {
            //如果用户取消，grantResults可能为空，所以需要判断grantResults的长度，才能判断权限是否已授权或者拒绝
            if (grantResults.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Contacts load only after a grant; a denial shows a toast instead.
                    ContactIndex.getInstance().loadContacts();
                } else {
                    //提示用户授权
                    ToastUtil.showToast(this, "请开启联系人权限以支持快速输入联系人");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
