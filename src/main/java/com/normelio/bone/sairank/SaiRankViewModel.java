/*
 * Loads the ranking screen's block list and word list, with cached data shown first and then
 * refreshed from the network. Each load reads the cache synchronously and publishes it if it is
 * non-empty, then subscribes to an ApiClient request. The callback captures that cache snapshot
 * and uses it to decide whether the fresh result is published now or only saved for the next load.
 * The two ObservableField flags are shared between loadBlocks and the retry command. Together they
 * choose between a loading placeholder and a failure placeholder.
 */
package com.normelio.bone.sairank;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import core.app.helper.AppConfig;
import core.app.helper.CacheHelper;
import core.app.net.ApiClient;
import core.app.net.ApiObserver;
import core.app.net.AppRepository;
import core.support.binding.command.ActionCommand;
import core.support.bus.live.OneTimeLiveEvent;
import core.support.util.ToastHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.normelio.base.BaseApp;
import com.normelio.saibeans.SaiBlockBean;
import com.normelio.saibeans.SaiBlockResp;
import com.normelio.saibeans.SaiWordsResp;
import com.normelio.saiutils.SaiAppUtils;
import com.vmbind.base.BaseViewModel;

import java.util.List;

public class SaiRankViewModel extends BaseViewModel<AppRepository> {
    /**
     * Loading placeholder for the block list. It is set true only by a retry and cleared once
     * blocks are shown or the request fails.
     */
    public ObservableField<Boolean> showBlockPlaceholder = new ObservableField<>(false);
    /**
     * Failure placeholder. It is set true only when the block request fails and there was no cache
     * to fall back on.
     */
    public ObservableField<Boolean> showPlaceholder = new ObservableField<>(false);

    /**
     * Receives the block list either from the cache or from a successful network response, but
     * never both in one loadBlocks call.
     */
    public OneTimeLiveEvent<List<SaiBlockBean>> blocks = new OneTimeLiveEvent<>();
    public MutableLiveData<List<SaiWordsResp.WordBean>> wordList;
    /**
     * 重试
     */
    @SuppressLint("MissingPermission")
    public ActionCommand retryCommand = new ActionCommand(this::onRetryClicked);

    public SaiRankViewModel(@NonNull Application application) {
        super(application);
        wordList = new MutableLiveData<>();
    }

    /**
     * When NetworkUtils.isConnected() is false, only a toast is shown. A tap that isFastClick()
     * rejects is ignored. Otherwise only the block placeholder is shown while loading.
     */
    private void onRetryClicked() {
        if (!NetworkUtils.isConnected()) {
            ToastHelper.show("网络不可用，请检查网络");
        } else if (!SaiAppUtils.isFastClick()) {
            showPlaceholder.set(false);
            showBlockPlaceholder.set(true);
            loadBlocks();
        }
    }

    /**
     * getBlockCache is called with size() directly, so it must return a list (empty when nothing
     * is cached), never null. For example, with 3 cached blocks they are published at once, and a
     * later successful response only overwrites the cache, so the new blocks appear on the next
     * call.
     */
    public void loadBlocks() {
        List<SaiBlockBean> cachedBlocks = CacheHelper.getBlockCache(BaseApp.getInstance(), SaiBlockBean.class);
        if (cachedBlocks.size() > 0) {
            showBlockPlaceholder.set(false);
            showPlaceholder.set(false);
            blocks.setValue(cachedBlocks);
        }
        ApiClient.getInstance().fetchBlocks()
                .subscribe(new ApiObserver<SaiBlockResp>() {
                    @NonNull
                    @Override
                    public Class<SaiBlockResp> getResponseType() {
                        return SaiBlockResp.class;
                    }

                    @Override
                    public void onResult(boolean isSuccess, @Nullable SaiBlockResp data, @Nullable Throwable error) {
                        super.onResult(isSuccess, data, error);
                        // The response is accepted only if the call succeeded, the code equals
                        // 10000 and the result list is non-empty. A successful response with an
                        // empty list takes the failure branch below.
                        if (isSuccess && data.getCode() == 10000 && data.getResult().size() > 0) {
                            CacheHelper.saveBlockCache(BaseApp.getInstance(), data.getResult());
                            // cachedBlocks is the snapshot taken before the request. It is empty
                            // only if nothing was published above, so this branch publishes
                            // without duplicating data.
                            if (cachedBlocks.size() == 0) {
                                showBlockPlaceholder.set(false);
                                showPlaceholder.set(false);
                                blocks.setValue(data.getResult());
                            }
                        } else {
                            // The loading placeholder is always cleared on failure. The failure
                            // placeholder is shown only when nothing cached is on screen, so stale
                            // cached blocks stay visible instead.
                            showBlockPlaceholder.set(false);
                            if (cachedBlocks.size() == 0) {
                                showPlaceholder.set(true);
                            }
                        }
                    }
                });
    }

    /**
     * Same cache-first pattern as loadBlocks, but without placeholders. Only onSuccess is
     * overridden, so a failed request leaves wordList as it is, either holding cached words or
     * never set.
     */
    public void loadWords() {
        List<SaiWordsResp.WordBean> cachedWords = CacheHelper.getWordCache(BaseApp.getInstance(), SaiWordsResp.WordBean.class);
        if (cachedWords.size() > 0) {
            wordList.setValue(cachedWords);
        }
        ApiClient.getInstance().fetchWords()
                .subscribe(new ApiObserver<SaiWordsResp>() {
                    @NonNull
                    @Override
                    public Class<SaiWordsResp> getResponseType() {
                        return SaiWordsResp.class;
                    }

                    @Override
                    public void onSuccess(SaiWordsResp data) {
                        super.onSuccess(data);
                        // Success here is decided by AppConfig.isSuccess rather than by a literal
                        // code. A rejected code neither saves nor publishes anything.
                        if (AppConfig.INSTANCE.isSuccess(data.getCode())) {
                            CacheHelper.saveWordCache(BaseApp.getInstance(), data.getResult());
                            if (cachedWords.size() == 0) {
                                wordList.setValue(data.getResult());
                            }
                        }
                    }
                });
    }
}
