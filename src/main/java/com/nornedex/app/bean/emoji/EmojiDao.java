package com.nornedex.app.bean.emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji table of the publish toolbar: the Unicode emoticons block, U+1F600 to U+1F64F, with ids
 * from 1 (id 0 is the toolbar's delete key).
 */
public class EmojiDao {
    private static final EmojiDao INSTANCE = new EmojiDao();

    public static EmojiDao getInstance() {
        return INSTANCE;
    }

    public List<EmojiBean> getEmojiBean() {
        List<EmojiBean> list = new ArrayList<>();
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            EmojiBean bean = new EmojiBean();
            bean.setId(code - 0x1F600 + 1);
            bean.setUnicodeInt(code);
            list.add(bean);
        }
        return list;
    }
}
