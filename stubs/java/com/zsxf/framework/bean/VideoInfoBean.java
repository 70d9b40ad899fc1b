// Stand-in, maker's client library: a course video (also used by the app for local scenes).
package com.zsxf.framework.bean;

public class VideoInfoBean {
    private String videoId, title, link, coverImage, author, sourceLink;
    private int upVote;

    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public int getUpVote() { return upVote; }
    public String getAuthor() { return author; }
    public String getSourceLink() { return sourceLink; }
}
