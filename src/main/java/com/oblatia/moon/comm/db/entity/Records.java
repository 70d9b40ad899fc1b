/*
 * Plain data holder that greenDAO persists as one row of RECORDS through RecordsDao. It has a full
 * constructor used when reading rows and a no-argument one for building new entries.
 */
package com.oblatia.moon.comm.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * One diary entry.
 */
@Entity
public class Records {
    @Id
    private Long id;
    private String title;
    private String mood;
    /**
     * The five int fields map to NOT NULL columns, so a new Records that never sets them is saved
     * with 0.
     */
    private int mood_type;
    private int mood_icon;
    private int idx;
    private int bg_img;
    private int image;
    /**
     * Both dates are stored as epoch milliseconds and may be null, which becomes SQL NULL.
     */
    private Date modify;
    private Date date;

    /**
     * The parameter order matches the column ordinals 0 to 9 in RecordsDao.Properties, which
     * readEntity relies on when it passes cursor values by position.
     */
    public Records(Long id, String title, String mood, int mood_type, int mood_icon, int idx,
            int bg_img, int image, Date modify, Date date) {
        this.id = id;
        this.title = title;
        this.mood = mood;
        this.mood_type = mood_type;
        this.mood_icon = mood_icon;
        this.idx = idx;
        this.bg_img = bg_img;
        this.image = image;
        this.modify = modify;
        this.date = date;
    }

    public Records() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMood() {
        return this.mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public int getMood_type() {
        return this.mood_type;
    }

    public void setMood_type(int mood_type) {
        this.mood_type = mood_type;
    }

    public int getMood_icon() {
        return this.mood_icon;
    }

    public void setMood_icon(int mood_icon) {
        this.mood_icon = mood_icon;
    }

    public int getIdx() {
        return this.idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getBg_img() {
        return this.bg_img;
    }

    public void setBg_img(int bg_img) {
        this.bg_img = bg_img;
    }

    public int getImage() {
        return this.image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Date getModify() {
        return this.modify;
    }

    public void setModify(Date modify) {
        this.modify = modify;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
