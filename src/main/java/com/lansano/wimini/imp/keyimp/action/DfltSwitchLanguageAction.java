package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.action.template.SlideAndClickActionTemplate;
import com.lansano.wimini.input.ActionItem;

/**
 * Earth key: a tap runs the action bound to EARTH_CLICK; slides go to the key's slide actions
 * (the up slide runs EARTH_UP_SLIDE through UpSlideTriggerAction).
 */
public class DfltSwitchLanguageAction extends SlideAndClickActionTemplate
{
  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    // Read on every tap, so a changed binding applies at once. Nothing runs when none is bound.
    ActionItem trigger = TriggerFunction.getInstance().getTrigger(TriggerPoint.EARTH_CLICK);
    if (trigger != null)
    {
      trigger.doAction();
    }
  }
}
