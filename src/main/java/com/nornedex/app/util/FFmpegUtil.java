/*
 * Builds ffmpeg command lines for cutting, concatenating and mixing audio, muxing video with
 * audio, removing audio and extracting frames, then hands each to RxFFmpegInvoke. Every method
 * formats one command string, splits it on single spaces into an argument array, and calls
 * runCommand on the shared RxFFmpegInvoke instance. Apart from cutAudio, each method wraps the
 * caller's FFmpegCallback in an RxFFmpegInvoke listener that forwards finish, progress, cancel and
 * error events unchanged, and skips them when the callback is null. The class keeps no state of
 * its own.
 */
package com.nornedex.app.util;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;

public class FFmpegUtil {

    /**
     * 剪切音频
     * -i 输入文件
     * -vn 去掉视频
     * -acodec copy 复制音频流
     * -ss 开始时间
     * -t 裁剪时长
     */
    public static void cutAudio(String srcPath, int start, int end, String outPath) {
        // The end argument is written after -t, which ffmpeg reads as a duration counted from the
        // -ss point, so start 10 and end 5 give seconds 10 to 15 of the source; -y overwrites
        // outPath.
        String shell = String.format("ffmpeg -y -i %s -vn -acodec copy -ss %s -t %s %s", srcPath, start, end, outPath);
        // No listener is passed, so callers get no finish, progress or error events from this
        // call.
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), null);
    }


    /**
     * 连接音频
     * -y 覆盖输出文件，无需用户干预
     * -i 输入文件
     * -filter_complex 复杂过滤
     * concat 连接多个视频或音频
     * n=2 表示输入源的数量是 2 个，这个版本可以多个输入源，默认是2个
     * v=0 表示输出 0 个视频流
     * a=1 表示输出 1 个音频流
     * -map 指定输出的流
     * <p>
     * ffmpeg - y - i media_6038787333150564590/mix__6038787333150564590.wav -i media_6038787333150564590/a_6038787333150564590.wav -filter_complex [ 0:0][ 1:0] concat=n=2:v=0:a=1 [out] -map [out] media_6038787333150564590/combine_6038787333150564590.wav
     */
    public static void concatAudio(ArrayList<String> pathList, String outPath, FFmpegCallback callback) {
        // A null list or one with fewer than two paths returns at once, without running ffmpeg or
        // calling any callback method.
        if (pathList == null || pathList.size() < 2) return;

        StringBuilder inputs = new StringBuilder();
        StringBuilder labels = new StringBuilder();

        // Each input adds an -i argument and a filter label selecting stream 0 of that input, so
        // list order decides the order of concatenation.
        for (int i = 0; i < pathList.size(); i++) {
            inputs.append(" -i ").append(pathList.get(i));
            labels.append(String.format("[%s:0]", i));
        }
        // For paths a.wav and b.wav this yields ffmpeg -y -i a.wav -i b.wav -filter_complex
        // [0:0][1:0]concat=n=2:v=0:a=1[out] -map [out] out; n follows the list size, and the
        // leading space of each " -i " chunk separates it from -y.
        String shell = String.format("ffmpeg -y%s -filter_complex %sconcat=n=%s:v=0:a=1[out] -map [out] %s", inputs, labels, pathList.size(), outPath);

        // Events from the library are forwarded one to one; a null callback simply drops them.
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (callback != null) callback.onProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onError(message);
            }
        });
    }


    /**
     * 混音（捆绑式）
     * ffmpeg -y -i a1.wav -i a2.wav -filter_complex amix=inputs=2:duration=longest:dropout_transition=2 out.wav
     * <p>
     * inputs=2: 输入2个音频文件进行混合
     * - duration=longest ：混合后的音频文件长度由输入的音频文件的最长长度决定
     * - dropout_transition=2 ：设置音频变化过渡效果实现淡入淡出效果，可选
     */
    public static void mixAudio(ArrayList<String> pathList, String outPath, FFmpegCallback callback) {
        // As in concatAudio, a null or single-entry list returns without running ffmpeg or
        // notifying the callback.
        if (pathList == null || pathList.size() < 2) return;
        // 翻译命令
        StringBuilder build = new StringBuilder();
        for (int i = 0; i < pathList.size(); i++) {
            build.append(" -i ").append(pathList.get(i));
        }
        // Both inputs= and dropout_transition= take the list size, so three files give
        // amix=inputs=3:duration=longest:dropout_transition=3; duration=longest makes the output
        // as long as the longest input.
        String shell = String.format("ffmpeg -y%s -filter_complex amix=inputs=%s:duration=longest:dropout_transition=%s %s",
                build.toString(), pathList.size(), pathList.size(), outPath);
        // 执行命令
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (callback != null) callback.onProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onError(message);
            }
        });
    }

    /**
     * Caller-side mirror of RxFFmpegInvoke.IFFmpegListener; the listeners built in this class pass
     * each event's arguments through unchanged.
     */
    public interface FFmpegCallback {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }


    /**
     * 视频混音
     */
    public static void muxVideoAudio(String videoPath, String audioPath, String outPath, FFmpegCallback callback) {
        // Both streams are copied without re-encoding, and -y is absent here, so ffmpeg's usual
        // overwrite handling applies when outPath already exists.
        String shell = String.format("ffmpeg -i %s -i %s -vcodec copy -acodec copy %s",
                videoPath, audioPath, outPath);
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (callback != null) callback.onProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onError(message);
            }
        });
    }

    public static void extractFrames(String videoPath, String targetDir, FFmpegCallback callback) {
        // 翻译命令
        StringBuilder build = new StringBuilder();
        build.append(String.format("ffmpeg -y -i %s %s", videoPath, targetDir));
        // The %05d pattern is appended outside String.format because format would treat it as its
        // own placeholder; ffmpeg expands it into numbered files such as frame-00001.jpeg inside
        // targetDir.
        build.append("/frame-%05d.jpeg");

        String shell = build.toString();
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (callback != null) callback.onProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onError(message);
            }
        });
    }


    /**
     * 消除音频：ffmpeg -i video.mp4 -codec copy -an video-no-audio.mp4
     */
    public static void removeAudio(String videoPath, String outPath, FFmpegCallback callback) {
        // 翻译命令
        String shell = String.format("ffmpeg -i %s -vcodec copy -an %s", videoPath, outPath);
        // 执行命令
        RxFFmpegInvoke.getInstance().runCommand(shell.split(" "), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (callback != null) callback.onProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onError(String message) {
                if (callback != null) callback.onError(message);
            }
        });
    }
}
