package com.lansano.wimini.imp.candidate;

import android.graphics.Canvas;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;
import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.builder.PanelFactory;
import com.lansano.wimini.define.CandidatePanelName;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.candidatename.WordCandidateCompName;
import com.lansano.wimini.imp.candidate.component.PinyinListComponent;
import com.lansano.wimini.imp.fake.FakeEventInterface;
import com.lansano.wimini.imp.fake.FakeInputInterface;
import com.lansano.wimini.imp.fake.FakeViewInterface;
import com.lansano.wimini.input.TouchFilter;
import com.lansano.wimini.input.component.ComponentPanel;
import com.lansano.wimini.input2.KeyboardEventListener;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.util.HandLayout;

/**
 * 键盘候选词面板相关功能管理类.
 * 包含状态、面板切换、触摸事件路由、重绘/配置变更通知、绘制路由、键盘连接视图/输入接口等功能.
 * 
 */
public class CandidateManager implements TouchFilter
{

	/**
	 * Current panel.
	 */
	private ComponentPanel mCurrent;

	/**
	 * Function panel.
	 */
	ComponentPanel mFunctionPanel;

	/**
	 * Word panel.
	 */
	ComponentPanel mWordPanel;

	/**
	 * 面板和键盘直接交互的接口视图，可以为假实现.
	 */
	private KeyboardView mViewInterface = FakeViewInterface.getInstance();

	/**
	 * 面板和键盘直接交互的接口事件，可以为假实现.
	 */
	private KeyboardEventListener mEventInterface = FakeEventInterface.getInstance();

	/**
	 * 面板和键盘直接交互的接口输入，可以为假实现.
	 */
	private TextEditor mInputInterface = FakeInputInterface.getInstance();

	/**
	 * Panels.
	 */
	private SimpleArrayMap mPanels = new SimpleArrayMap();

	/**
	 * Panel state.
	 */
	private boolean mIsShown = false;

	/**
	 * Dependent PinyinListComponent.
	 */
	private PinyinListComponent mPinyinListComponent;

	/**
	 * Constructor.
	 * @param major major components
	 */
	public CandidateManager(final KeyboardComponents major)
	{
		// Builds one panel per name in CandidatePanelName.getValues(). The function and word
		// panels are then looked up by name, so both names must be among these values.
		CandidatePanelName[] names = CandidatePanelName.getValues();
		for (CandidatePanelName name : names) {
			mPanels.put(name, PanelFactory.createPanel(major, name));
		}
		mFunctionPanel = (ComponentPanel) mPanels.get(CandidatePanelName.FUNCTION_PANEL);
		// Starts on the function panel. Nothing is shown until beforeShown() is called.
		mCurrent = mFunctionPanel;
		mWordPanel = (ComponentPanel) mPanels.get(CandidatePanelName.WORD_CANDIDATE);
		// The word panel must hold a WORD_LIST component of type PinyinListComponent, or this cast
		// fails. All the selection methods below delegate to it.
		mPinyinListComponent = (PinyinListComponent) mWordPanel.getComponent(WordCandidateCompName.WORD_LIST);
		// Called whenever the native word list changes. Any words switch to the word panel, and
		// zero words fall back to the function panel.
		ImeNative.setWordsChangedListener(new WordsChangedListener() {

			@Override
			public void OnWordsChanged() {
				if (ImeNative.getWordCount() > 0) {
					switchToCandidatePanel(mWordPanel);
				} else {
					switchToCandidatePanel(mFunctionPanel);
				}
			}

		});
	}

	/**
	 * 切换到指定面板.
	 * @param panel panel
	 */
	private void switchToCandidatePanel(final ComponentPanel panel)
	{
		// Null or the panel already current is a no-op, so repeated callbacks with the same word
		// state cause no hide/show hooks and no redraw.
		if (panel == null || mCurrent == panel) {
			return;
		}
		// Panel hide/show hooks run only while the manager is shown. Otherwise only the current
		// panel changes, and its beforeShown() runs later from beforeShown().
		if (mIsShown) {
			mCurrent.afterHidden();
			mCurrent = panel;
			panel.beforeShown();
		} else {
			mCurrent = panel;
		}
		invalidate();
	}

	/**
	 * 面板隐藏后调用.
	 */
	public void afterHidden()
	{
		// This guard and the one in beforeShown() keep the hooks paired, so the current panel gets
		// each hook at most once per transition.
		if (!mIsShown) {
			return;
		}
		mIsShown = false;
		mCurrent.afterHidden();
	}

	/**
	 * 面板显示前调用.
	 */
	public void beforeShown()
	{
		if (mIsShown) {
			return;
		}
		mIsShown = true;
		mCurrent.beforeShown();
	}

	/**
	 * 连接面板和键盘直接交互的接口.
	 * 
	 * @param inteface 界面视图
	 * @param eventInterface 界面事件监听器
	 * @param inputInterface 界面输入
	 */
	public void connect(final KeyboardView inteface,
			final KeyboardEventListener eventInterface, final TextEditor inputInterface)
	{
		// disconnect() puts the fake implementations back rather than null.
		mViewInterface = inteface;
		mEventInterface = eventInterface;
		mInputInterface = inputInterface;
	}

	/**
	 * Disconnect with the interaction interfaces.
	 */
	public void disconnect()
	{
		mViewInterface = FakeViewInterface.getInstance();
		mEventInterface = FakeEventInterface.getInstance();
		mInputInterface = FakeInputInterface.getInstance();
	}

	/**
	 * 获取输入监听器接口.
	 * @return 输入监听器接口
	 */
	public KeyboardEventListener getEventInterface()
	{
		return mEventInterface;
	}

	/**
	 * 获取文本修改器接口.
	 * @return 文本修改器接口
	 */
	public TextEditor getInputInterface()
	{
		return mInputInterface;
	}

	/**
	 * Gets select index.
	 * @return select index
	 */
	public int getSelectIndex()
	{
		return mPinyinListComponent.getSelectIndex();
	}

	/**
	 * Gets select index.
	 * 
	 * @param page specified index
	 * @return select index
	 */
	public int getSelectIndex(final int page)
	{
		return mPinyinListComponent.getSelectIndex(page);
	}

	/**
	 * 获取界面视图接口.
	 * @return 界面视图接口
	 */
	public KeyboardView getViewInterface()
	{
		return mViewInterface;
	}

	/**
	 * 重绘候选词面板.
	 */
	public void invalidate()
	{
		// While disconnected, this reaches the fake view implementation.
		mViewInterface.invalidateCandidateLayer();
	}

	@Override
	public boolean isTouchDownAcceptable(final int x, final int y,
			final MotionEvent ev)
	{
		boolean res = false;
		try {
			// The current panel is cast to TouchFilter. If it does not implement it, or the call
			// throws, the error is logged and the touch is refused.
			res = ((TouchFilter) mCurrent).isTouchDownAcceptable(x, y, ev);
		} catch (Exception e) {
			Log.e("XiaoJSoft", "Invalid CandidatePanel implementation!");
		}
		return res;
	}

	/**
	 * Process the condition of configure changes.
	 * @param changed changed config
	 */
	public void notifyConfigChanged(final FunctionName changed)
	{
		int size = mPanels.size();
		// Every created panel is notified, not only the current one, so hidden panels are up to
		// date when switched to.
		for (int i = 0; i < size; ++i) {
			((ComponentPanel) mPanels.valueAt(i)).notifyConfigChanged(changed);
		}
	}

	/**
	 * 绘制候选词面板.
	 * 
	 * @param canvas 画布
	 */
	public void onDraw(final Canvas canvas)
	{
		mCurrent.onDraw(canvas);
	}

	/**
	 * 面板触摸事件.
	 * 
	 * @param type 分发事件类型
	 * @param x 分发横坐标
	 * @param y 分发纵坐标
	 * @param ev 原始触发事件
	 */
	public void onTouchEvent(final int type, final int x, final int y,
			final MotionEvent ev)
	{
		// Only x is adjusted for the right-hand layout, matching the right-hand translation
		// CandidatePanelImp applies when drawing components. y passes through unchanged.
		mCurrent.onTouchEvent(type, HandLayout.adjustXForRightHand(x), y, ev);
	}

	/**
	 * 刷新各面板的尺寸.
	 */
	public void refreshSize()
	{
		// Resizes all panels, hidden ones included.
		SimpleArrayMap panels = mPanels;
		int size = panels.size();
		for (int i = 0; i < size; ++i) {
			((ComponentPanel) panels.valueAt(i)).refreshSize();
		}
	}

	/**
	 * Select last.
	 */
	public void selectLast()
	{
		mPinyinListComponent.selectLast();
	}

	/**
	 * Select last page.
	 * 
	 * @return true if last page sucess, otherwise false
	 */
	public boolean selectLastPage()
	{
		return mPinyinListComponent.selectLastPage();
	}

	/**
	 * Select next.
	 */
	public void selectNext()
	{
		mPinyinListComponent.selectNext();
	}

	/**
	 * Select next page.
	 * 
	 * @return true if next page sucess, otherwise false
	 */
	public boolean selectNextPage()
	{
		return mPinyinListComponent.selectNextPage();
	}

	/**
	 * 切换面板.
	 * 
	 * @param name 面板名称
	 */
	public void switchToCandidatePanel(final CandidatePanelName name)
	{
		// Compares by name first. The private overload also returns early for null or for the same
		// panel.
		if (mCurrent.getPanelName() != name) {
			switchToCandidatePanel((ComponentPanel) mPanels.get(name));
		}
	}
}
