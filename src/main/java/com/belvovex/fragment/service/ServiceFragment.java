/*
 * Drives a service home screen made of a banner carousel and a grid of shortcut text views, each
 * of which opens another activity. setContentView inflates the binding, initData creates the
 * banner adapter, and initView attaches that adapter and routes every shortcut click to onClick,
 * so both binding and imgAdapter must exist before initView runs. doBusiness asks ServicePresenter
 * for the member status and the banner ads. The presenter answers through the ServiceView
 * callbacks, which fill the banner and hide the member-only shortcuts for non-members.
 */
package com.belvovex.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvovex.R;
import com.belvovex.activity.enter.ElevatorEnterActivity;
import com.belvovex.activity.local.MaintainLocalActivity;
import com.belvovex.activity.local.OperationLocalActivity;
import com.belvovex.activity.manager.DeviceManagerActivity;
import com.belvovex.activity.mine.MineElevatorActivity;
import com.belvovex.activity.mine.MineHasDoneActivity;
import com.belvovex.activity.mine.MineScheduleActivity;
import com.belvovex.activity.mine.MineUoComeActivity;
import com.belvovex.activity.operation.OperationSearchActivity;
import com.belvovex.activity.repair.ElevatorRepairActivity;
import com.belvovex.activity.scan.ScanSearchActivity;
import com.belvovex.activity.service.OverdueUninsuredActivity;
import com.belvovex.activity.statistics.MaintainStatisticsActivity;
import com.belvovex.activity.statistics.RepairStatisticsActivity;
import com.belvovex.adapter.BasicBannerImgAdapter;
import com.belvovex.base.BaseFragment;
import com.belvovex.bean.AdvertiseEntity;
import com.belvovex.bean.HomePageEntity;
import com.belvovex.bean.MaintenanceStatisticsEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.databinding.FragmentServiceBinding;
import com.belvovex.util.CommonUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment<ServicePresenter> implements ServiceView {

    private FragmentServiceBinding binding;
    private BasicBannerImgAdapter imgAdapter;

    /**
     * Arguments are attached only when a bundle is given; a null bundle leaves the fragment with
     * no arguments.
     */
    public static ServiceFragment newInstance(Bundle bundle){
        ServiceFragment fragment = new ServiceFragment();
        if(bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initData() {
        imgAdapter = new BasicBannerImgAdapter();
    }

    @Override
    protected void initView() {
        // The banner is looked up by id on the root view, not taken from a binding field, and gets
        // the adapter that initData created.
        Banner banner = binding.getRoot().findViewById(R.id.banner);
        banner.setAdapter(imgAdapter);

        // All sixteen shortcut views share one listener, and onClick has a branch for each of
        // them; a view added here also needs its own branch in onClick, otherwise clicking it does
        // nothing.
        CommonUtil.setOnClickListener(this::onClick,binding.tvMineElevator,binding.tvMineSchedule
                ,binding.tvMineToDoList,binding.tvWbSave,binding.tvMineHasDone,binding.tvMaintenanceStatisticsBtn,binding.tvOverdueUninsured,
                binding.tvMaintainSta,binding.tvElevatorOperation,binding.tvOperatorEnter,binding.tvElevatorMaintain,binding.tvElevatorRepair,binding.tvDeviceManager,binding.tvElevatorEnter,
                binding.tvYwSave,binding.tvOperationSearch);
    }

    @Override
    protected void doBusiness() {
        // Both requests are started together, and each response callback only touches its own
        // views, so neither depends on the other finishing first.
        mPresenter.memberStatus();
        mPresenter.advertise();
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentServiceBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment does not keep holding the view hierarchy once it is destroyed.
        binding = null;
    }

    @Override
    protected ServicePresenter initPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    public void homeDataResponse(HomePageEntity pageEntity) {

    }

    @Override
    public void bannerResponse(AdvertiseEntity entity) {
        // Collects each ad's image URL in the order the server returned them, so two ads give a
        // two-item list; an empty content list hands an empty list to the adapter.
        List<String> listUrl = new ArrayList<>();
        for(AdvertiseEntity.ContentBean bean:entity.getContent()){
            listUrl.add(bean.getImgUrl());
        }
        imgAdapter.setDatas(listUrl);
    }

    @Override
    public void maintenanceResponse(MaintenanceStatisticsEntity statisticsEntity) {

    }

    @Override
    public void onMemberResponse(boolean isMember) {
        changeStatus(isMember);
    }

    @Override
    public void onMemberError(Throwable e) {
        dealError(e);
        // Falls back to the member flag that ServicePresenter.memberStatus cached on an earlier
        // success, so the shortcuts still follow the last known status.
        changeStatus(UserInfoEntity.getUserInfo("user_member"));
    }

    //变换我的状态
    private void changeStatus(boolean isMember){
        // This only ever hides views: a member result leaves the layout's visibility unchanged, so
        // a true after an earlier false does not bring the six views back.
        if(!isMember){
            binding.tvMineToDoList.setVisibility(View.GONE);
            binding.tvMineElevator.setVisibility(View.GONE);
            binding.tvMineSchedule.setVisibility(View.GONE);


            //统计
            binding.tvMaintenanceStatisticsBtn.setVisibility(View.GONE);
            binding.tvOverdueUninsured.setVisibility(View.GONE);
            binding.tvMaintainSta.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the clicked view by identity against the binding fields. Three shortcuts open
     * ScanSearchActivity: tvElevatorMaintain passes no bundle, tvElevatorOperation passes
     * key_params_1 = 3 and tvOperatorEnter passes key_params_1 = 4. That value is the only
     * difference between them.
     */
    private void onClick(View v){
        if(v==binding.tvElevatorMaintain){
            startActivity(ScanSearchActivity.class,false);

        }else if(v==binding.tvElevatorRepair){
            startActivity(ElevatorRepairActivity.class,false);

        }else if(v==binding.tvDeviceManager){
            startActivity(DeviceManagerActivity.class,false);

        }else if(v==binding.tvMineElevator){
            startActivity(MineElevatorActivity.class,false);

        }else if(v==binding.tvMineSchedule){
            startActivity(MineScheduleActivity.class,false);

        }else if(v==binding.tvMineToDoList){
            startActivity(MineUoComeActivity.class,false);

        }else if(v==binding.tvWbSave){
            startActivity(MaintainLocalActivity.class,false);

        }else if(v==binding.tvMineHasDone){
            startActivity(MineHasDoneActivity.class,false);

        }else if(v==binding.tvMaintenanceStatisticsBtn){
            startActivity(MaintainStatisticsActivity.class,false);

        }else if(v==binding.tvOverdueUninsured) {
            startActivity(OverdueUninsuredActivity.class, false);

        }else if(v==binding.tvMaintainSta){
            startActivity(RepairStatisticsActivity.class,false);

        }else if(v==binding.tvElevatorEnter){
            startActivity(ElevatorEnterActivity.class,false);

        }else if(v==binding.tvElevatorOperation){
            Bundle bundle = new Bundle();
            bundle.putInt("key_params_1",3);
            startActivityWithBundle(ScanSearchActivity.class,bundle,false);

        }else if(v==binding.tvOperatorEnter){
            Bundle bundle = new Bundle();
            bundle.putInt("key_params_1",4);
            startActivityWithBundle(ScanSearchActivity.class,bundle,false);

        }else if(v==binding.tvYwSave){
            startActivity(OperationLocalActivity.class,false);
        }else if(v==binding.tvOperationSearch){
            startActivity(OperationSearchActivity.class,false);
        }
    }
}
