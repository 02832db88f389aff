package talvanex.com.conversation.first.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import talvanex.com.conversation.first.data.entity.AudioObj;

/**
 * Plays the audio of the screen that is bound to it: the screen hands over its list and picks the
 * position, and playSong plays that entry from the app's assets.
 */
public class AudioService extends Service {
    private final IBinder binder = new AudioBinder();
    private List<AudioObj> list = new ArrayList<>();
    private int position = 0;
    private MediaPlayer player;

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Plays list[position]; the caller sets the player's completion listener first, so the
     * argument is only the result of that call.
     */
    public void playSong(Unit unit) {
        String path = list.get(position).getPath();
        try (AssetFileDescriptor fd = getAssets().openFd(path)) {
            player.reset();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("AudioService", "cannot play " + path, e);
        }
    }

    public List<AudioObj> getList() {
        return list;
    }

    public void setList(List<AudioObj> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MediaPlayer getPlayer() {
        return player;
    }
}
