package com.lansano.wimini.function;

import android.content.Context;
import android.preference.Preference;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.UserSettings;
import com.lansano.wimini.function.base.DefaultFunction;

/**
 * Holds the login state in memory, mirrors it into UserSettings, and shows it on one Preference.
 */
public class LoginFunction extends DefaultFunction {

    private static final LoginFunction instance = new LoginFunction();

    public static LoginFunction getInstance() {
        return instance;
    }

    private UserSettings settings;

    private Context context;
    
    private String username;
    private String sessionId;
    private boolean loggedIn;

    /*
     * The Preference UI component that needs to be updated
     * with current login status.
     */
    private Preference preference;

    private LoginFunction() {
        settings = UserSettings.instance;
    }
    
    /**
     * Checks whether a string is not empty.
     */
    private boolean isNotEmpty(String s) {
        // s must be non-null, or this throws.
        return !s.equals("");
    }
    
    /**
     * Updates the login Preference component with current title.
     */
    private void refreshPreference() {
        // setPreference must have been called before login or logout, or this throws.
        preference.setTitle(getTitle());
        preference.setSummary(getSummary());
    }
    
    @Override
    public void init(Context context, KeyboardComponents components) {
        this.context = context;
        
        // Restores the state saved by an earlier login or logout.
        loggedIn = settings.getBoolean(this.context, settings.getIsUserActiveSetting());
        username = settings.getString(this.context, settings.getUserActiveSetting());
        sessionId = settings.getString(this.context, settings.getUserActivePasswordSetting());
    }
    
    /**
     * Sets the Preference of login setting in UI.
     * 
     * @param preference
     */
    public void setPreference(Preference preference) {
        this.preference = preference;
    }

    /**
     * Performs login and changes Preference title.
     * 
     * @param username
     * @param sessionId
     */
    public void login(String username, String sessionId) {
        // Memory is updated first, then the settings, then the UI, so refreshPreference sees the
        // new values.
        loggedIn = true;
        this.username = username;
        this.sessionId = sessionId;
        
        settings.putBoolean(context, settings.getIsUserActiveSetting(), true);
        settings.putString(context, settings.getUserActiveSetting(), username);
        // The session id is stored under the user-active-password setting.
        settings.putString(context, settings.getUserActivePasswordSetting(), sessionId);

        refreshPreference();
    }
    
    /**
     * Gets the title for login Preference.
     * 
     * @return The title.
     */
    public String getTitle() {
        // Shows the logged-in title only when the flag is set and the username is non-empty.
        if (loggedIn && isNotEmpty(username)) {
            return username + " 已登录";
        } else {
            return "点击登录";
        }
    }
    
    /**
     * Gets the summary for login Preference.
     * 
     * @return The summary.
     */
    public String getSummary() {
        if (loggedIn && isNotEmpty(username)) {
            return "点击退出";
        } else {
            return "";
        }
    }
    
    /**
     * Performs logout.
     */
    public void logout() {
        loggedIn = false;
        // Cleared to "" rather than null, so isNotEmpty can still be called on them.
        username = "";
        sessionId = "";

        settings.putBoolean(context, settings.getIsUserActiveSetting(), false);
        settings.putString(context, settings.getUserActiveSetting(), "");
        settings.putString(context, settings.getUserActivePasswordSetting(), "");
        
        refreshPreference();
    }

    /**
     * Checks whether login succeeded before.
     * 
     * @return True if login succeeded before, otherwise false.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }
    
    /**
     * Gets username that logged in.
     */
    public String getUsername() {
        return username;
    }
    
    /**
     * Gets session Id from previous login.
     */
    public String getSessionId() {
        return sessionId;
    }

}
