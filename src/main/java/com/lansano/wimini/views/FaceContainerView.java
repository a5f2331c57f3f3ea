/*
 * Shows a scrollable grid of face images loaded from assets and forwards touches to it. The
 * constructor loads the bitmaps, but the grid itself, a FaceGridView, is built only on the first
 * onDraw, because it needs the width that onMeasure records. FaceGridAdapter draws each cell from
 * faceBitmaps and commits a chosen face through inputHandler, and FaceScrollColor colours the
 * scroll bar. The grid calls redraw when it needs repainting. Touches arrive through
 * PointerEventDispatcher, and dispatchPointer maps down, move and up to the grid.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.util.PointerEventDispatcher;
import com.lansano.wimini.util.PointerEventTarget;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;
import com.lansano.wimini.util.grid.ScrollBarPainter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FaceContainerView extends View implements PointerEventTarget {

    /**
     * Width from the last onMeasure; FaceGridView's constructor reads it, and gridBounds uses it
     * as its right edge.
     */
    int measuredWidth;

    // 表情选项表
    ArrayList faceBitmaps;

    // 表情选项控件
    private GridScroller gridView;
    // 表情选项框边
    private Rect gridBounds;

    // 滚动条提供器
    private final ScrollBarPainter scrollBarColorProvider = new FaceScrollColor(this);
    // 表情选项表提供器
    private final GridAdapter gridAdapter = new FaceGridAdapter(this);

    // 所有输入
    InputController inputHandler;

    private Context context;

    private int latestDownPointerId;
    private int validPointerNumberOnScreen;

    /**
     * 表情容器构造函数
     */
    public FaceContainerView(Context context) {
        super(context);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.context = context;
        gridBounds = new Rect();

        loadFaces();
    }

    public FaceContainerView(Context context, AttributeSet attribute) {
        super(context, attribute);

        this.context = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        gridBounds = new Rect();

        loadFaces();
    }

    private void loadFaces() {
        // 加载表情
        if(faceBitmaps != null){
            recycleFaces();
        }
        try {
            faceBitmaps = new ArrayList();
            AssetManager assets = context.getAssets(); // 获取资源管理器
            for (int i = 1; i <= 7; i++) {
                for (int j = 1; j <= 20; j++) {
                    // Files are named <group>_<index>.png, both counted from 1, so list index
                    // (i-1)*20 + (j-1) matches the code that FaceGridAdapter commits.
                    InputStream ins = assets.open("qq_emoji/" + i + "_" + j + ".png");
                    Bitmap image = BitmapFactory.decodeStream(ins);
                    ins.close();
                    faceBitmaps.add(image);
                }
            }
        } catch (IOException e) {
            // On any read failure the bitmaps already decoded are recycled and the list is
            // dropped.
            e.printStackTrace();
            recycleFaces();
        }
    }

    private void recycleFaces() {
        for (int i = 0; i < faceBitmaps.size(); i++) {
            Bitmap b = (Bitmap) faceBitmaps.get(i);
            b.recycle();
        }
        faceBitmaps = null;
    }

    final void redraw() {
        invalidate();
    }

    @Override
    public void dispatchPointer(int type, int x, int y, MotionEvent e) {
        if (type == MotionEvent.ACTION_DOWN)
            gridView.onKeyDown(x, y, e);
        else if (type == MotionEvent.ACTION_MOVE)
            gridView.onKeyMove(x, y, e);
        else if (type == MotionEvent.ACTION_UP)
            gridView.onKeyUp(x, y, e);
    }

    /** 设置表情容器的输入 */
    public void setInputHandler(InputController inputHandler) {
        this.inputHandler = inputHandler;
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built here rather than in the constructor so that onMeasure has already set
        // measuredWidth.
        if (gridView == null) {
            // 创建表情控件
            gridView = new FaceGridView(this);

            gridView.setIsSlideOffLimits(true);
            gridView.setIsSlideOffFinger(true);
            gridView.setAdapter(gridAdapter);

            gridView.setShowScrollBar(true, scrollBarColorProvider);
            gridView.initData();
        }

        // 表情选项框
        gridBounds.set(2, 2, measuredWidth, ScreenInfo.screenHeight / 4 - 2);

        // 画出所有选项
        gridView.drawOnTargetCanvas(canvas, gridBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height is capped at a quarter of the screen height, and FaceGridView sizes itself to
        // that quarter minus 4.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ScreenInfo.screenHeight / 4,
                MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return PointerEventDispatcher.dispatchPointerEvent(this, e);
    }
}
