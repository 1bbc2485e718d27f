/*
 * String helpers: checkIsEmpty is true if any argument is null or empty (false when called with
 * none), and generateUUID returns a random UUID as 32 hex characters without hyphens.
 */
package com.fenmevo.tool;

import java.util.UUID;

public class NormalUtils {

    public static boolean checkIsEmpty(String... strs) {
        for (String str : strs) {
            if (str == null || str.length()<1 || str.isEmpty()||str.equals("")) {
                return true;
            }
        }
        return false;
    }

    public static boolean stringIsNull(String string){
        return string == null || string.equals("");
    }

    public static String generateUUID(){
        return UUID.randomUUID().toString().replaceAll("-","");
    }


}
