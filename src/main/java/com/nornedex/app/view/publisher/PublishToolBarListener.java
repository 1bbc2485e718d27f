/*
 * Callbacks through which a publish toolbar passes each choice to its host: a voice path and name,
 * a music work, an emoji, subjects, images, or a video path.
 */
package com.nornedex.app.view.publisher;

import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.bean.emoji.EmojiBean;

import java.util.List;

public interface PublishToolBarListener {

     void chooseVoice(String path,String name);

     void chooseMusic(WorkItem workItem);

     void chooseEmoji(EmojiBean emoji);

     void chooseSubject(List<SubjectBean> subjectBeans);

     void chooseImg(List<String> pictures);

     void chooseVideo(String videoPath);
}
