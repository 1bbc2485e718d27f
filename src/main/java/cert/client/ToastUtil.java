/*
 * Shows short or long toast messages. The centred variants move the toast to the middle of the
 * screen with zero offset. showToast takes a string resource id; the others take text.
 */
package cert.client;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {


    public static void showToast(Context context, int msgId){
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }


    /**
     * 居中显示弱提示信息
     */
    public static void showCenterToast(Context context, String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 居中弱提示信息显示长
     */
    public static void showLongCenterToast(Context context, String msg){

        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}
