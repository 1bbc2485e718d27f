/*
 * Represents a named group of StyleLabel children and supplies static helpers for a two-level
 * selection over a list of such groups. A selection is kept as a map from group index to a list of
 * child positions: parsePositionMap builds that map from style ids, and positionToIds and
 * positionToNames flatten it back into ids or names. The list overloads do the per-group work that
 * the map overloads call for each entry, and the togglePosition methods add or remove one position
 * in a group's list.
 */
package com.nornedex.app.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StyleHolder {

    private int id;
    private String name;
    private List<StyleLabel> children;
    private int userId;

    /**
     * 根据位置，得到风格的id
     * @param positions
     * @return
     */
    public static Integer[] positionToIds(Map<Integer, List<Integer>> positions, List<StyleHolder> styleHolders) {
        if (positions == null || positions.size() == 0) {
            return new Integer[0];
        }
        List<Integer> integers = new ArrayList<>();
        Iterator<Map.Entry<Integer, List<Integer>>> iterator = positions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<Integer>> nextPosition = iterator.next();
            integers.addAll(arrayToList(positionToIds(nextPosition.getValue(),
                    styleHolders.get(nextPosition.getKey()).getChildren())));
        }
        Integer[] strings = new Integer[integers.size()];
        for (int i = 0; i < integers.size(); i++) {
            strings[i] = integers.get(i);
        }
        return strings;
    }

    /**
     * 根据位置得到名字
     * @param positions
     * @return
     */
    public static String[] positionToNames(Map<Integer, List<Integer>> positions, List<StyleHolder> styleHolders) {
        if (positions == null || positions.size() == 0) {
            return new String[0];
        }
        List<String> names = new ArrayList<>();
        Iterator<Map.Entry<Integer, List<Integer>>> iterator = positions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<Integer>> nextPosition = iterator.next();
            names.addAll(arrayToList(positionToNames(nextPosition.getValue(),
                    styleHolders.get(nextPosition.getKey()).getChildren())));
        }
        String[] strings = new String[names.size()];
        for (int i = 0; i < names.size(); i++) {
            strings[i] = names.get(i);
        }
        return strings;
    }

    /**
     * 得到一个默认的选中位置
     * @param styleLabels
     * @param ids
     * @return
     */
    public static List<Integer> idsToPositionList(Integer[] ids, List<StyleLabel> styleLabels) {
        if (ids == null || ids.length == 0 || styleLabels == null) {
            return new ArrayList<>();
        }
        int i = 0;
        List<Integer> positions = new ArrayList<>();
        for (StyleLabel style:styleLabels){
            int index = indexOf(style.getId(),ids);
            if ( index > -1){
                positions.add(Integer.valueOf(i));
            }
            i++;
        }
        return positions;
    }


    /**
     * Null gives an empty list rather than null, so callers can addAll the result directly.
     */
    public static List<Integer> arrayToList(Integer[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<Integer> strings = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            strings.add(array[i]);
        }
        return strings;
    }

    /**
     * 得到一个默认的选中位置
     * @param styleLabels
     * @param ids
     * @return
     */
    public static Integer[] idsToPositions(Integer[] ids, List<StyleLabel> styleLabels) {
        List<Integer> positions = idsToPositionList(ids, styleLabels);
        Integer[] strings = new Integer[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            strings[i] = positions.get(i);
        }
        return strings;
    }


    public List<StyleLabel> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Child names in children order; null children gives an empty list.
     */
    public List<String> getNames() {
        if (children == null) {
            return new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (StyleLabel style : children) {
            names.add(style.getName());
        }
        return names;
    }

    public int getUserId() {
        return userId;
    }

    public void setChildren(List<StyleLabel> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static String[] listToArray(List<String> strings) {
        if (strings == null) {
            return new String[0];
        }
        String[] array = new String[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            array[i] = strings.get(i);
        }
        return array;
    }

    public static List<String> arrayToList(String[] array) {
        if (array == null) {
            return new ArrayList<>();
        }
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            strings.add(array[i]);
        }
        return strings;
    }

    /**
     * 根据位置，得到风格的id
     * @param positions
     * @return
     */
    public static Integer[] positionToIds(List<Integer> positions, List<StyleLabel> styleLabels) {
        if (positions == null || positions.size() == 0) {
            return new Integer[0];
        }
        int i = 0;
        Integer[] ids = new Integer[positions.size()];
        for (int position : positions) {
            ids[i] = styleLabels.get(position).getId();
            i++;
        }
        return ids;
    }

    /**
     * 根据位置，得到名字
     * @param positions
     * @return
     */
    public static String[] positionToNames(List<Integer> positions, List<StyleLabel> styleLabels) {
        if (positions == null || positions.size() == 0) {
            return new String[0];
        }
        int i = 0;
        String[] ids = new String[positions.size()];
        for (int position : positions) {
            ids[i] = styleLabels.get(position).getName();
            i++;
        }
        return ids;
    }

    /**
     * 更新位置
     * @param list
     * @param position
     */
    public static void togglePosition(List<Integer> list, int position) {
        int i = 0;
        for (int p : list) {
            if (p == position) {
                // 已经包含了，去除
                list.remove(i);
                return;
            }
            i ++;
        }
        // 还没有添加进去
        list.add(Integer.valueOf(position));
    }

    /**
     * i starts at -1 and is raised before each compare, so a match returns its index; each element
     * is unboxed, so a null entry in ids throws NullPointerException.
     */
    private static int indexOf(int target, Integer[] ids) {
        if (ids == null) {
            return -1;
        }
        int i = -1;
        for (int id : ids) {
            i ++;
            if (id == target) {
                return i;
            }
        }
        return -1;
    }




    /**
     * Gives every group index from 0 to size-1 an entry, an empty list when none of its children's
     * ids are in styleIds; a null styleIds yields all empty lists.
     */
    public static HashMap<Integer, List<Integer>> parsePositionMap(Integer[] styleIds, List<StyleHolder> styleHolders) {
        HashMap<Integer, List<Integer>> positionMap = new HashMap<>();
        for (int i = 0; i < styleHolders.size(); i++) {
            positionMap.put(i, idsToPositionList(styleIds, styleHolders.get(i).getChildren()));
        }
        return positionMap;
    }
    /**
     * 更新位置
     * @param list
     * @param position
     */
    public static void togglePosition(List<Integer> list, int position, int maxCount) {
        int i = 0;
        for (int p : list) {
            if (p == position) {
                // 已经包含了，去除
                list.remove(i);
                return;
            }
            i ++;
        }
        // 还没有添加进去
        if ((list.size() == maxCount) && (maxCount == 1)) {
            // 只能选择一个情况下，涵盖达最大限制后，重新选择时，清空已有值
            list.clear();
        }
        list.add(Integer.valueOf(position));
    }
}
