/*
 * Plays one lecture video passed in through the launching intent, with a play/pause button, a seek
 * bar, elapsed and total time labels, and a switch between portrait and landscape full screen.
 * Tapping the thumbnail or the play button calls play, which loads the video path and starts a
 * polling thread that copies the position and duration into fields once a second and posts to the
 * handler, which updates the time labels on the main thread. The isFirst field drives the play
 * button: 1 means not yet loaded, 2 playing, 3 paused or completed. The playback position is saved
 * to preferences in onPause and resumed from in onResume.
 */
package com.melmerio.app.view.activity.index.expertteam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.diagnose.LecturesBean.LecturesListItem;
import com.melmerio.app.common.customview.FullVideoView;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class VideoPlayLecturesActivity extends BaseActivity implements OnClickListener{
	View view;
	private DisplayImageOptions displayImageOptions;
	/**
	 * Playback state read by the play button, the seek bar and pause: 1 before the first load or
	 * after an error, 2 playing, 3 paused or finished.
	 */
	int isFirst = 1;
	private Activity context;
	private ImageView backid;
	private ImageView isplay_id,is_quanping,defalt_video_img;
	private TextView video_title,screen_click;
	private View vertical_screenloading,play_control,top_layout;
	private SeekBar seekBar;
	private TextView tv_video_titel,video_jianjie;
	private FullVideoView video_view;
	private LecturesListItem mLecturesListItem;
	/**
	 * 1 for portrait, 2 for landscape; chooses between the inline loading view and the LoadingBar
	 * dialog.
	 */
	private int screenState=1;
	/**
	 * Written by the polling thread in play and read by the handler to fill the time labels; both
	 * are in milliseconds.
	 */
	int total_timev = 0;
	int play_timev = 0;
	private MTimer mtimer;
	/**
	 * Keeps the polling thread in play looping; pause paths, errors and onDestroy clear it so the
	 * thread exits.
	 */
	private boolean isPlaying;
	private TextView total_time,play_time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoplay_lectures);
	}
	@Override
	protected void onStart() {
		super.onStart();
		context = VideoPlayLecturesActivity.this;
		// Runs again on every start, so the lecture item and all listeners are rebound before
		// onResume reads the saved position.
		Bundle bundle = getIntent().getExtras();
		displayImageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
		mLecturesListItem = (LecturesListItem) bundle.get("lectureslistitem");
		initView();
		initData();
	}
	/**
	 * 毫秒转时分秒
	 */
	@SuppressLint("SimpleDateFormat")
	public String time(int ms) {
		// HH is hour of day, so a duration of 24 hours or more wraps; for example, 3725000 ms
		// formats as 01:02:05.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		// GMT keeps the device time zone from adding an offset to what is a duration, not a clock
		// time.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		String hms = formatter.format(ms);
		return hms;
	}
	@SuppressLint("NewApi") public void initView() {
		backid = (ImageView) findViewById(R.id.backid);
		vertical_screenloading = findViewById(R.id.vertical_screenloading);
		// Created once and reused, so restarting the countdown always hides the controls six
		// seconds later.
		if (null == mtimer) {
			mtimer = new MTimer(6000, 1000);
		}
		play_control = findViewById(R.id.play_control);
		top_layout = findViewById(R.id.top_layout);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		video_view = (FullVideoView) findViewById(R.id.vv_videoview);
		total_time=(TextView)findViewById(R.id.total_time);
		play_time=(TextView)findViewById(R.id.play_time);

		tv_video_titel = (TextView) findViewById(R.id.tv_video_titel);
		video_title = (TextView) findViewById(R.id.video_title);
		video_jianjie = (TextView) findViewById(R.id.video_jianjie);

		defalt_video_img = (ImageView) findViewById(R.id.defalt_video_img);
		if (mLecturesListItem != null) {
			tv_video_titel.setText(mLecturesListItem.getTitle());
			video_title.setText(mLecturesListItem.getTitle());
			video_jianjie.setText(mLecturesListItem.getSummary());
			// play_duration is expected to be whole seconds as a decimal string; for example,
			// "125" becomes 125000 ms, shown as 00:02:05, until the player reports the real
			// duration.
			total_time.setText(time(Integer.parseInt(mLecturesListItem.getPlay_duration())* 1000));
			ImageLoader.getInstance().displayImage(mLecturesListItem.getThumbnail(), defalt_video_img,displayImageOptions);
		}

		screen_click = (TextView) findViewById(R.id.screen_click);
		screen_click.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Cancelling before starting restarts the full six seconds on each tap, so the
				// controls stay visible while the user keeps tapping.
				mtimer.cancel();
				mtimer.start();
				play_control.setVisibility(View.VISIBLE);
				top_layout.setVisibility(View.VISIBLE);
			}
		});
		isplay_id = (ImageView) findViewById(R.id.isplay_id);
		isplay_id.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The first tap loads and starts the video; later taps go through pause, which
				// toggles between states 2 and 3.
				if (isFirst == 1) {
					play(0);
					isFirst = 2;
					isplay_id.setSelected(true);
					if(screenState==1){
						// Portrait shows the inline loading view; landscape uses the LoadingBar
						// dialog. onPrepared hides both.
						vertical_screenloading.setVisibility(View.VISIBLE);
					}else{
						LoadingBar.StartLoading(VideoPlayLecturesActivity.this);
					}
				} else {
					if (isFirst == 2) {
						isplay_id.setSelected(false);
					}
					if (isFirst == 3) {
						isplay_id.setSelected(true);
					}
					pause();
					
				}
			}
		});
		is_quanping = (ImageView) findViewById(R.id.is_quanping);
		is_quanping.setSelected(true);
		is_quanping.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if(screenState==1){
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					screenState=2;
					is_quanping.setSelected(false);
				}else{
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					screenState=1;
					is_quanping.setSelected(true);
				}
			}
		});

		seekBar.setOnSeekBarChangeListener(change);
		video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  
            public void onCompletion(MediaPlayer mp) {  
                video_view.pause();
                isplay_id.setSelected(false);
                // State 3 makes the next button tap call start again instead of reloading the
                // video.
                isFirst = 3;
            }  
        });  
		video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Back to state 1, so the next tap reloads the video from the start and the
				// polling thread stops.
				isFirst = 1;
				isPlaying = false;
				return false;
			}
		});
		video_view.setOnPreparedListener(new OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				// The auto-hide countdown only begins once the video is ready, and the thumbnail
				// and loading indicators are hidden at that point.
				if(mtimer!=null){
					mtimer.start();
				}
				LoadingBar.CancelLoading();
				defalt_video_img.setVisibility(View.GONE);
				vertical_screenloading.setVisibility(View.GONE);
			}
		});


		video_view.setOnInfoListener(new OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mplayer, int state, int arg2) {
				// Returning true marks every info event as handled.
				return true;
			}
		});
	}
	public void initData() {
		backid.setOnClickListener(this);
		defalt_video_img.setOnClickListener(this);
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			// Back in landscape returns to portrait instead of leaving the screen.
			if(isScreenOriatationPortrait(context)){
				finish();
			}else{
				context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				screenState=1;
				is_quanping.setSelected(true);
			}
			break;
		case R.id.defalt_video_img:
			play(0);
			isFirst = 2;
			isplay_id.setSelected(true);
			if(screenState==1){
				vertical_screenloading.setVisibility(View.VISIBLE);
			}else{
				LoadingBar.StartLoading(VideoPlayLecturesActivity.this);
			}
			break;
		default:
			break;
		}

	}
	protected void play(int msec) {
		// Each call sets the source again and starts another polling thread; msec is the resume
		// position, 0 on a first play.
		video_view.setVideoURI(Uri.parse(mLecturesListItem.getVideo_path()));
		video_view.start();
		video_view.seekTo(msec);
		new Thread() {
			public void run() {
				try {
					isPlaying = true;
					while (isPlaying) {
						int current = video_view.getCurrentPosition();
						// The seek bar's maximum is the duration in milliseconds, so its progress
						// can be passed straight to seekTo.
						seekBar.setMax(video_view.getDuration());
						seekBar.setProgress(current);
						total_timev=video_view.getDuration();
						play_timev=current;
						// The message only signals that new values are in the fields; the handler
						// ignores what.
						handler.sendEmptyMessage(1);
						sleep(1000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}
	protected void pause() {
		if (isFirst == 2) {
			video_view.pause();
			Toast.makeText(context, "暂停播放",Toast.LENGTH_SHORT).show();
			isFirst = 3;
		} else if (isFirst == 3) {
			video_view.start();
			Toast.makeText(context, "继续播放",Toast.LENGTH_SHORT).show();
			isFirst = 2;
		}
	}
	/**
	 * Pauses while the thumb is dragged, then seeks to the drop point and resumes, except in state
	 * 3, which stays paused at the new position.
	 */
	private SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			int progress = bar.getProgress();
			if (video_view != null) {
				video_view.seekTo(progress);
				if (isFirst != 3) {
					video_view.start();
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			video_view.pause();
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress,boolean fromUser) {
		}
	};
	Handler handler = new Handler() {

		public void dispatchMessage(android.os.Message msg) {
			// A negative total is shown as 00:00:00.
			if(total_timev<=0){
				total_timev=0;
			}
			total_time.setText(time(total_timev));
			play_time.setText(time(play_timev));
		};
	};
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Landscape sets the full-screen flags and stretches the video and its touch overlay to
		// the whole display. Portrait clears the flags and gives both a height of 200 dp at full
		// width. The casts require both views to sit in FrameLayouts.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			WindowManager.LayoutParams params = context.getWindow().getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			context.getWindow().setAttributes(params);
			context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			LayoutParams layoutParams =(LayoutParams) video_view.getLayoutParams();
			layoutParams.height=dm.heightPixels;
			layoutParams.width=dm.widthPixels;
			
			LayoutParams layoutParamsx =(LayoutParams) screen_click.getLayoutParams();
			layoutParamsx.height=dm.heightPixels;
			layoutParamsx.width=dm.widthPixels;
		} else{
			WindowManager.LayoutParams params = context.getWindow().getAttributes();
			params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			context.getWindow().setAttributes(params);
			context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			LayoutParams layoutParams =(LayoutParams) video_view.getLayoutParams();
			layoutParams.height=ILCommonUtil.dip2px(context, 200);
			layoutParams.width=dm.widthPixels;
			
			LayoutParams layoutParamsx =(LayoutParams) screen_click.getLayoutParams();
			layoutParamsx.height=ILCommonUtil.dip2px(context, 200);
			layoutParamsx.width=dm.widthPixels;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the polling thread and resets the saved position so a later visit starts from zero.
		isPlaying=false;
		SpTools.setString(VideoPlayLecturesActivity.this, "play_timev","0");
	}
	@Override
	public void onResume() {
		super.onResume();
		// A positive value means onPause saved a position earlier, so playback resumes there in
		// state 2; with 0, playback waits for a tap.
		int m=Integer.parseInt(SpTools.getString(VideoPlayLecturesActivity.this, "play_timev","0"));
		if(m>0){
			if(screenState==1){
				vertical_screenloading.setVisibility(View.VISIBLE);
			}else{
				LoadingBar.StartLoading(VideoPlayLecturesActivity.this);
			}
			play(m);
			isFirst = 2;
			isplay_id.setSelected(true);
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		isPlaying=false;
		// Saves the last position the polling thread recorded, which can lag the real position by
		// up to a second.
		SpTools.setString(VideoPlayLecturesActivity.this, "play_timev",""+play_timev);
		if(video_view!=null){
			video_view.pause();
		}
	}

	/**
	 * 判断是否竖屏
	 */
	public boolean isScreenOriatationPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isScreenOriatationPortrait(context)){
				finish();
			}else{
				context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				screenState=1;
				is_quanping.setSelected(true);
			}
			// The back key is reported as not handled, after either finishing in portrait or
			// switching back from landscape.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 控制栏自动隐藏的倒计时
	 */
	class MTimer extends CountDownTimer {
		public MTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			mtimer.cancel();
			play_control.setVisibility(View.GONE);
			top_layout.setVisibility(View.GONE);
		}
		@Override
		public void onTick(long millisUntilFinished) {
		}
	}
}
