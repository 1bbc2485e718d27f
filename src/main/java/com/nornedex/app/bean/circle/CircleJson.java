/*
 * Gathers the sections of a circle page into one object: one TopComment, plus lists of banners,
 * topics, members, albums, circles and other entries. Lombok generates each getter and setter.
 */
package com.nornedex.app.bean.circle;

import com.nornedex.app.bean.index.Banner;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CircleJson {
    private List<Banner> banner;
    private TopComment topComment;
    private List<TopicOfConversation> topicOfConversation;
    private List<Ballas> ballas;
    private List<PlayArea> playArea;
    private List<Comment> comment;
    private List<AlbumArea> albumArea;
    private List<JianghuSect> JianghuSect;
    private List<HotCircle> hotCircle;
    private List<Member> member;
    private List<HotspotAblum> hotspotAlbum;
}
