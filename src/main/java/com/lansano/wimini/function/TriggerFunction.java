/*
 * Maps each TriggerPoint to an ActionItem built by reflection from the class its TriggerType
 * names. The choice is persisted in the TriggerSettings preferences as the type's string,
 * optionally followed by "|" and one argument. init must run first: it stores the components
 * handed to every trigger constructor, writes the default pairs once, and then loadTriggers
 * rebuilds both maps. setTrigger, clearTrigger and resetDefaults change the maps and the
 * preferences together, then notify every keyboard and the candidate manager.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.dimens.TriggerSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.input.keyboard.KeyboardController;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

/**
 * TriggerFunction负责TriggerPoint和WiTask之间的配置处理
 * 他负责触发点和WiTask之间的对应关系；负责从SharedPreference中读取和保存配置；
 * 负责对外提供这些配置项
 */
public class TriggerFunction extends DefaultFunction implements SettingsSerializer {

    /**
     * Triggers
     */
    private static final TriggerPoint triggerPoints[] = {TriggerPoint.WI_BUTTON,
            TriggerPoint.LEFT_CANDIDATE_FUNCTION_BUTTON, TriggerPoint.RIGHT_CANDIDATE_FUNCTION_BUTTON,
            TriggerPoint.EARTH_CLICK, TriggerPoint.NUM_SWITCH_UP_SLIDE, TriggerPoint.SPACE_UP_SLIDE,
            TriggerPoint.DELETE_UP_SLIDE, TriggerPoint.DELETE_LEFT_SLIDE};
    /**
     * Parallel to triggerPoints: entry i is the default type for point i, so both arrays must keep
     * the same length and order; index 5 pairs SPACE_UP_SLIDE with DIY_POPUP_TRIGGER.
     */
    private static final TriggerType triggerTypes[] = {TriggerType.SETTING_TRIGGER, TriggerType.PASTE_TRIGGER,
            TriggerType.UNDO_TRIGGER, TriggerType.LANGUAGE_SWITCH_TRIGGER,TriggerType.NUMBER_POPUP_TRIGGER,
            TriggerType.DIY_POPUP_TRIGGER, TriggerType.UNDO_TRIGGER, TriggerType.DELETE_ALL_TRIGGER};
    private static final TriggerFunction instance;
    /**
     * A DIY trigger needs a constructor taking the components and the argument string; any other
     * trigger needs one taking only the components. imeService must already be set by init, and
     * reflection failures go to the caller.
     */
    private ActionItem createTrigger(Class clazz, boolean isDiy, String args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
            if (isDiy){
                return (ActionItem) clazz.getConstructor(KeyboardComponents.class, String.class).newInstance(imeService, args);
            }else{
                return (ActionItem) clazz.getConstructor(KeyboardComponents.class).newInstance(imeService);
            }
    }
    static {
        instance = new TriggerFunction();
    }
    
    public static TriggerFunction getInstance() {
        return instance;
    }

    private TriggerSettings settings;
    
    /*
     * Pairs TriggerPoint with Trigger
     */
    private android.support.v4.util.ArrayMap<TriggerPoint, ActionItem> triggersByPoint;
    /**
     * Kept in step with triggersByPoint; both hold null for a point with no trigger.
     */
    private android.support.v4.util.ArrayMap<TriggerPoint, TriggerType> typesByPoint;
    private KeyboardComponents imeService;

    private Context context;

    private TriggerFunction() {
        settings = TriggerSettings.instance;
        triggersByPoint = new android.support.v4.util.ArrayMap<>();
        typesByPoint = new android.support.v4.util.ArrayMap<>();
    }

    /**
     *  Loads Triggers from SharedPreferences.
     */
    private void loadTriggers() {
        SharedPreferences prefs = getPreferences();
        
        // Walks every TriggerPoint, not only the eight defaults, so points without a stored pair
        // get explicit null entries.
        for (TriggerPoint point : TriggerPoint.values()) {
            String pair = prefs.getString(point.toString(), null);
            
            // Stop processing if there is no pair for TriggerPoint
            if (pair == null) {
                triggersByPoint.put(point, null);
                typesByPoint.put(point, null);
                continue;
            }
            
            // A stored value TYPE|ARG splits into two parts and builds a DIY trigger with ARG; a
            // value with no bar gives one part and a plain trigger, and any other count of parts
            // is also treated as plain.
            String[] args = pair.split("\\|");
            boolean isDiy = false;
            // valueOf expects the enum constant's name, so the text written by init and setTrigger
            // must match it; an unknown name throws IllegalArgumentException, which this loop does
            // not catch.
            TriggerType type = TriggerType.valueOf(args[0]);
            Class clazz = type.getTriggerClass();
            ActionItem trigger;
            if (args.length == 2){
                isDiy = true;
            }
            try {
                trigger = createTrigger(clazz, isDiy, isDiy?args[1]:null);
                triggersByPoint.put(point, trigger);
                typesByPoint.put(point, type);
            } catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

        }
    }

    /**
     * 当设置有改变的时候通知所有键盘及候选栏配置已改变
     */
    private void notifyKeyboards() {
        // Every controller from getAllKeyboard, and then the candidate manager, receives
        // TRIGGER_FUNCTION; imeService is set only in init, so this needs init first.
        KeyboardController[] allKeyboard = imeService.getKeyboardController().getAllKeyboard();
        for (KeyboardController keyboard : allKeyboard) {
            keyboard.notifyConfigChanged(FunctionName.TRIGGER_FUNCTION);
        }
        imeService.getCandidateManager().notifyConfigChanged(FunctionName.TRIGGER_FUNCTION);
    }

    /**
     * 获取SharedPreferences
     */
    private SharedPreferences getPreferences() {
        return settings.getPrefs(context);
    }

    /**
     * 获取对应触发点对应的WiTask
     * @param point 触发点的枚举
     */
    public ActionItem getTrigger(TriggerPoint point) {
        return triggersByPoint.get(point);
    }

    /**
     * 初始化函数，把默认的触发点以及对应的WiTask设置到SharedPreference中
     * @param context 存储SharedPreference的上下文
     * @param components 键盘所有组建的对象
     */
    @Override
    public void init(Context context, KeyboardComponents components) {
        this.context = context;
        this.imeService = components;

        // The flag stays false until the defaults have been written once, so later starts keep the
        // user's choices.
        boolean firstTimeSetting = settings.getBoolean(context, settings.getInitOnFirstTimeSetting());
        if (!firstTimeSetting) {
            SharedPreferences.Editor editor = settings.getEditor(context);

            for (int i = 0; i < triggerPoints.length; i++) {
            	// the DIY popup trigger gets the DIY string pop type as its argument
                if (i == 5){
                	// Index 5 is the DIY popup, whose stored value gets "|DIYSTR" appended so that
                	// loadTriggers builds it with the DIY constructor.
                	editor.putString(triggerPoints[i].toString(), triggerTypes[i].toString()+"|"+DiyPopType.DIYSTR.name());
                }else{
                	editor.putString(triggerPoints[i].toString(), triggerTypes[i].toString());
                }
            }
            settings.getInitOnFirstTimeSetting().putValue(editor, true);

            editor.apply();
        }

        loadTriggers();
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor) {
        // nothing to do
    }

    /**
     * 把触发点以及其对应的触发时间存入到SharedPreference中同时更新触发点和WiTask的map里面
     * @param point 触发点
     * @param type WiTask的类型
     * @param isDiy 表示是否是自定义类型
     * @param args 类型的参数
     */
    public void setTrigger(TriggerPoint point, TriggerType type, boolean isDiy, String args) {
        try {
			// The trigger is built before anything changes, so if reflection fails the maps, the
			// preferences and the keyboards are all left as they were.
			ActionItem trigger = createTrigger(type.getTriggerClass(), isDiy, args);
			triggersByPoint.put(point, trigger);
	        typesByPoint.put(point, type);
	
	        SharedPreferences prefs = getPreferences();
	        // Uses the same TYPE or TYPE|ARG form that loadTriggers parses; when isDiy is false,
	        // args is not stored.
	        String str = type.toString()+ (isDiy? ("|"+args): "");
	        prefs.edit().putString(point.toString(), str).apply();
	
	        notifyKeyboards();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
    }

    @Override
    public void loadFrom(JSONObject object) {
        // nothing to do
    }

    @Override
    public JSONObject toJson() {
        // Has no JSON form: trigger choices live only in the preferences written by init,
        // setTrigger, clearTrigger and resetDefaults.
        return null;
    }

    public TriggerType getTriggerType(TriggerPoint point) {
        return typesByPoint.get(point);
    }
    
    public void clearTrigger(TriggerPoint point) {
    	// Removing the key, rather than storing an empty value, makes loadTriggers put null for
    	// this point later as well.
    	triggersByPoint.put(point, null);
    	typesByPoint.put(point, null);

        SharedPreferences prefs = getPreferences();
        prefs.edit().remove(point.toString()).apply();
        
        notifyKeyboards();
    }
    
    public void resetDefaults() {
    	// clear wipes every key in these preferences, including the first-time flag, which is why
    	// the flag is written again below.
    	SharedPreferences.Editor editor = settings.getEditor(context).clear();

        for (int i = 0; i < triggerPoints.length; i++) {
            editor.putString(triggerPoints[i].toString(), triggerTypes[i].toString());
        }
        settings.getInitOnFirstTimeSetting().putValue(editor, true);

        editor.apply();
    	
    	// Rebuilds the maps from the rewritten preferences before notifying, so the keyboards see
    	// the new triggers.
    	loadTriggers();
    	notifyKeyboards();
    }
}
