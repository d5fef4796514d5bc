/*
 * Plays one live video stream onto a SurfaceView through an EZPlayer; the stream's URL and two
 * captions arrive as extras. The integer mStatus is the state every path shares. Surface
 * callbacks, lifecycle methods and buttons call startRealPlay and stopRealPlay, which check and
 * set it. The player reports back through mHandler, and handleMessage switches the screen to
 * success, failure or stopped. After a success, a one-second Timer posts ticks that refresh the
 * shown network speed, and rotation follows the sensor only while playing.
 */
package com.belvovex.activity.monitor;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.common.ScreenOrientationHelper;
import com.belvovex.databinding.ActivityMonitorBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;
import com.belvovex.widget.VideoLoadingText;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.Utils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MonitorActivity extends BaseActivity<MonitorPresenter> implements MonitorView, SurfaceHolder.Callback {
    private ActivityMonitorBinding binding;
    private final int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    // 播放状态：0 - 初始，1 - 加载中，2 - 已停止，3 - 播放成功，4/5 - 回到前台时重新播放
    private int mStatus = 0;
    /**
     * The user's sound choice; sound is on until the voice button turns it off.
     */
    private boolean isOpenSound = true;
    /**
     * A new player is created on every startRealPlay, and the previous one is released first.
     * onDestroy releases the last one.
     */
    private EZPlayer mEZPlayer;
    /**
     * Carries both the player's result messages and the timer's 200 ticks into handleMessage.
     * onDestroy sets it to null so a late timer tick posts nothing.
     */
    private Handler mHandler;
    private ScreenOrientationHelper mScreenOrientationHelper;
    private SurfaceHolder mSurfaceHolder;
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    private String projectName;
    private String innerCode;
    /**
     * Last stream-flow sample. It is set on success and replaced on each tick, so each tick shows
     * only the flow since the one before.
     */
    private long mStreamFlow;
    /**
     * 视频地址
     */
    private String videoUrl;

    @Override
    protected void setContentView() {
        binding = ActivityMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Relies on getParams having already filled projectName and innerCode.
        binding.tvProjectName.setText(String.format("项目名称\n%s", projectName));
        binding.tvInnerCode.setText(String.format("内编号\n%s", innerCode));
        CommonUtil.setOnClickListener(view -> {
            if (view == binding.includeControl.btnStartOrStop) {
                // Any state other than 2, including loading or failure, counts as playing here, so
                // a press stops; only the stopped state restarts.
                if (mStatus != 2) {
                    stopRealPlay();
                    setRealPlayStopUI();
                } else {
                    startRealPlay();
                }
            } else if (view == binding.includeControl.btnVoice) {
                setRealPlaySound();
            } else if (view == binding.includePlayer.imgVideoStart) {
                // The centre play icon only restarts from the stopped state.
                if (mStatus != 2) {
                    return;
                }
                startRealPlay();
            } else {
                // The fullscreen button is registered too and ends up here.
                showToast("暂时不支持！！！！");
            }
        }, binding.includeControl.btnStartOrStop, binding.includeControl.btnVoice,
                binding.includeControl.btnFullscreen, binding.includePlayer.imgVideoStart);
    }

    @Override
    protected MonitorPresenter initPresenter() {
        return new MonitorPresenter(this);
    }

    @Override
    protected void getParams(Bundle bundle) {
        // The defaults are empty strings; "kay_params_3" must match the sender's key spelling
        // exactly.
        videoUrl = bundle.getString("key_params_1", "");
        projectName = bundle.getString("key_params_2", "");
        innerCode = bundle.getString("kay_params_3", "");
    }

    @Override
    protected void initData() {
        // The handler is created before the surface callback is added, so it exists before
        // surfaceCreated can start playback.
        mHandler = new Handler(msg -> handleMessage(msg));
        mScreenOrientationHelper = new ScreenOrientationHelper(this);
        mSurfaceHolder = binding.videoPlayer.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mScreenOrientationHelper) {
            mScreenOrientationHelper.postOnStop();
        }
        // Drops any queued 202 restart so it cannot start playback while the screen is stopped.
        mHandler.removeMessages(202);
        if (StringUtil.isEmpty(videoUrl)) {
            return;
        }
        // Playback that was loading or running is stopped and marked 4 so onResume restarts it. If
        // the user had already stopped it, it stays at 2 and does not restart on return.
        if (mStatus != 2) {
            stopRealPlay();
            mStatus = 4;
            setRealPlayStopUI();
        } else {
            setStopLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (null != mScreenOrientationHelper) {
            mScreenOrientationHelper = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Moves a player that already exists onto the new surface. Status 0 means nothing has
        // played yet, so the first surface starts playback.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mSurfaceHolder = holder;
        if (mStatus == 0) {
            startRealPlay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(mSurfaceHolder);
        }
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface that is going away. A start before the next
        // surfaceCreated would pass a null holder.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mSurfaceHolder = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes after onStop had stopped a running playback and set status 4.
        if (mStatus == 4 || mStatus == 5) {
            startRealPlay();
        }
    }

    private void startRealPlay() {
        Logger.d(TAG, "开始播放视频》》》》》》》》》》》》");
        // Ignores repeated starts while loading (1) or playing (3).
        if (mStatus == 1 || mStatus == 3) {
            return;
        }
        // Without a network the failure UI is shown and the status is left unchanged, so a later
        // start can try again.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            setRealPlayFailUI(getString(R.string.realplay_play_fail_becauseof_network));
            return;
        }
        // Status is set to 1 before the player is built, so calls made in between hit the guard
        // above.
        mStatus = 1;
        setStartLoading();
        /*
         * 获取播放句柄，先释放上一个
         */
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mEZPlayer = EzvizAPI.getInstance().createPlayerWithUrl(videoUrl);
        if (mEZPlayer == null) {
            return;
        }
        /*
         * 设置消息处理和播放用的surface
         */
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mSurfaceHolder);
        mEZPlayer.startRealPlay();
        updateLoadingProgress(0);
    }

    private void stopRealPlay() {
        Logger.d(TAG, "播放暂停》》》》》》》》》》");
        mStatus = 2;
        stopUpdateTimer();
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    private void setRealPlayFailUI(String errorStr) {
        stopUpdateTimer();
        updateOrientation();
        setLoadingFail(errorStr);
    }

    private void setRealPlayStopUI() {
        stopUpdateTimer();
        updateOrientation();
        setStopLoading();
    }

    /**
     * 根据播放状态切换屏幕方向控制
     */
    private void updateOrientation() {
        if (mStatus == 3) {
            // 传感器控制
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 设置屏幕方向。
     *
     * @param orientation 方向：SCREEN_ORIENTATION_SENSOR - 根据传感器判断；SCREEN_ORIENTATION_PORTRAIT-竖屏
     */
    private void setOrientation(int orientation) {
        if (null == mScreenOrientationHelper) {
            return;
        }
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            mScreenOrientationHelper.enableSensorOrientation();
        } else {
            mScreenOrientationHelper.disableSensorOrientation();
        }
    }

    /**
     * 更新loading下载百分比和进度.
     */
    private void updateLoadingProgress(final int progress) {
        // The tag holds the latest progress value. If no newer value arrives within 500 ms, the
        // text moves ahead by 0 to 19 points. For example, 40 may then show anywhere from 40% to
        // 59%. If 60 arrives first, the tag no longer equals 40, so the old runnable changes
        // nothing.
        VideoLoadingText tvLoading = binding.includePlayer.videoLoading;
        tvLoading.setTag(progress);
        tvLoading.setText(progress + "%");
        mHandler.postDelayed(() -> {
            if (tvLoading != null) {
                Integer savedProgress = (Integer) tvLoading.getTag();
                if (savedProgress != null && savedProgress == progress) {
                    tvLoading.setText((progress + new Random().nextInt(20)) + "%");
                }
            }
        }, 500);
    }

    /**
     * 设置UI为开始loading状态.
     */
    private void setStartLoading() {
        // Loading, stopped, success and failure set the same views differently. Only the success
        // state hides the overlay and enables fullscreen.
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.videoLoading.setVisibility(View.VISIBLE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(true);
        binding.includeControl.btnFullscreen.setEnabled(false);
    }

    /**
     * 设置UI为停止loading状态.
     */
    private void setStopLoading() {
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.VISIBLE);
        binding.includeControl.btnStartOrStop.setChecked(false);
        binding.includeControl.btnFullscreen.setEnabled(false);
    }

    /**
     * 设置UI为loading结束.
     */
    private void setLoadingSuccess() {
        binding.includePlayer.flControl.setVisibility(View.INVISIBLE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(true);
        binding.includeControl.btnFullscreen.setEnabled(true);
    }

    /**
     * 设置UI为loading失败.
     */
    private void setLoadingFail(String errorStr) {
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.tvErrorTip.setVisibility(View.VISIBLE);
        binding.includePlayer.tvErrorTip.setText(errorStr);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(true);
        binding.includeControl.btnFullscreen.setEnabled(false);
    }

    /**
     * 处理播放成功
     */
    private void handlePlaySuccess() {
        Logger.d(TAG, "handlePlaySuccess》》》》》》》》》》》》》》》》");
        mStatus = 3;
        // Each success plays on a new player: flipping first makes the toggle apply the user's
        // current choice to it, so sound is on the first time.
        isOpenSound = !isOpenSound;
        setRealPlaySound();
        if (mEZPlayer != null) {
            // Takes the baseline for the first speed tick at the moment of success.
            mStreamFlow = mEZPlayer.getStreamFlow();
        }
        setRealPlaySuccessUI();
    }

    /**
     * 处理播放失败
     */
    private void handlePlayFail(Object obj) {
        // A missing error object leaves the code at 0, which falls to the default message.
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo info = (ErrorInfo) obj;
            errorCode = info.errorCode;
            Logger.e(TAG, "handleFail》》》》》》》》》" + errorCode);
        }
        // Stopping first sets status 2, so the start button can retry after a failure.
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    private void setRealPlaySuccessUI() {
        updateOrientation();
        setLoadingSuccess();
        startUpdateTimer();
    }

    private void updateRealPlayFailUI(int errorCode) {
        Logger.d(TAG, "updateRealPlayFailUI》》》》》》》》》》" + errorCode);
        String errorStr;
        switch (errorCode) {
            // 这些错误码不显示错误提示，只显示停止状态
            case 101011:
            case 400035:
            case 400036:
                errorStr = "";
                break;
            case 380045:
                errorStr = getString(R.string.remoteplayback_over_link);
                break;
            case 400034:
                errorStr = getString(R.string.realplay_fail_connect_device);
                break;
            case 400901:
                errorStr = getString(R.string.realplay_fail_device_not_exist);
                break;
            case 400902:
                errorStr = "token错误";
                break;
            case 400903:
                errorStr = "请在萤石客户端关闭终端绑定 Please close the terminal binding on the fluorite client";
                break;
            default:
                errorStr = Utils.getErrorTip(this, R.string.realplay_play_fail, errorCode);
                break;
        }

        // An empty message shows the stopped UI with its play icon; any other message shows the
        // failure UI with that text.
        if (StringUtil.isNotEmpty(errorStr)) {
            setRealPlayFailUI(errorStr);
        } else {
            setRealPlayStopUI();
        }
    }

    /**
     * 更新播放Loading流量
     */
    private void updateRealPlayUI() {
        if (null != mEZPlayer) {
            Logger.d(TAG, "updateRealPlayUI》》》》》》》》》》》》》》");
            long currentStreamFlow = mEZPlayer.getStreamFlow();
            // 差值为负时按0处理
            long currentFlow = currentStreamFlow - mStreamFlow < 0 ? 0 : currentStreamFlow - mStreamFlow;
            // Divides the flow by 1024 to get the value named KB per second. For example, a tick
            // delta of 51200 gives 50.0 for the kb_unit format.
            float flowKBps = (float) currentFlow / 1024;
            String strNetSpeed = String.format(getString(R.string.kb_unit), flowKBps);
            binding.includeControl.tvNetSpeed.setText(strNetSpeed);
            mStreamFlow = currentStreamFlow;
        }
    }

    /**
     * 开始计时UI刷新定时器.
     */
    private void startUpdateTimer() {
        // Stops any earlier timer first so only one timer ever ticks.
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {

            @Override
            public void run() {
                if (mHandler != null) {
                    // Runs on the Timer's thread, so it only posts message 200; the view update
                    // then runs on the handler's thread.
                    mHandler.sendEmptyMessage(200);
                }
            }
        };

        // First tick at once, then every 1000 ms.
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        // Clears ticks that are already queued so none updates the screen after the stop.
        mHandler.removeMessages(200);
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
    }

    /**
     * 设置播放声音
     */
    private void setRealPlaySound() {
        if (mEZPlayer == null) {
            return;
        }
        // Toggles sound: a checked voice button means sound is closed, and the flag always records
        // the new state.
        if (isOpenSound) {
            mEZPlayer.closeSound();
            binding.includeControl.btnVoice.setChecked(true);
            isOpenSound = false;
        } else {
            mEZPlayer.openSound();
            binding.includeControl.btnVoice.setChecked(false);
            isOpenSound = true;
        }
    }

    /**
     * 播放结果消息处理
     */
    private boolean handleMessage(Message msg) {
        Logger.d(TAG, "play description what = " + msg.what);
        // Messages that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return false;
        }
        // The loading codes 100, 125, 126 and 127 step the shown progress through 20, 40, 60 and
        // 80. Message 200 comes from this class's timer.
        switch (msg.what) {
            case 102:
                handlePlaySuccess();
                break;
            case 103:
                handlePlayFail(msg.obj);
                break;
            case 134:
                Logger.d(TAG, "MSG_VIDEO_SIZE_CHANGED");
                break;
            case 200:
                updateRealPlayUI();
                break;
            case 202:
                startRealPlay();
                break;
            case 207:
                // Resetting to 0 lets startRealPlay pass its guard even while loading or playing.
                mStatus = 0;
                startRealPlay();
                break;
            case 100:
                updateLoadingProgress(20);
                break;
            case 125:
                updateLoadingProgress(40);
                break;
            case 126:
                updateLoadingProgress(60);
                break;
            case 127:
                updateLoadingProgress(80);
                break;
            default:
                break;
        }

        // Returning false lets the Handler go on to its own message handling.
        return false;
    }


    @Override
    protected int setResTitle() {
        return R.string.video_monitor;
    }
}
