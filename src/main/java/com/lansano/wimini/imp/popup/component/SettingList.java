/*
 * Builds and drives the scrollable settings list inside a popup panel. Six fixed rows are created
 * once in initAfterCreate: four ChoiceBar rows backed by ChoiceModel objects and two ButtonBar
 * rows. They are handed to a ScrollController through a ViewProvider that reads mSettings. Touches
 * forwarded by the panel template are shifted by PopupLayout.margin into list coordinates before
 * the controller routes them to rows, and drawing goes through the same controller within mRect.
 * Every row and the controller share one Invalidatable that repaints the whole popup panel.
 * initAfterCreate must run before any draw, touch or refreshSize call, since they all use
 * mListView and mSettings.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.PopupPanelName;
import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.PopupLayout;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.SingleHandFunction;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.keyboard.touch.Invalidatable;
import com.lansano.wimini.keyboard.touch.TouchHandler;
import com.lansano.wimini.util.grid.ButtonBar;
import com.lansano.wimini.util.grid.ButtonListener;
import com.lansano.wimini.util.grid.ChoiceBar;
import com.lansano.wimini.util.grid.ChoiceModel;
import com.lansano.wimini.util.grid.ScrollController;
import com.lansano.wimini.util.grid.ScrollListener;
import com.lansano.wimini.util.grid.ViewProvider;

/**
 * This class is a list which shows all the setting buttons.
 */
public class SettingList extends PopupComponentTemplate {
    /**
     * Number of rows the list holds and the divisor for each row's height. With PopupLayout.height
     * 600 every row is 600 / 6 = 100 pixels tall; integer division drops any remainder, so a
     * height of 605 still gives 100-pixel rows.
     */
    private static final int LINE_NUMBER = 6;

    private static final int SHOW_LINE_NUMBER = 6;

    /**
     * Rows in display order: slots 0 to 3 hold the choice bars and slots 4 and 5 the button bars.
     * The ViewProvider reads this array directly, so its length is the row count the list shows.
     */
    TouchHandler[] mSettings = new TouchHandler[LINE_NUMBER];

    /**
     * Replaced with a new instance on every refreshSize, so scroll state held by the previous
     * controller does not carry over.
     */
    private ScrollController mListView;

    /**
     * Created once in initAfterCreate and reused when refreshSize builds a new controller.
     */
    private ViewProvider mAdapter;

    /**
     * Area of the list in panel coordinates, filled by setSize; it serves both as the draw bounds
     * and as the hit region the panel template tests on touch down.
     */
    private Rect mRect = new Rect();

    /**
     * Shared by every row and by the controller, so a change in any single row repaints the whole
     * popup panel, not just that row.
     */
    private Invalidatable mInvalidator = new Invalidatable() {
        @Override
        public void invalidate() {
            // Invalidate the full panel.
            getPopupPanel().invalidate();
        }
    };

    /**
     * Set true by the scroll listener when the controller reports reaching the bottom and false on
     * any other scroll; the top callback leaves it unchanged.
     */
    boolean isBottom = false;

    @Override
    public void afterHidden() {
    }

    @Override
    public void beforeShown() {
    }

    @Override
    public void drawComponent(Canvas canvas) {
        // mRect gives the controller the bounds on the panel to draw the rows into.
        mListView.drawContent(canvas, mRect);
    }

    @Override
    public Rect getComponentRegion() {
        // Returns the live mRect rather than a copy, so callers see later setSize updates.
        return mRect;
    }

    /**
     * Get one setting bar which contains a label and some options.
     *
     * @param model The model of list item.
     * @return List item.
     */
    protected TouchHandler getLabelSettingView(ChoiceModel model) {
        // Each row gets the full popup width and one sixth of its height. The invalidator is
        // attached before reset so the bar is fully wired when its state is initialised.
        TouchHandler result = new ChoiceBar(PopupLayout.width, PopupLayout.height / LINE_NUMBER, model);
        result.setInvalidateListener(mInvalidator);
        result.reset();
        return result;
    }

    @Override
    public void initAfterCreate() {
        // The controller spans the full popup content size, the same width and height the rows
        // divide between them.
        mListView = new ScrollController(PopupLayout.width, PopupLayout.height,
                mInvalidator);

        mListView.setScrollListener(new ScrollListener() {
            @Override
            public void onScroll() {
                isBottom = false;
            }

            @Override
            public void onScrollToBottom() {
                isBottom = true;
            }

            @Override
            public void onScrollToTop() {
            }

        });

        // Order here is row order: entries are copied one-to-one into mSettings slots 0 to 3 by
        // the loop below.
        ChoiceModel[] models = new ChoiceModel[]{
                new ChoiceModel() {

                    @Override
                    public int getCurrentSelection() {
                        // Reports 0 when the keyboard bound to Chinese input is QK_CHINESE and 1
                        // for anything else, matching the order onSelect maps back to QK_CHINESE
                        // and NK_CHINESE.
                        return (getGlobal().getKeyboardController()
                                .getKeyboardByInputType(InputType.CHINESE)
                                .getKeyboardName() == KeyboardName.QK_CHINESE)
                                ? 0
                                : 1;
                    }

                    @Override
                    public String getLabel() {
                        return "中文键盘";
                    }

                    @Override
                    public int getOptionNumber() {
                        return 2;
                    }

                    @Override
                    public String getOptionText(int index) {
                        return (index == 0 ? "全键" : "九键");
                    }

                    @Override
                    public void onSelect(int index) {
                        // Index 0 picks QK_CHINESE and any other index NK_CHINESE; the change goes
                        // through SettingsFunction rather than the keyboard controller.
                        KeyboardName kn = (index == 0 ? KeyboardName.QK_CHINESE
                                : KeyboardName.NK_CHINESE);
                        SettingsFunction.getInstance().selectKeyboard(
                                InputType.CHINESE, kn);
                    }

                },
                new ChoiceModel() {

                    @Override
                    public int getCurrentSelection() {
                        // Same scheme as the Chinese row, applied to the keyboard bound to number
                        // input.
                        return (getGlobal().getKeyboardController()
                                .getKeyboardByInputType(InputType.NUMBER)
                                .getKeyboardName() == KeyboardName.QK_NUMBER)
                                ? 0
                                : 1;
                    }

                    @Override
                    public String getLabel() {
                        return "数字键盘";
                    }

                    @Override
                    public int getOptionNumber() {
                        return 2;
                    }

                    @Override
                    public String getOptionText(int index) {
                        return (index == 0 ? "全键" : "九键");
                    }

                    @Override
                    public void onSelect(int index) {
                        // Index 0 picks QK_NUMBER and any other index NK_NUMBER.
                        KeyboardName kn = (index == 0 ? KeyboardName.QK_NUMBER
                                : KeyboardName.NK_NUMBER);
                        SettingsFunction.getInstance().selectKeyboard(
                                InputType.NUMBER, kn);
                    }

                },
                new ChoiceModel() {

                    @Override
                    public int getCurrentSelection() {
                        // Option 0 stands for night mode being on as reported by SettingsFunction,
                        // 1 for off.
                        return SettingsFunction.getInstance().isNightMode() ? 0
                                : 1;
                    }

                    @Override
                    public String getLabel() {
                        return "夜间模式";
                    }

                    @Override
                    public int getOptionNumber() {
                        return 2;
                    }

                    @Override
                    public String getOptionText(int index) {
                        return (index == 0 ? "开启" : "关闭");
                    }

                    @Override
                    public void onSelect(int index) {
                        // Index 0 turns the mode on. After the flag is passed to the theme
                        // manager, the current keyboard, its keyboard layer and the candidate area
                        // are each redrawn so the new theme shows at once.
                        boolean isNight = index == 0;
                        KeyboardComponents function = getGlobal();
                        function.getThemeManager().setFollowSystem(isNight);
                        function.getKeyboardController().redrawCurrent();
                        function.getKeyboardController().getViewInterface()
                                .invalidateKeyboardLayer();
                        function.getCandidateManager().invalidate();
                    }

                },
                new ChoiceModel() {

                    @Override
                    public int getCurrentSelection() {
                        // Uses the hand type's ordinal directly as the option index. onSelect maps
                        // 0, 1 and 2 to NORMAL, LEFTHAND and RIGHTHAND, so the two stay consistent
                        // only while SingleHandType declares its constants in that order.
                        return SingleHandFunction.getInstance().getHandType()
                                .ordinal();
                    }

                    @Override
                    public String getLabel() {
                        return "单手模式";
                    }

                    @Override
                    public int getOptionNumber() {
                        return 3;
                    }

                    @Override
                    public String getOptionText(int index) {
                        // Indices outside 0 to 2 match no case and yield the empty string.
                        String result = "";
                        switch (index) {
                            case 0:
                                result = "关闭";
                                break;
                            case 1:
                                result = "左手";
                                break;
                            case 2:
                                result = "右手";
                                break;
                        }
                        return result;
                    }

                    @Override
                    public void onSelect(int index) {
                        SingleHandFunction shf = SingleHandFunction.getInstance();
                        // Selection only takes effect in portrait; in landscape the tap changes
                        // nothing, and indices outside 0 to 2 are ignored as well.
                        if (ScreenInfo.isPortrait) {
                            switch (index) {
                                case 0:
                                    shf.setHandType(SingleHandType.NORMAL);
                                    break;
                                case 1:
                                    shf.setHandType(SingleHandType.LEFTHAND);
                                    break;
                                case 2:
                                    shf.setHandType(SingleHandType.RIGHTHAND);
                                    break;
                            }
                        }
                    }

                }};
        // Fills slots 0 to 3, one per model; slots 4 and 5 are filled by the button bars below.
        for (int i = 0; i < 4; i++) {
            mSettings[i] = getLabelSettingView(models[i]);
        }
        // Tools row in slot 4: button 0 opens the skin picker, 1 the keyboard-resize screen and 2
        // the settings drawer.
        ButtonBar buttonBar = new ButtonBar(PopupLayout.width, PopupLayout.height / LINE_NUMBER,
                new ButtonListener() {
                    // Its three entries match getButtonNumber; an index past 2 would throw
                    // ArrayIndexOutOfBoundsException.
                    private final String[] mTexts = new String[]{"皮肤", "键盘高度", "设置"};

                    @Override
                    public int getButtonNumber() {
                        return 3;
                    }

                    @Override
                    public String getButtonText(int index) {
                        return mTexts[index];
                    }

                    @Override
                    public void onSelect(int index) {
                        switch (index) {
                            case 0:
                                SettingsFunction.getInstance().openSkinPicker();
                                break;
                            case 1:
                                // The current popup is hidden before the resize screen opens; the
                                // other two buttons open their screens with the popup left as is.
                                getGlobal().getPopupManager().hideCurrentPanel();
                                SettingsFunction.getInstance().openResizeKeyboard();
                                break;
                            case 2:
                                SettingsFunction.getInstance().openDrawerSettings();
                                break;
                        }
                    }
                });
        buttonBar.setInvalidateListener(mInvalidator);
        buttonBar.reset();
        mSettings[4] = buttonBar;
        // Second button row, slot 5: each button asks the popup manager to show a different panel
        // by name, namely contacts, number or DIY.
        buttonBar = new ButtonBar(PopupLayout.width, PopupLayout.height / LINE_NUMBER,
                new ButtonListener() {
                    private final String[] mTexts = new String[]{"联系人", "数字", "自定义"};

                    @Override
                    public int getButtonNumber() {
                        return 3;
                    }

                    @Override
                    public String getButtonText(int index) {
                        return mTexts[index];
                    }

                    @Override
                    public void onSelect(int index) {
                        switch (index) {
                            case 0:
                                getGlobal().getPopupManager().showPanel(
                                        PopupPanelName.CONTACTS_PANEL.getName());
                                break;
                            case 1:
                                getGlobal().getPopupManager().showPanel(
                                        PopupPanelName.NUMBER_PANEL.getName());
                                break;
                            case 2:
                                getGlobal().getPopupManager().showPanel(
                                        PopupPanelName.DIY_PANEL.getName());
                                break;
                        }
                    }
                });
        buttonBar.setInvalidateListener(mInvalidator);
        buttonBar.reset();
        mSettings[5] = buttonBar;
        // Hands rows out straight from mSettings by index, so the provider and the array agree on
        // count and order.
        mAdapter = new ViewProvider() {
            @Override
            public TouchHandler getView(int i) {
                return mSettings[i];
            }

            @Override
            public int getViewNumber() {
                return mSettings.length;
            }
        };
        // Order matters: the provider is attached and mRect sized before reloadViews asks the
        // controller to lay out its rows.
        mListView.setViewProvider(mAdapter);
        setSize();
        mListView.reloadViews();
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
        // Touch points arrive in panel coordinates and are shifted by the margin into list
        // coordinates. With margin 10, a touch at (30, 50) reaches the controller as (20, 40),
        // relative to the same corner mRect starts at.
        mListView.onTouchDown(x - PopupLayout.margin, y - PopupLayout.margin, event);
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection slideDirection) {
        // Same margin shift as on down, so move and up stay in the coordinate space the down event
        // used.
        mListView.onTouchMove(x - PopupLayout.margin, y - PopupLayout.margin, event);
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection slideDirection) {
        mListView.onTouchUp(x - PopupLayout.margin, y - PopupLayout.margin, event);
    }

    @Override
    public void refreshSize() {
        // A fresh controller replaces the old one so its size follows the new PopupLayout values.
        // The view provider and rows are reused, not rebuilt, so the choice and button models stay
        // the same objects.
        mListView = new ScrollController(PopupLayout.width, PopupLayout.height,
                mInvalidator);
        setSize();
        mListView.setViewProvider(mAdapter);
        // Each row is resized to the new width and one sixth of the new height, then hidden,
        // before reloadViews places the rows again in the new controller.
        for (TouchHandler it : mSettings) {
            if (it instanceof ChoiceBar) {
                ((ChoiceBar) it).setHeight(PopupLayout.height / LINE_NUMBER);
                ((ChoiceBar) it).setWidth(PopupLayout.width);
            } else if (it instanceof ButtonBar) {
                ((ButtonBar) it).setHeight(PopupLayout.height / LINE_NUMBER);
                ((ButtonBar) it).setWidth(PopupLayout.width);
            }
            it.hide();
        }
        mListView.reloadViews();
    }

    @Override
    public void resetInTouchStatus() {
        // The panel template calls this on a cancelled gesture and after the panel hides, halting
        // any scroll still under way.
        mListView.stopScroll();
    }

    protected void setSize() {
        // Offsets the list by the margin on the left and top: with margin 10, width 400 and height
        // 600 the region runs from (10, 10) to (410, 610).
        mRect.set(PopupLayout.margin, PopupLayout.margin, PopupLayout.margin
                + PopupLayout.width, PopupLayout.margin + PopupLayout.height);
    }
}
