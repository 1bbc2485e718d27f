/*
 * Data for one album area entry: group, subject, image and target URL.
 */
package com.nornedex.app.bean.circle;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlbumArea {
    private int groupId;
    private String img;
    private String toUrl;
    private int subjectId;
}
