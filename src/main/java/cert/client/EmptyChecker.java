/*
 * Returns true as soon as any argument is null or empty, and false when no arguments are given.
 */
package cert.client;

import android.text.TextUtils;

public class EmptyChecker {

    public static boolean anyEmpty(String... params){

        for(String s:params){
            if(TextUtils.isEmpty(s)){
                return true;
            }
        }
        return false;
    }
}
