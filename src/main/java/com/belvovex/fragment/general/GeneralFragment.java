/*
 * Shows a home page with an image banner and three shortcut entries. The presenter's advertise
 * request ends in bannerResponse, which collects each advertisement's image URL and gives the list
 * to the banner adapter. The adapter is created in initData and attached to the banner in
 * initView, so it exists before any result can fill it. Clicks on the shortcuts open the complaint
 * screen, open the scan search screen with a parameter, or show a message that the function is not
 * open.
 */
package com.belvovex.fragment.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvovex.R;
import com.belvovex.activity.complaint.ComplaintActivity;
import com.belvovex.activity.scan.ScanSearchActivity;
import com.belvovex.adapter.BasicBannerImgAdapter;
import com.belvovex.base.BaseFragment;
import com.belvovex.bean.AdvertiseEntity;
import com.belvovex.databinding.FragmentGeneralBinding;
import com.belvovex.util.CommonUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 一般逻辑  Fragment
 */

public class GeneralFragment extends BaseFragment<GeneralPresenter>
        implements GeneralView {

    /**
     * A bundle is attached as arguments only when one is given; a null bundle leaves the fragment
     * with no arguments.
     */
    public static GeneralFragment newInstance(Bundle bundle) {
        GeneralFragment general = new GeneralFragment();
        if (bundle != null) {
            general.setArguments(bundle);
        }
        return general;
    }

    /**
     * Set in setContentView; initView and onClick read it, so they depend on the layout having
     * been inflated first.
     */
    private FragmentGeneralBinding binding;

    private BasicBannerImgAdapter imgAdapter;

    @Override
    protected GeneralPresenter initPresenter() {
        return new GeneralPresenter(this);
    }

    @Override
    protected void initData() {
        // Created before initView attaches it, so the banner and bannerResponse share this one
        // adapter.
        imgAdapter = new BasicBannerImgAdapter();
    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(this::onClick,
                                      binding.tvComplaint, binding.tvElevatorInfo, binding.tvElevatorReportRepair);

        Banner banner = binding.getRoot().findViewById(R.id.banner);
        banner.setAdapter(imgAdapter);

    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGeneralBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void doBusiness() {
        // Starts the banner request; the data comes back through bannerResponse.
        mPresenter.advertise();
    }

    private void onClick(View v) {
        if (v == binding.tvComplaint) {
            // 投诉
            startActivity(ComplaintActivity.class, false);
        } else if (v == binding.tvElevatorInfo) {
            // 电梯信息
            Bundle bundle = new Bundle();
            bundle.putInt("key_params_1", 2);
            startActivityWithBundle(ScanSearchActivity.class, bundle, false);
        } else if (v == binding.tvElevatorReportRepair) {
            // 故障报修
            showToast(R.string.the_function_is_not_open_yet);
        }
    }

    @Override
    public void bannerResponse(AdvertiseEntity data) {
        List<String> imgList = new ArrayList<>();
        // Keeps the order of the content list, one URL per entry, so an empty content list gives
        // the banner an empty list.
        for (AdvertiseEntity.ContentBean bean : data.getContent()) {
            imgList.add(bean.getImgUrl());
        }

        imgAdapter.setDatas(imgList);
    }
}
