/*
 * Binds EmojiBean items into item_emoji cells of a BaseQuickAdapter list.
 */
package com.nornedex.app.bean.emoji;

import com.nornedex.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(List<EmojiBean> datas, int pos, int size) {
        super(R.layout.item_emoji,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        // Id 0 marks the delete key and gets an icon; other ids show their code point as text,
        // which takes two chars above 0xFFFF.
        if (item.getId() == 0) {
            helper.setBackgroundResource(R.id.et_emoji, R.mipmap.rc_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji, new String(Character.toChars(item.getUnicodeInt())));
        }
    }
}
