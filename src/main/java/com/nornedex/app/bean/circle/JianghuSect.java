/*
 * One sect entry with title, names, audio, background image, and group and work ids.
 */
package com.nornedex.app.bean.circle;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JianghuSect {
    private String title;
    private String nikeName;
    private String name;
    private String audio;
    private String bgImg;
    private int groupId;
    private int workId;
}
