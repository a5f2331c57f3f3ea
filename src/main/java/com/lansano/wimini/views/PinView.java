/*
 * A transparent SurfaceView on which the InputController draws the pin. drawPin repaints the whole
 * surface whenever it is called rather than in onDraw, and it does nothing while no controller is
 * set.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lansano.wimini.input.InputController;

public class PinView extends SurfaceView {

    // 管理SurfaceView的一个接口
    private SurfaceHolder surfaceHolder;

    // 数据输入
    private InputController inputHandler;

    public PinView(Context context) {
        super(context);

        // 获取SurfaceHolder
        surfaceHolder = getHolder();

        // 设置surfaceview为透明格式
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    public void drawPin() {
        if (inputHandler != null) {
            try {
                // 锁定整个surface,在整个surface内进行绘制
                Canvas canvas = surfaceHolder.lockCanvas();

                if (canvas != null) {
                    // 用Porterduff模式下的Clear模式清除之前的内容
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                    // 画出大头针
                    inputHandler.onDrawPin(canvas);

                    // 把刚绘制的内容提交到surface中
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Exception exp) {
                // Any exception while drawing is printed and that frame is skipped.
                exp.printStackTrace();
            }
        }
    }

    public void setInputHandler(InputController inputHandler) {
        this.inputHandler = inputHandler;
    }

    public void clearInputHandler() {
        inputHandler = null;
    }
}
