/*
 * Converts Chinese characters in a string to pinyin syllables. Each char is encoded with the GBK
 * charset, its bytes are folded into a signed int code, and that code is looked up in a table of
 * syllables keyed by the lowest code each syllable covers. toPinyin drives the per-char loop,
 * gbCode builds the code, and codeToPinyin walks the shared static table, which the static
 * initializer fills once before any method can read it. Chars that encode to more than two bytes,
 * or whose code falls outside the table range, are copied through unchanged. ASCII chars from 1 to
 * 127 come back as themselves.
 */
package org.melrodex.util;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Set;

public class Pinyin {
    /**
     * Raw LinkedHashMap from syllable to the lowest Integer code it covers. Insertion order is the
     * order codeToPinyin searches in, so entries must stay in ascending code order for lookups to
     * land on the right syllable.
     */
    private static LinkedHashMap pinyinTable;

    /**
     * The private constructor prevents instances, so all use goes through the static methods and
     * the shared table.
     */
    private Pinyin() {
    }

    // Combines the two bytes of the character's default encoding into a signed code
    public static int gbCode(char hzChar) {
        int gb = 0;
        byte[] uniCode = String.valueOf(hzChar).getBytes(Charset.forName("GBK"));
        // Encoding uses the GBK charset. If that gives three or more bytes for the
        // char, the result is 0 and toPinyin keeps the char as it is.
        if (uniCode == null || uniCode.length > 2 || uniCode.length <= 0) {
            // Zero doubles as the "no code" signal, and toPinyin keeps the original char whenever
            // it sees it.
            return 0;
        }
        // A single byte is used as its signed value, so ASCII chars give their ASCII code; for
        // example, 'a' gives 97.
        if (uniCode.length == 1) {
            gb = uniCode[0];
        }
        if (uniCode.length == 2) {
            // This equals the unsigned 16-bit value of the two bytes minus 65536, so every
            // two-byte result is negative. For example, bytes 0xB0 0xA1 (signed -80 and -95)
            // become 176 and 161, and 176*256 + 161 - 65536 = 45217 - 65536 = -20319, which is the
            // first table value.
            gb = ((uniCode[0] + 256) * 256) + (uniCode[1] + 256) - 65536;
        }
        return gb;
    }

    /**
     * Builds the result one char at a time, appending either the char's syllable or the char
     * itself, so output length can grow but no char is ever dropped. For example, "ab1" maps
     * through codes 97, 98 and 49 back to "ab1".
     */
    public static String toPinyin(String originStr) {
        // trim is used only for this test, so an input of spaces comes back exactly as given,
        // spaces included.
        if (originStr == null || "".equals(originStr.trim())) {
            return originStr;
        }
        StringBuffer strBuffer = new StringBuffer();
        // Iterates over UTF-16 units, so each char is encoded and looked up on its own, and a
        // char's syllable does not depend on its neighbours.
        for (char hzChar : originStr.toCharArray()) {
            int gbCode = gbCode(hzChar);
            // A zero code means the char gave more than two bytes, no bytes, or the single byte 0.
            // Two-byte codes are never 0, since their largest value is 65535 - 65536 = -1.
            if (gbCode == 0) {
                strBuffer.append(hzChar);
            } else {
                String pinyinStr = codeToPinyin(gbCode);
                // Null means the code fell outside both ranges that codeToPinyin handles, such as
                // a non-ASCII single byte, so the char is kept rather than lost.
                if (pinyinStr == null) {
                    strBuffer.append(hzChar);
                } else {
                    strBuffer.append(pinyinStr);
                }
            }
        }
        return strBuffer.toString();
    }

    // Finds the syllable whose code range in the table contains the given code
    public static String codeToPinyin(int gbCode) {
        // The search starts at the first table value, which is also the lowest code the range
        // check below accepts, so the first entry always matches the lower bound.
        int preCode = -20319;
        // Codes 1 to 159 return the char with that value. From gbCode such codes come only from
        // single ASCII bytes, because two-byte codes are negative.
        if (gbCode > 0 && gbCode < 160) {
            return String.valueOf((char) gbCode);
        }
        // Any code below the first table value or above -10247 has no syllable. This also covers
        // every negative single-byte code, since -128 to -1 all lie above -10247.
        if (gbCode < -20319 || gbCode > -10247) {
            return null;
        }
        String preKey = null;
        // Keys come back in insertion order, which LinkedHashMap preserves, so entries are visited
        // by ascending code.
        Set<String> keys = pinyinTable.keySet();
        for (String key : keys) {
            Object obj = pinyinTable.get(key);
            // Values of the raw map are tested before unboxing; putEntry stores only Integers, so
            // every entry passes the test.
            if (obj instanceof Integer) {
                int cur = ((Integer) obj).intValue();
                // The search moves past each entry whose value is at or below the code and stops
                // at the first value above it, returning the syllable just passed. For example,
                // -20318 passes "a" at -20319 and then stops at "ai" at -20317, which returns "a".
                if (gbCode < preCode || gbCode >= cur) {
                    // preCode tracks the value stored for preKey, so the next entry's test covers
                    // the half-open range from preCode up to that entry's value.
                    preKey = key;
                    preCode = cur;
                } else if (preKey == null) {
                    return key;
                } else {
                    // The code lies in the range from preCode up to cur, so the syllable whose
                    // value was last passed is the one that covers it.
                    return preKey;
                }
            }
        }
        // This is reached only when no entry's value exceeded the code, meaning the code is at or
        // above the last entry.
        return preKey;
    }

    public static String toInitials(String originStr) {
        return null;
    }

    static {
        // Runs once when the class is initialized, so the table is full before any static method
        // reads it.
        if (pinyinTable == null) {
            pinyinTable = new LinkedHashMap(400);
        }
        initTable();
    }

    /**
     * Boxes the code and stores it under the syllable. A repeated key would keep its first
     * position in the order but take the newer value, which would move its range.
     */
    private static void putEntry(String key, int value) {
        pinyinTable.put(key, new Integer(value));
    }

    /**
     * Adds 396 entries, one per syllable, each value being the lowest code of that syllable. A
     * syllable covers codes up to one below the next value, so "a" at -20319 and "ai" at -20317
     * mean that only -20319 and -20318 map to "a".
     */
    private static void initTable() {
        // This first value must match the lower bound and the preCode start in codeToPinyin, or
        // codes at the bottom of the range would find no syllable.
        putEntry("a", -20319);
        putEntry("ai", -20317);
        putEntry("an", -20304);
        putEntry("ang", -20295);
        putEntry("ao", -20292);
        putEntry("ba", -20283);
        putEntry("bai", -20265);
        putEntry("ban", -20257);
        putEntry("bang", -20242);
        putEntry("bao", -20230);
        putEntry("bei", -20051);
        putEntry("ben", -20036);
        putEntry("beng", -20032);
        putEntry("bi", -20026);
        putEntry("bian", -20002);
        putEntry("biao", -19990);
        putEntry("bie", -19986);
        putEntry("bin", -19982);
        putEntry("bing", -19976);
        putEntry("bo", -19805);
        putEntry("bu", -19784);
        putEntry("ca", -19775);
        putEntry("cai", -19774);
        putEntry("can", -19763);
        putEntry("cang", -19756);
        putEntry("cao", -19751);
        putEntry("ce", -19746);
        putEntry("ceng", -19741);
        putEntry("cha", -19739);
        putEntry("chai", -19728);
        putEntry("chan", -19725);
        putEntry("chang", -19715);
        putEntry("chao", -19540);
        putEntry("che", -19531);
        putEntry("chen", -19525);
        putEntry("cheng", -19515);
        putEntry("chi", -19500);
        putEntry("chong", -19484);
        putEntry("chou", -19479);
        putEntry("chu", -19467);
        putEntry("chuai", -19289);
        putEntry("chuan", -19288);
        putEntry("chuang", -19281);
        putEntry("chui", -19275);
        putEntry("chun", -19270);
        putEntry("chuo", -19263);
        putEntry("ci", -19261);
        putEntry("cong", -19249);
        putEntry("cou", -19243);
        putEntry("cu", -19242);
        putEntry("cuan", -19238);
        putEntry("cui", -19235);
        putEntry("cun", -19227);
        putEntry("cuo", -19224);
        putEntry("da", -19218);
        putEntry("dai", -19212);
        putEntry("dan", -19038);
        putEntry("dang", -19023);
        putEntry("dao", -19018);
        putEntry("de", -19006);
        putEntry("deng", -19003);
        putEntry("di", -18996);
        putEntry("dian", -18977);
        putEntry("diao", -18961);
        putEntry("die", -18952);
        putEntry("ding", -18783);
        putEntry("diu", -18774);
        putEntry("dong", -18773);
        putEntry("dou", -18763);
        putEntry("du", -18756);
        putEntry("duan", -18741);
        putEntry("dui", -18735);
        putEntry("dun", -18731);
        putEntry("duo", -18722);
        putEntry("e", -18710);
        putEntry("en", -18697);
        putEntry("er", -18696);
        putEntry("fa", -18526);
        putEntry("fan", -18518);
        putEntry("fang", -18501);
        putEntry("fei", -18490);
        putEntry("fen", -18478);
        putEntry("feng", -18463);
        putEntry("fo", -18448);
        putEntry("fou", -18447);
        putEntry("fu", -18446);
        putEntry("ga", -18239);
        putEntry("gai", -18237);
        putEntry("gan", -18231);
        putEntry("gang", -18220);
        putEntry("gao", -18211);
        putEntry("ge", -18201);
        putEntry("gei", -18184);
        putEntry("gen", -18183);
        putEntry("geng", -18181);
        putEntry("gong", -18012);
        putEntry("gou", -17997);
        putEntry("gu", -17988);
        putEntry("gua", -17970);
        putEntry("guai", -17964);
        putEntry("guan", -17961);
        putEntry("guang", -17950);
        putEntry("gui", -17947);
        putEntry("gun", -17931);
        putEntry("guo", -17928);
        putEntry("ha", -17922);
        putEntry("hai", -17759);
        putEntry("han", -17752);
        putEntry("hang", -17733);
        putEntry("hao", -17730);
        putEntry("he", -17721);
        putEntry("hei", -17703);
        putEntry("hen", -17701);
        putEntry("heng", -17697);
        putEntry("hong", -17692);
        putEntry("hou", -17683);
        putEntry("hu", -17676);
        putEntry("hua", -17496);
        putEntry("huai", -17487);
        putEntry("huan", -17482);
        putEntry("huang", -17468);
        putEntry("hui", -17454);
        putEntry("hun", -17433);
        putEntry("huo", -17427);
        putEntry("ji", -17417);
        putEntry("jia", -17202);
        putEntry("jian", -17185);
        putEntry("jiang", -16983);
        putEntry("jiao", -16970);
        putEntry("jie", -16942);
        putEntry("jin", -16915);
        putEntry("jing", -16733);
        putEntry("jiong", -16708);
        putEntry("jiu", -16706);
        putEntry("ju", -16689);
        putEntry("juan", -16664);
        putEntry("jue", -16657);
        putEntry("jun", -16647);
        putEntry("ka", -16474);
        putEntry("kai", -16470);
        putEntry("kan", -16465);
        putEntry("kang", -16459);
        putEntry("kao", -16452);
        putEntry("ke", -16448);
        putEntry("ken", -16433);
        putEntry("keng", -16429);
        putEntry("kong", -16427);
        putEntry("kou", -16423);
        putEntry("ku", -16419);
        putEntry("kua", -16412);
        putEntry("kuai", -16407);
        putEntry("kuan", -16403);
        putEntry("kuang", -16401);
        putEntry("kui", -16393);
        putEntry("kun", -16220);
        putEntry("kuo", -16216);
        putEntry("la", -16212);
        putEntry("lai", -16205);
        putEntry("lan", -16202);
        putEntry("lang", -16187);
        putEntry("lao", -16180);
        putEntry("le", -16171);
        putEntry("lei", -16169);
        putEntry("leng", -16158);
        putEntry("li", -16155);
        putEntry("lia", -15959);
        putEntry("lian", -15958);
        putEntry("liang", -15944);
        putEntry("liao", -15933);
        putEntry("lie", -15920);
        putEntry("lin", -15915);
        putEntry("ling", -15903);
        putEntry("liu", -15889);
        putEntry("long", -15878);
        putEntry("lou", -15707);
        putEntry("lu", -15701);
        // Order follows code value, not spelling: "lv" comes before "luan" because -15681 is below
        // -15667.
        putEntry("lv", -15681);
        putEntry("luan", -15667);
        putEntry("lue", -15661);
        putEntry("lun", -15659);
        putEntry("luo", -15652);
        putEntry("ma", -15640);
        putEntry("mai", -15631);
        putEntry("man", -15625);
        putEntry("mang", -15454);
        putEntry("mao", -15448);
        putEntry("me", -15436);
        putEntry("mei", -15435);
        putEntry("men", -15419);
        putEntry("meng", -15416);
        putEntry("mi", -15408);
        putEntry("mian", -15394);
        putEntry("miao", -15385);
        putEntry("mie", -15377);
        putEntry("min", -15375);
        putEntry("ming", -15369);
        putEntry("miu", -15363);
        putEntry("mo", -15362);
        putEntry("mou", -15183);
        putEntry("mu", -15180);
        putEntry("na", -15165);
        putEntry("nai", -15158);
        putEntry("nan", -15153);
        putEntry("nang", -15150);
        putEntry("nao", -15149);
        putEntry("ne", -15144);
        putEntry("nei", -15143);
        putEntry("nen", -15141);
        putEntry("neng", -15140);
        putEntry("ni", -15139);
        putEntry("nian", -15128);
        putEntry("niang", -15121);
        putEntry("niao", -15119);
        putEntry("nie", -15117);
        putEntry("nin", -15110);
        putEntry("ning", -15109);
        putEntry("niu", -14941);
        putEntry("nong", -14937);
        putEntry("nu", -14933);
        putEntry("nv", -14930);
        putEntry("nuan", -14929);
        putEntry("nue", -14928);
        putEntry("nuo", -14926);
        putEntry("o", -14922);
        putEntry("ou", -14921);
        putEntry("pa", -14914);
        putEntry("pai", -14908);
        putEntry("pan", -14902);
        putEntry("pang", -14894);
        putEntry("pao", -14889);
        putEntry("pei", -14882);
        putEntry("pen", -14873);
        putEntry("peng", -14871);
        putEntry("pi", -14857);
        putEntry("pian", -14678);
        putEntry("piao", -14674);
        putEntry("pie", -14670);
        putEntry("pin", -14668);
        putEntry("ping", -14663);
        putEntry("po", -14654);
        putEntry("pu", -14645);
        putEntry("qi", -14630);
        putEntry("qia", -14594);
        putEntry("qian", -14429);
        putEntry("qiang", -14407);
        putEntry("qiao", -14399);
        putEntry("qie", -14384);
        putEntry("qin", -14379);
        putEntry("qing", -14368);
        putEntry("qiong", -14355);
        putEntry("qiu", -14353);
        putEntry("qu", -14345);
        putEntry("quan", -14170);
        putEntry("que", -14159);
        putEntry("qun", -14151);
        putEntry("ran", -14149);
        putEntry("rang", -14145);
        putEntry("rao", -14140);
        putEntry("re", -14137);
        putEntry("ren", -14135);
        putEntry("reng", -14125);
        putEntry("ri", -14123);
        putEntry("rong", -14122);
        putEntry("rou", -14112);
        putEntry("ru", -14109);
        putEntry("ruan", -14099);
        putEntry("rui", -14097);
        putEntry("run", -14094);
        putEntry("ruo", -14092);
        putEntry("sa", -14090);
        putEntry("sai", -14087);
        putEntry("san", -14083);
        putEntry("sang", -13917);
        putEntry("sao", -13914);
        putEntry("se", -13910);
        putEntry("sen", -13907);
        putEntry("seng", -13906);
        putEntry("sha", -13905);
        putEntry("shai", -13896);
        putEntry("shan", -13894);
        putEntry("shang", -13878);
        putEntry("shao", -13870);
        putEntry("she", -13859);
        putEntry("shen", -13847);
        putEntry("sheng", -13831);
        // "shi" covers -13658 through -13612, because "shou" starts at -13611.
        putEntry("shi", -13658);
        putEntry("shou", -13611);
        putEntry("shu", -13601);
        putEntry("shua", -13406);
        putEntry("shuai", -13404);
        putEntry("shuan", -13400);
        putEntry("shuang", -13398);
        putEntry("shui", -13395);
        putEntry("shun", -13391);
        putEntry("shuo", -13387);
        putEntry("si", -13383);
        putEntry("song", -13367);
        putEntry("sou", -13359);
        putEntry("su", -13356);
        putEntry("suan", -13343);
        putEntry("sui", -13340);
        putEntry("sun", -13329);
        putEntry("suo", -13326);
        putEntry("ta", -13318);
        putEntry("tai", -13147);
        putEntry("tan", -13138);
        putEntry("tang", -13120);
        putEntry("tao", -13107);
        putEntry("te", -13096);
        putEntry("teng", -13095);
        putEntry("ti", -13091);
        putEntry("tian", -13076);
        putEntry("tiao", -13068);
        putEntry("tie", -13063);
        putEntry("ting", -13060);
        putEntry("tong", -12888);
        putEntry("tou", -12875);
        putEntry("tu", -12871);
        putEntry("tuan", -12860);
        putEntry("tui", -12858);
        putEntry("tun", -12852);
        putEntry("tuo", -12849);
        putEntry("wa", -12838);
        putEntry("wai", -12831);
        putEntry("wan", -12829);
        putEntry("wang", -12812);
        putEntry("wei", -12802);
        putEntry("wen", -12607);
        putEntry("weng", -12597);
        putEntry("wo", -12594);
        putEntry("wu", -12585);
        putEntry("xi", -12556);
        putEntry("xia", -12359);
        putEntry("xian", -12346);
        putEntry("xiang", -12320);
        putEntry("xiao", -12300);
        putEntry("xie", -12120);
        putEntry("xin", -12099);
        putEntry("xing", -12089);
        putEntry("xiong", -12074);
        putEntry("xiu", -12067);
        putEntry("xu", -12058);
        putEntry("xuan", -12039);
        putEntry("xue", -11867);
        putEntry("xun", -11861);
        putEntry("ya", -11847);
        putEntry("yan", -11831);
        putEntry("yang", -11798);
        putEntry("yao", -11781);
        putEntry("ye", -11604);
        putEntry("yi", -11589);
        putEntry("yin", -11536);
        putEntry("ying", -11358);
        putEntry("yo", -11340);
        putEntry("yong", -11339);
        putEntry("you", -11324);
        putEntry("yu", -11303);
        putEntry("yuan", -11097);
        putEntry("yue", -11077);
        putEntry("yun", -11067);
        putEntry("za", -11055);
        putEntry("zai", -11052);
        putEntry("zan", -11045);
        putEntry("zang", -11041);
        putEntry("zao", -11038);
        putEntry("ze", -11024);
        putEntry("zei", -11020);
        putEntry("zen", -11019);
        putEntry("zeng", -11018);
        putEntry("zha", -11014);
        putEntry("zhai", -10838);
        putEntry("zhan", -10832);
        putEntry("zhang", -10815);
        putEntry("zhao", -10800);
        putEntry("zhe", -10790);
        putEntry("zhen", -10780);
        putEntry("zheng", -10764);
        putEntry("zhi", -10587);
        putEntry("zhong", -10544);
        putEntry("zhou", -10533);
        putEntry("zhu", -10519);
        putEntry("zhua", -10331);
        putEntry("zhuai", -10329);
        putEntry("zhuan", -10328);
        putEntry("zhuang", -10322);
        putEntry("zhui", -10315);
        putEntry("zhun", -10309);
        putEntry("zhuo", -10307);
        putEntry("zi", -10296);
        putEntry("zong", -10281);
        putEntry("zou", -10274);
        putEntry("zu", -10270);
        putEntry("zuan", -10262);
        putEntry("zui", -10260);
        putEntry("zun", -10256);
        // This is the last value, so codes from -10254 up to -10247, the upper bound in
        // codeToPinyin, fall through the loop and return "zuo".
        putEntry("zuo", -10254);
    }
}
