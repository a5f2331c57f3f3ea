/*
 * Refreshes the drawer's profile header each time the drawer finishes opening. It hides the soft
 * keyboard, reloads the avatar and the user name through the settings activity, and pushes both
 * into the account header. Closing and sliding do nothing.
 */
package com.lansano.wimini.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;

class AvatarHeaderListener
  implements Drawer.OnDrawerListener
{
  final DrawerSettingActivity activity;
  
  AvatarHeaderListener(DrawerSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onDrawerClosed(View paramView)
  {
  
  }
  
  @Override
  public void onDrawerSlide(View headerView, float paramFloat)
  {
  
  }
  
  @Override
  public void onDrawerOpened(View paramView)
  {
    com.mikepenz.materialize.util.KeyboardUtil.hideKeyboard(this.activity);
    Bitmap avatar = this.activity.loadAvatar();
    this.activity.drawer.updateProfile(this.activity.profile.withIcon(avatar));
    // Must run before the name update below, because it reloads activity.userName from the stored
    // user log.
    this.activity.loadUserInfo();
    this.activity.drawer.updateProfile(this.activity.profile.withName(this.activity.userName));
  }
}
