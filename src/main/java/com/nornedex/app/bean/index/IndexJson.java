/*
 * Gathers every section of the index screen into one object: five lists and three single objects,
 * each with a plain setter and getter. It implements ApiResult, but both status methods return
 * null, so this type carries no result code or message of its own. Banner and DataList resolve to
 * the classes in this index package, not the like-named ones under reward.
 */
package com.nornedex.app.bean.index;

import com.nornedex.app.api.ApiResult;

import java.util.List;

public class IndexJson implements ApiResult {
    /**
     * ballad : [{"id":1,"title":"标题","bannerImg":"背景图","logoImg":"小标图片","toUrl":"详情链接","text":"文本"}]
     */

    private List<Banner> banner;
    private List<Ballad> ballad;
    private MusicSelfRecomment musicSelfRecomment;
    /**
     * hotActivity, musicSelfRecomment and topicOfConversation are single objects while the other
     * sections are lists; a section never set stays null, so callers must check before reading or
     * iterating it.
     */
    private HotActivity hotActivity;
    private TopicOfConversation topicOfConversation;
    private List<HotMusic> hotMusic;
    private List<HotSongSheet> hotSongSheet;
    private List<BeckoningSongSheet> beckoningSongSheet;

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBallad(List<Ballad> ballad) {
        this.ballad = ballad;
    }

    public List<Ballad> getBallad() {
        return ballad;
    }

    public void setMusicSelfRecomment(MusicSelfRecomment musicSelfRecomment) {
        this.musicSelfRecomment = musicSelfRecomment;
    }

    public MusicSelfRecomment getMusicSelfRecomment() {
        return musicSelfRecomment;
    }

    public void setHotActivity(HotActivity hotActivity) {
        this.hotActivity = hotActivity;
    }

    public HotActivity getHotActivity() {
        return hotActivity;
    }

    public void setTopicOfConversation(TopicOfConversation topicOfConversation) {
        this.topicOfConversation = topicOfConversation;
    }

    public TopicOfConversation getTopicOfConversation() {
        return topicOfConversation;
    }

    public void setHotMusic(List<HotMusic> hotMusic) {
        this.hotMusic = hotMusic;
    }

    public List<HotMusic> getHotMusic() {
        return hotMusic;
    }

    public void setHotSongSheet(List<HotSongSheet> hotSongSheet) {
        this.hotSongSheet = hotSongSheet;
    }

    public List<HotSongSheet> getHotSongSheet() {
        return hotSongSheet;
    }

    public void setBeckoningSongSheet(List<BeckoningSongSheet> beckoningSongSheet) {
        this.beckoningSongSheet = beckoningSongSheet;
    }

    public List<BeckoningSongSheet> getBeckoningSongSheet() {
        return beckoningSongSheet;
    }

    /**
     * Always returns null, so a caller that reads the code from an ApiResult gets null for this
     * type.
     */
    @Override
    public String getCode() {
        return null;
    }

    /**
     * Also always null, so a message read through ApiResult yields nothing here.
     */
    @Override
    public String getMessage() {
        return null;
    }

}
