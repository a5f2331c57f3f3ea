/*
 * Opens the settings activity's image picker whenever a profile in the account header is clicked.
 */
package com.lansano.wimini.activity;

import android.view.View;

import com.mikepenz.materialdrawer.AccountHeader;

class PickImageDrawerListener
  implements AccountHeader.OnAccountHeaderListener
{
  final DrawerSettingActivity activity;
  
  PickImageDrawerListener(DrawerSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onProfileChanged(View paramView, com.mikepenz.materialdrawer.model.interfaces.IProfile paramIDrawerItem, boolean paramBoolean)
  {
    this.activity.pickImage();
    // Returning false does not mark the event as handled.
    return false;
  }
}
