/*
 * One member entry: user id, nickname, avatar URL and target URL.
 */
package com.nornedex.app.bean.circle;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Member {
    private int userId;
    private String headImageUrl;
    private String nikeName;
    private String toUrl;
}
