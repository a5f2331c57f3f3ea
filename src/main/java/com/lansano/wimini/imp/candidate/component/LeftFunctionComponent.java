/*
 * Candidate-bar button whose action is the ActionItem that TriggerFunction assigns to
 * LEFT_CANDIDATE_FUNCTION_BUTTON. The item is looked up in initAfterCreate and again when a
 * TRIGGER_FUNCTION configuration change arrives, which reaches this class because the panel
 * registers ConfigUpdatable components. A press may show a text pin above the candidate bar
 * through the keyboard controller. Sliding out of the button or lifting removes the pin, and the
 * action runs only when the finger is lifted inside the button.
 */
package com.lansano.wimini.imp.candidate.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.metrics.WideMetrics;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.candidate.template.CandidateComponentTemplate;
import com.lansano.wimini.imp.pin.TextDisplayPinComponent;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.pin.ConfigUpdatable;

public class LeftFunctionComponent extends CandidateComponentTemplate
		implements ConfigUpdatable
{

	/**
	 * 是否已经按下.
	 */
	private boolean mIsDown = false;

	/**
	 * 按键的功能.
	 */
	private ActionItem mTrigger = null;

	/**
	 * 长按弹出提示.
	 */
	private TextDisplayPinComponent mLongPinComponent
			= new TextDisplayPinComponent(false);

	/**
	 * 按键矩形.
	 */
	private Rect mRect = new Rect();

	/**
	 * 临时使用的矩形.
	 */
	private Rect mTmpRect = new Rect();

	/**
	 * 重置trigger.
	 * 
	 * @return true 如果更新了
	 */
	private boolean refreshTrigger()
	{
		ActionItem trigger = TriggerFunction.getInstance().getTrigger(
				TriggerPoint.LEFT_CANDIDATE_FUNCTION_BUTTON);
		// Items are compared by reference, so the method returns true only when a different
		// instance is assigned, and updateConfig redraws only in that case.
		if (trigger != mTrigger) {
			mTrigger = trigger;
			return true;
		}
		return false;
	}

	@Override
	public void afterHidden()
	{

	}

	@Override
	public void beforeShown()
	{

	}

	@Override
	public void drawComponent(final Canvas canvas)
	{
		// With no trigger the icon stays null and is passed to the painter as it is.
		Icon icon = null;
		if (mTrigger != null) {
			icon = mTrigger.getIcon();
		}
		if (mIsDown) {
			KeyboardPainter.drawKeyIcon(canvas, mRect, icon,
					DerivedSizes.textSize);
		} else {
			KeyboardPainter.drawIconKeyAlt(canvas, mRect, icon,
					DerivedSizes.textSize);
		}
	}

	@Override
	public Rect getComponentRegion()
	{
		return mRect;
	}

	@Override
	public void initAfterCreate()
	{
		setSize();
		refreshTrigger();
	}

	@Override
	public void onActionDown(final int x, final int y, final MotionEvent ev)
	{
		mIsDown = true;
		if (mTrigger == null) {
			getPanel().invalidate();
		} else {
			// When the item never needs display content, or its content is null, no pin is shown
			// and only the pressed state is redrawn.
			if (!mTrigger.mayNeedDisplayContent()) {
				getPanel().invalidate();
			} else {
				String disp = mTrigger.getDisplayContent();
				if (disp != null) {
					// The pin uses negative y values so it sits above the candidate bar, inset by
					// twice the side margin. With margin 10, pinHeight 80, candidateHeight 60 and
					// width 720 it is (20, -140, 700, -60).
					mTmpRect.set(2 * KeyHeightSettings.pinSideMargin,
							-(KeyHeightSettings.pinHeight + KeySizeSettings.candidateHeight),
							KeyboardLayoutSizes.keyboardWidth - 2 * KeyHeightSettings.pinSideMargin,
							-KeySizeSettings.candidateHeight);
					mLongPinComponent.update(mTmpRect, disp,
							WideMetrics.getInstance());
					InputController controller = getGlobal().getKeyboardController();
					// The pin is registered on the current keyboard, and removal later targets the
					// current keyboard in the same way.
					controller.registerPinComponent(mLongPinComponent,
							controller.getCurrentKeyboard());
					controller.getViewInterface().invalidatePinLayer();
				}
				getPanel().invalidate();
			}
		}
	}

	@Override
	public void onActionMove(final int x, final int y, final MotionEvent ev,
			final SlideDirection deci)
	{
		// Leaving the button during a press cancels the press and takes the pin down at once, so a
		// later up will not run the action.
		if (mIsDown && !mRect.contains(x, y)) {
			mIsDown = false;
			InputController controller = getGlobal().getKeyboardController();
			controller.removePinComponentNow(mLongPinComponent,
					controller.getCurrentKeyboard());
			controller.getViewInterface().invalidatePinLayer();
		}
	}

	@Override
	public void onActionUp(final int x, final int y, final MotionEvent ev,
			final SlideDirection deci)
	{
		// A lift outside the button cancels the press even when no move event reported leaving it.
		if (mIsDown && !mRect.contains(x, y)) {
			mIsDown = false;
		}
		if (mIsDown && mTrigger != null) {
			mTrigger.doAction();
		}
		mIsDown = false;
		// The pin is removed and the pin layer redrawn on every up, whether or not a pin was
		// registered.
		InputController controller = getGlobal().getKeyboardController();
		controller.removePinComponentNow(mLongPinComponent,
				controller.getCurrentKeyboard());
		controller.getViewInterface().invalidatePinLayer();
		getPanel().invalidate();
	}

	@Override
	public void refreshSize()
	{
		setSize();
	}

	@Override
	public void resetInTouchStatus()
	{
		mIsDown = false;
	}

	/**
	 * set size.
	 */
	protected void setSize()
	{
		// The region covers the first gap-wide slot, from gap to 2*gap, over the full row height.
		mRect.set(DerivedSizes.gap, 0, 2 * DerivedSizes.gap, DerivedSizes.rowHeight);
	}

	@Override
	public void updateConfig(final FunctionName name)
	{
		// Only trigger configuration changes matter here; every other name is ignored.
		if (name == FunctionName.TRIGGER_FUNCTION) {
			if (refreshTrigger()) {
				getPanel().invalidate();
			}
		}
	}

}
