package com.lansano.wimini.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.mikepenz.materialdrawer.m;

class AvatarHeaderListener
  implements m
{
  final DrawerSettingActivity activity;
  
  AvatarHeaderListener(DrawerSettingActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void b(View paramView)
  {
  
  }
  
  @Override
  public void a(View headerView, float paramFloat)
  {
  
  }
  
  @Override
  public void a(View paramView)
  {
    com.mikepenz.materialize.a.a_2.a(this.activity);
    Bitmap avatar = this.activity.loadAvatar();
    this.activity.drawer.a(this.activity.profile.a(avatar));
    this.activity.loadUserInfo();
    this.activity.drawer.a(this.activity.profile.a(this.activity.userName));
  }
}
