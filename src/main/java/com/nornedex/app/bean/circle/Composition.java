/*
 * Composition section: a grade, a count and the list of DataList entries.
 */
package com.nornedex.app.bean.circle;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Composition {
    private int compositionGrade;
    private int compositionCount;
    private List<DataList> dataList;

}
