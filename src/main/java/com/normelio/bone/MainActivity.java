/*
 * Opens the main screen, builds its view model from the Application and starts both fetches once
 * the binding already holds that view model.
 */
package com.normelio.bone;

import android.os.Bundle;

import core.app.databinding.MainBinding;

import com.normelio.base.BaseApp;
import com.normelio.base.BaseAt;
import com.normelio.bone.sairank.SaiRankViewModel;
import com.ymt.youmitao.yt.R;

/**
 * The main screen: the blocks and hot words of SaiRankViewModel, loaded when it opens.
 */
public class MainActivity extends BaseAt<MainBinding, SaiRankViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // Must be 10, the only id MainBinding.setVariable accepts; any other value leaves the
        // screen unbound.
        return 10;
    }

    @Override
    public SaiRankViewModel initViewModel() {
        return new SaiRankViewModel(BaseApp.getInstance());
    }

    @Override
    public void initData() {
        viewModel.loadBlocks();
        viewModel.loadWords();
    }
}
