/*
 * Plays short audio clips from assets through a lazily created singleton that holds at most one
 * MediaPlayer. play always stops the current clip first, then returns early if the is_play
 * preference is false; otherwise it prepares synchronously and starts. Completion, a failure or an
 * explicit stop all go through stop, which releases the player.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zalsatro.integral.integralexchange.MyApplication;

/**
 * 语音指导播放（assets 里的 mp3）
 * 设置项 is_play 为 false（用户关闭了语音指导）时不播放。
 */
public class MediaPlayerUtils {

    private static MediaPlayerUtils instance;

    private MediaPlayer mediaPlayer;

    private MediaPlayerUtils() {
    }

    public static synchronized MediaPlayerUtils getInstance() {
        if (instance == null) {
            instance = new MediaPlayerUtils();
        }
        return instance;
    }

    /**
     * 播放assets里的音频，会先停止正在播放的
     *
     * @param assetName 文件名，如 a_1.mp3
     */
    public synchronized void play(String assetName) {
        // Stopping before the preference check means a disabled setting still silences a clip that
        // is already playing.
        stop();
        if (!(Boolean) SharedPreferencesUtils.getParam("is_play", true)) {
            return;
        }
        AssetFileDescriptor afd = null;
        try {
            afd = MyApplication.getInstance().getAssets().openFd(assetName);
            MediaPlayer player = new MediaPlayer();
            // Stored before setup so that if setDataSource or prepare throws, the stop in the
            // catch releases this player.
            mediaPlayer = player;
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare blocks the calling thread until the clip is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.e("MediaPlayerUtils", "play " + assetName + " failed: " + e);
            stop();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // Cleared before stopping, so a completion callback or a later call finds no player
            // and cannot release it twice.
            mediaPlayer = null;
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Exception e) {
                LogUtil.e("MediaPlayerUtils", "stop failed: " + e);
            }
            // Runs even when stop failed, so the player is always freed.
            player.release();
        }
    }
}
