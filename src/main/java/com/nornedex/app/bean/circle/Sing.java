/*
 * Sing section: a grade, a count and its DataList entries, like Lyric.
 */
package com.nornedex.app.bean.circle;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Sing {
    private int singGrade;
    private int singCount;
    private List<DataList> dataList;


}
