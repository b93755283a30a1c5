/*
 * Holds the single MIDI Player the game plays at a time, reached through a lazily created
 * singleton. createPlayer always releases the current player before building a new one, so each
 * call replaces the music rather than adding to it. Because release clears musicOn, callers set
 * the flag again afterwards. Volume is kept as a level from 0 to 10 and multiplied by 10 for the
 * VolumeControl's 0 to 100.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager {
    public static byte MUSIC_MENU = 0;   // 主菜单音乐ID
    public static byte MUSIC_GAME = 1;   // 游戏音乐ID

    private static SoundManager instance;
    
    // 当前播放状态
    public int currentId = -1;           // 当前播放音乐ID
    public boolean musicOn = false;      // 音乐是否开启
    public byte volume = 5;              // 音量等级（0~10）
    
    // J2ME 播放组件
    private VolumeControl volumeControl;
    private String resourcePath = "/sound/music"; // 音乐资源路径
    private Player player;

    private SoundManager() {}
    public final int getState(){
        // Needs an existing player. LogoScreen calls this only when musicOn is true.
        return this.player.getState();
    }
    // 单例访问
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    // 创建或替换播放器
    public final Player createPlayer(int id,int loopCount) {
        // 释放旧资源
        if (player != null) {
            this.release();
        }

        // id 0 opens /sound/music0.mid. The player is realized before its VolumeControl is fetched
        // and prefetched last, so on success the returned player is ready to start. A loop count
        // of -1 repeats without end. If a step throws, currentId stays unchanged and the method
        // returns whatever player was assigned, which may be null.
        try {
            // 加载音频流
            InputStream is = getClass().getResourceAsStream(resourcePath + id + ".mid");
            // 使用 MIDI 格式
            player = Manager.createPlayer(is, "audio/midi");
            player.realize();       // 提前加载
            // 设置音量
            volumeControl = (VolumeControl) player.getControl("VolumeControl");
            volumeControl.setLevel(volume * 10); // 音量范围 0~100
            player.setLoopCount(loopCount);
            player.prefetch();     // 预加载

            currentId = id;
        } catch (Exception e) {
            System.out.println(resourcePath + "    :    " + id);
            e.printStackTrace();
        }
        return player;
    }

    // 应用当前音量设置
    public final void applyVolume() {
        volumeControl.setLevel(volume * 10);
    }

    // 播放指定音乐（仅当不同时才播放，避免重复加载）
    public final void play(int id,int loopCount) {
        try {
            // Skips rebuilding when the same id is already current. musicOn is set even when
            // creation or start throws.
            if (currentId != id) {
                this.createPlayer(id,loopCount).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        musicOn = true;
    }

    // 停止播放（暂停）
    public final void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 恢复播放（从暂停处）
    public final void resume() {
        if (player != null) {
            try {
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 释放资源
    public final void release() {
        // Stops, deallocates and closes in that order. It then resets currentId to -1, so a later
        // play of the same id builds a new player. musicOn is cleared even when there was no
        // player.
        if (player != null) {
            try {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
                currentId = -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        musicOn = false;
    }
}
