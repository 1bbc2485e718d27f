/*
 * One hot circle entry: group id, title, background image and target URL.
 */
package com.nornedex.app.bean.circle;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotCircle {
    private int groupId;
    private String title;
    private String toUrl;
    private String bgImg;
}
