/*
 * Holds one item of a module block (names, images, counts, link and schema) and can turn itself
 * into a Music for the player. transToMusic copies the id, name and nickname into the track and
 * reuses coverImage for all three cover fields.
 */
package com.nornedex.app.bean;

public class ModuleItem {
    private String coverImage;
    private int days;
    private String headImage;
    private int id;
    private String intro;
    private String link;
    private String name;
    private String pic;
    private int playCount;
    private String schema;
    private String userNickName;

    public String getCoverImage() {
        return coverImage;
    }

    public int getDays() {
        return days;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getSchema() {
        return schema;
    }

    public String getUserNickName() {
        return userNickName;
    }

    /** A module row carries no media address; the player loads the work by its id. */
    public Music transToMusic() {
        // The play, sing and composition addresses, the lyric and the duration stay at their
        // defaults of null and 0.
        Music music = new Music();
        music.setMid(id);
        music.setTitle(name);
        music.setArtist(userNickName);
        // The one coverImage string fills coverUri, coverBig and coverSmall; headImage and pic are
        // left out.
        music.setCoverUri(coverImage);
        music.setCoverBig(coverImage);
        music.setCoverSmall(coverImage);
        return music;
    }
}
