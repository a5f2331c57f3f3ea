/*
 * Serves as an entry screen. When this keyboard is enabled and is the default input method, and
 * the stored guide version is older than the installed version code, it jumps to
 * DrawerSettingActivity and closes. Otherwise it shows a one-page guide pager. The guide fragment
 * is refreshed on every window focus change, and pause and resume are reported to the analytics
 * agent.
 */
package com.lansano.wimini.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lansano.wimini.R;
import com.lansano.wimini.activity.guide.GuideFragment;
import com.lansano.wimini.activity.guide.GuidePagerAdapter;
import com.lansano.wimini.util.AppVersion;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class GuideActivity extends FragmentActivity {
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private List pages = new ArrayList();
    private GuideFragment inputGuideFragment;

    /**
     * Each call appends another GuideFragment to pages; onCreate calls it once with false, so the
     * pager starts on page 0.
     */
    private void setupPager(boolean keepPosition) {
        this.viewPager = (ViewPager)this.findViewById(R.id.vp_activity);
        this.inputGuideFragment = new GuideFragment();
        this.pages.add(this.inputGuideFragment);
        this.pagerAdapter = new GuidePagerAdapter(this.getSupportFragmentManager(), this.pages);
        this.viewPager.setAdapter(this.pagerAdapter);
        if(!keepPosition) {
            this.viewPager.setCurrentItem(0);
        }

    }

    /**
     * True when the saved version code is below the installed one; with nothing saved, the default
     * 0 makes it true for any positive version code, for example 0 < 12.
     */
    private final boolean isFirstShowForVersion(){
        int versionCode = AppVersion.getVersionCode(this);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int firshShowGuideVersion = sp.getInt("FIRST_SHOW_GUIDE_VERSION_CODE", 0);
        return firshShowGuideVersion < versionCode;
    }


    /**
     * Requires the keyboard to be enabled first, then compares the system's default_input_method
     * setting with this keyboard's component ID. Any exception, including one from a null setting
     * value, breaks out of the labelled block and yields false.
     */
    private final boolean isKeyboardDefault() {
        String settingKey = "default_input_method";
        String imeId = "com.lansano.wimini/.SoftKeyboard";
        boolean enabled = this.isKeyboardEnabled();
        boolean result;
        if(enabled) {
            checkDefault: {
                try {
                    String current = android.provider.Settings.Secure.getString(this.getContentResolver(), settingKey);
                    if(!current.equals(imeId)) {
                        break checkDefault;
                    }

                    result = true;
                } catch (Exception e) {
                    break checkDefault;
                }

                return result;
            }
        }

        result = false;
        return result;
    }

    /**
     * Scans the enabled input methods for this keyboard's ID; any exception while querying is
     * treated as not enabled.
     */
    public final boolean isKeyboardEnabled() {
        boolean result = false;

        try {
            InputMethodManager manager = (InputMethodManager)this.getSystemService("input_method");
            List enabledList = manager.getEnabledInputMethodList();

            for(int i = 0; i < enabledList.size(); ++i) {
                if("com.lansano.wimini/.SoftKeyboard".equals(((InputMethodInfo)enabledList.get(i)).getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return result;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(isKeyboardDefault() && isFirstShowForVersion()) {
            Intent intent = new Intent();
            intent.setClass(this, DrawerSettingActivity.class);
            this.startActivityForResult(intent, 0);
            this.finish();
        } else {
            // The window feature has to be requested before setContentView, or the platform
            // throws.
            this.requestWindowFeature(1);
            this.setContentView(R.layout.activity_viewpager);
            this.setupPager(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Null when onCreate took the redirect branch, because setupPager never ran.
        if(inputGuideFragment != null) {
            inputGuideFragment.refreshGuide();
        }
    }
}
