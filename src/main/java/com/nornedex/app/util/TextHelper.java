/*
 * Static string helpers for display: formatting counts and durations, reformatting dates, masking
 * names and phone numbers, checking URLs, parsing integers, removing brackets, copying to the
 * clipboard, and building coloured or clickable reply and subject text. The methods share no
 * state, since each call creates its own SimpleDateFormat or builder. The span builders only
 * return text; the caller sets it on a TextView, and clickable subject links need a movement
 * method there to respond.
 */
package com.nornedex.app.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.GroupSubjectBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Lint's SimpleDateFormat warning is silenced; the formatters here use the device's default
 * locale.
 */
@SuppressLint("SimpleDateFormat")
public class TextHelper {
    /**
     * 数字为0时显示 --
     */
    public static String formatCountOrDash(int count) {
        // Only exactly zero becomes "--"; negative counts print as digits.
        return count == 0 ? "--" : String.valueOf(count);
    }

    /**
     * yyyy-MM-dd HH:mm -> yyyy.MM.dd HH:mm
     */
    public static String formatDateDot(String date) {
        if (TextUtils.isEmpty(date)) return "";
        // A "T" separator becomes a space so input like yyyy-MM-ddTHH:mm fits the space-based
        // pattern.
        String beforeFormat = date.replace("T", " ");
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date oldDate = new Date();
        if (beforeFormat != null) {
            try {
                // parse reads from the start and ignores trailing text, so a seconds part after
                // HH:mm is dropped.
                oldDate = oldSdf.parse(beforeFormat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // If parsing fails, oldDate keeps its new Date() value and the current time is formatted
        // instead of the input.
        return newSdf.format(oldDate);
    }

    /**
     * 时间格式
     */
    public static Date parseDate(String dateStr) {
        // A null or unparseable string yields the current time rather than null.
        SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date oldDate = new Date();
        if (dateStr != null) {
            try {
                oldDate = oldSdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return oldDate;
    }

    /**
     * 复制
     */
    public static void copyToClipboard(Context ctx, String content) {
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // The clip is stored under the fixed label "Label", then a confirmation toast is shown.
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToastOnMain( "已复制到粘贴板");
    }

    public static String getFileName(String path) {
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        // A name is returned only when a dot follows the last slash, and it keeps the extension:
        // /a/b/song.mp3 gives song.mp3, while /a.b/file or a path with no slash gives null.
        if (start != -1 && end != -1 && start < end) {
            return path.substring(start + 1);
        } else {
            return null;
        }
    }


    /**
     * 姓名脱敏
     */
    public static String maskName(String str) {
        if (!TextUtils.isEmpty(str) && str.length() >= 3) {
            // Three or more characters keep only the first and last, with exactly two asterisks
            // between whatever the length, so abcde becomes a**e. Two characters become the first
            // plus one asterisk. A single character or an empty string is returned unchanged, and
            // null becomes empty.
            str = str.substring(0, 1) + "**" + str.substring(str.length() - 1);
        } else if (str != null && str.length() == 2) {
            str = str.charAt(0) + "*";
        } else if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * 11位手机号码脱敏
     */
    public static String maskPhone(String str) {
        if (!TextUtils.isEmpty(str) && str.length() == 11) {
            // Only strings of exactly 11 characters are masked, hiding indices 3 to 6, so
            // 12345678901 becomes 123****8901; other lengths pass through unchanged and null
            // becomes empty.
            str = str.substring(0, 3) + "****" + str.substring(7, 11);
        } else if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * 数字转中文
     */
    public static String toChineseNumeral(int num) {
        String name = "";
        // The index is offset by one: 0 maps to the numeral for one and 9 to the numeral for ten,
        // and values outside 0 to 9 return an empty string.
        switch (num) {
            case 0:
                name = "壹";
                break;
            case 1:
                name = "贰";
                break;
            case 2:
                name = "叁";
                break;
            case 3:
                name = "肆";
                break;
            case 4:
                name = "伍";
                break;
            case 5:
                name = "陆";
                break;
            case 6:
                name = "柒";
                break;
            case 7:
                name = "捌";
                break;
            case 8:
                name = "玖";
                break;
            case 9:
                name = "拾";
                break;
        }
        return name;
    }

    /**
     * 返回0为空字符串，大于999赋出999+，大于等于10000为w+形式
     */
    public static String formatCount(int count) {
        String result;
        // Branches are checked in order: 0 gives empty, anything up to 999 gives digits (negatives
        // included), 1000 to 9999 gives 999+, and larger values use whole ten-thousands by integer
        // division, so 25000 becomes 2w+.
        if (count == 0) {
            result = "";
        } else if (count <= 999) {
            result = String.valueOf(count);
        } else if (count < 10000) {
            result = "999+";
        } else {
            result = (count / 10000) + "w+";
        }

        return result;
    }


    public static String formatDuration(long ms){
        StringBuilder res = new StringBuilder();
        long minute = ms / (60 * 1000);
        long second = ms % (60 * 1000);
        // Seconds are rounded to the nearest whole second, so 125600 ms gives 2 minutes and 5.6 s
        // rounded to 6, shown as 02:06.
        long secondRound = Math.round((float)second / 1000);
        // Rounding can reach 60, as with 59600 ms; the carry turns 00:60 into 01:00.
        if (secondRound == 60) { minute++; secondRound = 0; }

        // Minutes are padded to two digits but not capped, so 100 minutes prints as 100:00.
        if (minute < 10) {
            res.append("").append("0").append(minute).append(":");
        } else {
            res.append("").append(minute).append(":");
        }
        if (secondRound < 10) {
            res.append("0").append(secondRound);
        } else {
            res.append(secondRound);
        }
        return res.toString();
    }

    public static String getRemainingTime(String time){
        if (TextUtils.isEmpty(time)) return "已过期";
        // TimeFormatter.parseToMillis converts the deadline, which is then compared with the
        // device clock; a deadline at or before now is reported as expired.
        long now= TimeFormatter.parseToMillis(time);
        long remining= now-System.currentTimeMillis();
        if (remining<=0) return "已过期";
        StringBuilder res = new StringBuilder();
        // The remaining milliseconds are truncated to whole minutes, then split into days of 1440
        // minutes, hours and minutes: 90061000 ms is 1501 minutes, which gives 1天1时1分.
        long c = remining / (1000 * 60);
        long day = c / 1440;
        long hour = (c % 1440) / 60;
        long minutes = (c % 1440) % 60;

        // Zero parts are omitted, so exactly two days gives 2天, and less than a minute left gives
        // an empty string.
        if (day > 0) {
            res.append(day).append("天");
        }
        if (hour > 0) {
            res.append(hour).append("时");
        }
        if (minutes > 0) {
            res.append(minutes).append("分");
        }
        return res.toString();
    }

    public static String formatMinutes(int minute){
        StringBuilder res = new StringBuilder();
        // Same split as getRemainingTime, applied to a minute count: 1500 gives 1天1时 with the
        // zero-minute part left out, and 0 gives an empty string.
        int day = minute / 1440;
        int hour = (minute % 1440) / 60;
        int minutes = (minute % 1440) % 60;

        if (day > 0) {
            res.append(day).append("天");
        }
        if (hour > 0) {
            res.append(hour).append("时");
        }
        if (minutes > 0) {
            res.append(minutes).append("分");
        }
        return res.toString();
    }


    public static boolean isUrl(String url) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))" + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        // The pattern must match the whole trimmed input, not a substring; the optional path
        // segments exclude whitespace, commas, semicolons and CJK ideographs from U+4E00 to
        // U+9FA5.
        Pattern pat = Pattern.compile(regex.trim());//比对
        return pat.matcher(url.trim()).matches();
    }


    /**
     * 字符串转Int ： 防止字符转Int异常
     */
    public static int toIntSafe(String str) {
        // Null or empty input gives 0, and so does any text parseInt rejects, including values
        // beyond int range such as 2147483648.
        if (TextUtils.isEmpty(str)) return 0;
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 删除文本中 半角或者全角括号
     */
    public static String removeBrackets(String content) {
        if (TextUtils.isEmpty(content)) return content;

        // Only the first half-width pair is located; if it exists, every copy of that exact
        // bracketed text is removed and full-width brackets are not checked. With no pair, the
        // content is returned unchanged.
        try {
            // 半角括号
            if (content.contains("(") && content.contains(")")
                    && content.indexOf("(") < content.indexOf(")")) {
                // The cut runs from the first ( to the first ) inclusive, so a(b)c(b) loses both
                // copies of (b) and becomes ac; a string like )(x) fails the order check on first
                // indices and moves on to the full-width test.
                String bracketed = content.substring(content.indexOf("("), content.indexOf(")") + 1);
                return content.replace(bracketed, "");
            }

            // 全角括号
            if (content.contains("（") && content.contains("）")
                    && content.indexOf("（") < content.indexOf("）")) {
                String bracketed = content.substring(content.indexOf("（"), content.indexOf("）") + 1);
                return content.replace(bracketed, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }



    /**
     * 构建Sb
     */
    public static SpannableStringBuilder buildReplyText(AvatarUser user, String replyText, String postTime) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (user != null && !TextUtils.isEmpty(user.getUserName())) {
            // 回复
            sb.append("回复");
            // 用户名
            String userName = " " + user.getUserName() + " ";
            // 改变文本颜色
            int start = sb.length();
            // Offsets are taken before appending so the colour covers exactly the space-padded
            // name, giving text like 回复 name followed by the reply.
            int end = start + userName.length();
            sb.append(userName);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from picking up this
            // colour, so the reply body stays uncoloured.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A6B78")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 内容
        sb.append(replyText);

        // 改变时间颜色
        if (!TextUtils.isEmpty(postTime)) {
            // Three spaces separate the grey time from the reply; with no user name, the text
            // starts directly with the reply.
            String date = "   " + postTime;
            int timeStart = sb.length();
            int timeEnd = timeStart + date.length();
            sb.append(date);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#767676")), timeStart, timeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 返回
        return sb;
    }



    public static SpannableStringBuilder buildSubjectLinks(String content, GroupSubjectBean[] array, ClickCallback callback) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // 内容
        sb.append(content);

        // A null or empty array returns just the content, with no links.
        if (array != null && array.length > 0) {
            for (GroupSubjectBean subject : array) {
                // Each subject is appended after the content as a space-padded "# title" chunk,
                // and all three spans below share that chunk's range.
                String str = " # " + subject.getSubjectTitle() + " ";
                // 改变文本颜色
                int start = sb.length();
                int end = start + str.length();
                sb.append(str);

                // 按钮-切换
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (callback != null) {
                            // The loop variable is captured on each pass, so every span reports
                            // its own bean; a null callback turns the tap into a no-op.
                            callback.onSubjectClick(subject);
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 样式-取消下划线
                sb.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // This span's draw step sets the paint to the link colour and turns the
                        // underline off for the chunk.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // 样式-改变颜色
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A6B78")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return sb;
    }

    /**
     * The parameter is declared as Object, but buildSubjectLinks passes the tapped chunk's
     * GroupSubjectBean, so implementers cast it back.
     */
    public interface ClickCallback {
        void onSubjectClick(Object subject);
    }
}
