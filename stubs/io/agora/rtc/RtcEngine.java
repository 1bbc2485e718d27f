// Stand-in for the Agora RTC SDK 3.x (not served; native, vendor servers): channels are kept in this process, so the
// engines created here (one per simulated device) see each other join, leave, mute and change role. There is no
// microphone: a user's volume is its audio mixing loudness while it plays. Audio mixing plays through Android's
// MediaPlayer (play, pause, resume, seek, volume, track) for the media's length that the device reads, on the real clock
// (position, duration, end). Tokens are not checked. Events come on the main thread.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static RtcEngine last;
    private static final Random random = new Random();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localMuted;
    private boolean remoteMuted;
    private boolean speakerphone = true;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int audioEffectPreset = Constants.AUDIO_EFFECT_OFF;
    private int volumeInterval;
    private MediaPlayer mixer;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private int mixingVolume = 100;
    private int mixingCyclesLeft;
    private int mixingLength;
    private long mixingFrom;
    private long mixingPausedAt;

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (volumeInterval <= 0 || channel == null) return;
            reportVolumes();
            main.postDelayed(this, volumeInterval);
        }
    };

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("invalid appId");
        last = new RtcEngine(context, handler);
        return last;
    }

    public static synchronized void destroy() {
        if (last != null) last.release();
        last = null;
    }

    private void release() {
        leaveChannel();
        stopAudioMixing();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /**
     * The profile and the scenario are both ignored, and 0 is returned. The SDK sets the audio
     * profile and scenario from them.
     */
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    /**
     * Here the flag only makes volume() report 0, as disableAudio's flag does. The SDK starts or
     * stops local audio capture instead.
     */
    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int setClientRole(final int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) return -Constants.ERR_INVALID_ARGUMENT;
        final int oldRole = role;
        if (oldRole == newRole) return 0;
        role = newRole;
        if (channel != null) {
            post(() -> handler.onClientRoleChanged(oldRole, newRole));
            for (final RtcEngine other : others()) {
                if (newRole == Constants.CLIENT_ROLE_BROADCASTER) other.post(() -> other.handler.onUserJoined(uid, 0));
                else other.post(() -> other.handler.onUserOffline(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
            }
        }
        return 0;
    }

    private boolean broadcasts() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    /** uid 0: one is assigned. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty() || channelName.length() > 64) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        synchronized (RtcEngine.class) {
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) channels.put(channelName, members = new ArrayList<>());
            members.add(this);
        }
        final int myUid = uid;
        post(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            // Elapsed is always 0 here, and also in the onUserJoined calls below. The SDK reports
            // the milliseconds since joinChannel was called.
            handler.onJoinChannelSuccess(channelName, myUid, 0);
        });
        for (final RtcEngine other : others()) {
            if (other.broadcasts()) post(() -> handler.onUserJoined(other.uid, 0));
            if (broadcasts()) other.post(() -> other.handler.onUserJoined(myUid, 0));
        }
        if (volumeInterval > 0) main.postDelayed(volumeTick, volumeInterval);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        final List<RtcEngine> others = others();
        synchronized (RtcEngine.class) {
            List<RtcEngine> members = channels.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) channels.remove(channel);
            }
        }
        final int myUid = uid;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = others.size() + 1;
        channel = null;
        main.removeCallbacks(volumeTick);
        if (broadcasts()) {
            for (final RtcEngine other : others) other.post(() -> other.handler.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
        }
        post(() -> {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    public int getConnectionState() {
        return channel == null ? Constants.CONNECTION_STATE_DISCONNECTED : Constants.CONNECTION_STATE_CONNECTED;
    }

    public int renewToken(String token) {
        return 0;
    }

    private List<RtcEngine> others() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> out = new ArrayList<>();
            List<RtcEngine> members = channel == null ? null : channels.get(channel);
            if (members != null) for (RtcEngine e : members) if (e != this) out.add(e);
            return out;
        }
    }

    public int muteLocalAudioStream(final boolean muted) {
        if (localMuted == muted) return 0;
        localMuted = muted;
        final int myUid = uid;
        if (channel != null && broadcasts()) {
            for (final RtcEngine other : others()) {
                other.post(() -> {
                    other.handler.onUserMuteAudio(myUid, muted);
                    other.handler.onRemoteAudioStateChanged(myUid,
                            muted ? Constants.REMOTE_AUDIO_STATE_STOPPED : Constants.REMOTE_AUDIO_STATE_DECODING,
                            muted ? Constants.REMOTE_AUDIO_REASON_REMOTE_MUTED : Constants.REMOTE_AUDIO_REASON_REMOTE_UNMUTED, 0);
                });
            }
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        // In the SDK this only stops receiving remote users' audio. Here it also silences this
        // engine's own mixing player through applyMixingVolume, besides zeroing the remote volumes
        // in reportVolumes.
        if (mixer != null) applyMixingVolume();
        return 0;
    }

    /**
     * Only stores the flag that isSpeakerphoneEnabled reads back;
     * setDefaultAudioRoutetoSpeakerphone writes the same flag. Unlike the SDK, no audio route
     * changes.
     */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    /** 0..400, 100 = as recorded. */
    public int adjustRecordingSignalVolume(int volume) {
        // Here the value only scales this user's reported loudness in volume(), not a captured
        // signal as in the SDK. For example, mixingVolume 50 and recording 200 give 50*255/100 =
        // 127, then 127*200/100 = 254.
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        // Only scales the remote volumes in reportVolumes. The mixing player's output is left as
        // it is, unlike the SDK's playback gain.
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return 0;
    }

    public int setAudioEffectPreset(int preset) {
        // The preset is stored, but no voice effect is applied, unlike the SDK.
        audioEffectPreset = preset;
        return 0;
    }

    /** Reports every interval ms: once for the local user (uid 0), once for the remote speakers. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // The smooth and reportVad arguments are ignored. Vad is always 1 when the volume is above
        // 0, and the SDK's smoothing is not done. An interval of 100 becomes 200 here.
        main.removeCallbacks(volumeTick);
        volumeInterval = interval <= 0 ? 0 : Math.max(200, interval);
        if (volumeInterval > 0 && channel != null) main.postDelayed(volumeTick, volumeInterval);
        return 0;
    }

    /** A user's loudness: its playing audio mixing, 0..255; muted or not broadcasting: 0. */
    private int volume() {
        if (!broadcasts() || localMuted || !localAudioEnabled || !audioEnabled || mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) return 0;
        return Math.min(255, mixingVolume * 255 / 100 * recordingVolume / 100);
    }

    private void reportVolumes() {
        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        local.uid = 0;
        local.volume = volume();
        local.vad = local.volume > 0 ? 1 : 0;
        local.channelId = channel;
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
        List<IRtcEngineEventHandler.AudioVolumeInfo> remote = new ArrayList<>();
        int total = 0;
        for (RtcEngine other : others()) {
            int v = remoteMuted ? 0 : other.volume() * playbackVolume / 100;
            if (v <= 0) continue;
            IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
            info.uid = other.uid;
            info.volume = Math.min(255, v);
            info.channelId = channel;
            remote.add(info);
            total = Math.max(total, info.volume);
        }
        handler.onAudioVolumeIndication(remote.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
    }

    /** cycle: times to play, -1 = forever. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return startAudioMixing(filePath, loopback, replace, cycle, 0);
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, final int startPos) {
        // Loopback and replace are ignored: the mix always counts toward this user's reported
        // volume. In the SDK, loopback keeps the music local and replace drops the microphone from
        // what is sent.
        if (filePath == null || filePath.isEmpty() || cycle == 0 || cycle < -1) return -Constants.ERR_INVALID_ARGUMENT;
        stopMixer();
        mixingCyclesLeft = cycle;
        final MediaPlayer player = new MediaPlayer();
        mixer = player;
        try {
            player.setDataSource(filePath);
        } catch (Exception e) {
            mixingFailed();
            return 0;
        }
        final Runnable ended = new Runnable() {
            @Override
            public void run() {
                if (mixer != player) return;
                if (mixingPosition() < mixingLength) {
                    main.postDelayed(this, 100);
                    return;
                }
                if (mixingCyclesLeft == -1 || --mixingCyclesLeft > 0) {
                    mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_ONE_LOOP_COMPLETED);
                    setAudioMixingPosition(0);
                    player.start();
                    main.postDelayed(this, 100);
                    return;
                }
                stopMixer();
                mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED);
                post(handler::onAudioMixingFinished);
            }
        };
        player.setOnPreparedListener(mp -> {
            if (mixer != mp) return;
            applyMixingVolume();
            mixingLength = mediaLength(filePath, mp);
            mixingPausedAt = 0;
            setAudioMixingPosition(startPos);
            mp.start();
            mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_STARTED_BY_USER);
            main.post(ended);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mixer == mp) mixingFailed();
            return true;
        });
        try {
            player.prepareAsync();
        } catch (Exception e) {
            mixingFailed();
        }
        return 0;
    }

    /** The media's length as the device's media reader gives it, else as its player does. */
    private static int mediaLength(String path, MediaPlayer mp) {
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(path);
            return Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return mp.getDuration();
        }
    }

    private int mixingPosition() {
        long now = mixingPausedAt > 0 ? mixingPausedAt : System.currentTimeMillis();
        return (int) Math.max(0, Math.min(mixingLength, now - mixingFrom));
    }

    private void mixingFailed() {
        stopMixer();
        mixingState = Constants.AUDIO_MIXING_STATE_FAILED;
        post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
    }

    private void mixingState(final int state, final int reason) {
        mixingState = state;
        post(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    private void stopMixer() {
        MediaPlayer player = mixer;
        mixer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }

    public int stopAudioMixing() {
        if (mixer == null) return 0;
        stopMixer();
        mixingState(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixer == null || mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) return -Constants.ERR_NOT_READY;
        mixer.pause();
        mixingPausedAt = System.currentTimeMillis();
        mixingState(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixer == null || mixingState != Constants.AUDIO_MIXING_STATE_PAUSED) return -Constants.ERR_NOT_READY;
        mixer.start();
        mixingFrom += System.currentTimeMillis() - mixingPausedAt;
        mixingPausedAt = 0;
        mixingState(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER);
        return 0;
    }

    /** 0..100 */
    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        applyMixingVolume();
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        // Here playout and published volume are one setting, so this also changes the loudness
        // others get in reportVolumes. In the SDK it changes only local playback.
        return adjustAudioMixingVolume(volume);
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        // Only range-checked. The SDK changes the music level remote users hear, but here that
        // level follows adjustAudioMixingVolume.
        return volume < 0 || volume > 100 ? -Constants.ERR_INVALID_ARGUMENT : 0;
    }

    private void applyMixingVolume() {
        if (mixer == null) return;
        float v = remoteMuted ? 0f : mixingVolume / 100f;
        try {
            mixer.setVolume(v, v);
        } catch (IllegalStateException ignored) {
        }
    }

    /** ms; negative when nothing is playing. */
    public int getAudioMixingDuration() {
        return mixer == null ? -Constants.ERR_NOT_READY : mixingLength;
    }

    public int getAudioMixingCurrentPosition() {
        return mixer == null ? -Constants.ERR_NOT_READY : mixingPosition();
    }

    public int setAudioMixingPosition(int pos) {
        if (mixer == null) return -Constants.ERR_NOT_READY;
        try {
            mixingFrom = (mixingPausedAt > 0 ? mixingPausedAt : System.currentTimeMillis()) - pos;
            mixer.seekTo(pos);
            return 0;
        } catch (IllegalStateException e) {
            return -Constants.ERR_NOT_READY;
        }
    }

    /** The audio tracks of the file being mixed (e.g. original and accompaniment). */
    public int getAudioTrackCount() {
        if (mixer == null) return -Constants.ERR_NOT_READY;
        try {
            int n = 0;
            for (MediaPlayer.TrackInfo t : mixer.getTrackInfo()) if (t.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) n++;
            return n;
        } catch (RuntimeException e) {
            return -Constants.ERR_NOT_READY;
        }
    }

    public int selectAudioTrack(int index) {
        if (mixer == null) return -Constants.ERR_NOT_READY;
        try {
            MediaPlayer.TrackInfo[] tracks = mixer.getTrackInfo();
            for (int i = 0, audio = 0; i < tracks.length; i++) {
                if (tracks[i].getTrackType() != MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) continue;
                if (audio++ == index) {
                    mixer.selectTrack(i);
                    return 0;
                }
            }
        } catch (RuntimeException e) {
            return -Constants.ERR_NOT_READY;
        }
        return -Constants.ERR_INVALID_ARGUMENT;
    }
}
