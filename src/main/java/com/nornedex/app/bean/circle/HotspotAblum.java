/*
 * One hotspot album entry: album id, group id, image and target URL.
 */
package com.nornedex.app.bean.circle;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HotspotAblum {
    private int ablumId;
    private String img;
    private String toUrl;
    private int groupId;
}
