/*
 * Swaps the settings activity's fragment container to match the drawer entry the user clicks,
 * using the position the drawer reports. Positions 2 through 5 each commit a replace transaction
 * with a freshly built fragment, and any other position changes nothing.
 */
package com.lansano.wimini.activity;

import android.view.View;

import com.lansano.wimini.R;
import com.lansano.wimini.activity.fragment.AboutFragment;
import com.lansano.wimini.activity.fragment.AccountFragment;
import com.lansano.wimini.activity.fragment.KeyboardFragment;
import com.lansano.wimini.activity.fragment.UserDefWordFragment;
import com.mikepenz.materialdrawer.Drawer;

class DrawerItemClickListener
  implements Drawer.OnDrawerItemClickListener
{
  final DrawerSettingActivity activity;
  
  DrawerItemClickListener(DrawerSettingActivity drawerSettingActivity) {
	    activity = drawerSettingActivity;
  }
  
  @Override
  public boolean onItemClick(View paramView, int paramInt, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem paramIDrawerItem)
  {
    KeyboardFragment keyboardFragment = new KeyboardFragment();
    AccountFragment accountFragment = new AccountFragment();
    AboutFragment aboutFragment = new AboutFragment();
    UserDefWordFragment userDefWordFragment = new UserDefWordFragment();
    // Each case replaces whatever sits in R.id.fragment_container, so one page shows at a time;
    // for example, position 4 commits the AccountFragment.
    switch (paramInt){
    case 5:
    	activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container,aboutFragment).commit();
    	break;
    case 4:
    	activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container,accountFragment).commit();
    	break;
    case 3:
    	activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container,userDefWordFragment).commit();
    	break;
    case 2:
    	activity.getFragmentManager().beginTransaction().replace(R.id.fragment_container,keyboardFragment).commit();
    	break;
    }
    
    // Returning false does not mark the click as consumed, so the drawer keeps its own click
    // handling.
    return false;
  }
}
