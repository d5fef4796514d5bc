/*
 * Lets the user pick a start and end time, then plays recorded video for that span from a URL
 * through EZPlayer on a SurfaceView. The player is created once the surface exists and reports its
 * events through a Handler to handleMessage, which moves the status field and calls the matching
 * UI method. Every start, pause and stop goes through startPlayBack, pausePlayBack or
 * closePlayBack. Each pairs a status change with one of the set...UI methods, which toggle the
 * loading text, the error tip, the play overlay and the start/stop button. Leaving the screen
 * stops playback in onStop, and onDestroy also releases the player and drops pending handler work.
 */
package com.belvovex.activity.playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityPlaybackBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.belvovex.widget.VideoLoadingText;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.Utils;

import java.util.Calendar;
import java.util.Random;

/**
 * 录像回放
 */
public class PlaybackActivity extends BaseActivity<PlaybackPresenter> implements PlaybackView, SurfaceHolder.Callback {
    /**
     * View binding created in setContentView; every UI method below reads its views through it, so
     * none of them may run before setContentView.
     */
    private ActivityPlaybackBinding binding;

    private EZPlayer ezPlayer;//播放对象
    private Handler handler;
    /**
     * Tracks whether sound is on; setPlaybackSound flips it on each call, and btnVoice is checked
     * while sound is off.
     */
    private boolean isOpenSound = true;//是否开启语音（用户的选择，默认开启）

    /**
     * Goes from DEFAULT to PLAY when a start is requested (loading), to START when message 205
     * reports success, to PAUSE or STOP on pause or close, and back to DEFAULT on message 207.
     */
    private int status = EZ_STATUS_DEFAULT;//当前视频的播放状态
    private static final int EZ_STATUS_DEFAULT = 0;
    private static final int EZ_STATUS_PLAY = 1;
    private static final int EZ_STATUS_STOP = 2;
    private static final int EZ_STATUS_START = 3;
    private static final int EZ_STATUS_PAUSE = 4;

    private SurfaceHolder surfaceHolder;

    /**
     * Read only in surfaceCreated to build the player, so a later change does not reach an
     * existing player.
     */
    private String videoUrl;//视频播放的地址
    private String projectName;//项目名称
    private String innerCode;//内编号

    /**
     * Set only by the picker's confirm callback; the start-play and start/stop buttons require
     * both to be non-null before calling startPlayBack.
     */
    private Calendar startTime;//视频开始时间
    private Calendar endTime;//视频结束时间


    @Override
    protected void setContentView() {
        binding = ActivityPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected PlaybackPresenter initPresenter() {
        return new PlaybackPresenter(this);
    }

    @Override
    protected void getParams(Bundle bundle) {
        // Missing keys fall back to empty strings, so the labels and the player URL are never null
        // from here.
        videoUrl = bundle.getString("key_params_1", "");
        projectName = bundle.getString("key_params_2", "");
        innerCode = bundle.getString("kay_params_3", "");
    }

    @Override
    protected void initData() {
        // Callback-style Handler: the player posts its events here, and updateLoadingProgress
        // posts delayed text updates on it.
        handler = new Handler(this::handleMessage);
        surfaceHolder = binding.videoPlayer.getHolder();
        // Creating the player waits for surfaceCreated, which this callback delivers.
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void initView() {
        binding.tvProjectName.setText(String.format("项目名称\n%s", projectName));
        binding.tvInnerCode.setText(String.format("内编号\n%s", innerCode));

        setInitUI();
        // One listener serves all six views, told apart by reference.
        CommonUtil.setOnClickListener(view -> {
            if (view == binding.tvStartTime) {
                showTimePicker(true);
            } else if (view == binding.tvEndTime) {
                showTimePicker(false);
            } else if (view == binding.tvStartPlay) {
                if (startTime == null) {
                    showToast(R.string.please_select_start_time);
                } else if (endTime == null) {
                    showToast(R.string.please_select_end_time);
                } else if (status == EZ_STATUS_START || status == EZ_STATUS_PLAY) {
                    showToast("视频正在加载或者播放中。。。");
                } else {
                    startPlayBack();
                }
            } else if (view == binding.includeControl.btnStartOrStop) {
                // The same button starts playback from the idle, paused or stopped state and
                // pauses it otherwise; the set...UI methods keep its checked state in step.
                if (status == EZ_STATUS_STOP || status == EZ_STATUS_PAUSE || status == EZ_STATUS_DEFAULT) {
                    if (startTime == null) {
                        showToast(R.string.please_select_start_time);
                    } else if (endTime == null) {
                        showToast(R.string.please_select_end_time);
                    } else {
                        startPlayBack();
                    }
                } else {
                    pausePlayBack();
                    setPauseUI();
                }
            } else if (view == binding.includeControl.btnVoice) {
                setPlaybackSound();
            } else if (view == binding.includePlayer.imgVideoStart) {
                // The overlay play icon restarts only from PAUSE or STOP; in any other state a tap
                // is ignored.
                if (status != EZ_STATUS_PAUSE && status != EZ_STATUS_STOP) {
                    return;
                }
                startPlayBack();
            }
        }, binding.tvStartTime, binding.includeControl.btnStartOrStop, binding.tvEndTime,
                binding.includeControl.btnVoice, binding.tvStartPlay, binding.includePlayer.imgVideoStart);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // The player is bound to this surface and to the handler, so its callbacks come back
        // through handleMessage. Until this runs, ezPlayer is null and a start request only
        // changes the UI. A surface made again keeps the same player.
        if (ezPlayer == null) {
            ezPlayer = EzvizAPI.getInstance().createPlayerWithUrl(videoUrl);
        }
        ezPlayer.setSurfaceHold(surfaceHolder);
        ezPlayer.setHandler(handler);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Before surfaceCreated has built the player there is nothing to rebind.
        if (ezPlayer != null) {
            surfaceHolder = holder;
            ezPlayer.setSurfaceHold(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (ezPlayer != null) {
            // Detaches the surface from the player but keeps the player for a later
            // surfaceCreated.
            ezPlayer.setSurfaceHold(null);
        }

        surfaceHolder = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback before release; closePlayBack also resets the UI through binding.
        closePlayBack();
        if (ezPlayer != null) {
            ezPlayer.release();
        }

        if (handler != null){
            // Drops pending progress-text runnables from updateLoadingProgress and any queued
            // player messages, so none of them run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped whenever the activity stops; status becomes STOP, so the play
        // overlay can start it again.
        closePlayBack();
    }

    @Override
    protected int setResTitle() {
        return R.string.monitor_playback;
    }

    /**
     * Description 暂停播放
     */
    private void pausePlayBack() {
        Logger.d(TAG, "播放暂停》》》》》》》》》》》》");
        setPauseUI();
        // Status is set after the UI; the player call is wrapped so an SDK exception is only
        // logged and the screen still shows paused.
        status = EZ_STATUS_PAUSE;// 切换到暂停按钮
        try {
            if (ezPlayer != null) {
                ezPlayer.pausePlayback();
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Description 开启视频。
     */
    private void startPlayBack() {
        Logger.d(TAG, "开始播放视频》》》》》》》》》》》》");
        // 正在启动时，不能再点击开始播放
        if (status == EZ_STATUS_PLAY || status == EZ_STATUS_START) {
            return;
        }

        // With no network the fail tip shows and status is left unchanged, so the user can try
        // again.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            // 提示没有连接网络
            setLoadingFailUI(getString(R.string.realplay_play_fail_becauseof_network));
            return;
        }

        // Status becomes PLAY before the null check, so without a player the screen shows loading
        // and later start requests return early.
        status = EZ_STATUS_PLAY;
        setStartLoadingUI();

        if (null == ezPlayer) {
            return;
        }

        ezPlayer.startPlayback(startTime, endTime);
        // Shows 0% at once; messages 100, 217, 218 and 219 later raise it to 20, 40, 60 and 80.
        updateLoadingProgress(0);
    }

    /**
     * Description 关闭视频播放
     */
    private void closePlayBack() {
        Logger.d(TAG, "播放停止》》》》》》》》》》");
        // 切换到播放按钮
        setStopUI();
        // STOP lets btnStartOrStop and the overlay start playback again.
        status = EZ_STATUS_STOP;

        try {
            // The player is null when the surface never appeared; SDK exceptions are only logged,
            // so the UI change above always stands.
            if (null != ezPlayer)
                ezPlayer.stopPlayback();

        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Description 设置默认准备UI
     */
    private void setInitUI() {
        binding.includePlayer.videoLoading.setVisibility(View.INVISIBLE);
        // Checked means the button shows its play state: true when idle, paused, stopped or
        // failed, false while loading or playing.
        binding.includeControl.btnStartOrStop.setChecked(true);//默认为播放
    }

    /**
     * Description 视频开始启动，加载视频，重新加载视频时也要用此样式
     */
    private void setStartLoadingUI() {
        // 让TextView显示出来
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.videoLoading.setVisibility(View.VISIBLE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(false);//播放按顺为暂停
    }

    /**
     * Description 视频暂停播放
     */
    private void setPauseUI() {
        binding.includePlayer.flControl.setVisibility(View.INVISIBLE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(true);//默认为暂停-播放
    }

    /**
     * 视频停止播放
     */
    private void setStopUI() {
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        // Only the stop UI shows the play overlay, whose handler accepts taps in STOP or PAUSE.
        binding.includePlayer.imgVideoStart.setVisibility(View.VISIBLE);
        binding.includeControl.btnStartOrStop.setChecked(true);//默认为暂停-播放
    }


    /**
     * 视频加载成功
     */
    private void setLoadingSuccessUI() {
        binding.includePlayer.flControl.setVisibility(View.INVISIBLE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.tvErrorTip.setVisibility(View.GONE);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(false);//播放按顺为暂停
    }

    /**
     * 加载视频失败
     */
    private void setLoadingFailUI(String tip) {
        // 让TextView显示出来
        binding.includePlayer.flControl.setVisibility(View.VISIBLE);
        binding.includePlayer.videoLoading.setVisibility(View.GONE);
        binding.includePlayer.tvErrorTip.setVisibility(View.VISIBLE);
        // updatePlaybackFailUI sends an empty tip to setStopUI instead, so text shown from there
        // is never empty.
        binding.includePlayer.tvErrorTip.setText(tip);
        binding.includePlayer.imgVideoStart.setVisibility(View.GONE);
        binding.includeControl.btnStartOrStop.setChecked(true);//默认为暂停-播放
    }

    /**
     * 回调信息说播放成功，代表此时可以播放视频了。
     *
     * */
    private void handlePlaySuccess() {
        Logger.d(TAG, "handlePlaySuccess》》》》》》》》》》》》》》》》");
        // START marks the player as playing, and the click handlers treat it as busy.
        status = EZ_STATUS_START;
        // Flipping first makes the toggle apply the user's current choice on every success, so
        // sound is on the first time and stays as the user left it after a pause.
        isOpenSound = !isOpenSound;
        setPlaybackSound();
        setLoadingSuccessUI();
    }

    /**
     * 处理播放失败的信息
     *
     * */
    private void handlePlayFail(Object obj) {
        // Stays zero when no ErrorInfo came with the message, which falls to the default tip in
        // updatePlaybackFailUI.
        int errorCode = 0;
        if (null != obj) {
            // msg.obj is cast to ErrorInfo for message 206; any other type would throw
            // ClassCastException here.
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
            Logger.e(TAG, "handleFail》》》》》》》》》" + errorCode);
        }
        // Stopping first applies the stop UI and STOP status; the fail UI then replaces that UI
        // when there is a tip.
        closePlayBack();
        updatePlaybackFailUI(errorCode);
    }

    /**
     * 根据播放失败的错误码显示提示
     *
     * */
    private void updatePlaybackFailUI(int errorCode) {
        Logger.d(TAG, "updateRealPlayFailUI》》》》》》》》》》" + errorCode);
        String errorTip;
        switch (errorCode) {
            case 101011:
            case 400035:
            case 400036:
                // An empty tip leaves the plain stop UI with its play overlay instead of an error
                // message.
                errorTip = "";
                break;
            case 380045:
                errorTip = getString(R.string.remoteplayback_over_link);
                break;
            case 395402:
                errorTip = "回放找不到录像文件，检查是否有SD卡";
                break;
            case 400034:
                errorTip = getString(R.string.realplay_fail_connect_device);
                break;
            case 400901:
                errorTip = getString(R.string.realplay_fail_device_not_exist);
                break;
            case 400902:
                errorTip = "token错误";
                break;
            case 400903:
                errorTip = "请在萤石客户端关闭终端绑定";
                break;
            default:
                // Any code without its own case, including 0 from a missing ErrorInfo, gets a tip
                // built by the SDK helper from realplay_play_fail and the code.
                errorTip = Utils.getErrorTip(this, R.string.realplay_play_fail, errorCode);
                break;
        }

        if (StringUtil.isNotEmpty(errorTip)) {
            setLoadingFailUI(errorTip);
        } else {
            setStopUI();
        }
    }

    /**
     * 更新视频加载进度。
     * <p>
     * 添加随机数，动态展示进度
     */
    private void updateLoadingProgress(int progress) {
        VideoLoadingText videoLoading = binding.includePlayer.videoLoading;

        // The tag records the latest step, so a delayed update can tell whether a newer one has
        // arrived.
        videoLoading.setTag(progress);
        videoLoading.setText(progress + "%");

        // After 500 ms, if no newer step has replaced the tag, adds 0 to 19 so the text keeps
        // moving; for example, progress 40 with a draw of 13 goes from 40% to 53%.
        handler.postDelayed(() -> {
            if (videoLoading != null) {
                Integer progressUI = (Integer) videoLoading.getTag();
                // The Integer is unboxed for the comparison, so values are compared, not
                // references.
                if (progressUI != null && progressUI == progress) {
                    Random rand = new Random();
                    int num = rand.nextInt(20);
                    videoLoading.setText(progress + num + "%");
                }
            }
        }, 500);
    }

    /**
     * 设置音频
     *
     * */
    private void setPlaybackSound() {
        // Without a player isOpenSound is left as it is, so the next call still toggles from the
        // same choice.
        if (ezPlayer == null) {
            return;
        }
        // Acts as a toggle: sound on becomes sound off with btnVoice checked, and the reverse.
        if (isOpenSound) {
            ezPlayer.closeSound();
            binding.includeControl.btnVoice.setChecked(true);
            isOpenSound = false;
        } else {
            ezPlayer.openSound();
            binding.includeControl.btnVoice.setChecked(false);
            isOpenSound = true;
        }
    }


    /**
     * 使用handle处理回调的信息
     *
     * */
    private boolean handleMessage(Message msg) {
        Logger.d(TAG, "play description msg = " + msg.toString());
        // Messages that arrive while the activity is finishing are ignored, so no UI is touched on
        // a closing screen.
        if (isFinishing()) {
            return false;
        }

        // Codes not listed below are only logged above.
        switch (msg.what) {
            case 205:
                handlePlaySuccess();
                break;
            case 206:
                handlePlayFail(msg.obj);
                break;
            case 201:
            // Both codes end playback the same way a user stop does.
            case 380061:
                closePlayBack();
                break;
            case 134:
                Logger.d(TAG, "MSG_VIDEO_SIZE_CHANGED");
                break;
            case 202:
                Logger.d(TAG, "自动播放返回码》》》》》》》》》");
                break;
            case 207:
                // DEFAULT lets either start button start again, but the overlay ignores taps in
                // this state.
                status = EZ_STATUS_DEFAULT;
                Logger.d(TAG, "播放返回码》》》》》》》》》");
                break;
            //加载进度动态变化
            case 100:
                updateLoadingProgress(20);
                break;
            case 217:
                updateLoadingProgress(40);
                break;
            case 218:
                updateLoadingProgress(60);
                break;
            case 219:
                updateLoadingProgress(80);
                break;
        }
        // Returning false passes the message on to the Handler's own handleMessage, which a plain
        // Handler leaves empty, so nothing more happens.
        return false;
    }

    /**
     * 选择时间
     * @param isStartTime 是否选择的是开始时间
     * */
    private void showTimePicker(boolean isStartTime) {
        String titleText = isStartTime ? "开始时间" : "结束时间";
        //时间选择器
        Calendar calendarStart = Calendar.getInstance();
        // Calendar months start at zero, so 0 here is January; this sets the earliest selectable
        // day.
        calendarStart.set(2018, 0, 1);
        Calendar calendarEnd = Calendar.getInstance();
        // The latest selectable time is now, so neither chosen time can be in the future.
        calendarEnd.setTime(TimeUtil.getNowTimeDate());

        // The type flags show year, month, day, hour and minute but hide seconds; tapping outside
        // does not dismiss the picker.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String dateTime = TimeUtil.getLongYMDHMS(date.getTime());
            if (isStartTime) {
                binding.tvStartTime.setText(dateTime);
                // A new Calendar is made on each confirm, so an earlier choice is replaced rather
                // than changed in place.
                startTime = Calendar.getInstance();
                startTime.setTime(date);
            } else {
                binding.tvEndTime.setText(dateTime);
                endTime = Calendar.getInstance();
                endTime.setTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.color_393939))
                .setSubmitColor(getResources().getColor(R.color.color_393939))
                .setSubmitText(getString(R.string.confirm))
                //年月日时分秒，最小的时间和最大的时间
                .setRangDate(calendarStart, calendarEnd)
                .setTitleText(titleText)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .build();
        pvTime.show();
    }
}
