/*
 * Hosts the candidate strip as a view that holds no candidate data of its own. Drawing, touch-down
 * acceptance and touch handling all go to the CandidateManager set last, and each one does
 * nothing, or rejects the touch, while none is set. Raw MotionEvents pass through
 * PointerEventDispatcher, which reads and writes the two pointer-tracking fields through the
 * accessors and then calls dispatchPointer. The width follows the parent, but the height is fixed
 * by KeySizeSettings.candidateHeight.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.imp.candidate.CandidateManager;
import com.lansano.wimini.input.TouchFilter;
import com.lansano.wimini.util.PointerEventDispatcher;
import com.lansano.wimini.util.PointerEventTarget;

/**
 * 候选词容器控件
 */

public class CandidateView extends View implements TouchFilter, PointerEventTarget {
    /**
     * Null until setCandidateManager is called, and null again after clearCandidates;
     * dispatchPointer, isTouchDownAcceptable and onDraw each check it before use.
     */
    private CandidateManager candidateManager;
    /**
     * Only read and written through the PointerEventTarget accessors; nothing else in this class
     * changes these two fields.
     */
    private int latestDownPointerId;
    private int validPointerNumberOnScreen;

    /**
     * 候选项的构造函数
     */
    public CandidateView(Context context) {
        super(context);
    }

    /**
     * 清除候选项的管理者
     */
    public void clearCandidates() {
        candidateManager = null;
    }

    @Override
    public void dispatchPointer(int type, int x, int y, MotionEvent e) {
        if (candidateManager != null)
            candidateManager.onTouchEvent(type, x, y, e);
    }

    /** 设置候选项的管理者（CandidateManager） */
    public void setCandidateManager(CandidateManager candidateManager) {
        this.candidateManager = candidateManager;
    }

    @Override
    public int getLatestDownPointerId() {
        return latestDownPointerId;
    }

    @Override
    public void setLatestDownPointerId(int x) {
        latestDownPointerId = x;
    }

    @Override
    public int getValidPointerNumberOnScreen() {
        return validPointerNumberOnScreen;
    }

    @Override
    public void setValidPointerNumberOnScreen(int x) {
        validPointerNumberOnScreen = x;
    }

    @Override
    public boolean isTouchDownAcceptable(int x, int y, MotionEvent e) {
        if (candidateManager != null) {
            try {
                return candidateManager.isTouchDownAcceptable(x, y, e);
            } catch (Exception exp) {
                // An invalid CandidateManager implementation is only logged;
                // the touch is then rejected.
                Log.e("BrightKeys", "Invalid CandidateManager implementation!");
            }
        }
        // Without a working CandidateManager the touch is not accepted.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画出所有的候选项
        if (candidateManager != null) {
            candidateManager.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an EXACTLY spec of candidateHeight, so the strip
        // always takes that height whatever the layout offers.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(KeySizeSettings.candidateHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return PointerEventDispatcher.dispatchPointerEvent(this, e);
    }

}
