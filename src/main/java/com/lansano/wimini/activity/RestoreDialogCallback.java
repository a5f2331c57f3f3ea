/*
 * Handles the confirm button of the restore dialog: it parses the saved setting.json text, applies
 * it, shows a toast and restarts the app.
 */
package com.lansano.wimini.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wimini.sync.ContentApplier;
import com.lansano.wimini.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RestoreDialogCallback
  implements MaterialDialog.SingleButtonCallback
{
  final DrawerSettingActivity activity;
  
  RestoreDialogCallback(DrawerSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(MaterialDialog paramMaterialDialog, DialogAction paramDialogAction)
  {
    JSONObject settings = null;
    try {
      // If the text is not valid JSON, the error is printed and nothing is applied or restarted.
      settings = new JSONObject(this.activity.readSettingsFile());
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    ContentApplier.applySettings(settings);
    ToastUtil.showToast(this.activity.context, "本地设置恢复完成");
    this.activity.restartApp();
  }
}
