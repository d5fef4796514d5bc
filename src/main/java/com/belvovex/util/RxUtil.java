/*
 * Supplies RxJava transformers for Observables to compose. applySchedulers runs work on an IO
 * thread, delivers on the main thread and ends with the view's lifecycle. Others unwrap a
 * CheckResponse into its result or raise ApiException. Composing applyValidate() and then
 * applySchedulers(view, start, end) unwraps first, then binds the whole chain to the view.
 */
package com.belvovex.util;

import com.belvovex.base.BaseActivity;
import com.belvovex.base.BaseFragment;
import com.belvovex.base.BaseView;
import com.belvovex.reponsitory.ApiException;
import com.belvovex.reponsitory.CheckResponse;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Ends an activity's stream on DESTROY, and a fragment's on the next DESTROY_VIEW, when its
     * presenter is detached (the event already recorded is skipped, so a recreated view's streams
     * run). Any view that is neither BaseActivity nor BaseFragment throws
     * IllegalArgumentException when the transformer is applied.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(BaseView view) {
        LifecycleTransformer<T> transformer;
        if (view instanceof BaseActivity) {
            transformer = ((BaseActivity) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof BaseFragment) {
            transformer = RxLifecycle.bindUntilEvent(((BaseFragment) view).lifecycle().skip(1), FragmentEvent.DESTROY_VIEW);
        } else  {
            throw new IllegalArgumentException("lifecycle bind failed");
        }
        return transformer;
    }

    /**
     * <p>
     * 线程调度
     * 生命周期感知
     *
     * 发起onSubscribe事件前doOnSubscribe依旧在IO线程中，如果这个操作比较重，那么会造成所在线程阻塞，所以使用两次subscribeOn
     *
     * 透明型
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(BaseView view, Action onSubscribeAction, Action onFinallyAction) {
        // The io subscribeOn nearest the source decides where upstream work runs; the later one
        // only moves onSubscribeAction. doFinally runs onFinallyAction once after completion,
        // error or disposal. Because the lifecycle compose comes last, a lifecycle end disposes
        // the chain and still triggers it.
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeAction.run())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(onFinallyAction)
                .compose(bindToLifecycle(view));
    }

    /**
     * <p>
     * 提取出CheckResponse中的Result
     *
     * 变幻型
     */
    public static <T> ObservableTransformer<CheckResponse<T>, T> applyNoneValidate() {
        // A non-OK code becomes an ApiException thrown inside map, which RxJava delivers as
        // onError. NetUtil.getErrorMessage then shows that exception's message. A null result also
        // ends as an error, since RxJava 2's map rejects null.
        return observable -> observable.map(tCheckResponse -> {
            if (!tCheckResponse.isCodeOk()) {
                final String message = StringUtil.replaceEmpty(tCheckResponse.getMsg());
                throw new ApiException(tCheckResponse.getCode(), message);
            }
            return tCheckResponse.getResult();
        });
    }

    /**
     * <p>
     * 提取出CheckResponse中的Result，并判断CheckResponse合法性
     *
     * 变幻型
     */
    public static <T> ObservableTransformer<CheckResponse<T>, T> applyValidate() {
        return observable -> observable.map(new Function<CheckResponse<T>, T>() {

            @Override
            public T apply(CheckResponse<T> tCheckResponse) throws Exception {
                if (!tCheckResponse.isCodeOk()) {
                    final String message = StringUtil.replaceEmpty(tCheckResponse.getMsg());
                    // Code 400 and every other non-OK code build the same ApiException.
                    if (tCheckResponse.getCode() == 400) {//后台程序异常
                        throw new ApiException(tCheckResponse.getCode(), message);
                    } else {//其他异常
                        throw new ApiException(tCheckResponse.getCode(), message);
                    }
                }
                return tCheckResponse.getResult();
            }

        });
    }

    /**
     * <p>
     * 原样透传数据
     *
     * 匿名内部类
     */
    public static <T> ObservableTransformer<T, T> applyResponseValidate() {
        // An identity map: each item passes through unchanged.
        return observable -> observable.map(new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {
                return t;
            }
        });
    }

}
