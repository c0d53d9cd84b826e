/*
 * Stores and reads one boolean flag under the key isLunar in the private preferences file
 * calendar.pref, reusing the editor made in the constructor.
 */
package com.cyvilia.malaysiacalendar.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PREF_NAME = "calendar.pref";
    private final static String IS_LUNAR = "isLunar";
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    public PrefManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setLunar(boolean isLunar){
        editor.putBoolean(IS_LUNAR, isLunar);
        // commit writes synchronously, so isLunar sees the new value at once; a flag that was
        // never set reads as false.
        editor.commit();
    }
    public boolean isLunar(){
        return pref.getBoolean(IS_LUNAR, false);
    }
}
