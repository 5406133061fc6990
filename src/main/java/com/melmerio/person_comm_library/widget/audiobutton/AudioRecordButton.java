/*
 * Push-to-talk button. A long press starts audio preparation, and once the AudioManager reports
 * ready, the Handler shows the recording dialog and starts a timer thread that adds 0.1 s to mTime
 * every 100 ms and posts level or time-up messages. On release, moveUpStatus cancels a recording
 * that is too short, discards one in the want-to-cancel state, and otherwise releases the file and
 * reports it with its length. Passing 60 s ends and reports the recording from the timer side.
 * isRecording, mTime and mTimerThread are shared between the timer and UI threads.
 */
package com.melmerio.person_comm_library.widget.audiobutton;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.igoodstore.quicklibrary.comm.util.FileUtil;
import com.melmerio.person_comm_library.R;

public class AudioRecordButton extends Button implements AudioManager.AudioStateListener {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    //当前的状态码
    private int mCurState = STATE_NORMAL;

    /**
     * Becomes true only when preparation is reported, not on touch, so a release before that
     * counts as too short.
     */
    private volatile boolean isRecording = false;
    private DialogManager mDialogManager;

    private AudioManager mAudioManager;

    //手指上滑50，就取消发送
    private static final int DISTANCE_Y_CANCEL = 50;

    private static final int MSG_AUDIO_PREPARED = 0x110;

    private static final int MSG_VOICE_CHANGED = 0x111;

    private static final int MSG_DIALOG_DISMISS = 0x112;

    private static final int MSG_RECORD_TIME_UP = 0x113;

    private final float MAX_RECORD_LEN = 60;//最多录60秒

    private AudioRecordFinishListener mListener;

    private AudioRecordStartListener mStartListener;


    private volatile float mTime;

    private volatile Thread mTimerThread;
    //是否触发onLongClick
    private boolean mReady;


    public interface AudioRecordFinishListener {
        void finish(float time, String filePath);
    }

    public interface AudioRecordStartListener {
        void start();
    }

    public void setAudioRecordFinishListener(AudioRecordFinishListener listener) {
        mListener = listener;
    }

    public void setAudioRecordStartListener(AudioRecordStartListener listener) {
        mStartListener = listener;
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }


    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDialogManager = new DialogManager(getContext());

        String dir = FileUtil.sdDir() + "/doctor/recorder_voice";

        mAudioManager = AudioManager.getInstance(dir);
        mAudioManager.setOnAudioStateListener(this);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mReady = true;
                mAudioManager.prepareAudio();
                if (mStartListener != null) {
                    mStartListener.start();
                }
                return false;
            }
        });
    }

    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // The mTimerThread check makes a timer exit once a newer one replaces it, and
            // isRecording stops it after reset or time-up; both are checked again after each
            // sleep.
            while (isRecording && Thread.currentThread() == mTimerThread) {
                try {
                    Thread.sleep(100);
                    if (!isRecording || Thread.currentThread() != mTimerThread) {
                        break;
                    }
                    mTime += 0.1f;
                    // Example: on the first tick where mTime exceeds 60, recording stops and
                    // time-up is posted instead of a level update.
                    if (mTime > MAX_RECORD_LEN) {
                        isRecording = false;
                        mHandler.sendEmptyMessage(MSG_RECORD_TIME_UP);
                    } else {
                        mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
                    }


                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }
        }
    };

    /**
     * The no-argument constructor ties the Handler to the thread that built the button, so dialog
     * and view updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED: {
                    mDialogManager.showRecordingDialog();
                    isRecording = true;
                    mTimerThread = new Thread(mGetVoiceLevelRunnable);
                    mTimerThread.start();
                    break;
                }
                case MSG_VOICE_CHANGED: {
                    // Refreshes the level meter, then shows the seconds left during the last five:
                    // mTime 55.3 shows "5" and 59.4 shows "1".
                    mDialogManager.updateVoiceLevel(mAudioManager.getVoiceLevel(12));
                    //录音剩余5秒提示
                    if (mTime > 55 && mTime < 56) {
                        mDialogManager.timeTip("5");
                    } else if (mTime > 56 && mTime < 57) {
                        mDialogManager.timeTip("4");
                    } else if (mTime > 57 && mTime < 58) {
                        mDialogManager.timeTip("3");
                    } else if (mTime > 58 && mTime < 59) {
                        mDialogManager.timeTip("2");
                    } else if (mTime > 59 && mTime < 60) {
                        mDialogManager.timeTip("1");
                    }
                    break;
                }
                case MSG_DIALOG_DISMISS: {
                    // Posted one second after a too-short release or a time-up, so the dialog
                    // closes, and the state resets, only then.
                    mDialogManager.dimissDialog();
                    reset();
                    break;
                }
                case MSG_RECORD_TIME_UP: {
                    mDialogManager.timeUp();
                    recordTimeUp();
                    break;
                }
            }
        }
    };


    @Override
    public void wellPrepared() {
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until recording has begun; past the limit, the state is left
                // to the time-up path.
                if (isRecording) {
                    if (mTime > MAX_RECORD_LEN) {
                        return super.onTouchEvent(event);
                    }
                    if (wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CANCEL);
                    } else {
                        changeState(STATE_RECORDING);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Without a long press nothing was prepared, so the release only restores the
                // normal state.
                if (!mReady) {
                    reset();
                    return super.onTouchEvent(event);
                }
                moveUpStatus();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!mReady) {
                    reset();
                    return super.onTouchEvent(event);
                }
                moveUpStatus();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void recordTimeUp() {
        // Runs from a timer message, so the file is reported even while the finger is still down,
        // with mTime just over 60; reset() runs now and again with the delayed dismiss.
        mAudioManager.release();
        if (mListener != null) {
            mListener.finish(mTime, mAudioManager.getCurrentFilePath());
        }
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1000);
        reset();
    }

    private void moveUpStatus() {
        if (mTime > MAX_RECORD_LEN) {
            // the pending time-up message delivers the file and resets the state
            return;
        }
        // Under 1.2 s, or before preparation was reported, the recording is cancelled and the
        // too-short tip is shown.
        if (mTime < 1.2f || !isRecording) {
            mDialogManager.tooShort();
            mAudioManager.cancel();
            // the delayed dismiss message resets the state
            mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1000);

        } else {
            if (mCurState == STATE_RECORDING) {
                mDialogManager.dimissDialog();
                mAudioManager.release();
                if (mListener != null) {
                    mListener.finish(mTime, mAudioManager.getCurrentFilePath());
                }
            } else if (mCurState == STATE_WANT_TO_CANCEL) {
                mDialogManager.dimissDialog();
                mAudioManager.cancel();
            }
            reset();
        }
    }

    private void reset() {
        mTime = 0;
        mReady = false;
        isRecording = false;
        changeState(STATE_NORMAL);
    }

    private boolean wantToCancel(int x, int y) {
        // The finger may stray 50 px above or below the button but not past its sides. Example:
        // height 100, y = -60 or 160 cancels, y = -40 does not.
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void changeState(int state) {
        // Skipping an unchanged state stops repeated move events from redrawing the button and
        // updating the dialog each time.
        if (mCurState != state) {
            mCurState = state;
            switch (mCurState) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.btn_recorder_normal);
                    setText(R.string.msg_recorder_normal);
                    break;
                case STATE_RECORDING:

                    setBackgroundResource(R.drawable.btn_recorder_recording);
                    setText(R.string.msg_recorder_recording);
                    mDialogManager.recording();
                    break;
                case STATE_WANT_TO_CANCEL:
                    setBackgroundResource(R.drawable.btn_recorder_recording);
                    setText(R.string.msg_recorder_want_to_cancel);
                    mDialogManager.wantToCancel();
                    break;
            }
        }
    }
}
