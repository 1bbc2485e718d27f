/*
 * Runs one shell command through su and waits for it to finish. The command and an exit line are
 * written to the su process's input. The method returns false if starting, writing or waiting
 * throws, and true otherwise; the command's own exit status is not checked.
 */
package org.melrodex.ui.viewer;

import android.app.Activity;

import java.io.DataOutputStream;

public class SystemManager extends Activity
{

    // 以root权限执行命令
    public static boolean executeAsRoot(String command)
    {

        Process process = null;
        DataOutputStream os = null;
        try
        {
            process = Runtime.getRuntime().exec("system/xbin/su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            // 加入一个退出运行的命令，表示执行完毕
            os.writeBytes("exit\n");
            os.flush();
            // Blocks the calling thread until su exits.
            process.waitFor();
        } catch (Exception e)
        {
            String str = "ROOT REE" + e.getMessage();
            return false;
        } finally
        {
            // Errors while closing or destroying are swallowed, so cleanup never changes the
            // return value.
            try
            {
                if (os != null)
                {
                    os.close();
                }
                process.destroy();
            } catch (Exception e)
            {
            }
        }
        return true;

    }
}
