package talvanex.com.conversation.first.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.SpeechRecognizer;
import android.widget.ProgressBar;

import talvanex.com.conversation.first.service.AudioService;

/**
 * A screen that plays audio: it binds AudioService and loads its data (initData) once the service
 * is connected, so the presenters can hand it their audio list.
 */
public abstract class AudioActivity extends BaseActivity {
    protected AudioService auService;
    protected boolean mBound = false;
    protected ProgressBar progressBar;
    protected int currentPostion = 0;
    private SpeechRecognizer speechRecognizer;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            auService = ((AudioService.AudioBinder) binder).getService();
            mBound = true;
            initData();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, AudioService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A recognizer for one spoken attempt. The one before it is destroyed, and the last one with
     * the screen.
     */
    protected SpeechRecognizer newSpeechRecognizer() {
        if (speechRecognizer != null) speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        return speechRecognizer;
    }

    @Override
    protected void onDestroy() {
        if (speechRecognizer != null) speechRecognizer.destroy();
        unbindService(connection);
        mBound = false;
        super.onDestroy();
    }

    public AudioService getAuService() {
        return auService;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
