/*
 * Keeps one shared set of inspection conditions, including an ordered list of repair nodes.
 * Callers get it through getInstance and change it with Lombok setters, so all of them act on the
 * same object.
 */
package com.belvovex.bean;

import com.belvovex.util.SharedParamsUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ConditionsParams {

    private static ConditionsParams instance;
    private boolean location = false;
    private String position = "";//闭锁/解锁状态
    private String maintainId = "";//工单Id/故障ID/视频Id/三定Id
    private boolean netstat = true;//网络状态 true可用 false不可用
    private List<ParamsList> list = new ArrayList<>();
    private double longitude = 0;//经度
    private double latitude = 0;//纬度
    private String prove = "";//证明
    /**
     * Read from SharedParamsUtil once, when the single instance is built; a later change to the
     * stored device_id is not seen unless setDiscern is called.
     */
    private String discern = SharedParamsUtil.getInstance().getStr("device_id");//设备ID;

    @Data
    public static class ParamsList {
        private String nodeType;
        private String completeTime;
    }

    public static ConditionsParams getInstance() {
        if (instance == null) {
            synchronized (ConditionsParams.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ConditionsParams();
                }
            }
        }
        return instance;
    }


    // 预置三个检修节点，完成时间为空
    private ConditionsParams() {
        ParamsList arrival = new ParamsList();
        arrival.setNodeType("人员到场");
        arrival.setCompleteTime("");
        ParamsList repairStart = new ParamsList();
        repairStart.setNodeType("开启检修");
        repairStart.setCompleteTime("");
        ParamsList repairEnd = new ParamsList();
        repairEnd.setNodeType("检修结束");
        repairEnd.setCompleteTime("");
        // Field initializers run before this body, so list is already non-null; nodes go in
        // arrival, start, end order.
        list.add(arrival);
        list.add(repairStart);
        list.add(repairEnd);
    }

}
