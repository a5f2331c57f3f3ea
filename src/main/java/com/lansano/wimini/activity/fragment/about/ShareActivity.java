/*
 * Has no screen of its own: it opens the system share chooser with a fixed plain-text invitation
 * and subject, then finishes at once, so the user returns to where they were after sharing.
 */
package com.lansano.wimini.activity.fragment.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

public final class ShareActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_TEXT, "\"#App秀#，我正在使用@WI输入法，简洁纯净回归本真，个性定制随心所欲，多向点滑方便有趣。你也来试试吧:http://ime-downloads.example/download.html");
        intent.putExtra(Intent.EXTRA_SUBJECT, "快分享给您的好友吧");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "分享"));
        // finish runs right after startActivity, so this activity does not stay in the back stack
        // behind the chooser.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
