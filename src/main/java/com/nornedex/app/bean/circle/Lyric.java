/*
 * Lyric section: a grade, a count and its DataList entries.
 */
package com.nornedex.app.bean.circle;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Lyric {
    private int lyricGrade;
    private int lyricCount;
    private List<DataList> dataList;

}
