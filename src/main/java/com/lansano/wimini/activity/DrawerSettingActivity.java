/*
 * Runs the settings screen: a navigation drawer whose header shows the user's avatar and name, and
 * whose entries swap fragments into a container through DrawerItemClickListener. The avatar moves
 * from an image pick (request 1) through a crop (request 2) into a PNG under
 * Constants.inputMethodRoot, and AvatarHeaderListener reads it back when the drawer opens. One
 * stored flag ties backup and restore together: while it is unset, onResume may offer to restore
 * setting.json, and once it is set, onStop rewrites that file. Results from both the
 * activity-result and the permission-result paths are also forwarded to OverlayPermissionHelper.
 */
package com.lansano.wimini.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.lansano.wimini.sync.BackupBuilder;
import com.lansano.wimini.define.Constants;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.dimens.AppMiscSettings;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.util.ToastUtil;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.json.JSONObject;

@SuppressLint("NeedOnRequestPermissionsResult")
public class DrawerSettingActivity extends AppCompatActivity
{

  /**
   * Latest cropped image, set in onActivityResult just before saveAvatar writes it out.
   */
  private Bitmap avatarBitmap;
  /**
   * Set to this in onCreate; the permission checks, toasts and loadUserInfo read it, so they rely
   * on onCreate having run.
   */
  Context context;
  String userName;
  private String userEmail;
  /**
   * Holds the account header, not the Drawer itself; setupDrawer builds it and
   * AvatarHeaderListener updates its profile.
   */
  com.mikepenz.materialdrawer.AccountHeader drawer = null;

  /**
   * The single profile shown in the header; its icon and name are replaced through withIcon and
   * withName when the drawer opens.
   */
  com.mikepenz.materialdrawer.model.ProfileDrawerItem profile;
  /**
   * Fixed PNG location for the avatar, assigned in the static block at the end of the class.
   */
  private static final String avatarPath;
  
  /**
   * Reads the boolean stored under the key from getUpgradedOrStarted(); requestStoragePermission
   * sets it, and onStop and restoreSettingsIfNeeded branch on it.
   */
  private boolean isStorageGranted(){
	  return AppMiscSettings.instance.getBoolean(this, AppMiscSettings.instance.getUpgradedOrStarted());
  }
  
  /**
   * Stores true under that same key; once it is set, restoreSettingsIfNeeded returns early and
   * onStop starts writing setting.json.
   */
  private void requestStoragePermission(){
	  AppMiscSettings.instance.putBoolean(this, AppMiscSettings.instance.getUpgradedOrStarted(), true);
  }
  
  
  /**
   * True only when both the write and the read permission are granted; if either is missing, the
   * result is false.
   */
  private boolean hasExternalStoragePermission() {
      return android.support.v4.content.ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
    		  android.support.v4.content.ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
  }
  
  /**
   * Asks for both storage permissions on API 23 and above when they are not already held; the
   * answer comes back in onRequestPermissionsResult under request code 777.
   */
  final void requestExternalStoragePermission()
  {
    if ((!hasExternalStoragePermission()) && (android.os.Build.VERSION.SDK_INT >= 23)) {
      requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 777);
    }
  }
  
  /**
   * Builds the backup JSON, creates the root directory if needed and overwrites setting.json with
   * it as a single line. readSettingsFile and hasSettingsFile use the same path, so all three must
   * stay in step. Failures are printed and not rethrown.
   */
  private void saveSettingsFile() {
	    JSONObject params = BackupBuilder.buildSettingsJson();
	    File file = new File(Constants.inputMethodRoot);
	    file.mkdirs();
	    File file2 = new File(file, "setting.json");
	    try {
	      FileOutputStream fileoutputstream = new FileOutputStream(file2);
	      PrintWriter printwriter = new PrintWriter(fileoutputstream);
	      printwriter.println(params.toString());
	      printwriter.flush();
	      printwriter.close();
	      fileoutputstream.close();
	    } catch (FileNotFoundException flfe) {
	      flfe.printStackTrace();
	    } catch (IOException ioe) {
	      ioe.printStackTrace();
	    }
	  }

  /**
   * Writes the state of every FunctionName whose function is a SettingsSerializer into one
   * default-preferences editor, then commits everything with a single apply. Functions of any
   * other type are skipped. The outer loop body runs once and returns after apply.
   */
  public static void saveFunctionSettings(Context context) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      FunctionName[] names = FunctionName.getValues();
      int count = names.length;
      int index = 0;

      while(true) {
          while(index < count) {
              FunctionName name = names[index];
              SettingsManager function = name.getFunction();
              if (function instanceof SettingsSerializer) {
                  ((SettingsSerializer)function).saveTo(editor);
                  ++index;
              } else {
                  ++index;
              }
          }
          editor.apply();
          return;
      }
  }
  
      /**
       * Starts the crop action on the picked image; its result comes back to onActivityResult
       * under request code 2.
       */
      private void cropImage(Uri paramUri)
      {
        Intent localIntent = new Intent("com.android.camera.action.CROP");
        localIntent.setDataAndType(paramUri, "image/*");
        // When no installed activity handles the crop action, a toast is shown and nothing is
        // started, because starting an unresolved intent would throw ActivityNotFoundException.
        if (DrawerSettingActivity.this.getPackageManager().queryIntentActivities(localIntent, 0).size() == 0)
        {
          showNoCropAppToast();
          return;
        }
        // Asks for a 200 by 200 square returned inline in the result's "data" extra, which is
        // where onActivityResult case 2 reads the bitmap.
        localIntent.putExtra("outputX", 200).putExtra("outputY", 200).putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("scale", true).putExtra("return-data", true);
        startActivityForResult(localIntent, 2);
      }
  
	  /**
	   * The dialog cannot be cancelled, so the user has to press one of the two buttons; each
	   * button's listener is handed the same pending PermissionRequest.
	   */
	  private void showPermissionDialog(String paramString, permissions.dispatcher.PermissionRequest paramPermissionCallback)
	  {
	    new AlertDialog.Builder(this).setPositiveButton("允许", new OverlaySettingsClickListener(this, paramPermissionCallback)).setNegativeButton("拒绝", new OverlayRationaleDismissListener(this, paramPermissionCallback)).setCancelable(false).setMessage(paramString).show();
	  }    
      
      /**
       * Refreshes userName and userEmail from the private preferences file named by
       * Constants.userLogName, using fixed defaults when a key is absent. Called on every resume
       * and each time the drawer opens.
       */
      final void loadUserInfo() {
          Context context;
          context = this.context;
          String codeRoot = Constants.userLogName;
          SharedPreferences userLog = context.getSharedPreferences(codeRoot, MODE_PRIVATE);
          this.userName = userLog.getString("USER_ACTIVE", "未登录");
          this.userEmail = userLog.getString("USER_EMAIL", "");
      }

      private Drawer.OnDrawerItemClickListener createItemClickListener() {
          return new DrawerItemClickListener(this);
      }

      private void setupDrawer() {
          // The profile takes identifier 0, while the drawer items built in onCreate use 1 to 5.
          this.profile = (com.mikepenz.materialdrawer.model.ProfileDrawerItem) new com.mikepenz.materialdrawer.model.ProfileDrawerItem().withIdentifier(0);

          // header with the avatar profile; clicking it picks a new image
          this.drawer = new com.mikepenz.materialdrawer.AccountHeaderBuilder().withActivity(this).withHeaderBackground(R.drawable.account_header).addProfiles(this.profile).withOnAccountHeaderListener(new PickImageDrawerListener(this)).build();
      }
      
      /**
       * Opens an image picker under request code 1; onActivityResult hands the chosen URI to
       * cropImage.
       */
      final void pickImage() {
          Intent intent = new Intent("android.intent.action.PICK");
          intent.setType("image/*");
          this.startActivityForResult(intent, 1);
      }

      private void showNoCropAppToast() {
          ToastUtil.showToast(this.context, "抱歉，没有发现用于裁剪图像的应用");
      }

      /**
       * Overwrites avatarPath with avatarBitmap as a PNG. The .nomedia marker is written first so
       * the platform media scanner skips the folder. An IOException is printed and leaves the
       * avatar unsaved.
       */
      private void saveAvatar()
      {
    	  createNoMediaFile();
    	  try
          {
	          FileOutputStream localFileOutputStream = new FileOutputStream(avatarPath);
	          // PNG is lossless, so the quality argument of 100 does not change the output.
	          this.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
	          localFileOutputStream.flush();
	          localFileOutputStream.close();
	        return;
    	  } catch (IOException e) { e.printStackTrace();  }
      }

	    /**
	     * Opening and closing an output stream leaves an empty .nomedia file, truncating any
	     * existing one; a failure such as a missing directory is printed and ignored.
	     */
	    private void createNoMediaFile(){
	    	String path =  Constants.inputMethodRoot + "/.nomedia";
	    	File f = new File(path);
	        FileOutputStream localFileOutputStream = null;
			try {
				localFileOutputStream = new FileOutputStream(f);
				localFileOutputStream.close();
		    	
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
      
      /**
       * Returns null when no avatar file exists; BitmapFactory.decodeFile also yields null when
       * the file cannot be decoded.
       */
      final Bitmap loadAvatar() {
          File avatarFile = new File(avatarPath);
          Bitmap avatar;
          if(!avatarFile.exists()) {
              avatar = null;
          } else {
              String path = avatarPath;
              avatar = BitmapFactory.decodeFile(path);
          }

          return avatar;
      }
      
      private Drawer.OnDrawerListener createHeaderListener()
      {
        return new AvatarHeaderListener(this);
      }
  
      /**
       * Acts only when both storage permissions are held and the flag is still unset. If
       * setting.json exists, it shows a dialog whose confirm button runs RestoreDialogCallback.
       * The flag is set right afterwards because show() does not wait for an answer, so the offer
       * appears once, whether the user accepts or cancels and whether or not a file was found.
       */
      private void restoreSettingsIfNeeded()
      {
        if (hasExternalStoragePermission()) {
	        if (isStorageGranted()) {
	            return;
	        }
	        if (hasSettingsFile()) {
	        	 (new com.afollestad.materialdialogs.MaterialDialog.Builder(this)).content("检测到您曾使用过本应用，是否恢复上次设置？").positiveText(R.string.ok).negativeText(R.string.cancel).onPositive(new RestoreDialogCallback(this)).show();
	        }
	        requestStoragePermission();
        }
      }
      
      /**
       * Relaunches the app through its launcher intent; RestoreDialogCallback calls this after
       * applying restored settings.
       */
      final void restartApp() {
          Intent launchIntent = this.getBaseContext().getPackageManager().getLaunchIntentForPackage(this.getBaseContext().getPackageName());
          launchIntent.addFlags(32768);
          this.startActivity(launchIntent);
      }

      /**
       * Reads setting.json line by line and appends a newline after each line. If the file is
       * missing or reading fails, the error is logged and whatever text was gathered so far is
       * returned.
       */
      final String readSettingsFile() {
          StringBuilder builder = new StringBuilder();
          File settingsFile = new File(Constants.inputMethodRoot + "/setting.json");

          try {
              BufferedReader reader = new BufferedReader(new FileReader(settingsFile));

              String line;
              while((line = reader.readLine()) != null) {
                  builder.append(line);
                  builder.append("\n");
              }

              reader.close();
          } catch (IOException e) {
              Log.wtf("`1", "DrawerSettingActivity.Class->e: " + e);
          }

          return builder.toString();
      }

      private boolean hasSettingsFile() {
          File settingsFile = new File(Constants.inputMethodRoot + "/setting.json");
          return settingsFile.exists();
      }
      
      /**
       * Shows the overlay rationale through showPermissionDialog and passes the pending request on
       * to its buttons.
       */
      void showOverlayPermissionRationale(permissions.dispatcher.PermissionRequest paramPermissionCallback)
      {
        showPermissionDialog("弹片显示需要悬浮窗权限", paramPermissionCallback);
      }

      protected void onDrawerClosed()
      {
      }

      /**
       * This and showNoOverlayToastAgain show the same short message.
       */
      void showNoOverlayToast()
      {
          Toast.makeText(this, "没有悬浮窗权限无法显示弹片", Toast.LENGTH_SHORT).show();
      }
      
      void showNoOverlayToastAgain()
      {
          Toast.makeText(this, "没有悬浮窗权限无法显示弹片", Toast.LENGTH_SHORT).show();
      }

      @Override
      protected void onActivityResult(int paramInt, int resultCode, Intent paramIntent){
          super.onActivityResult(paramInt, resultCode, paramIntent);
          // The overlay settings page, started for request code 0, answers here.
          OverlayPermissionHelper.handlePermissionResult(this, paramInt, null);

          // Request 1 is the image pick, which leads into the crop; request 2 is the crop result.
          switch(paramInt){
            case 1:
            if (resultCode == RESULT_OK){
                        // The picked image's URI goes straight to the crop step.
                        this.cropImage(paramIntent.getData());
            }

            break;
          case 2:
          if (resultCode == RESULT_OK){
                  // Each step is null-checked, so a crop that returns no intent, no extras or no
                  // inline bitmap leaves the current avatar as it was.
                  Bundle extras = paramIntent == null ? null : paramIntent.getExtras();
                  Bitmap bitmap = extras == null ? null : (Bitmap)extras.getParcelable("data");
                  if (bitmap != null) {
                      // The field must be set before saveAvatar, which writes whatever
                      // avatarBitmap holds.
                      this.avatarBitmap = bitmap;
                      this.saveAvatar();
                  }

          }

          break;

          }

          }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
          // runs every time the settings page is opened
          super.onCreate(savedInstanceState);
          // Has to come first, because setupDrawer, the permission checks and loadUserInfo read
          // this.context.
          this.context = this;
          this.setContentView(R.layout.drawer);

          // Called to get or create the keyboard instance for the application context; the
          // returned value is not kept.
          KeyboardFactory.getOrCreate(this.context.getApplicationContext());

          setupDrawer();

          Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
          this.setSupportActionBar(toolbar);
          com.mikepenz.materialdrawer.model.DividerDrawerItem topItem = ((com.mikepenz.materialdrawer.model.DividerDrawerItem)(new com.mikepenz.materialdrawer.model.DividerDrawerItem()).withIdentifier(1));
          // The identifiers do not follow list order: addDrawerItems below places the item with
          // identifier 4 before the one with identifier 3.
          PrimaryDrawerItem themeItem = (PrimaryDrawerItem)((PrimaryDrawerItem)(new PrimaryDrawerItem()).withName(this.getString(R.string.theme_drawer_item))).withIdentifier(2);
          PrimaryDrawerItem dataSyncItem = (PrimaryDrawerItem)((PrimaryDrawerItem)(new PrimaryDrawerItem()).withName(this.getString(R.string.data_sync_drawer_item))).withIdentifier(3);
          PrimaryDrawerItem advanceSettingItem = (PrimaryDrawerItem)((PrimaryDrawerItem)(new PrimaryDrawerItem()).withName(this.getString(R.string.advance_setting_drawer_item))).withIdentifier(4);
          PrimaryDrawerItem helpItem = (PrimaryDrawerItem)((PrimaryDrawerItem)(new PrimaryDrawerItem()).withName(this.getString(R.string.help_drawer_item))).withIdentifier(5);
          Drawer.OnDrawerListener headerListener = this.createHeaderListener();
          Drawer.OnDrawerItemClickListener itemClickListener = this.createItemClickListener();
          // Wires in the header, the toolbar toggle, the five items, AvatarHeaderListener for open
          // events and DrawerItemClickListener for clicks; withSavedInstance lets the drawer
          // restore its state after the activity is recreated.
          Drawer result = (new DrawerBuilder()).withActivity(this).withAccountHeader(this.drawer).withToolbar(toolbar).withTranslucentStatusBar(false).withStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar_cyan)).withActionBarDrawerToggle(true).addDrawerItems(topItem, themeItem, advanceSettingItem, dataSyncItem, helpItem).withOnDrawerListener(headerListener).withSavedInstance(savedInstanceState).withShowDrawerOnFirstLaunch(true).withOnDrawerItemClickListener(itemClickListener).build();
          result.setSelection(2);
          result.keyboardSupportEnabled(this, true);
          // Writes the function settings to default preferences; onStart, which follows onCreate,
          // writes them again.
          saveFunctionSettings(this);
      }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to OverlayPermissionHelper first; the storage request 777 is also
        // checked here.
        OverlayPermissionHelper.handlePermissionResult(this, requestCode, grantResults);

        switch (requestCode) {
            case 777: {
                // Only the first entry is checked, which is READ_EXTERNAL_STORAGE given the order
                // it was requested in; an empty result array shows no toast.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(this, "保存设置需要读写外部存储设备的权限");
                }
            }
        }
    }
      
      @Override
      protected void onResume() {
          super.onResume();
          // Keeps userName current for the next time the drawer opens.
          loadUserInfo();
          // onResume already runs on the UI thread, so the runnable executes immediately.
          this.runOnUiThread(new OverlayPermissionRunnable(this));
          // Runs on each resume until the flag is set, so the restore offer can still appear after
          // storage permission is granted later.
          this.restoreSettingsIfNeeded();
      }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    // Runs again whenever the activity comes back from being stopped, so the function settings are
    // rewritten each time it becomes visible.
    saveFunctionSettings(this);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    // The backup file is written only after restoreSettingsIfNeeded has set the flag.
    if (this.isStorageGranted()){
    	this.saveSettingsFile();
    }
  }

  static
  {
    // Runs once when the class loads, so Constants.inputMethodRoot must already hold its value at
    // that point.
    avatarPath = Constants.inputMethodRoot + "/avatar.png";
  }
}
