/*
 * Shift key for the QK letter keyboards, driven by raw touch events instead of a click template.
 * Release restores the normal image. Only when no slide was detected does it advance the shared
 * QuickLetterState mode 0, 1, 2 and back to 0, marking every key invalid. Both paths end by
 * invalidating the keyboard layer.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.TouchActionListener;

public class DfltQKShiftAction extends KeyComponentTemplate implements TouchActionListener
{
  public void initAfterCreate()
  {
  }

  public void onActionDown(int directionX, int directionY, MotionEvent motionEvent)
  {
    //该组件被按下时，变为按下效果的图片.
    getKey().getDisplay().goReverseColor();

    //重绘键盘层.
    getContainer().getViewInterface().invalidateKeyboardLayer();
  }

  public void onActionMove(int directionX, int directionY, SlideDirection slideDirection, MotionEvent motionEvent)
  {
    //该键不响应滑动动作.
  }

  public void onActionUp(int directionX, int directionY, SlideDirection slideDirection, MotionEvent motionEvent)
  {
    getKey().getDisplay().goNormalColor();

    if (slideDirection == SlideDirection.NO_DIRECTION)
    {

    QuickLetterState fs = (QuickLetterState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);

    //循环更改模式.
    switch(fs.getMode())
    {
    // Mode 1 is cleared by the letter actions after one letter, while mode 2 lasts until the next
    // shift tap; an unknown mode is left unchanged.
    case 0:
      fs.setMode(1);
      break;
    case 1:
      fs.setMode(2);
      break;
    case 2:
      fs.setMode(0);
      break;
    default:
      break;
    }

    getKeyboard().markAllInvalidate();    
    }
    else
    {
      // After a slide only this key repaints, to drop its pressed look; the mode stays as it was.
      markInvalidate();
    }
    getContainer().getViewInterface().invalidateKeyboardLayer();
  }

  public void resetInTouchStatus()
  {
  }
}
