/*
 * Holds one mood entry's icon, numeric type, title and description. All are set in the constructor
 * and only read afterwards, and nothing here checks the strings for null.
 */
package com.oblatia.moon.main.bean;

public class MoodBean {
    private final int icon;
    private final int type;
    private final String title;
    private final String desc;

    public MoodBean(int icon, int type, String title, String desc) {
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
