/*
 * Keeps the app's user settings in SPUtils' default preferences store, with one static getter and
 * setter per key and no copy held in memory, so a setter's value is what the next getter anywhere
 * returns. Each getter passes its own default, which is what a never-written key yields on a fresh
 * install. Each key should hold only one value type, since the typed getters fail on a value
 * stored as another type. Renaming a key string leaves values saved under the old name unread.
 */
package com.oblatia.moon.comm.utils;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

public class MusicBeanUtils {
    private static final String TAG="MusicBeanUtils";
    public static String getTitle(){
        return SPUtils.getInstance().getString("musicTitle","功德+1");
    }
    public static void setTitle(String title){
        SPUtils.getInstance().put("musicTitle",title);
    }
    public static int getType(){
        return SPUtils.getInstance().getInt("musicType",1);
    }
    public static void setType(int value){
        SPUtils.getInstance().put("musicType",value);
    }
    public static int getTime(){
        Log.d("TAG", "getTime: "+SPUtils.getInstance().getInt("musicTime"));
        // The one-argument getInt returns -1 for a missing key, so an unset interval yields 800,
        // and so does a stored -1. The key is read up to three times per call, once only for the
        // log.
        return (SPUtils.getInstance().getInt("musicTime")==-1? 800 :SPUtils.getInstance().getInt("musicTime"));
    }
    public static void setTime(int value){
        SPUtils.getInstance().put("musicTime",value);
    }
    public static String getTemp(){
        // This display label is kept apart from the interval: setTime does not change it, and the
        // defaults pair 800 with "(0.8)s".
        return SPUtils.getInstance().getString("musicTemp","(0.8)s");
    }
    public static void setTemp(String value){
        SPUtils.getInstance().put("musicTemp",value);
    }

    /**
     * A slider position stored under its own key; nothing here converts it to or from the interval
     * in getTime.
     */
    public static int getTimeProgress(){
        return SPUtils.getInstance().getInt("musicTimeProgress",3);
    }
    public static void setTimeProgress(int value){
        SPUtils.getInstance().put("musicTimeProgress",value);
    }

    public static int getDeviationProgress(){
        return SPUtils.getInstance().getInt("musicDeviationProgress",60);
    }
    public static void setDeviationProgress(int value){
        SPUtils.getInstance().put("musicDeviationProgress",value);
    }
    public static String getDeviation(){
        // This label is stored independently of getDeviationProgress; their defaults are "(6%)"
        // and 60, and neither setter updates the other.
        return SPUtils.getInstance().getString("musicDeviation","(6%)");
    }
    public static void setDeviation(String value){
        SPUtils.getInstance().put("musicDeviation",value);
    }
    /**
     * Fallback audio address, returned by getMusicUrl only while no URL has been stored.
     */
    private static String musicUrl="https://media.example/wooden_fish/20220927/97eeee1254c8436d977dc1da06ab1f5d.mp3";
    public static String getMusicUrl(){
        return SPUtils.getInstance().getString("musicUrl",musicUrl);
    }
    public static void setMusicUrl(String value){
        SPUtils.getInstance().put("musicUrl",value);
    }
    public static int getPosition(){
        return SPUtils.getInstance().getInt("musicPosition",0);
    }
    public static void setPosition(int value){
        SPUtils.getInstance().put("musicPosition",value);
    }
    public static int getBgPosition(){
        return SPUtils.getInstance().getInt("bgPosition",0);
    }
    public static void setBgPosition(int value){
        SPUtils.getInstance().put("bgPosition",value);
    }
    public static int getCount(){
        return SPUtils.getInstance().getInt("count",0);
    }
    public static void setCount(int value){
        SPUtils.getInstance().put("count",value);
    }
    public static boolean getSwitch(){
        // Reads and writes the key "laugh", not a key named after the method, and defaults to
        // true.
        return SPUtils.getInstance().getBoolean("laugh",true);
    }
    public static void setSwitch(boolean value){
        SPUtils.getInstance().put("laugh",value);
    }
    public static int getMeditation(){
        return SPUtils.getInstance().getInt("meditation",0);
    }
    public static void setMeditation(int value){
        SPUtils.getInstance().put("meditation",value);
    }
    public static boolean getMeSwitch(){
        // Uses the key "meMusic" and defaults to false.
        return SPUtils.getInstance().getBoolean("meMusic",false);
    }
    public static void setMeSwitch(boolean value){
        SPUtils.getInstance().put("meMusic",value);
    }
    public static boolean getVibrator(){
        // This is a separate key from "shock" below: vibrator defaults to false while shock
        // defaults to true.
        return SPUtils.getInstance().getBoolean("vibrator",false);
    }
    public static void setVibrator(boolean value){
        SPUtils.getInstance().put("vibrator",value);
    }
    public static int getRanKing(){
        return SPUtils.getInstance().getInt("ranKing",0);
    }
    public static void setRanKing(int value){
        SPUtils.getInstance().put("ranKing",value);
    }
    public static int getAppWidgetId(){
        // Falls back to 1 when no widget id has been stored.
        return SPUtils.getInstance().getInt("appWidgetId",1);
    }
    public static void setAppWidgetId(int value){
        SPUtils.getInstance().put("appWidgetId",value);
    }
    /**
     * 语音/震动/版式开关
     */
    public static boolean getVoice(){
        // Voice, shock and pattern each default to true, so a fresh install starts with all three
        // on.
        return SPUtils.getInstance().getBoolean("voice",true);
    }
    public static void setVoice(boolean value){
        SPUtils.getInstance().put("voice",value);
    }
    public static boolean getShock(){
        return SPUtils.getInstance().getBoolean("shock",true);
    }
    public static void setShock(boolean value){
        SPUtils.getInstance().put("shock",value);
    }
    public static boolean getPattern(){
        return SPUtils.getInstance().getBoolean("pattern",true);
    }
    public static void setPattern(boolean value){
        SPUtils.getInstance().put("pattern",value);
    }
    public static boolean getTargetFy(){
        return SPUtils.getInstance().getBoolean("targetFy",true);
    }
    public static void setTargetFy(boolean value){
        SPUtils.getInstance().put("targetFy",value);
    }
    public static int getWobble(){
        return SPUtils.getInstance().getInt("wobble",0);
    }
    public static void setWobble(int value){
        SPUtils.getInstance().put("wobble",value);
    }
    public static int getTextColor(){
        // Stored under "ordinaryText", not a key named after the method, with -1 returned when
        // unset.
        return SPUtils.getInstance().getInt("ordinaryText",-1);
    }
    public static void setTextColor(int value){
        SPUtils.getInstance().put("ordinaryText",value);
    }
    public static int getTxtEdit(){
        return SPUtils.getInstance().getInt("txtEdit",0);
    }
    public static void setTxtEdit(int value){
        SPUtils.getInstance().put("txtEdit",value);
    }
    public static int getSpeed(){
        // Defaults to 4000; the stored number is returned as is, with no unit conversion here.
        return SPUtils.getInstance().getInt("speed",4000);
    }
    public static void setSpeed(int value){
        SPUtils.getInstance().put("speed",value);
    }

    public static int getPositionCure(){
        // getPositionCure and getSkinPosition use the short keys "cure" and "skin".
        return SPUtils.getInstance().getInt("cure",0);
    }
    public static void setPositionCure(int value){
        SPUtils.getInstance().put("cure",value);
    }
    public static int getSkinPosition(){
        return SPUtils.getInstance().getInt("skin",0);
    }
    public static void setSkinPosition(int value){
        SPUtils.getInstance().put("skin",value);
    }

    public static void setOpenBgUrl(String value) {SPUtils.getInstance().put("openBgUrl",value);}
    public static int getSleepTime(){
        return SPUtils.getInstance().getInt("sleepTime",0);
    }
    public static void setSleepTime(int value){
        SPUtils.getInstance().put("sleepTime",value);
    }

}
