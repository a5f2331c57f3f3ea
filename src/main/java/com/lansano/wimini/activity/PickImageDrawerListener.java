package com.lansano.wimini.activity;

import android.view.View;

import com.mikepenz.materialdrawer.b_2;

class PickImageDrawerListener
  implements b_2
{
  final DrawerSettingActivity activity;
  
  PickImageDrawerListener(DrawerSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean a(View paramView, com.mikepenz.materialdrawer.model.a.b paramIDrawerItem, boolean paramBoolean)
  {
    this.activity.pickImage();
    return false;
  }
}
