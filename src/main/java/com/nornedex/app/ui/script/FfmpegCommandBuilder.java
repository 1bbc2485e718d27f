/*
 * Builds the argument arrays for ffmpeg runs that join video with audio, mix or delay audio
 * tracks, compress video, grab frames, and drop or extract audio. Every method is static and
 * stateless: it appends tokens in command-line order and returns them as a String[]. Some methods
 * start the list with a literal "ffmpeg" token. The others use RxFFmpegCommandList, where build()
 * produces the array and no "ffmpeg" token is added here. Options written before an "-i" apply to
 * that input, and the output path always comes last. Paths and times are not checked and are added
 * exactly as given.
 */
package com.nornedex.app.ui.script;

import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.TimeFormatter;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

import java.util.ArrayList;
import java.util.List;

/**
 * FFmpeg 命令构建器
 * 集中管理视频剪辑相关的 FFmpeg 命令构建逻辑
 */
public class FfmpegCommandBuilder {

    /**
     * 合并音视频
     * 
     * @param videoPath  视频路径
     * @param audioPath  音频路径
     * @param outputPath 输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] muxVideoAndAudio(String videoPath, String audioPath, String outputPath) {
        // The two inputs come first. "-vcodec copy" and "-acodec copy" pass both streams through
        // without re-encoding, and "-y" lets ffmpeg overwrite an existing outputPath.
        List<String> commandList = new ArrayList<>();
        commandList.add("ffmpeg");
        commandList.add("-i");
        commandList.add(videoPath);
        commandList.add("-i");
        commandList.add(audioPath);

        commandList.add("-vcodec");
        commandList.add("copy");
        commandList.add("-acodec");
        commandList.add("copy");

        commandList.add("-y");
        commandList.add(outputPath);

        return commandList.toArray(new String[commandList.size()]);
    }

    /**
     * 混音（将两个音频轨道混合）
     * 
     * @param audio1     音频1路径
     * @param audio2     音频2路径
     * @param outputPath 输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] mixAudioTracks(String audio1, String audio2, String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        listCmd.add("-y");
        listCmd.add("-i");
        listCmd.add(audio1);
        listCmd.add("-i");
        listCmd.add(audio2);
        // The single filter mixes inputs 0 and 1. duration=first makes the output as long as
        // audio1. dropout_transition=2 renormalises the volume over 2 seconds once the shorter
        // input ends.
        listCmd.add("-filter_complex");

        listCmd.add("amix=inputs=2:duration=first:dropout_transition=2");
        listCmd.add("-preset");
        listCmd.add("superfast");

        listCmd.add(outputPath);
        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 为视频配音频，静音
     * 
     * @param videoPath  视频路径
     * @param audioPath  音频路径
     * @param outputPath 输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] muxVideoWithMutedAudio(String videoPath, String audioPath, String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        listCmd.add("-y");
        listCmd.add("-i");
        listCmd.add(videoPath);
        listCmd.add("-i");
        listCmd.add(audioPath);

        listCmd.add("-vcodec");
        listCmd.add("copy");
        listCmd.add("-acodec");
        listCmd.add("copy");
        // "-an" disables audio in the output, so only the copied video stream is written to
        // outputPath.
        listCmd.add("-an");
        listCmd.add(outputPath);
        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 压缩视频
     * 
     * @param videoPath  输入视频路径
     * @param outputPath 输出视频路径
     * @return FFmpeg 命令数组
     */
    public static String[] compressVideo(String videoPath, String outputPath) {
        // "-b 2097k" sets the target bitrate and "-r 30" the output frame rate. libx264 with the
        // superfast preset re-encodes the video, so this takes longer than the stream-copy
        // methods.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(videoPath);
        cmdlist.add("-b");
        cmdlist.add("2097k");
        cmdlist.add("-r");
        cmdlist.add("30");
        cmdlist.add("-vcodec");
        cmdlist.add("libx264");
        cmdlist.add("-preset");
        cmdlist.add("superfast");
        cmdlist.add(outputPath);

        return cmdlist.build();
    }

    /**
     * 根据视频时间帧取帧
     * 
     * @param videoPath  视频路径
     * @param time       时间
     * @param outputPath 保存路径
     * @return FFmpeg 命令数组
     */
    public static String[] extractFrameAtTime(String videoPath, long time, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(videoPath);
        cmdlist.add("-f");
        cmdlist.add("image2");
        cmdlist.add("-ss");
        // "-ss" is placed after "-i", so it acts as an output option: ffmpeg reads up to that
        // point and then writes one frame ("-vframes 1"). TimeFormatter.formatTime turns the long
        // into the time text ffmpeg expects.
        cmdlist.add(TimeFormatter.formatTime(time));
        cmdlist.add("-vframes");
        cmdlist.add("1");
        cmdlist.add("-preset");
        cmdlist.add("superfast");
        cmdlist.add(outputPath);
        return cmdlist.build();
    }

    /**
     * 根据视频时间帧取帧，每秒一帧
     * 
     * @param videoPath  视频路径
     * @param outputPath 保存路径（前缀）
     * @return FFmpeg 命令数组
     */
    public static String[] extractFramesPerSecond(String videoPath, String outputPath) {
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.add("-i");
        cmdlist.add(videoPath);
        cmdlist.add("-vf");
        cmdlist.add("fps=1");
        // "%d" is ffmpeg's sequence number. With outputPath "/x/clip", fps=1 writes /x/clip_1.jpg,
        // /x/clip_2.jpg and so on, one image per second of video.
        cmdlist.add(outputPath + "_%d.jpg");
        return cmdlist.build();
    }

    /**
     * 截取指定帧图片
     * 
     * @param videoPath  视频路径
     * @param seekTime   时间戳
     * @param outputPath 输出图片路径
     * @return FFmpeg 命令数组
     */
    public static String[] captureFrameAt(String videoPath, String seekTime, String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        // "-ss" before "-i" seeks the input before decoding. "-t 0.001" limits the output to one
        // millisecond, so image2 writes a single frame to outputPath.
        listCmd.add("-ss");
        listCmd.add(seekTime);
        listCmd.add("-i");
        listCmd.add(videoPath);
        listCmd.add("-y");
        listCmd.add("-f");
        listCmd.add("image2");
        listCmd.add("-t");
        listCmd.add("0.001");
        listCmd.add(outputPath);
        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 为指定视频插入配音支持延迟播放
     * ffmpeg -i myinput.mp4 -i overlay_audio.wav -filter_complex "[1]adelay=delays=3500|3500[aud1];[0][aud1]amix=inputs=2"
     * output.mp4;
     * 
     * @param videoPath   视频路径
     * @param musicPath   音乐路径
     * @param audioDelays 音频延迟（毫秒）
     * @param outputPath  输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] mixAudioWithDelay(String videoPath, String musicPath, String audioDelays,
                                             String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        listCmd.add("-i");
        listCmd.add(videoPath);
        listCmd.add("-i");
        listCmd.add(musicPath);
        listCmd.add("-filter_complex");
        // With audioDelays "3500" the filter becomes
        // "[1]adelay=delays=3500|3500[aud1];[0][aud1]amix=inputs=2". Both channels of the second
        // input are delayed 3500 ms and then mixed with the first input's audio. The value is
        // inserted verbatim, so it must already be valid adelay text.
        listCmd.add("[1]adelay=delays=" + audioDelays + "|" + audioDelays + "[aud1];" +
                "[0][aud1]amix=inputs=2");
        listCmd.add("-y");
        listCmd.add(outputPath);
        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 视频插入音乐，音频从其第 10 秒开始读取
     * 
     * @param videoPath  视频路径
     * @param audioPath  音频路径
     * @param startTime  开始时间（未使用）
     * @param outputPath 输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] insertAudioIntoVideoByTime(String videoPath, String audioPath, String startTime,
                                                      String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        // ffmpeg -i myinput.mp4 -ss 00:00:10 -i overlay_audio.wav output.mp4
        listCmd.add("-i");
        listCmd.add(videoPath);
        // This "-ss" sits before the second "-i", so it applies only to the audio input: reading
        // starts 10 seconds into the audio. The offset is fixed whatever the arguments are.
        listCmd.add("-ss");
        listCmd.add("00:00:10");
        listCmd.add("-i");
        listCmd.add(audioPath);
        listCmd.add("-vcodec");
        listCmd.add("copy");
        listCmd.add("-acodec");
        listCmd.add("copy");
        listCmd.add("-y");
        listCmd.add(outputPath);

        // The joined string is used only for the log line; the returned array comes from listCmd.
        StringBuilder ffmpegs = new StringBuilder();
        for (String item : listCmd) {
            ffmpegs.append(item).append(" ");
        }
        LogUtils.log("insertAudioIntoVideoByTime", "ffmpegs : " + ffmpegs);

        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 多个音频插入，视频插入多个音频
     * 
     * @param videoPath    视频路径
     * @param audioPaths   音频路径列表
     * @param audioDelays  音频延迟列表
     * @param outputPath   输出路径
     * @return FFmpeg 命令数组
     */
    public static String[] insertAudiosIntoVideoByTime(String videoPath, List<String> audioPaths,
                                                       List<String> audioDelays, String outputPath) {
        List<String> ffmpegs = new ArrayList<>();
        ffmpegs.add("ffmpeg");
        ffmpegs.add("-y");

        ffmpegs.add("-i");
        ffmpegs.add(videoPath);

        // vfs holds the "-filter_complex" flag and its value. They are appended after every "-i",
        // which keeps all inputs ahead of the filter on the command line.
        List<String> vfs = new ArrayList<>();
        vfs.add("-filter_complex");

        StringBuilder filterComplexBuilder = new StringBuilder();
        StringBuilder audioListBuilder = new StringBuilder();
        audioListBuilder.append("[0]");
        // Audio i becomes input i+1, because input 0 is the video. audioDelays needs at least as
        // many entries as audioPaths, or get(i) throws IndexOutOfBoundsException. Example: paths
        // A,B with delays "1000","2500" give
        // "[1]adelay=1000|1000[a1];[2]adelay=2500|2500[a2];[0][a1][a2]amix=3".
        for (int i = 0; i < audioPaths.size(); i++) {
            ffmpegs.add("-i");
            ffmpegs.add(audioPaths.get(i));
            String delay = audioDelays.get(i);
            int channel = (i + 1);
            filterComplexBuilder.append("[" + channel + "]adelay=" +
                    delay + "|" + delay + "[a" + channel + "];");

            audioListBuilder.append("[a" + channel + "]");
        }
        // The amix count is the number of audio files plus the video's own audio. An empty
        // audioPaths list yields just "[0]amix=1".
        audioListBuilder.append("amix=" + (audioPaths.size() + 1));
        LogUtils.log("insertAudiosIntoVideoByTime", "filterComplexBuilder : " + filterComplexBuilder);
        // The delay chains come first and the mix chain is appended after them, so every [aN]
        // label is defined before amix uses it.
        filterComplexBuilder.append(audioListBuilder);
        LogUtils.log("insertAudiosIntoVideoByTime", "audioListBuilder : " + audioListBuilder);
        LogUtils.log("insertAudiosIntoVideoByTime", "filterComplexBuilder222 : " + filterComplexBuilder);
        vfs.add(filterComplexBuilder.toString());
        ffmpegs.addAll(vfs);
        // "-c:v copy" keeps the video stream from input 0 as it is. Only the audio goes through
        // the filter.
        ffmpegs.add("-c:v");
        ffmpegs.add("copy");
        // The mixed audio comes out of the filter, so it is encoded, not stream-copied.
        ffmpegs.add("-c:a");
        ffmpegs.add("aac");
        ffmpegs.add(outputPath);

        StringBuilder builder = new StringBuilder();
        for (String item : ffmpegs) {
            builder.append(item).append(" ");
        }
        LogUtils.log("insertAudiosIntoVideoByTime", "ffmpegs : " + builder);

        return ffmpegs.toArray(new String[ffmpegs.size()]);
    }

    /**
     * 静音视频
     * 
     * @param videoPath  输入视频路径
     * @param outputPath 输出视频路径
     * @return FFmpeg 命令数组
     */
    public static String[] stripAudio(String videoPath, String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        listCmd.add("-y");
        listCmd.add("-i");
        listCmd.add(videoPath);
        // The video is copied unchanged and "-an" writes no audio stream, giving a silent file.
        listCmd.add("-vcodec");
        listCmd.add("copy");
        listCmd.add("-an");
        listCmd.add(outputPath);
        return listCmd.toArray(new String[listCmd.size()]);
    }

    /**
     * 提取音频
     * 
     * @param videoPath  视频路径
     * @param outputPath 输出音频路径
     * @return FFmpeg 命令数组
     */
    public static String[] extractAudioTrack(String videoPath, String outputPath) {
        List<String> listCmd = new ArrayList<>();
        listCmd.add("ffmpeg");
        listCmd.add("-y");
        listCmd.add("-i");
        listCmd.add(videoPath);
        // The audio is copied without re-encoding and "-vn" drops the video. The extension of
        // outputPath must name a container that accepts the source's audio codec as it is.
        listCmd.add("-acodec");
        listCmd.add("copy");
        listCmd.add("-vn");
        listCmd.add(outputPath);

        return listCmd.toArray(new String[listCmd.size()]);
    }
}
